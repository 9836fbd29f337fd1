/*
 * Collects static helpers for screen sizes and unit conversion, styled text spans, list and dialog
 * sizing, map viewport checks, map marker views and navigation bar detection. Most size helpers
 * read the default display through the window service and feed one another. The height and width
 * getters back the aspect-ratio, list-height and map-movement helpers, and dp2px converts the
 * fixed dp sizes they use. The four span builders share one scheme: they join the text pieces and
 * give piece i the value at index i of the parallel array. Marker views pick their icon through
 * getResouce, whose branch order sets icon priority.
 */
package com.brarerio.vgmap.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.lang.reflect.Method;

public class ViewUtils {

    /**
     * 获取手机分辨率宽
     */
    public static int getPhoneWidth(Context context) {
        // A null context yields 0 instead of a size.
        if (null == context) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        return display.getWidth();
    }


    /**
     * 获取宽的dp值
     */
    public static int getPhoneDpWidth(Context context) {
        if (null == context) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Example: 1080 px at density 3.0 gives 360.5, truncated to 360 dp.
        return px2dp(context, display.getWidth());
    }



    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        if (null == context) {
            return 0;
        }
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        result = dm.widthPixels;

        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getPhoneHeight(Context context) {
        int result = 0;
        // As with the width getters, a null context yields 0.
        if (null == context) {
            return result;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        result = display.getHeight();


        return result;
    }

    /**
     * 分辨率长宽比
     */
    public static float getPhoneScale(Context context) {
        // With a null context both sizes are 0 and the float division returns NaN; a 2340 by 1080
        // px screen gives about 2.17.
        return (float) getPhoneHeight(context) / (float) getPhoneWidth(context);
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float value) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 16 dp at
        // density 2.75 gives 44.5, stored as 44.
        return (int) (context.getResources().getDisplayMetrics().density * value + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(Context context, float value){
        return (int) (value / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, so the user's font size setting scales the result, unlike dp2px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }



    /**
     * Same formula and rounding as dp2px.
     */
    public static int dip2px(Context context, float dip2px) {
        return (int) (context.getResources().getDisplayMetrics().density * dip2px + 0.5f);
    }

    /**
     * 设置弹窗全屏显示
     */
    public static void setDialogFullScreen(Dialog dialog) {
        Point point = new Point();
        // The display size is read first so its width can be copied into the window attributes
        // below.
        dialog.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        // A colour of 0 is fully transparent, removing the default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //取消屏幕变暗
        layoutParams.dimAmount = 0.0f;
        //去除边框
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置宽度
        layoutParams.width = point.x;
        // The width takes the measured display width in pixels, while the height is left at
        // MATCH_PARENT.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }


    /**
     * textView一部分文字不同大小
     */
    public static SpannableStringBuilder getDiffSizeSpan(@Nullable SpannableStringBuilder spannableStringBuilder, @NonNull String[] texts, @NonNull int[] sizes) {
        // All pieces are joined so a new builder holds the full text. A builder passed in is used
        // as it is, so its text must start with the joined pieces, because spans are placed from
        // index 0.
        String textAllStr = texts[0];
        for (int i = 1; i < texts.length; i++) {
            textAllStr = textAllStr + texts[i];
        }
        int startIndex = 0;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(textAllStr);
        }

        for (int i = 0; i < texts.length; i++) {
            // Empty pieces get no span, and they add no length to the running offset.
            if (!texts[i].isEmpty()) {
                // Piece i runs from the running offset over its own length. For texts {"¥",
                // "12.5"} and sizes {12, 20}, "¥" covers 0 to 1 at 12 px and "12.5" covers 1 to 5
                // at 20 px.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sizes[i]), startIndex, startIndex + texts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex += texts[i].length();
            }


        }
        return spannableStringBuilder;
    }

    /**
     * textView一部分文字不同颜色
     */
    public static SpannableStringBuilder getDiffColorSpan(@Nullable SpannableStringBuilder spannableStringBuilder, @NonNull String[] texts, @NonNull int[] colors) {
        String textAllStr = texts[0];
        for (int i = 1; i < texts.length; i++) {
            textAllStr = textAllStr + texts[i];
        }
        int startIndex = 0;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(textAllStr);
        }

        for (int i = 0; i < texts.length; i++) {
            // Unlike the other span builders, this one also skips null pieces.
            if (texts[i] == null || texts[i].isEmpty()) {
                continue;
            }
            // Each colour entry must line up with the piece at the same index.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colors[i]), startIndex, startIndex + texts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += texts[i].length();

        }
        return spannableStringBuilder;
    }

    /**
     * textView一部分文字不同样式
     *
     * @param styles                 Typeface.BOLD 等
     */
    public static SpannableStringBuilder getDiffStyleSpan(@Nullable SpannableStringBuilder spannableStringBuilder, @NonNull String[] texts, @NonNull int[] styles) {
        String textAllStr = texts[0];
        for (int i = 1; i < texts.length; i++) {
            textAllStr = textAllStr + texts[i];
        }
        int startIndex = 0;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(textAllStr);
        }
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].isEmpty()) {
                continue;
            }
            // Style values are the Typeface constants passed in, one per piece.
            spannableStringBuilder.setSpan(new StyleSpan(styles[i]), startIndex, startIndex + texts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += texts[i].length();

        }
        return spannableStringBuilder;
    }

