package com.netease.nim.uikit.api;

/**
 * Stand-in for the NIM UIKit's start options.
 */
public class UIKitOptions {
    /** Folder the UIKit keeps its files in (pictures taken, videos recorded). */
    public String appCacheDir;
}
