package com.netease.nim.uikit.common.activity;

/**
 * Stand-in for the NIM UIKit's ToolBarOptions: what a screen's title bar shows (title, back icon).
 */
public class ToolBarOptions {
    public String titleString;
    public int navigateId;
    public boolean isNeedNavigate = true;
}
