package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM SDK's UserServiceObserve: tells observers of user info changed through the
 * in-memory UserService.
 */
public class UserServiceObserve {

    private static final List<Observer<List<NimUserInfo>>> OBSERVERS = new ArrayList<>();

    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        if (register) {
            if (!OBSERVERS.contains(observer)) {
                OBSERVERS.add(observer);
            }
        } else {
            OBSERVERS.remove(observer);
        }
    }

    static void notifyUpdate(final List<NimUserInfo> users) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<NimUserInfo>> observer : new ArrayList<>(OBSERVERS)) {
                    observer.onEvent(users);
                }
            }
        });
    }
}
