package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NIM SDK's team message notify types: notify on all messages, or mute.
 */
public enum TeamMessageNotifyTypeEnum {
    All,
    Mute
}
