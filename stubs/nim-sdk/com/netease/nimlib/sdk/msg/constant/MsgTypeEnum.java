package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's message types.
 */
public enum MsgTypeEnum {
    text,
    image,
    video
}
