/*
 * Mediates between the password screen and ChangePwdByPwdModelImpl. On each edit it asks the model
 * to validate the three texts and shows the result on the button. On submit it shows a HUD and
 * sends the change through the model with a callback. Both callbacks skip all view work once the
 * screen is finishing.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_pwd;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.change_pwd.ChangePwdByPwdModelImpl;

public class ChangePwdByPwdPresenter implements ChangePwdByPwdContract.Presenter {
    private ChangePwdByPwdContract.View mView;
    private ChangePwdByPwdModelImpl mChangePwdByPwdModel=new ChangePwdByPwdModelImpl();

    public ChangePwdByPwdPresenter(ChangePwdByPwdContract.View view) {
        this.mView = view;
        // Registers with the view here, so constructing the presenter is enough to wire both
        // sides.
        this.mView.setPresenter(this);
    }



    @Override
    public void start() {

    }

    @Override
    public void onUserClickComplete(String oldPassword, String newPassword, String sureNewPassword) {
        mView.showHud();
        mChangePwdByPwdModel.changePwdByPwd(oldPassword, newPassword, sureNewPassword, new BaseCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // If the screen is already finishing, nothing is done, and that includes not
                // dismissing the HUD.
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("密码设置成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                // On error the screen stays open with the typed texts so the user can retry; the
                // message shown comes from the model.
                if(!mView.isViewFinish()){
                    mView.toastMsg(msg);
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void onTextChange(String oldPassword, String newPassword, String sureNewPassword) {
        mView.setCompleteButtonEnable(mChangePwdByPwdModel.checkPassWord(oldPassword,newPassword,sureNewPassword));
    }


}
