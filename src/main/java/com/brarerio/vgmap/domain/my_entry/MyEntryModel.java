/*
 * Lists the asynchronous entry-record operations, each keyed by a string id and answering through
 * a typed callback, so callers never touch the HTTP layer directly.
 */
package com.brarerio.vgmap.domain.my_entry;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyEntryDetailBean;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryLastTimeBean;
import com.brarerio.vgmap.bean.MyEntryRecordBean;

public interface MyEntryModel {

    void getMyEntryDetail(String id, BaseCallback<MyEntryDetailBean> callBack);

    void getMyEntrryList(String id, BaseCallback<MyEntryRecordBean> callBack);

    void getMyEnryLastTime(String id, BaseCallback<MyEntryLastTimeBean> callBack);

    void cancleMyEntry(String id, BaseCallback<BaseResponseBean> callBack);

    void getMyEntryTopInfo(String id, BaseCallback<MyEntryDetailTopInfoBean> callBack);

    /**
     * The implementation passes this argument unchanged as the id for the fullness check.
     */
    void judgeIfThisEntryIsFull(String override, BaseCallback<BaseResponseBean> callBack);
}
