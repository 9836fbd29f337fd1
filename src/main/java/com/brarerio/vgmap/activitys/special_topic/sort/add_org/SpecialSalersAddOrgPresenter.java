/*
 * Holds a token fetched by start() and uses it to send the form through SaleAddOrgDataSource,
 * reporting progress, messages and success back to the view. The constructor registers itself with
 * the view, so the view can call commit as soon as it exists, but commit only sends once a token
 * has arrived. Every network callback first checks whether the view has finished and then does
 * nothing, so late replies do not touch a closed screen.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.add_org;

import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.bean.TokenBean;
import com.brarerio.vgmap.data.SaleAddOrgData;
import com.brarerio.vgmap.data.SaleAddOrgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialSalersAddOrgPresenter implements SpecialSalersAddOrgContract.Presenter{
    private SpecialSalersAddOrgContract.View mView;
    private SaleAddOrgDataSource dataSource;


    /**
     * Set only by a successful token reply and never cleared here, so a later failed refresh
     * leaves the old token in use.
     */
    private String token;

    public SpecialSalersAddOrgPresenter(SpecialSalersAddOrgContract.View mView) {
        this.mView = mView;
        dataSource=new SaleAddOrgDataSource();
        mView.setPresenter(this);
    }


    @Override
    public void addOrg(SaleAddOrgData saleAddOrgData, String token, Callback callback) {
        dataSource.saleAddOrg(saleAddOrgData,token,callback);
    }

    @Override
    public String getSaveDistrict() {
        return GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void commit(SaleAddOrgData saleAddOrgData) {
        // The indicator is shown before the token check, so a missing token shows and hides it at
        // once.
        mView.setHudShowing(true);
        // If getToken has not answered yet, the token is requested again and nothing is sent.
        if (token == null) {
            mView.setHudShowing(false);
            mView.toastCenter("获取token失败");
            getToken();
            return;
        }
        requestData(token,saleAddOrgData);
    }

    private void requestData(String token, SaleAddOrgData saleAddOrgData) {
        addOrg(saleAddOrgData, token, new Callback<AddOrgResponseBean>() {
            @Override
            public void onResponse(Call<AddOrgResponseBean> call, Response<AddOrgResponseBean> response) {
                if (ViewUtils.isViewFinish(mView))return;
                final AddOrgResponseBean responseBean = response.body();
                // If the body is null, the progress indicator is hidden and a message appears.
                if (responseBean != null) {
                    mView.setHudShowing(false);
                    // On success the view receives the response, which carries the new record's
                    // id.
                    if (responseBean.isSucceed()) {
                        mView.toastCenter("登记成功!");
                        mView.sendAddSucceedEventAndFinish(responseBean);

                    } else {
                        // A failed reply with no error message only hides the indicator, with no
                        // toast.
                        if (responseBean.errmsg != null) {
                            // An error message mentioning "token" means the token was refused: a
                            // new one is fetched for the next commit, and the error text is shown.
                            if (responseBean.errmsg.contains("token")) {
                                getToken();
                                mView.toastCenter(responseBean.errmsg);
                            } else {
                                mView.toastCenter(responseBean.errmsg);
                            }
                        }
                    }
                } else {
                    mView.setHudShowing(false);
                    mView.toastCenter("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (ViewUtils.isViewFinish(mView))return;
                mView.setHudShowing(false);
                mView.toastCenter("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void start() {
        getToken();
    }

    /**
     * A refused or failed request shows a toast and leaves any earlier token in place; start and
     * the refused-token path both go through here.
     */
    private void getToken() {
        UserRepository.getInstance().getToken(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                if (ViewUtils.isViewFinish(mView))return;

                final TokenBean resp= response.body();

                // A null body, or a failure here, leaves the token unset, and a later commit asks
                // for it again.
                if (resp != null) {
                    if (resp.isSucceed()) {
                        token=resp.token;
                    } else {
                        mView.toastCenter("获取token失败：" + resp.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (ViewUtils.isViewFinish(mView))return;

                mView.toastCenter("当前网络不可用或连接不到服务器");
            }
        });
    }
}
