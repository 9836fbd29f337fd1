/*
 * Defines the view and presenter pair for the edit screen: the presenter takes one entry to add,
 * edit or delete. The view shows toasts and a progress HUD, reports whether it is finishing, and
 * closes itself.
 */
package com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history;

import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface EditDevelopHistoryContract {
    interface View extends BaseView<Presenter>{
        void toastMsg(String msg);

        /**
         * Async callbacks check this before they touch the UI.
         */
        boolean isViewFinished();

        void showHud(String msg);

        void dismissHud();

        void finishActivity();
    }

    interface Presenter extends BasePresenter{
        void addDevelopHis(DevelopHisListBean.ListBean listBean);

        void editDevelopHis(DevelopHisListBean.ListBean listBean);

        void deleteDevelopHis(DevelopHisListBean.ListBean listBean);
    }
}
