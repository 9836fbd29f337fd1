/*
 * Sends the hide/show and deregistration requests through two data sources and maps each Retrofit
 * response to one view callback. The constructor registers the presenter with its view, so
 * creating it is all a view needs to do. In each request, a failure gives a fixed network error
 * message and an unsuccessful body gives its errmsg. A null body gives no callback. Deregistration
 * also rewrites the stored user when the server reports no organizations left.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgCountBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.OrgInfoDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HideOrgOutSidePresenter implements HideOrgOutSideContract.Presenter {

    private HideOrgOutSideContract.View mView;
    private OrgInfoDataSource dataSource;
    private OrgDetailDataSource orgDetailDataSource;


    public HideOrgOutSidePresenter(HideOrgOutSideContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        dataSource = new OrgInfoDataSource();
        orgDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void setOrgHidden(String authId, String rbiid, final String state) {
        dataSource.setOrgHidden(authId, rbiid, state, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // The requested state decides the callback, not the response: "00" means
                        // shown, anything else hidden.
                        if ("00".equals(state)) {
                            mView.orgShow();
                        } else {
                            mView.orgHidden();
                        }
                    } else {
                        mView.error(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                mView.error("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void requestOrgOff(String authId, int rbiid, String oname, String orgId, String prop1, String prop2, String prop3, String prop4, final String cstatus, final double remarklev) {
        orgDetailDataSource.deleteOthersOrg(authId, rbiid, oname, orgId, prop1, prop2, prop3
                , prop4, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {

                                // Example: cstatus "11" with remarklev 5 gives returndeleteOrList,
                                // while any other cstatus with remarklev 5 gives orgRequestDelete.
                                if (TextUtils.equals(cstatus,"16") || TextUtils.equals(cstatus,"11") ||
                                        remarklev < 3) {
                                    mView.returndeleteOrList();
                                }else {
                                    mView.orgRequestDelete();
                                }
                            } else {
                                mView.error(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        mView.error("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void setOrgOff(int rbiid, String oname, String orgId, String prop1, String prop2, String prop3, String prop4, final String cstatus, final double remarklev) {
        orgDetailDataSource.deletMyOrg(rbiid, oname, orgId, prop1, prop2, prop3, prop4, new Callback<OrgCountBean>() {
            @Override
            public void onResponse(Call<OrgCountBean> call, Response<OrgCountBean> response) {
                OrgCountBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // An orgcount of 0 takes precedence over the cstatus and remarklev check,
                        // so the view goes to orgIsZero whatever those values are.
                        if (bean.orgcount == 0) {
                            UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
                            UserBean.Identity identity = userBean.identity;

                            // The stored user is changed and saved before changeIdentity.
                            // orgIsZero then reopens MainActivity in a cleared task, with that
                            // identity already in place.
                            identity.org = "01";
                            userBean.type = "02";
                            userBean.identity = identity;
                            UserRepository.getInstance().saveUser(userBean);
                            UserRepository.getInstance().changeIdentity("02");

                            mView.orgIsZero();
                        } else {
                            // The same rule as in requestOrgOff, but here it chooses between
                            // returnToMyOrgList and orgDelete.
                            if (TextUtils.equals(cstatus,"16") || TextUtils.equals(cstatus,"11") ||
                                    remarklev < 3) {
                                mView.returnToMyOrgList();
                            }else {
                                mView.orgDelete();
                            }
                        }
                    } else {
                        mView.error(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgCountBean> call, Throwable t) {
                mView.error("当前网络不可用或连接不到服务器");
            }
        });
    }

}
