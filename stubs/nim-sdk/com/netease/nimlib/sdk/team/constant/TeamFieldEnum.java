package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NIM SDK's team fields that can be updated.
 */
public enum TeamFieldEnum {
    Name,
    Introduce,
    ICON
}
