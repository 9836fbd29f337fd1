package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NetEase IM (NIM) SDK's link to its chat server: there is no such server
 * here, so the services of this stand-in keep accounts, teams, members, messages and recent
 * contacts in memory. This class holds the logged-in account and hands callbacks and observer
 * events to the main thread, later, the way answers from a server arrive.
 */
public final class NimServer {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String account;

    private NimServer() {
    }

    /** The account logged in, or null. */
    public static String account() {
        return account;
    }

    public static void setAccount(String loggedIn) {
        account = loggedIn;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
