package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Stand-in for the NIM SDK's user info fields: EXTEND is the user's extension map.
 */
public enum UserInfoFieldEnum {
    EXTEND
}
