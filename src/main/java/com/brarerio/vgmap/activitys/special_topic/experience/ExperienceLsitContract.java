/*
 * Pairs the view and presenter roles of the experience list: the view offers toasts, a lifecycle
 * check, a confirmation dialog and single-row redraws, and the presenter takes like, follow and
 * unfollow actions.
 */
package com.brarerio.vgmap.activitys.special_topic.experience;

import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ExperienceLsitContract {
    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        /**
         * True once the hosting activity is gone or finishing; the presenter checks it before
         * using the view.
         */
        boolean isViewFinish();

        void showCancelAttendDialog(ExperienceBean.ListBean bean);

        void notifyItemData(ExperienceBean.ListBean bean);
    }

    interface Presenter extends BasePresenter{

        void onClickPrise(String eid);

        void onClickAttend(ExperienceBean.ListBean bean);

        void cancelAttend(ExperienceBean.ListBean bean);
    }
}
