package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's UserService over the in-memory chat server: the users it knows are
 * the accounts that have logged in; the logged-in user can change their own extension map.
 */
public class UserService {

    private final Map<String, Map<String, Object>> extensions = new HashMap<>();

    /** Makes an account known to the server (done at login). */
    public void register(String account) {
        if (!extensions.containsKey(account)) {
            extensions.put(account, null);
        }
    }

    /** The user as cached, or null for an account the server does not know. */
    public NimUserInfo getUserInfo(String account) {
        if (account == null || !extensions.containsKey(account)) {
            return null;
        }
        // Name and avatar are always null in this stub; the real SDK returns the user's own.
        return new NimUserInfo(account, null, null, extensions.get(account));
    }

    @SuppressWarnings("unchecked")
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NimServer.account();
        if (account == null) {
            return LocalFuture.failed(1000);
        }
        Object ext = fields.get(UserInfoFieldEnum.EXTEND);
        if (ext instanceof Map) {
            extensions.put(account, new HashMap<>((Map<String, Object>) ext));
        }
        UserServiceObserve.notifyUpdate(Collections.singletonList(getUserInfo(account)));
        return LocalFuture.success(null);
    }
}
