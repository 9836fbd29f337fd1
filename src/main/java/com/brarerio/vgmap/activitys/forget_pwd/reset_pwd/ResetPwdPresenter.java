/*
 * Presenter for the reset screen. It checks the two entries to set the button state, sends the
 * reset request through ResetModelImpl, and reacts to results from the model or from the user
 * LiveData. Each model callback first calls isViewFinish and returns if the screen is going away.
 * A successful reset sends the user to password login with the phone. A successful login result
 * saves the phone, posts a LoginEvent and moves to the main screen.
 */
package com.brarerio.vgmap.activitys.forget_pwd.reset_pwd;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.password_login.PassWordLoginModelIpml;
import com.brarerio.vgmap.domain.reset_pwd.ResetModelImpl;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;

public class ResetPwdPresenter implements ResetPwdContract.Presenter{

    private ResetPwdContract.View mView;
    private ResetModelImpl mResetModelImpl = new ResetModelImpl();

    /**
     * Registering through setPresenter is what gives the view its presenter, so creating this
     * object is enough to wire both sides together.
     */
    public ResetPwdPresenter(ResetPwdContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickSure(String phone, String password, String passwordSure) {
        mView.showHud();
        // The hud shown above is dismissed in either callback, but only if the view is not
        // finishing.
        mResetModelImpl.resetPwd(phone, password, passwordSure, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("密码设置成功");
                mView.toLoginActivity(phone);
            }

            @Override
            public void onError(String errorMsg) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }

    /**
     * The button state is whatever checkPssword returns for the two strings; nothing here caches
     * it.
     */
    @Override
    public void onTextChange(String pwd, String pwdSure) {
        mView.setSendButtonEnable(mResetModelImpl.checkPssword(pwd,pwdSure));
    }

    @Override
    public void onReceviceUserLiveData(UserBean bean) {
        // Dismisses first so the hud closes on both outcomes. On success the phone is stored only
        // when the bean carries a user.
        mView.disMissHud();
        if (bean.isSucceed()){
            if(bean.user != null)
            saveLoginPhone(bean.user.phone);
            RxBus.getInstance().post(new LoginEvent("00"));
            mView.toMainActivity();
            mView.finishActivity();
        }else {
            mView.toastMsg(bean.errmsg);
        }
    }

    private void saveLoginPhone(String phone) {
        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .putString("login_phone",phone);
    }

    /**
     * On model success it starts the repository login with the value CommonUtil.md5Password
     * returns. The hud stays up until that result comes back through the user LiveData to
     * onReceviceUserLiveData.
     */
    private void loginByPassWord(String phone, String password, String openid) {
        mView.showHud();
        new PassWordLoginModelIpml().checkPhoneAndPwdToLogin(phone, password, new BaseCallback() {
            @Override
            public void onSucceed(Object data) {
                if(mView.isViewFinish()) return;
                UserRepository.getInstance().pwdLogin(phone, CommonUtil.md5Password(password),openid);
            }

            @Override
            public void onError(String errorMsg) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(errorMsg);
            }
        });
    }
}
