/*
 * Presenter for the third claim step that forwards each contract call to a data source it builds
 * itself, keeping no other state. The constructor registers this presenter with the view through
 * setPresenter, so the view's presenter field is set as soon as the view constructs this class.
 * start does nothing.
 */
package com.brarerio.vgmap.activitys.org_claim.three;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgClaimResponseBean;
import com.brarerio.vgmap.data.ClaimInfoData;
import com.brarerio.vgmap.data.OrgClaimDataSource;
import com.brarerio.vgmap.data.OrgMutuaCreditEnsureDataSource;

import retrofit2.Callback;

public class OrgClaimSetpThreePresenter implements OrgClaimSetpThreeContract.Presenter {

    private OrgClaimSetpThreeContract.View mView;
    private OrgClaimDataSource dataSource;
    private OrgMutuaCreditEnsureDataSource mutuaCreditEnsureDataSource;

    public OrgClaimSetpThreePresenter(OrgClaimSetpThreeContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        dataSource = new OrgClaimDataSource();
        mutuaCreditEnsureDataSource = new OrgMutuaCreditEnsureDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void orgClaim(@NonNull ClaimInfoData data, Callback<OrgClaimResponseBean> callback) {
        // The caller's callback is passed straight to the claim data source, so the response is
        // handled entirely by the caller.
        dataSource.upLoadFiles(data, callback);
    }

    @Override
    public void orgmutualcreditensure(String authId, String organizationId, String orgId, String ensureText, Callback<BaseResponseBean> callback) {
        // Only organizationId, orgId and ensureText reach the data source; authId is not passed
        // on.
        mutuaCreditEnsureDataSource.commitCredit(organizationId, orgId, ensureText, callback);
    }


}
