/*
 * The constructor registers this presenter with its view. getWeTogetherToken shows the progress
 * indicator and asks UserCheckOpenIdModelImpl for the user's open id. Either outcome hides the
 * indicator and forwards phone and openid, or the error text.
 */
package com.brarerio.vgmap.activitys.login.we_together;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserCheckBean;
import com.brarerio.vgmap.domain.user_checkopenid.UserCheckOpenIdModelImpl;

public class WeTogetherPresenter implements  WeTogetherContract.Presenter {

    private WeTogetherContract.View mView;

    public WeTogetherPresenter(WeTogetherContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getWeTogetherToken() {
        mView.showHud();
        new UserCheckOpenIdModelImpl().getUserOpenId(new BaseCallback<UserCheckBean>() {
            @Override
            public void onSucceed(UserCheckBean data) {
                // The callback may arrive after the view has finished, and in that case the result
                // is dropped instead of updating a closed screen.
                if(!mView.onViewFinished()) {
                    mView.dismissHud();
                    mView.successLogin(data.phone, data.openId);
                }
            }

            @Override
            public void onError(String error) {
                if(!mView.onViewFinished()) {
                    mView.dismissHud();
                    mView.errorLogin(error);
                }
            }
        });
    }
}
