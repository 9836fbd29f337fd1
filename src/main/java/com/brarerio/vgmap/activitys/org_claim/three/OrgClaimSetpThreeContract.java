/*
 * Declares the view and presenter pair for the third claim step. The view only receives its
 * presenter. The presenter exposes two network calls, and each reports its result through a
 * Retrofit callback the caller supplies.
 */
package com.brarerio.vgmap.activitys.org_claim.three;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgClaimResponseBean;
import com.brarerio.vgmap.data.ClaimInfoData;

import retrofit2.Callback;

/**
 * 机构认领第三步 接口模块contract
 */
interface OrgClaimSetpThreeContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        /**
         * Submits the collected claim data in one request; the response decides what the screen
         * does next.
         */
        void orgClaim(@NonNull ClaimInfoData data, Callback<OrgClaimResponseBean> callback);

        void orgmutualcreditensure(String authId, String organizationId, String orgId, String ensureText, Callback<BaseResponseBean> callback);


    }
}
