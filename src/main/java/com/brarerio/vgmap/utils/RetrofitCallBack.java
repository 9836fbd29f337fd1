/*
 * A Retrofit Callback with an optional onProgress hook that does nothing unless a subclass
 * overrides it.
 */
package com.brarerio.vgmap.utils;

import retrofit2.Callback;

public abstract class RetrofitCallBack<F> implements Callback<F> {

    /**
     * 进度反馈
     * @param rangeBegin
     * @param rangeEnd
     */
    public void onProgress(long rangeBegin, long rangeEnd) {

    }

}
