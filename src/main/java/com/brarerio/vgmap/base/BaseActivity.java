/*
 * Base for the app's activities. The final onCreate runs a fixed order of subclass hooks
 * (initParams, the layout id, initData2, initViews3), binds views, pins the font scale and then
 * applies status-bar styling chosen by flags those hooks may set. ImmersionBar is configured in
 * onCreate, adjusted by the setters, initialised in applyStatusBar and destroyed in onDestroy.
 * Lifecycle callbacks also report pages and sessions to MobclickAgent analytics, and onStop
 * records whether the app process is still in the foreground.
 */
package com.brarerio.vgmap.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    protected ImmersionBar immersionBar;
    private boolean mSystemFontDark = true;
    private boolean splashFull;//是否全屏
    private boolean noTitleBar;
    private boolean fullScreen;
    /**
     * Set by setTopStatusBarColor; tells applyStatusBar to keep the subclass's chosen color
     * instead of the default one.
     */
    private boolean tophasColor;
    protected boolean runningForeground = true;//当前activity是否在前台

    /**
     * 获得布局文件资源id
     *
     * @return ID
     */
    protected abstract int getLayoutResId();
    //初始化参数的方法
    protected void initParams(@Nullable Bundle savedInstanceState) {
    }
    protected void initData2(@Nullable Bundle savedInstanceState) {}
    /**
     * Final so every subclass gets the same order. initParams runs before setContentView, and
     * views are bound only after the layout exists. applyStatusBar comes last so that flags set in
     * initData2 or initViews3 are honoured. An exception from either hook is reported to analytics
     * with the class name and message instead of crashing the activity.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(savedInstanceState);
        setContentView(getLayoutResId());
        initFontScale();
        unbinder = ButterKnife.bind(this);
        // Default state: no navigation-bar handling and a transparent (alpha 0) status bar;
        // applyStatusBar later builds on or resets this.
        immersionBar = ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false);
        immersionBar.statusBarColor(R.color.color_109)
                .statusBarAlpha(0)
                .flymeOSStatusBarFontColor(R.color.list_split_item_color);
        Log.e("currentView", getLocalClassName());

        try {
            initData2(savedInstanceState);
            initViews3();
        } catch (Exception e) {
            MobclickAgent.reportError(this, getLocalClassName() + "发生异常：" + e.getMessage());
        }
        applyStatusBar();
    }
    protected void applyStatusBar() {
        // Styling runs only on API 21 and above, and is skipped for one specific phone model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm")) {
            // reset() here drops any color set through setTopStatusBarColor.
            if (splashFull) {
                //全屏
                immersionBar.reset()
                        .navigationBarEnable(false)
                        .fullScreen(true)
                        .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                        .statusBarDarkFont(mSystemFontDark)
                        .init();
            } else {
                // Asks for dark text with a 0.2 alpha, which ImmersionBar applies to the bar where
                // the system cannot draw dark status-bar text.
                if (!ImmersionBar.isSupportStatusBarDarkFont()) {
                    immersionBar.statusBarDarkFont(true, 0.2f);
                }
                if (noTitleBar) {
                    //当前页面没有titlebar
                    immersionBar.reset()
                            .navigationBarEnable(false)
                            .fullScreen(true)
                            .statusBarColor(R.color.color_109)
                            .statusBarAlpha(0.5f)
                            .statusBarDarkFont(mSystemFontDark)
                            .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                            .init();
                } else if (!fullScreen) {
                    // With a title bar, content is laid out below the status bar and shifts for
                    // the keyboard. When fullScreen is set, this whole branch is skipped and init
                    // is not called here.
                    immersionBar.fitsSystemWindows(true)
                            .keyboardEnable(true);
                    //有titlebar
                    if (!tophasColor) {
                        immersionBar.statusBarColor(R.color.color_109)
                                .statusBarAlpha(0.5f)
                                .statusBarDarkFont(mSystemFontDark)
                                .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                                .init();
                    } else {
                        // A color from setTopStatusBarColor is already on the builder, so only
                        // init is needed.
                        immersionBar.init();
                    }
                }
            }
        }
    }
    /**
     * 设置状态栏字体颜色
     *
     * @param systemFontDark 是否是深色字体
     */
    protected void setSystemFontDark(boolean systemFontDark) {
        this.mSystemFontDark = systemFontDark;
    }
    /**
     * @param splashFull 全屏
     */
    protected void setSplashFull(boolean splashFull) {
        this.splashFull = splashFull;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        immersionBar.destroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Call from initData2 or initViews3: onCreate assigns immersionBar before those hooks, and the
     * color takes effect when applyStatusBar calls init. Does nothing below API 21.
     */
    protected void setTopStatusBarColor(@ColorRes int color, @ColorRes int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tophasColor = true;
            immersionBar.statusBarColor(color)
                    .flymeOSStatusBarFontColor(textColor);
        }
    }

    /**
     * Same as above, but always with dark status-bar text.
     */
    protected void setTopStatusBarColor(@ColorRes int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tophasColor = true;
            immersionBar.statusBarColor(color).statusBarDarkFont(true);
        }
    }

    protected void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //初始化view
    protected void initViews3(){
    }

    /**
     * Page statistics use getPageName, which is the simple class name unless a subclass overrides
     * it; onStop ends the same page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgent.onPageEnd(getPageName());
        // Checked after the stop, so it is false when the whole app went to the background and
        // true when only another activity of the app covered this one.
        runningForeground = isRunningForeground();//是否在前台
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Scans the running processes and returns true only if one has IMPORTANCE_FOREGROUND and this
     * app's process name; a null process list gives false.
     */
    public boolean isRunningForeground(){
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                am.getRunningAppProcesses();
        if(runningAppProcesses != null){
            Iterator<ActivityManager.RunningAppProcessInfo> kIterator =
                    runningAppProcesses.iterator();
            ActivityManager.RunningAppProcessInfo appProcess;
            while(kIterator.hasNext()){
                appProcess = kIterator.next();
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName.equals(this.getApplicationInfo().processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Forces a font scale of 1 and sets scaledDensity equal to density, so sp sizes ignore the
     * user's system font setting. For example, with density 3.0 and a user scale of 1.3, 14sp
     * renders at 42px instead of about 55px.
     */
    private void initFontScale(){
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale=(float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
}
