package com.netease.nimlib.sdk.friend.constant;

/**
 * Stand-in for the NIM SDK's friend verify types: DIRECT_ADD adds without the other side's consent.
 */
public enum VerifyType {
    /**
     * The SDK also has request, accept and reject types; only direct add exists here.
     */
    DIRECT_ADD
}
