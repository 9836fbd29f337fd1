/*
 * Presenter for step two: it forwards code requests straight to a LoginDataSource with the
 * caller's callback, and for verification checks lengths locally, shows the progress HUD, calls
 * checkCode, then either navigates with the same phone and code or toasts the server's or a
 * network message. Each verification callback first asks whether the view is finishing before
 * touching it.
 */
package com.brarerio.vgmap.activitys.org_claim.two;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.LoginDataSource;
import com.brarerio.vgmap.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgClaimStepTwoPresenter implements OrgClaimStepTwoContract.Presenter {

    private OrgClaimStepTwoContract.View mView;
    /**
     * Two separate LoginDataSource instances: source serves getCode and loginSource serves
     * checkCode.
     */
    private LoginDataSource source;
    private LoginDataSource loginSource;

    public OrgClaimStepTwoPresenter(OrgClaimStepTwoContract.View mView) {
        this.mView = mView;
        // Attaching itself to the view here is what gives the activity its mPresenter.
        this.mView.setPresenter(this);
        this.loginSource = new LoginDataSource();
        this.source = new LoginDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCode(String phone, String count, Callback<BaseResponseBean> callback) {
        source.getcode(phone, count,callback);

    }

    @Override
    public void checkCodeThanCommit(@NonNull final String phone, @NonNull final String code) {
        // Expects input already trimmed and stripped of any country prefix, e.g. "13812345678"; a
        // 12-character value is rejected here even though the view styles the button as ready.
        if (phone.length() != 11) {
            mView.toastMsg("请输入正确的手机号!");
            return;
        }
        if (code.length() != 6) {
            mView.toastMsg("请输入正确的验证码!");
            return;
        }
        mView.showHud();
        loginSource.checkCode(phone, code, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // When the view is finishing nothing is called on it, so the HUD is not dismissed
                // in that case; a null body dismisses the HUD without any message.
                if (!ViewUtils.isViewFinish(mView)) {
                    mView.dismissHud();
                    BaseResponseBean body = response.body();
                    if (body != null) {
                        if (body.isSucceed()) {
                            mView.toNextActivity(phone, code);
                        } else {
                            mView.toastMsg(body.errmsg);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!ViewUtils.isViewFinish(mView)) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }
}
