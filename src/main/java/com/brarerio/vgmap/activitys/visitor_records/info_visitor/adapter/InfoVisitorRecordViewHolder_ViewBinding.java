/*
 * ButterKnife-style binding for the visitor row holder: the constructor looks up each row view by
 * id and writes it into the holder's fields, and unbind clears those fields and detaches the
 * holder. Every view is required, so the row layout must contain each id.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.adapter;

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

public class InfoVisitorRecordViewHolder_ViewBinding implements Unbinder{

    /**
     * Holder being bound; null after unbind, which is how a second unbind call is detected.
     */
    private InfoVisitorRecordViewHolder target;

    @UiThread
    public InfoVisitorRecordViewHolder_ViewBinding(InfoVisitorRecordViewHolder target, View source) {
        this.target = target;

        // vVisitorNew is a plain View field, so it needs no type cast; the other lookups also cast
        // to the field's type, and the message names the field if the view is missing or of the
        // wrong type.
        target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
        target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'tvVisitorName'", TextView.class);
        target.tvVisitorPhone = Utils.findRequiredViewAsType(source, R.id.tv_visitor_phone, "field 'tvVisitorPhone'", TextView.class);
        target.tvVisitorTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_time, "field 'tvVisitorTime'", TextView.class);
        target.rlVisitorName = Utils.findRequiredViewAsType(source, R.id.rl_visitor_name, "field 'rlVisitorName'", RelativeLayout.class);
        target.tvVisitorAddress = Utils.findRequiredViewAsType(source, R.id.tv_visitor_address, "field 'tvVisitorAddress'", TextView.class);
        target.tvVisitorDevice = Utils.findRequiredViewAsType(source, R.id.tv_visitor_device, "field 'tvVisitorDevice'", TextView.class);
        target.imgVisitorLocation = Utils.findRequiredViewAsType(source, R.id.img_visitor_location, "field 'imgVisitorLocation'", ImageView.class);
        target.tvVisitorGps = Utils.findRequiredViewAsType(source, R.id.tv_visitor_gps, "field 'tvVisitorGps'", TextView.class);
        target.tvVisitorOrg = Utils.findRequiredViewAsType(source, R.id.tv_visitor_org, "field 'tvVisitorOrg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoVisitorRecordViewHolder target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the holder is already detached when its
        // views are nulled.
        this.target = null;

        target.vVisitorNew = null;
        target.imgVisitorPic = null;
        target.rlImg = null;
        target.tvVisitorName = null;
        target.tvVisitorPhone = null;
        target.tvVisitorTime = null;
        target.rlVisitorName = null;
        target.tvVisitorAddress = null;
        target.tvVisitorDevice = null;
        target.imgVisitorLocation = null;
        target.tvVisitorGps = null;
        target.tvVisitorOrg = null;
    }
}
