package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's start options handed to NIMClient.init.
 */
public class SDKOptions {
    /** Notification settings the SDK starts with. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
    /** Folder the SDK keeps its files in. */
    public String sdkStorageRootPath;
}
