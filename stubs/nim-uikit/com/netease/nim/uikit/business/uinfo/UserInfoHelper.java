package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

/**
 * Stand-in for the NIM UIKit's UserInfoHelper: display names, and the anonymous name and logo a
 * user keeps in their extension map ("anonyName", "anonyLogo").
 */
public class UserInfoHelper {

    /** The user's name, or the account when no name is known. */
    public static String getUserName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }

    public static boolean isHasAnonymousLogoAndName(String account) {
        Map<String, Object> ext = extension(account);
        return ext != null && !TextUtils.isEmpty((String) ext.get("anonyName"))
                && !TextUtils.isEmpty((String) ext.get("anonyLogo"));
    }

    /** The anonymous name when the user has one, else the user's name. */
    public static String getUserNameAnonyPriority(String account) {
        Map<String, Object> ext = extension(account);
        if (ext != null && !TextUtils.isEmpty((String) ext.get("anonyName"))) {
            return (String) ext.get("anonyName");
        }
        return getUserName(account);
    }

    private static Map<String, Object> extension(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info instanceof NimUserInfo ? ((NimUserInfo) info).getExtensionMap() : null;
    }
}
