/*
 * Sends read and share counts for an organisation page to OrgDetailDataSource. The constructor
 * registers itself with the view before it creates the data source, and every request made here
 * reuses that one data source.
 */
package com.brarerio.vgmap.activitys.company.companyweb;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyWebPresenter implements CompanyWebContract.Presenter {

    private CompanyWebContract.View mView;
    private OrgDetailDataSource mDetailDataSource;

    public CompanyWebPresenter(CompanyWebContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void addReadOrgShreNum(String openWhere, String rbiid, String shareParam, String myOrg) {
        // The request is skipped only when a normal-identity user opens the page (openWhere 00)
        // and myOrg is 00; every share (01) and every other read is sent. Both the response and
        // any failure are ignored.
        if(!(UserRepository.getInstance().isNormalIdenty() && TextUtils.equals(myOrg, "00")
                && TextUtils.equals("00", openWhere))){
            mDetailDataSource.readorshareNum(openWhere, rbiid, shareParam, new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                }
            });
        }
    }
}
