package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's settings.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Whether fetching a platform's user info asks for authorization each time. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
