/*
 * Adds and removes placeholder views for empty, error and no-network pages, each marked with
 * STATE_TAG. Every add first calls removeStatePage, then inflates the layout without attaching it,
 * tags it and adds it only when the parent is a LinearLayout or RelativeLayout. Other parent types
 * get nothing. removeStatePage finds placeholders by comparing each child's tag text with
 * STATE_TAG.
 */
package com.brarerio.vgmap.utils;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * @Description:页面状态布局添加工具，空页面、网络错误页面、无网络页面
 *
 */
public class StatePagerUtil {

    /**
     * Removal compares tags against the current value, so changing this field between an add and a
     * remove leaves the old placeholder in place.
     */
    public static String STATE_TAG = "state_tag";

    /**
     * 添加缺省布局
     * @param resourceId
     * @param beforeParent
     */
    public static void addStateViewIntoParent(@LayoutRes int resourceId, ViewGroup beforeParent) {
        // A zero layout id or a null parent does nothing. This also keeps removeStatePage from
        // receiving null.
        if (resourceId == 0 || beforeParent == null) return;
        removeStatePage(beforeParent);
        View noStateView = null;
        try {
            // Inflating against the parent with attachToRoot false applies its layout params
            // without adding the view. An inflation error leaves the view null and ends the
            // method.
            noStateView = LayoutInflater.from(beforeParent.getContext()).inflate(resourceId, beforeParent, false);
        } catch (Exception e) {
        }

        if(noStateView==null){
            return;
        }

        noStateView.setTag(STATE_TAG);
        try{
            // A LinearLayout gets the placeholder appended after its existing children.
            if (beforeParent instanceof  LinearLayout){
                beforeParent.addView(noStateView);
            }else if(beforeParent instanceof RelativeLayout){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Elevation 1 on Lollipop and later draws the placeholder above siblings that
                    // have no elevation in the RelativeLayout.
                    noStateView.setElevation(1);
                }
                beforeParent.addView(noStateView);
            }
        }catch (Exception e){
            return;
        }

    }

    public static void addStateViewIntoParent(@LayoutRes int resourceId, ViewGroup beforeParent, int index) {
        if (resourceId == 0 || beforeParent == null) return;
        removeStatePage(beforeParent);
        View noStateView = null;
        try {
            noStateView = LayoutInflater.from(beforeParent.getContext()).inflate(resourceId, beforeParent, false);
        } catch (Exception e) {
        }

        if(noStateView==null){
            return;
        }

        noStateView.setTag(STATE_TAG);
        try{
            if (beforeParent instanceof  LinearLayout){
                final int childCount = beforeParent.getChildCount();
                // An index outside 0..childCount inserts at the top. For example, with 3 children,
                // index 5 or -1 goes to 0 and index 3 appends at the end.
                if (index > childCount||index<0) {
                    beforeParent.addView(noStateView,0);
                } else {
                    beforeParent.addView(noStateView,index);
                }
            }else if(beforeParent instanceof RelativeLayout){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    noStateView.setElevation(1);
                }
                // A RelativeLayout ignores index, since position there comes from the layout
                // rules.
                beforeParent.addView(noStateView);
            }
        }catch (Exception e){
            return;
        }

    }
    /**
     * 移除缺省布局
     */
    public static void removeStatePage(ViewGroup beforeParent) {
        // Children are searched depth-first. At each level, the first directly tagged child is
        // removed and that level stops scanning, which also keeps the captured childCount from
        // going stale.
        final int childCount = beforeParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = beforeParent.getChildAt(i);

            // String.valueOf turns a null tag into "null", so untagged children never match.
            boolean isState = TextUtils.equals(String.valueOf(child.getTag()), (STATE_TAG));
            if (isState) {
                beforeParent.removeView(child);
                return;
            }
            if (child instanceof ViewGroup) {
                removeStatePage((ViewGroup) child);
            }
        }
    }
}
