package com.brarerio.vgmap.vselected.base;

import retrofit2.Callback;

/**
 * @description : 视频上传的进度回调
 */
public interface VideoRetrofitCallBack<T> extends Callback<T> {

    /**
     * @param currentLength
     * @param totalLength
     */
    public void onProcess(long currentLength,long totalLength);
}
