package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's online status codes.
 */
public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    PWD_ERROR;

    /** States after which the SDK does not log in again by itself. */
    public boolean wontAutoLogin() {
        // Only PWD_ERROR counts here; the SDK also counts states such as KICKOUT.
        return this == PWD_ERROR;
    }
}
