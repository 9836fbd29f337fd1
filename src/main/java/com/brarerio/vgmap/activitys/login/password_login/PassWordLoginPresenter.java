/*
 * Drives the password login screen and its third-party login path, calling back into the view from
 * asynchronous callbacks. A phone and password login first passes a check in the password-login
 * model, then posts a BindWechatDialogEvent and calls the user repository's password login with an
 * MD5 of the password. Third-party login fetches platform user info through the UMeng share API,
 * asks the repository whether that uid is bound, and either opens phone binding or logs in with
 * the bound phone. onReceviceUserLiveData handles a user result: it hides the HUD, caches the
 * phone for start to prefill, posts login events over RxBus and closes the screen.
 */
package com.brarerio.vgmap.activitys.login.password_login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ThirdLoginBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.domain.password_login.PassWordLoginModelIpml;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PersonalCallEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.Map;

public class PassWordLoginPresenter implements PassWordLoginContract.Presenter{

    /**
     * Set once in the constructor and never replaced; every callback below dereferences it.
     */
    private PassWordLoginContract.View mView;

    private PassWordLoginModelIpml mLoginImpl = new PassWordLoginModelIpml();

    /**
     * Registers itself with the view, so the view must accept setPresenter while this constructor
     * is still running.
     */
    public PassWordLoginPresenter(@NonNull PassWordLoginContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }



    @Override
    public void start() {
        readCachePhoneNum();
    }


    @Override
    public void onUserClickLogin(final String phone, final String password, final String code) {
        mView.showHud();
        // The model validates phone and password before any network login; its failure message
        // comes back through onError and is toasted.
        new PassWordLoginModelIpml().checkPhoneAndPwdToLogin(phone, password, new BaseCallback() {
            @Override
            public void onSucceed(Object data) {
                // Skips the login request when the screen is already finishing.
                if(!mView.isViewFinish())
                    loginByCode(phone,password,code);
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

    private void loginByCode(String phone, String password, String code) {
        // The dialog event is posted before the repository call starts, not after its result.
        RxBus.getInstance().post(new BindWechatDialogEvent(false));
        // The repository gets the password only after CommonUtil.md5Password, together with the
        // code passed from the click.
        UserRepository.getInstance().pwdLogin(phone, CommonUtil.md5Password(password), code, new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                // Only the bind-WeChat decision is acted on here; data.user.phone relies on the
                // user being present whenever LoginImpl answers true.
                if(new LoginImpl().isIntentToBindWechatActivity(data)){
                    mView.intentToBindWechatActivity(data.user.phone);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    public void onTextChange(String phone, String pwd) {
        // Runs on every text change, so the button state always follows the model's verdict on the
        // current pair of texts.
        boolean isPass = mLoginImpl.checkPhoneAndCode(phone,pwd);
        mView.setLoginButtonEnabled(isPass);
    }

    @Override
    public void onReceviceUserLiveData(@NonNull UserBean bean, String usertype, boolean isAddLesson,
                                       String orgkind, boolean isVisitor, boolean isAddTeacher,
                                       boolean isEditPwd,boolean isAlreadyBindWechat) {
        mView.disMissHud();
        // On failure only the server's errmsg is toasted and the screen stays open.
        if(bean.isSucceed()){

            if(bean.user != null){
                // Stored under the login_phone key, which readCachePhoneNum reads back on the next
                // start.
                saveLoginPhone(bean.user.phone);
            }

            // TextUtils.equals tolerates null, so a null orgkind or usertype falls through to the
            // last branch. orgkind wins: with orgkind "01" a "01" LoginEvent is posted whatever
            // usertype is, and every other case posts a "00" LoginEvent.
            if(TextUtils.equals(orgkind, "01")){
                RxBus.getInstance().post(new LoginEvent("01"));
            }else if(TextUtils.equals(usertype, "00")){
                RxBus.getInstance().post(new LoginEvent("00"));
                // PersonalCallEvent is posted only on the usertype "00" branch, and only when
                // isAddTeacher is set.
                if(isAddTeacher){
                    RxBus.getInstance().post(new PersonalCallEvent());
                }
            }else {
                RxBus.getInstance().post(new LoginEvent("00"));
            }
            // Any one of these three flags also opens the main screen before this one finishes;
            // otherwise the screen just closes.
            if(isAddLesson || isVisitor || isEditPwd)
            {
                mView.toMainActivity();
            }
            mView.finishActivity();
        }else{
            mView.toastMsg(bean.errmsg);
        }

    }

    private void saveLoginPhone(String phone){
        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("login_phone",phone);
    }

    private void readCachePhoneNum(){
        // An empty or missing cached value leaves the phone field as it is.
        String phone = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("login_phone");
        if(!TextUtils.isEmpty(phone)){
            mView.showCachePhoneNum(phone);
        }
    }

    @Override
    public void onClickThirdLogin(final SHARE_MEDIA platform, final String code) {
        // When the platform app is not installed, login stops only if CommonUtil returns a message
        // for that platform; a null message lets it carry on. The cast requires the view to be an
        // Activity.
        if (!UMShareAPI.get(mView.getContext()).isInstall((Activity) mView, platform)) {
            String tips = CommonUtil.getUnInstallMessage(platform);
            if (tips != null) {
                mView.toastMsg(tips);
                return;
            }
        }
        mView.showHud();
        //此方法可在授权页面跳转下个界面时自动获取user基本信息
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied to the shared UMShareAPI instance before getPlatformInfo, so the
        // user info arrives along with authorization.
        UMShareAPI.get(mView.getContext()).setShareConfig(config);
        UMShareAPI.get(mView.getContext()).getPlatformInfo((Activity) mView, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> info) {
                //这里获取到了第三方的信息
                if(!mView.isViewFinish()){
                    // info holds the platform fields; judgeThirdLogin reads its uid, and
                    // loginByThird reads the uid and the unionid.
                    judgeThirdLogin(platform,info, code);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("授权出错或网络不可用");//failure
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("已取消第三方登录");
                }
            }
        });
    }

    private void judgeThirdLogin(final SHARE_MEDIA platform, final Map<String, String> info, final String code) {
        // The same platform parameter from CommonUtil is used for the bind check, the bind-phone
        // screen and the third-party login.
        UserRepository.getInstance().checkBindThirdLogin(CommonUtil.getThirdLoginParam(platform), info.get("uid"), new BaseCallback<ThirdLoginBean>() {
            @Override
            public void onSucceed(ThirdLoginBean data) {
                if(!mView.isViewFinish()){
                    // A null user means this uid is not linked to a phone yet, so the HUD is
                    // closed and the raw platform info goes to the bind-phone screen; otherwise
                    // the bound phone is used to log in.
                    if(data.user == null){
                        mView.disMissHud();
                        mView.intentToBindPhoneActivity(CommonUtil.getThirdLoginParam(platform),info);//user equals null, turn to bind phone page
                    }else {
                        loginByThird(data.user.phone,code,platform,info);
                    }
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

    private void loginByThird(String phone, String code, SHARE_MEDIA platform, Map<String, String> info) {
        // Same order as loginByCode: the dialog event first, then the repository login keyed by
        // phone, platform parameter, uid, unionid and code.
        RxBus.getInstance().post(new BindWechatDialogEvent(false));
        UserRepository.getInstance().loginByThirdAccount(phone, CommonUtil.getThirdLoginParam(platform), info.get("uid"), info.get("unionid"), code, new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                if(new LoginImpl().isIntentToBindWechatActivity(data)){
                    mView.intentToBindWechatActivity(data.user.phone);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
