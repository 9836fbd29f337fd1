package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM SDK's MsgServiceObserve: tells observers when the logged-in account's
 * recent contacts change (a message sent or received, a contact deleted).
 */
public class MsgServiceObserve {

    private static final List<Observer<List<RecentContact>>> RECENT = new ArrayList<>();

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) {
            if (!RECENT.contains(observer)) {
                RECENT.add(observer);
            }
        } else {
            RECENT.remove(observer);
        }
    }

    static void notifyRecentContact(final List<RecentContact> changed) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<RecentContact>> observer : new ArrayList<>(RECENT)) {
                    observer.onEvent(changed);
                }
            }
        });
    }
}
