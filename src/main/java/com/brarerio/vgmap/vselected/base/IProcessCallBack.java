/*
 * Like ICallBack, but adds onProcess for float progress, and onSucceed's data is marked NonNull.
 */
package com.brarerio.vgmap.vselected.base;

import android.support.annotation.NonNull;

/**
 * @description : 定义的进度监听
 */
public interface IProcessCallBack<DataType> {

    public void onSucceed(@NonNull DataType dataType);

    public void onProcess(float percent);

    public void onFailed(String msg);
}
