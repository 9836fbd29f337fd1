package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NIM SDK's team invite modes: who may invite members.
 */
public enum TeamInviteModeEnum {
    Manager,
    All
}
