package com.netease.nimlib.sdk.team.constant;

/**
 * Stand-in for the NIM SDK's team member roles.
 */
public enum TeamMemberType {
    Normal,
    Owner,
    Manager
}
