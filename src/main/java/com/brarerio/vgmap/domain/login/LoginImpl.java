/*
 * Implements the login checks. A phone is trimmed and cleaned by CommonUtil, then judged only by
 * its length. A valid phone goes to the UserRepository singleton to request a code, and the
 * Retrofit reply is mapped onto onSucceed or onError. The two WeChat-binding checks read a
 * per-user close count and first-close time from SharedPrefrenceManager, keyed by uid plus a
 * suffix, and reset both after a week. They return true only for an unbound user who is not a
 * sales user and has no closes.
 */
package com.brarerio.vgmap.domain.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginImpl implements ILoginModel {

    public LoginImpl() {
    }

    @Override
    public void checkPhoneToSendCode(@NonNull String phone, BaseCallback<BaseResponseBean> callback) {
        // The parameter is reassigned, so the cleaned phone, not the raw input, is both checked
        // and sent; a null phone would throw at trim.
        phone = CommonUtil.subUnUsedStr(phone.trim());
        if (checkPhone(phone)) {
            // Copied to a final local so the anonymous Callback below can capture it.
            final BaseCallback<BaseResponseBean> finalCallback = callback;
            UserRepository.getInstance().sendLoginCode(phone, new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    BaseResponseBean responseBean = response.body();
                    // A null body, such as a non-2xx reply, is reported through onError so the
                    // caller always hears back.
                    if (responseBean != null) {
                        // A reply that arrives but is not successful passes the server's errmsg
                        // straight to the caller.
                        if (responseBean.isSucceed()) {
                            finalCallback.onSucceed(responseBean);
                        } else {
                            finalCallback.onError(responseBean.errmsg);
                        }
                    } else {
                        finalCallback.onError("当前网络不可用或连接不到服务器");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    // A transport failure gets the same message as a null body, so the caller
                    // cannot tell the two apart.
                    finalCallback.onError("当前网络不可用或连接不到服务器");
                }
            });
        } else {
            // An invalid phone is rejected locally and no request is sent.
            callback.onError("请填写正确的手机号");
        }
    }

    @Override
    public void checkPhoneAndCodeToLogin(String phone, String code, BaseCallback callback) {
        // Cleaned the same way as in checkPhoneToSendCode, so both methods accept the same phone
        // inputs.
        phone = CommonUtil.subUnUsedStr(phone.trim());
        code = code.trim();
        if (!checkPhone(phone)) {
            callback.onError("请填写正确的手机号");
            return;
        }
        // Only the length is checked, so any six characters pass, e.g. "12ab56".
        if (code.length() != 6) {
            callback.onError("请填写6位数验证码");
            return;
        }
        // No request is made here; success carries null and only signals that both inputs passed.
        callback.onSucceed(null);
    }

    @Override
    public boolean checkPhoneAndCode(@NonNull String phone, @NonNull String code) {
        // Inputs are not trimmed or cleaned here, so " 12345678901" (12 characters) passes, while
        // "123456 " (7 characters) fails the code check.
        return checkPhone(phone) && code.length() == 6;
    }

    @Override
    public boolean checkPhone(String phone) {
        // Only a minimum length of 11 is required, with no digit check or upper bound, so
        // "abcdefghijk" passes.
        return phone.length() >= 11;
    }

    @Override
    public boolean isIntentToBindWechatActivity(@Nullable UserBean user) {
        // Without a user there is no uid to build preference keys from, so nothing is read and no
        // prompt is shown.
        if (null == user || null == user.user) {
            return false;
        }
        //点击拒绝或者关闭该页面的次数
        int plast_cloase_bind_wechat_count = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsInt(user.user.uid + "cloase_bind_wechat_activity_count_key");
        //第一次点击拒绝或关闭该页面的时间
        long plast_open_bind_wechat_time = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsLong(user.user.uid + "no_show_wechat_activity_time");
        //当前时间
        long currentTimeMillis = System.currentTimeMillis();
        //相隔一个星期
        if (plast_open_bind_wechat_time != 0 && currentTimeMillis - plast_open_bind_wechat_time >= 604800000L) {
            //清除第一首次打开的时间
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putLong(user.user.uid + "no_show_wechat_activity_time", 0);
            //并把统计次数清零
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putInt(user.user.uid + "cloase_bind_wechat_activity_count_key", 0);
            // A stored time of 0 means no close was recorded, and then no reset happens. For
            // example, a first close 8 days ago exceeds 604800000 ms (7 days), so the time and
            // count are zeroed in storage. The local is zeroed too, so this very call can return
            // true.
            plast_cloase_bind_wechat_count = 0;
        }
        //没绑定过微信、没点击过拒绝或关闭该页面、且不是业务人员时才跳转
        return TextUtils.isEmpty(user.user.wexinid) && plast_cloase_bind_wechat_count < 1 && !UserRepository.getInstance().isSaleIdenty();
    }

    @Override
    public boolean isShowBindwechatDialog(UserBean userBean) {
        // Same rule as isIntentToBindWechatActivity but with separate dialog keys, so closing the
        // dialog never changes the activity's count or time, and vice versa.
        if (null == userBean || null == userBean.user) {
            return false;
        }
        //点击拒绝或者关闭该页面的次数
        int plast_cloase_bind_wechat_count = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsInt(userBean.user.uid + "close_bind_wechat_dialog_count_key");
        //第一次点击拒绝或关闭该页面的时间
        long plast_open_bind_wechat_time = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsLong(userBean.user.uid + "no_show_wechat_dialog_time");
        //当前时间
        long currentTimeMillis = System.currentTimeMillis();
        //相隔一个星期
        if (plast_open_bind_wechat_time != 0 && currentTimeMillis - plast_open_bind_wechat_time >= 604800000L) {
            //清除第一首次打开的时间
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putLong(userBean.user.uid + "no_show_wechat_dialog_time", 0);
            //并把统计次数清零
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putInt(userBean.user.uid + "close_bind_wechat_dialog_count_key", 0);
            // Keeps this call consistent with the count just cleared in storage.
            plast_cloase_bind_wechat_count = 0;
        }
        //没绑定过微信、没点击过拒绝或关闭该页面、且不是业务人员时才显示
        return TextUtils.isEmpty(userBean.user.wexinid) && plast_cloase_bind_wechat_count < 1 && !UserRepository.getInstance().isSaleIdenty();
    }

}
