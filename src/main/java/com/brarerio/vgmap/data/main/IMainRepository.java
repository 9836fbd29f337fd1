/*
 * Exposes a signal for when the home page first finishes loading markers.
 */
package com.brarerio.vgmap.data.main;

import android.arch.lifecycle.LiveData;

public interface IMainRepository {

    /**
     * 当首页第一次加载红点完成
     */
    void onMarkerFirstLoadFinish();

    LiveData<Boolean> getMarkerFirstLoadFinishLiveData();

}
