/*
 * Enables submit once both password fields have at least six characters and sends the reset
 * request through ResetModelImpl. On success it reuses the skip path, which decides from the
 * repository's current user whether to open WeChat binding and then finishes the screen in either
 * case.
 */
package com.brarerio.vgmap.activitys.login.set_password;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.domain.reset_pwd.ResetModelImpl;

public class SetPassWordPresenter implements SetPassWordContract.Presenter {

    private SetPassWordContract.View mView;

    public SetPassWordPresenter(SetPassWordContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onTextChange(String s, String confirm) {
        // Only lengths are checked here: "abcdef" and "abcxyz" still enable the button, while five
        // characters in either field disables it.
        if(s.length() >= 6 && confirm.length() >= 6){
            mView.setSubmitBtnStatus(true);
        }else {
            mView.setSubmitBtnStatus(false);
        }
    }

    @Override
    public void onClickSubmit(String phone, String s, String confirm) {
        mView.showHud();
        // Both the password and its confirmation go to ResetModelImpl unchanged, with the phone
        // taken from the activity.
        new ResetModelImpl().resetPwd(phone, s, confirm, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("密码设置成功！");
                    // Success ends on the same route as the skip button.
                    onClickNextSay();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void onClickNextSay() {
        // Decides from the repository's current user, not from anything in the reset response.
        if(new LoginImpl().isIntentToBindWechatActivity(UserRepository.getInstance().getUser().getUserBean())){
            mView.intentToBindWechatActivity(UserRepository.getInstance().getUserPhone());
        }
        // Runs whether or not the bind screen was opened.
        mView.finishActivity();
    }
}
