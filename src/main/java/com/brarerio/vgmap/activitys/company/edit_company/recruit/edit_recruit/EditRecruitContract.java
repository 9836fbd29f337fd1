/*
 * Defines the MVP contract for the recruit edit screen. The Presenter takes delete and save
 * requests from the screen, and the View gives it toasts, HUD control, a finishing check, closing
 * and the new job id.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface EditRecruitContract {

    interface Presenter extends BasePresenter{

        void onUserClickDelete(String jobid);

        /**
         * The activity passes its rbiid extra as orgid on every save.
         */
        void onUserSaveData(JobBean.ListBean jobBean,int orgid);
    }

    interface View extends BaseView<Presenter>{

        void showToast(String toast);

        void showHud();

        void dismissHud();

        boolean isViewFinish();

        void finishActivity();

        /**
         * Called with the id assigned to a newly added job.
         */
        void onAddJobSucced(String jobid);

    }

}
