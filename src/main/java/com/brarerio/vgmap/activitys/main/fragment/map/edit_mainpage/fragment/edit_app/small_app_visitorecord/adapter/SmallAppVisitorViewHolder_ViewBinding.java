/*
 * Connects the holder's view fields to views in the row layout and clears them again. The
 * constructor looks up each id in the row's root view and writes the result into the holder,
 * failing when a required view is absent or has the wrong type. unbind() nulls every field and can
 * run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallAppVisitorViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SmallAppVisitorViewHolder target;

    @UiThread
    public SmallAppVisitorViewHolder_ViewBinding(SmallAppVisitorViewHolder target, View source) {
        this.target = target;

        // Views that are only shown or hidden are bound as plain View; the others are cast to the
        // field's type. The string names the field in the error raised if the id is missing.
        target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
        target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'tvVisitorName'", TextView.class);
        target.tvVisitorPhone = Utils.findRequiredViewAsType(source, R.id.tv_visitor_phone, "field 'tvVisitorPhone'", TextView.class);
        target.tvVisitorTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_time, "field 'tvVisitorTime'", TextView.class);
        target.rlVisitorName = Utils.findRequiredViewAsType(source, R.id.rl_visitor_name, "field 'rlVisitorName'", RelativeLayout.class);
        target.tvVisitorAddress = Utils.findRequiredViewAsType(source, R.id.tv_visitor_address, "field 'tvVisitorAddress'", TextView.class);
        target.tvVisitorDevice = Utils.findRequiredViewAsType(source, R.id.tv_visitor_device, "field 'tvVisitorDevice'", TextView.class);
        target.tvVisitorOrg = Utils.findRequiredViewAsType(source, R.id.tv_visitor_org, "field 'tvVisitorOrg'", TextView.class);
        target.imgVisitorLocation = Utils.findRequiredViewAsType(source, R.id.img_visitor_location, "field 'imgVisitorLocation'", ImageView.class);
        target.tvVisitorGps = Utils.findRequiredViewAsType(source, R.id.tv_visitor_gps, "field 'tvVisitorGps'", TextView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");
        target.mViewOrgstudent = Utils.findRequiredViewAsType(source, R.id.view_orgstudent, "field 'mViewOrgstudent'", TextView.class);
        target.mRelOutsideAll = Utils.findRequiredViewAsType(source, R.id.rel_outside_all, "field 'mRelOutsideAll'", RelativeLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so any later
        // unbind call throws instead of running twice.
        SmallAppVisitorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to this row's views.
        target.vVisitorNew = null;
        target.imgVisitorPic = null;
        target.rlImg = null;
        target.tvVisitorName = null;
        target.tvVisitorPhone = null;
        target.tvVisitorTime = null;
        target.rlVisitorName = null;
        target.tvVisitorAddress = null;
        target.tvVisitorDevice = null;
        target.tvVisitorOrg = null;
        target.imgVisitorLocation = null;
        target.tvVisitorGps = null;
        target.viewBottom = null;
        target.mViewCenter = null;
        target.mViewOrgstudent = null;
        target.mRelOutsideAll = null;
        target.mTvCount = null;
    }
}
