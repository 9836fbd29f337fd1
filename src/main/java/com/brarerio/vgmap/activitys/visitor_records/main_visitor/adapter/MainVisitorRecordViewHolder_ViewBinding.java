/*
 * Fills the twelve view fields of a MainVisitorRecordViewHolder from its row view, and nulls them
 * again on unbind. Each lookup fails at once if the layout lacks the id or, for the typed lookups,
 * holds a view of another class. unbind may be called only once per binding.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.adapter;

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

public class MainVisitorRecordViewHolder_ViewBinding implements Unbinder {
  private MainVisitorRecordViewHolder target;

  @UiThread
  public MainVisitorRecordViewHolder_ViewBinding(MainVisitorRecordViewHolder target,
      View source) {
    this.target = target;

    // vVisitorNew is looked up as a plain View, since only its visibility is changed.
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
    MainVisitorRecordViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the holder once unbind
    // returns.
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
