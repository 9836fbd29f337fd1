/*
 * Pairs the presenter and view of the sale add-org screen. The view hands form data to commit, and
 * the presenter answers through the progress display, centered toasts, and a success call that
 * also closes the screen.
 */
package com.brarerio.vgmap.activitys.add_org.sale_add_org;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.data.SaleAddOrgData;

import retrofit2.Callback;

interface SaleAddOrgContract {
    interface Presenter extends BasePresenter {

        void addOrg(SaleAddOrgData data, String token, Callback callback);

        String getSaveDistrict();

        void commit(SaleAddOrgData data);
    }

    interface View extends BaseView<Presenter> {
        Context getContext();

        void setHudShowing(boolean showing);

        void toastCenter(@NonNull String s);

        void finishActivity();

        void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean addOrgResponseBean);

    }
}
