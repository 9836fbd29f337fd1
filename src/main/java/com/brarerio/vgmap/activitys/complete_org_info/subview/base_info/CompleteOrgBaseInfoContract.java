/*
 * Pairs the view and presenter for the base-info screen: the view reports errors as text, and the
 * presenter submits an edited InfoBean with a local logo path.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.base_info;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInfoBean;

import retrofit2.Callback;

interface CompleteOrgBaseInfoContract {
    interface View extends BaseView<Presenter>{
        void error(String error);
    }

    interface Presenter extends BasePresenter{
        /**
         * The logo listener and the Retrofit callback are passed through so the caller receives
         * both the uploaded logo URL and the save result.
         */
        void editOrgInfo(String localLogoPath, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener listener, Callback callback);
    }
}
