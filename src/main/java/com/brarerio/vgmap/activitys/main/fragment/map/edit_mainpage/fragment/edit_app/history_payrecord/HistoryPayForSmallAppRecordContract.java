/*
 * Declares the record list contract: the presenter exposes one load call, and the view offers the
 * loading row, display of results and messages, a finishing check and a way to close itself. Both
 * interfaces are package-private.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class HistoryPayForSmallAppRecordContract {
    interface Presener extends BasePresenter{
        void getPayForSmallRecord();
    }
    interface View extends BaseView<Presener>{
        void setPayRecordList(SmallAppPayRecordBean bean);

        void toastMsg(String msg);

        void showRefresh();

        void dismissRefresh();

        boolean isViewFinished();

        void finishActivity();
    }
}
