/*
 * Keeps one shared instance that reads the device's own phone number and checks numbers against an
 * 11-digit mobile pattern. getnIstance stores the passed context in a static field on every call,
 * and getNativePhoneNumber uses that last stored context both for the runtime permission request
 * and for the telephony service. The permission library reports the result through the denied and
 * granted callbacks, which write into a one-element array that the method returns at its end.
 */
package com.brarerio.vgmap.utils;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;

import java.util.List;
import java.util.regex.Pattern;

/**
 * @Description:获取手机信息工具类（单例模式）
 */
public class PhoneInfoUtil {

    private static PhoneInfoUtil instance;
    private static Context mContext;
    private TelephonyManager telephonyManager;
    /**
     * Besides the prefixes noted, the pattern needs exactly 11 digits, two fixed ones plus eight
     * free, so a number starting with 16 or still carrying "+86" does not match.
     */
    private String regex = "^((13[0-9])|(14[0-9])|(15([0-9]))|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";//手机号正则表达式（匹配13、14、15、17、18、19开头的11位手机号）

    private PhoneInfoUtil(){}

    public static PhoneInfoUtil getnIstance(Context context){
        // The context is replaced even when the instance already exists, so the most recent
        // caller's context is the one used afterwards.
        mContext = context;
        if (instance == null){
            instance = new PhoneInfoUtil();
        }
        return instance;
    }

    /**
     * 获取本机手机号
     * @return
     */
    public String getNativePhoneNumber() {
        // A one-element array lets the anonymous callbacks assign the result. It starts as "", so
        // that is what comes back unless the granted callback sets a number.
        final String[] phoneNumber = {""};

        String[] permissionGroup = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS};

        AndPermission.with(mContext)
                .runtime()
                .permission(permissionGroup)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogUtils.i("权限判断", "拒绝");
                        boolean isTip = AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissionGroup);
                        if (isTip) {
                            // Writes "" again, so the result after a permanent denial matches the
                            // initial value.
                            phoneNumber[0] = "";
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogUtils.i("设备权限判断", "允许");
                        // 获取系统服务TELEPHONY_SERVICE
                        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        // 读取本机号码并去掉+86前缀
                        if (telephonyManager != null) {
                            // getLine1Number can return null, and the check below lets null
                            // through unchanged to the caller.
                            phoneNumber[0] = telephonyManager.getLine1Number();
                            if (phoneNumber[0] != null && phoneNumber[0].startsWith("+86")) {
                                // Removes the three-character country prefix, for example
                                // "+8613812345678" becomes "13812345678", which isRealPhone then
                                // accepts.
                                phoneNumber[0] = phoneNumber[0].substring(3, phoneNumber[0].length());
                            }
                        }

                    }
                })
                .start();

        return phoneNumber[0];
    }

    /**
     * 判断手机号是否合法
     * @param str
     * @return
     */
    public boolean isRealPhone(String str){
        // matches() needs the whole string to fit the pattern, and the pattern is compiled again
        // on every call.
        return Pattern.compile(regex).matcher(str).matches();
    }
}