    /**
     * textView一部分点击事件
     *
     * @param clickableSpans         每段文字对应的点击事件
     */
    public static SpannableStringBuilder getDiffClickSpan(@Nullable SpannableStringBuilder spannableStringBuilder, @NonNull String[] texts, @NonNull ClickableSpan[] clickableSpans) {
        String textAllStr = texts[0];
        for (int i = 1; i < texts.length; i++) {
            textAllStr = textAllStr + texts[i];
        }
        int startIndex = 0;
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder(textAllStr);
        }
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].isEmpty()) {
                continue;
            }
            // Each piece gets the ClickableSpan at its index; the TextView still needs a link
            // movement method set before clicks reach it.
            spannableStringBuilder.setSpan(clickableSpans[i], startIndex, startIndex + texts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += texts[i].length();

        }
        return spannableStringBuilder;
    }


    /**
     * 去除下划线
     */
    public static abstract class NoLineClickSpan extends ClickableSpan {
        /**
         * Keeps the paint's link colour but turns off the underline; subclasses supply onClick.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


    /**
     * 编辑框关键字高亮显示
     */
    public static void setKeyWordLight(String keyWord, String oldString, TextView textView) {
        // Only the first occurrence of the keyword is highlighted; text without it, or null text,
        // is set unchanged.
        if (oldString != null && oldString.contains(keyWord)) {
            int index = oldString.indexOf(keyWord);
            int length = keyWord.length();
            // Each piece is HTML-escaped before the font tag is added, so characters such as < or
            // & in the original show as text rather than markup. Example: "abcab" with "ab" gives
            // an empty start, a coloured "ab", then "cab".
            String startString = TextUtils.htmlEncode(oldString.substring(0, index));
            String endString = TextUtils.htmlEncode(oldString.substring(index, index + length));
            String endEnd = TextUtils.htmlEncode(oldString.substring(index + length, oldString.length()));

            String html = startString + "<font color=#FF4443>" + endString + "</font>" + endEnd;
            textView.setText(Html.fromHtml(html));
        } else {
            textView.setText(oldString);
        }
    }

    /**
     * 按列表条数设置高度，每条110dp，最高为半屏减去70dp
     */
    public static void setOrgRecycleViewHeight(Context context,RecyclerView recyclerView,int listSize){
        // The cap is half the screen height minus 70 dp: at 2000 px high and density 3.0, that is
        // 1000 - 210 = 790 px.
        int topHeight = (int) (ViewUtils.getPhoneHeight(context) * 0.5 - ViewUtils.dp2px(context,70));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
       // Each item takes 110 dp, which is 330 px at density 3.0. Two items give 660 px, while
       // three would need 990 px and are capped at 790. The cast requires the RecyclerView to sit
       // in a RelativeLayout.
       layoutParams.height = listSize * ViewUtils.dp2px(context, 110) <= topHeight ? ViewUtils.dp2px(context, 110) * listSize: topHeight;
        recyclerView.setLayoutParams(layoutParams);
    }


    /**
     * 按列表条数设置高度，每条110dp，最高为屏幕高度的60%
     */
    public static void setSearchRecycleViewHeight(Context context, SmartRefreshLayout smartRefreshLayout, int listSize){
        // The cap is 60% of the screen height, 1200 px on a 2000 px screen.
        int topHeight = (int) (ViewUtils.getPhoneHeight(context) * 0.6);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smartRefreshLayout.getLayoutParams();

       // At 330 px per item, three items give 990 px and four hit the 1200 px cap; the refresh
       // layout must sit in a RelativeLayout.
       layoutParams.height = listSize * ViewUtils.dp2px(context, 110) <= topHeight ? ViewUtils.dp2px(context, 110) * listSize: topHeight;
        smartRefreshLayout.setLayoutParams(layoutParams);
    }


    /**
     * 移动距离太小了，其实相当于没动。。(高德地图)
     *
     * @return ture:可以刷新列表。false：不能刷新列表
     */
    public static boolean aMapCanRefreshByPosition(Context context, Projection projection, LatLng latLngNew, LatLng latLngOld) {
        boolean result = false;
        // A missing position on either side always allows a refresh.
        if (latLngOld == null || latLngNew == null) {
            return true;
        }

        // Both points are projected with the same Projection, so the comparison is in current
        // screen pixels rather than degrees.
        Point oldPoint = projection.toScreenLocation(latLngOld);
        Point newPoint = projection.toScreenLocation(latLngNew);

        int y = newPoint.y - oldPoint.y;
        int x = newPoint.x - oldPoint.x;

        if (y < 0) {
            y = 0 - y;
        }
        if (x < 0) {
            x = 0 - x;
        }
        // A refresh needs more than half a screen of movement on at least one axis: on a 1080 px
        // wide screen, a 600 px horizontal shift passes and 500 px does not.
        if (x > 0.5 * getPhoneWidth(context) || y > 0.5 * getPhoneHeight(context)) {
            result = true;
        }
        return result;

    }
    /**判断点是否在当前可视区域范围，
     * @param aMap 当前地图
     * @param latitude 纬度
     * @param longitude 经度
     * */
    public static boolean judgePointIntheRange(AMap aMap, double latitude, double longitude)  {
        if(aMap==null) return false;
        // Checks against the bounds of the region currently shown on screen; a null map counts as
        // outside.
        LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        if(bounds.contains(new LatLng(latitude, longitude))){
            return true;
        }else{
            return false;
        }
    }


    /**
     * 移动距离小于20%屏幕，得话不显示重新搜索按钮。
     *
     * @return ture:显示重新搜索按钮，false：不显示重新搜索按钮
     */
    public static boolean aMapisShowRefreshIcon(Context context, AMap aMap, LatLng latLng, LatLng latLng1) {
        boolean result = false;
        // Here the first LatLng is the old position and the second the new one; their order does
        // not change the result, because both deltas are made absolute.
        if (latLng == null || latLng1 == null) {
            return true;
        }

        Projection projection = aMap.getProjection();
        Point oldPoint = projection.toScreenLocation(latLng);
        Point newPoint = projection.toScreenLocation(latLng1);

        int y = newPoint.y - oldPoint.y;
        int x = newPoint.x - oldPoint.x;

        if (y < 0) {
            y = 0 - y;
        }
        if (x < 0) {
            x = 0 - x;
        }
        // The threshold is 20% of the screen on either axis, which is 216 px horizontally on a
        // 1080 px wide screen.
        if (x > 0.2 * getPhoneWidth(context) || y > 0.2 * getPhoneHeight(context)) {
            result = true;
        }
        return result;

    }

    /**
     * 将View转为bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size, and the layout call then
        // gives it bounds, so the drawing cache has a size to capture even for a view that was
        // never attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * getSingleMarkerView
     * 获取单个的Marker图片
     */
    public static View getSingleMarkerView(Context context, boolean showDetail, @NonNull MarkerListBean.ListBean clickListBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_marker_with_infowindow, null, false);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        LinearLayout ll_des = (LinearLayout) view.findViewById(R.id.ll_des);
        TextView tv_sanjiao = (TextView) view.findViewById(R.id.tv_sanjiao);
        TextView tv_marker = (TextView) view.findViewById(R.id.tv_marker);

        //修改marker图标
        tv_marker.setBackgroundResource(getResouce(clickListBean));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_des.getLayoutParams();
        String rbioname = clickListBean.rbioname;
        // Names longer than 20 characters are cut to their first 20 plus "...", so a 25-character
        // name shows 23 characters.
        if (!TextUtils.isEmpty(rbioname)&&rbioname.length()>20){
            rbioname = rbioname.substring(0,20)+"...";
        }

        if (showDetail) {
            tv_sanjiao.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(rbioname);
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            tv_sanjiao.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
            tv_des.setText("");
            // A width of 0 collapses the description block, so only the marker icon takes space.
            layoutParams.width = 0;
        }
        ll_des.setLayoutParams(layoutParams);
        // The marker label comes from CommonUtil whatever showDetail is.
        tv_marker.setText(CommonUtil.getMarkerTag(clickListBean));


        return view;
    }

    /**
     * 根据标注的状态返回marker图标
     */
    private static int getResouce(@NonNull MarkerListBean.ListBean clickBean){
        // The green marker is the default when no branch below applies.
        int resourceId = R.mipmap.green_marker;
        // A selected marker overrides every status check.
        if (clickBean.selectflg){
            resourceId = R.mipmap.location_click;
        }else if (!UserRepository.getInstance().isSaleIdenty()) {//用户的标注
            if (!TextUtils.equals(clickBean.cate, "S02")) {
                resourceId = R.mipmap.app_duan;
            }
        } else {//销售的标注
            String useport = clickBean.useport;
            String identificationtype = clickBean.identificationtype;
            String advertising = clickBean.advertising;

            // Branches are tested in order and the first match wins, so the ishidden check beats
            // closedown, and both beat the identification and advertising combinations.
            // TextUtils.equals accepts null fields, which simply match no branch.
            if (TextUtils.equals("01", clickBean.ishidden)) {//隐藏
                resourceId = R.mipmap.zijiyc_ico;
            } else if (TextUtils.equals("01", clickBean.closedown)) {//停用
                resourceId = R.mipmap.xitongyc_ico;
            } else if (TextUtils.equals("00", identificationtype) || TextUtils.equals("01", identificationtype)) {//认领，未认领
                resourceId = R.mipmap.weiqueren;
            } else if (TextUtils.equals("00", useport) && TextUtils.equals("02", identificationtype) && TextUtils.equals("01", advertising)){//待确认
                resourceId = R.mipmap.dai_queren;
            } else if (TextUtils.equals("02", identificationtype) && TextUtils.equals("00", advertising)){
                resourceId = R.mipmap.app_duan;
            } else if (TextUtils.equals("01", useport) && TextUtils.equals("02", identificationtype) && TextUtils.equals("01", advertising)){//管理端
                resourceId = R.mipmap.guanli_duan;
            } else if (TextUtils.equals("02", useport) && TextUtils.equals("02", identificationtype) && TextUtils.equals("01", advertising)){//已认领
                resourceId = R.mipmap.yi_renling;
            } else if (!TextUtils.equals(clickBean.cate, "S02")) {
                resourceId = R.mipmap.app_duan;
            }
        }
        return resourceId;

    }

    /**
     * 判断activity是否销毁
     */
    public static boolean isViewFinish(@NonNull Object view) {
        boolean isFinish;
        // An Activity counts as finished once isFinishing is true.
        if (view instanceof Activity) {
            isFinish = ((Activity) view).isFinishing();
        } else if (view instanceof Fragment) {
            // A Fragment counts as finished when it has no host activity, its host is finishing,
            // or it is detached.
            isFinish = ((Fragment) view).getActivity() == null ||
                    ((Fragment) view).getActivity().isFinishing() ||
                    ((Fragment) view).isDetached();
        } else {
            // Any other object type is rejected with an exception rather than reported either way.
            throw new IllegalArgumentException("view 只能是Activity 或者 Fragment");
        }
        return isFinish;
    }


    /**
     * 返回手机屏幕的旋转角度
     */
    public static int getScreenRotationOnPhone(final Context context) {
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                // Rotation 270 is returned as -90, so results lie between -90 and 180.
                return -90;

            default:
                return 0;
        }
    }


    /**
     * 初始化首页的地图
     */
    public static void initIndexPageMap(@NonNull AMap aMap){
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        // Fully transparent stroke and fill colours hide the accuracy circle around the location
        // dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom cannot go below level 14.
        aMap.setMinZoomLevel(14);
        aMap.setMyLocationEnabled(true);
        // Tilt and rotate gestures and the on-screen zoom buttons are turned off.
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public static int getSystemBarHeight(@Nullable Context context) {
        int result = 0;
        if(context != null)    {
            // The status bar height is looked up by its platform resource name; the result stays 0
            // when the context is null or the resource is missing.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
    //判断系统是否有虚拟导航键
    //依据系统资源config_showNavigationBar，并以qemu.hw.mainkeys属性覆盖；开启手势导航时视为没有
    @SuppressLint("PrivateApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is a hidden platform class reached by reflection; if the lookup or
            // the call fails, the resource value read above is kept.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so invoke ignores the class object passed as the receiver.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        if (!hasNavigationBar || navigationGestureEnabled(context))
            return false;
        return true;
    }

    /**
     * 判断虚拟导航键是隐藏还是显示
     *
     * @return true 表示开启/false 表示关闭
     */
    public static boolean navigationGestureEnabled(Context context) {
        int val = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The Settings.Global key comes from getDeviceInfo. A missing key reads as 0, so the
            // result is false, and below API 17 it is always false.
            val = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
        }
        return val != 0;
    }

    public static String getDeviceInfo() {
        String brand = Build.BRAND;
        // Returns a per-brand Settings.Global key name; an empty brand, or one not matched below,
        // falls back to "navigationbar_is_min".
        if (TextUtils.isEmpty(brand)) return "navigationbar_is_min";
        if (brand.equalsIgnoreCase("HUAWEI")||"HONOR".equals(brand)) return "navigationbar_is_min";
        if (brand.equalsIgnoreCase("XIAOMI")) return "force_fsg_nav_bar";
        if (brand.equalsIgnoreCase("VIVO")) return "navigation_gesture_on";
        if (brand.equalsIgnoreCase("OPPO")) return "navigation_gesture_on";
        if (brand.equalsIgnoreCase("samsung")) return "navigationbar_hide_bar_enabled";
        return "navigationbar_is_min";
    }
    /**
     * 获取底部虚拟导航键高度
     */
    @SuppressLint("InternalInsetResource")
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimen by name and returns its pixel size, which
        // getPhoneHeightWithAnyBar subtracts from the screen height.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取除去标准的手机导航栏的分辨率的长宽比。
     */
    public static double getPhoneScaleWithOutTopBar(Context mContext){

        // A fixed 48 dp is removed from the height: at density 3.0 that is 144 px, so a 2000 by
        // 1080 px screen gives 1856 / 1080, about 1.72.
        int topBarHeight = dp2px(mContext,48);

       return ((double)(getPhoneHeight(mContext)-topBarHeight)) /((double) getPhoneWidth(mContext));
    }


    /**
     *  @return 是否有虚拟键盘的分辨率高度。
     */
    public static int getPhoneHeightWithAnyBar(Context mContext){
        //虚拟导航栏是否显示
        if (checkDeviceHasNavigationBar(mContext)){
            // Example: a 2340 px screen with a 126 px navigation bar and a 72 px status bar gives
            // 2142 px.
            return getPhoneHeight(mContext) - getNavigationBarHeight(mContext) - getSystemBarHeight(mContext);
        }else {
            // When there is no navigation bar only the status bar height is subtracted.
            return getPhoneHeight(mContext)-getSystemBarHeight(mContext);
        }

    }



    /**
     * recycleView 指定item到中心位置
     */
    public static void moveToMiddle(RecyclerView recyclerView, int j) {

        //获取可视范围中最后一个元素和第一个元素。
        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Positions come from a LinearLayoutManager, so the list must use one or these casts fail.
        int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // With items 10 to 16 visible the middle is 13, so target 15 needs a shift of 2.
        int middleItem = (firstItemPosition + lastItemPosition) / 2;

        int needAdd = j - middleItem;
        if (needAdd < 0) {
            needAdd = 0 - needAdd;
        }

        // If the target is at least as many rows away as there are attached children, getChildAt
        // cannot reach it, so the list jumps straight to it instead of centring it.
        if (needAdd >= recyclerView.getChildCount()) {
            recyclerView.scrollToPosition(j);
        } else if (j < middleItem) {
            // The target is above the middle: the list scrolls back by the offset between child i
            // and child 0.
            int i = 0 - (j - middleItem);
            // Child i sits i rows below the first child, so its distance from the first child is
            // the scroll that moves the target by i rows onto the middle.
            View child = recyclerView.getChildAt(i);
            int top = child.getTop() - recyclerView.getChildAt(0).getTop();
            recyclerView.scrollBy(0, -top);
        } else {
            // The target is below the middle: for target 15 with middle 13, child 2's offset from
            // child 0 is scrolled forward.
            int i = j - middleItem;
            View child = recyclerView.getChildAt(i);
            int top = child.getTop() - recyclerView.getChildAt(0).getTop();
            recyclerView.scrollBy(0, top);
        }

    }

    /**
     * 获取控件在不换行的状态下需要的宽度
     */
    public static int getTheTextNeedWidth(Paint paint, String str) {
        // There is one width per character, so an empty string gives 0.
        float[] widths = new float[str.length()];
        paint.getTextWidths(str, widths);
        int len = widths.length;
        int iRet = 0;
        float sum = 0;
        for (int j = 0; j < len; j++) {
            // The widths are summed as floats and rounded up once, so the total does not fall
            // below the real width.
            sum += widths[j];
        }
        iRet = (int) Math.ceil(sum);
        return iRet;
    }

}
