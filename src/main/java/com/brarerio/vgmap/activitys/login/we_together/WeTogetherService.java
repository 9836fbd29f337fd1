/*
 * A client bound with the login action gets an AIDL stub, and calling requestForLogin on it stores
 * the client's callback and starts WeTogetherActivity. Any other bind returns a WeTogetherAction
 * binder. Its failedLogin, successPhone and bindsuccess methods forward results through the shared
 * weTogetherModel field to that stored callback. Results reach a client only after a login-action
 * bind has created the stub and requestForLogin has set the callback. Otherwise they are silently
 * dropped.
 */
package com.brarerio.vgmap.activitys.login.we_together;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.WeTogetherAidl;
import com.brarerio.vgmap.WeTogetherCallBack;

public class WeTogetherService extends Service {

    /**
     * Set only by a login-action bind, and each such bind replaces it, so results go to the most
     * recent stub.
     */
    private WeTogetherModelImpl weTogetherModel;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        String data = intent.getAction();
        WeTogetherAction action = new WeTogetherAction();
        Binder binder = action;
        //return the current binder
        if (!TextUtils.isEmpty(data) && TextUtils.equals(data, "com.vgmap.wetogether.login")) {

            weTogetherModel = new WeTogetherModelImpl();
            binder = weTogetherModel;

        } else {
            // This reaches a client only if an earlier login-action bind left a stub whose
            // callback is set, and otherwise it does nothing.
            action.bindsuccess("成功");
        }

        return binder;
    }


    private class WeTogetherModelImpl extends WeTogetherAidl.Stub {

        private WeTogetherCallBack mCallBack;

        @Override
        public void requestForLogin(WeTogetherCallBack callBack) throws RemoteException {
            // Only one callback is held, so a second request overwrites the first client's
            // callback.
            this.mCallBack = callBack;
            Intent intent = new Intent(WeTogetherService.this, WeTogetherActivity.class);
            // NEW_TASK is required because a Service context has no task to start the activity
            // into.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        private String getAuthId() {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication
                    .getContext());

            return sp.getString("authid", "");
        }

        //error handle
        public void onErrorLogin(String errorString) {
            // The callback is null until requestForLogin runs. A RemoteException, such as when the
            // client process has died, is printed and swallowed.
            if (mCallBack != null) {
                try {
                    mCallBack.onError(errorString);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public void onSuccessPhone(String phone, String openid) {
            if (mCallBack != null) {
                try {
                    mCallBack.onSuccessPhone(phone, openid);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public void  onBindSuccessCallBack(String msg){
            if (mCallBack != null) {
                try {
                    mCallBack.bindServiceSuccess(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public class WeTogetherAction extends Binder {
        public void failedLogin(String msg) {
            // Does nothing when no login-action bind has created the stub.
            if (weTogetherModel != null)
                weTogetherModel.onErrorLogin(msg);
        }

        public void successPhone(String phone, String openId) {
            if (weTogetherModel != null)
                weTogetherModel.onSuccessPhone(phone, openId);
        }

        public void  bindsuccess(String msg){

            if (weTogetherModel != null)
                weTogetherModel.onBindSuccessCallBack(msg);
        }
    }

}
