/*
 * Declares the red-hint repository contract: request methods paired with LiveData getters for the
 * red-hint and gray totals, senders that push tab-click codes into one integer stream, a red-dot
 * flag query and a callback-based unread check.
 */
package com.brarerio.vgmap.data.red_hint;

import android.arch.lifecycle.LiveData;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.GrayTotalCountBean;
import com.brarerio.vgmap.bean.RedHintBean;

public interface IRedHintRepository {

    LiveData<RedHintBean> getRedHintLiveData();
    void requestRedHintNum();

    LiveData<GrayTotalCountBean> getGrayTotalCountLiveData();
    void requestGrayTotalCount();

    LiveData<Integer> getUserClickAttendLiveData();
    void sendUserClickAttendLiveData();

    void sendUserClickNoRedNum();

    void sendUserClickRecLiveData();
    void sendUserClickNearbyLiveData();
    boolean getNoLoginRedPointCounts();

    void requestUnReadPostNum(BaseCallback<String> callback);
}
