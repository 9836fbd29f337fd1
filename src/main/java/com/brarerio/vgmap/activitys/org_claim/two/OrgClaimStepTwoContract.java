/*
 * Contract between the step-two screen and its presenter: the view exposes progress, toasts,
 * finish state and navigation; the presenter sends codes and verifies them before moving on.
 */
package com.brarerio.vgmap.activitys.org_claim.two;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Callback;

interface OrgClaimStepTwoContract {
    interface Presenter extends BasePresenter {

        /**
         * The caller's callback receives the raw response, so the caller shows its own success and
         * failure messages.
         */
        void getCode(String phone, String count, Callback<BaseResponseBean> callback);

        void checkCodeThanCommit(String phone, String code);
    }

    interface View extends BaseView<Presenter> {
        void showHud();

        void dismissHud();

        boolean isViewFinish();

        void toNextActivity(String phone, String code);

        void toastMsg(String msg);
    }
}
