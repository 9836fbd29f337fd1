/*
 * Presenter for the base-info screen that registers itself with its view and hands edit requests
 * to OrgInfoDataSource. Nothing runs on start. editOrgInfo forwards its logo path, bean, listener
 * and callback unchanged, so results come back only through those callbacks.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.base_info;

import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.OrgInfoDataSource;

import retrofit2.Callback;

public class CompleteOrgBaseInfoPresenter implements CompleteOrgBaseInfoContract.Presenter{
    private CompleteOrgBaseInfoContract.View mView;
    private OrgInfoDataSource dataSource;
    private OrgDetailDataSource orgDetailDataSource;

    public CompleteOrgBaseInfoPresenter(CompleteOrgBaseInfoContract. View mView) {
        this.mView = mView;
        // The view receives this presenter before the data sources are created, so it must not
        // call editOrgInfo from inside setPresenter.
        mView.setPresenter(this);
        dataSource = new OrgInfoDataSource();
        orgDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public void start() {
    }

    @Override
    public void editOrgInfo(String localLogoPath, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener listener, Callback callback) {
        dataSource.editOrgInfo(localLogoPath, infoBean, listener, callback);
    }
}
