/*
 * Produces a device identifier and keeps it stable. getMyUUID takes the first non-empty value from
 * the preference key "random_uuid", the telephony device ID, the secure ANDROID_ID setting, or a
 * new random UUID, then writes it back under that key, so later calls are served from preferences.
 * The method is synchronized, so concurrent callers in one process cannot each generate and save a
 * different random ID.
 */
package com.brarerio.vgmap.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import java.util.UUID;

public class UUIDUtil {
    /**
     *  生成一组唯一的uuid
     *
     *          生成 uuid 顺序
     *
     *         先加载本地数据。在加载IMIE码。在加载AndroidID 码。如果都没有才生成随机码。每次获取
     *
     *         后都把获取的数据保存到本地存储，下次返回的时候 先读本地数据。遵循先前的顺序。
     *
     * @return uuid
     */
    public static synchronized String getMyUUID(Context context) {
        // Starting empty means the stored value is always consulted first.
        String uuid = "";

        //先获取本地已保存的uuid
        if (TextUtils.isEmpty(uuid)) {
            uuid = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("random_uuid");
            LogUtils.i("uuid获取SharedPrefrence", uuid);
        }
        //在看IMEI
        if (TextUtils.isEmpty(uuid)) {
            try {
                // Any exception from the telephony lookup is swallowed, so the ANDROID_ID fallback
                // still runs.
                uuid = getIMIEStatus(context);
                LogUtils.i("uuid获取getIMIEStatus", uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //在看androidID
        if (TextUtils.isEmpty(uuid)) {
            try {
                uuid = getAndroidId(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.i("uuid获取getAndroidId", uuid);

        }
        //都没有时生成一个随机码
        if (TextUtils.isEmpty(uuid)) {
            UUID randomUUID = UUID.randomUUID();
            LogUtils.i("uuid获取randomUUID", uuid);
            // Removing the four hyphens from the 36-character UUID string leaves 32 hex
            // characters.
            uuid = randomUUID.toString().replace("-", "");
        }

        //每次获取后都保存一次
        if (!TextUtils.isEmpty(uuid)) {
            // Saving on every call pins the first value found, so a device ID that becomes
            // readable later never replaces a stored ANDROID_ID or random value.
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("random_uuid", uuid);
        }


        return uuid;

    }


    /**
     * 用imei生成唯一标示，无读取手机状态权限时返回空串
     */
    @SuppressLint("MissingPermission")
    private static String getIMIEStatus(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);


        String deviceId = "";
        // Without READ_PHONE_STATE the empty string comes back and the caller moves on to
        // ANDROID_ID.
        if (PermissionChecker.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    /**
     * 通过androidID生成uuid
     */
    private static String getAndroidId(Context context) {

        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return ANDROID_ID;
    }








}
