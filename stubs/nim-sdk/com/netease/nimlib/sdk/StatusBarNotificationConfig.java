package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's status-bar notification settings (ring and vibrate on new messages).
 */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
