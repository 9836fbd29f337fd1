package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM SDK's AuthServiceObserver: tells observers of online status changes made by
 * the in-memory AuthService.
 */
public class AuthServiceObserver {

    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            if (!STATUS_OBSERVERS.contains(observer)) {
                STATUS_OBSERVERS.add(observer);
            }
        } else {
            STATUS_OBSERVERS.remove(observer);
        }
    }

    static void notifyStatus(final StatusCode status) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> observer : new ArrayList<>(STATUS_OBSERVERS)) {
                    observer.onEvent(status);
                }
            }
        });
    }
}
