// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): collects status-bar settings for an activity
// fluently and applies them to its window in init: the content is laid out under the status bar unless
// fitsSystemWindows is on, the bar gets the chosen colour darkened toward black by the alpha, dark icons
// where the system has them (API 23+), otherwise the darkening given for a dark font. Flyme's own
// status-bar font colour has no counterpart on other systems and is only kept.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;

    private int mStatusBarColor;
    private float mStatusBarAlpha;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFullScreen;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarEnable;
    private int mFlymeOSStatusBarFontColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status-bar icons exist from Android 6.0 on. */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar reset() {
        mStatusBarColor = Color.TRANSPARENT;
        mStatusBarAlpha = 0f;
        mDarkFont = false;
        mDarkFontAlpha = 0f;
        mFullScreen = false;
        mFitsSystemWindows = false;
        mKeyboardEnable = false;
        mNavigationBarEnable = true;
        mFlymeOSStatusBarFontColor = 0;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    /** 0 keeps the colour, 1 turns it black. */
    public ImmersionBar statusBarAlpha(float alpha) {
        mStatusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where dark icons are not supported, the bar is darkened by darkModeAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float darkModeAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = darkModeAlpha;
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int flymeOSStatusBarFontColorRes) {
        mFlymeOSStatusBarFontColor = flymeOSStatusBarFontColorRes;
        return this;
    }

    /** Also lays the content out under the navigation bar, if navigationBarEnable allows. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /** Whether the settings may touch the navigation bar (fullScreen lays the content out under it). */
    public ImmersionBar navigationBarEnable(boolean enable) {
        mNavigationBarEnable = enable;
        return this;
    }

    /** Pads the content below the status bar instead of drawing under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** Resizes the content when the soft keyboard shows, so inputs at the bottom stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mWindow == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen && mNavigationBarEnable) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        int color = ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, mStatusBarAlpha);
        if (mDarkFont) {
            if (isSupportStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(color);
        mWindow.getDecorView().setSystemUiVisibility(flags);

        ViewGroup content = (ViewGroup) mWindow.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            root.requestApplyInsets();
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | (mWindow.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE));
        }
    }

    public void destroy() {
        mActivity = null;
        mWindow = null;
    }
}
