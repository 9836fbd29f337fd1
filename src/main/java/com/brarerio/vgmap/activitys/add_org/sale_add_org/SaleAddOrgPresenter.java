package com.brarerio.vgmap.activitys.add_org.sale_add_org;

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

/**
 * Fetches a token on start and sends the form once a token is held when commit is called.
 */
public class SaleAddOrgPresenter implements SaleAddOrgContract.Presenter {
    private SaleAddOrgContract.View mView;
    private SaleAddOrgDataSource dataSource;
    private String token;

    public SaleAddOrgPresenter(SaleAddOrgContract.View view){
        this.mView = view;
        this.dataSource = new SaleAddOrgDataSource();
        // Registers itself with the view, so constructing the presenter is enough to wire both
        // sides.
        mView.setPresenter(this);
    }

    @Override
    public void addOrg(SaleAddOrgData data, String token, Callback callback) {
        dataSource.saleAddOrg(data,token,callback);
    }

    @Override
    public String getSaveDistrict() {
        return GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void commit(SaleAddOrgData data) {
        // The progress display is hidden when a body, an empty response or a failure arrives.
        mView.setHudShowing(true);
        // If getToken has not answered yet, the token is requested again and nothing is sent.
        if(token == null){
            mView.setHudShowing(false);
            mView.toastCenter("获取token失败");
            getToken();
            return;
        }
        requestData(token,data);
    }

    private void requestData(String token,SaleAddOrgData data) {
        addOrg(data, token, new Callback<AddOrgResponseBean>() {
            @Override
            public void onResponse(Call<AddOrgResponseBean> call, Response<AddOrgResponseBean> response) {
                // Drops the result when the view has finished, so no toast or finish reaches a
                // closed screen.
                if(ViewUtils.isViewFinish(mView)){
                    return;
                }
                AddOrgResponseBean addOrgResponseBean = response.body();
                if(addOrgResponseBean!=null){
                    mView.setHudShowing(false);
                    if(addOrgResponseBean.isSucceed()){
                        mView.toastCenter("登记成功!");
                        mView.sendAddSucceedEventAndFinish(addOrgResponseBean);
                    }else if(addOrgResponseBean.errmsg!=null){
                        // An error message that contains "token" means the token was refused: a
                        // new one is fetched for the next commit, and the error text is shown.
                        if(addOrgResponseBean.errmsg.contains("token")){
                            getToken();
                            mView.toastCenter(addOrgResponseBean.errmsg);
                        }else{
                            mView.toastCenter(addOrgResponseBean.errmsg);
                        }
                    }
                } else {
                    mView.setHudShowing(false);
                    mView.toastCenter("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if(ViewUtils.isViewFinish(mView)){
                    return;
                }
                mView.setHudShowing(false);
                mView.toastCenter("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void start() {
        // The token request starts here, so commit made before it returns requests it again.
        getToken();
    }
    private void getToken() {
        UserRepository.getInstance().getToken(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                if(ViewUtils.isViewFinish(mView)){
                    return;
                }
                TokenBean tokenBean = response.body();
                if(tokenBean!=null) {
                    if (tokenBean.isSucceed()) {
                        // Only a successful token response replaces the stored token.
                        token = tokenBean.token;
                    } else {
                        mView.toastCenter("获取token失败：" + tokenBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if(ViewUtils.isViewFinish(mView)){
                    return;
                }
                mView.toastCenter("当前网络不可用或连接不到服务器");
            }
        });
    }
}
