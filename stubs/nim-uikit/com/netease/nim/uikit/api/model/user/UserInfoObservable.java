package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UIKit's user info observable: passes the SDK's user info updates on to the
 * registered UserInfoObservers.
 */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    private final Observer<List<NimUserInfo>> sdkObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> users) {
            List<String> accounts = new ArrayList<>();
            for (NimUserInfo user : users) {
                accounts.add(user.getAccount());
            }
            for (UserInfoObserver observer : new ArrayList<>(observers)) {
                observer.onUserInfoChanged(accounts);
            }
        }
    };

    public UserInfoObservable() {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(sdkObserver, true);
    }

    public void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
