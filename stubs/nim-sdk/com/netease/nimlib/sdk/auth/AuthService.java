package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserService;

/**
 * Stand-in for the NIM SDK's AuthService, answering as the chat server would: an account with a
 * token logs in (the account is then known to the server), an empty account or token is refused
 * with 302 (wrong account or token).
 */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver.notifyStatus(StatusCode.LOGINING);
        // Any non-empty token is accepted here, while the SDK's server checks the token against
        // the account.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            AuthServiceObserver.notifyStatus(StatusCode.PWD_ERROR);
            return LocalFuture.failed(302);
        }
        NimServer.setAccount(info.getAccount());
        NIMClient.getService(UserService.class).register(info.getAccount());
        AuthServiceObserver.notifyStatus(StatusCode.LOGINED);
        return LocalFuture.success(info);
    }

    public void logout() {
        NimServer.setAccount(null);
        AuthServiceObserver.notifyStatus(StatusCode.UNLOGIN);
    }
}
