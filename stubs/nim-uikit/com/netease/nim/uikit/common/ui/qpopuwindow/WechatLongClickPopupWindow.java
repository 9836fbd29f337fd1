package com.netease.nim.uikit.common.ui.qpopuwindow;

import android.widget.PopupWindow;

/**
 * Stand-in for the NIM UIKit's WeChat-style long-click popup window (only its type is used).
 */
public class WechatLongClickPopupWindow extends PopupWindow {
}
