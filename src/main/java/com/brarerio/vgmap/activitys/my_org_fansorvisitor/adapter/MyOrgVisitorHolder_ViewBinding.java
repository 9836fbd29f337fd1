/*
 * Butter Knife binding for MyOrgVisitorHolder. The constructor looks up each row view by id and
 * assigns it to the holder's field, and unbind clears those fields again. findRequiredViewAsType
 * fails at bind time when a view is missing or has another type, and the field description goes
 * into that error message.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrgVisitorHolder_ViewBinding implements Unbinder {
  private MyOrgVisitorHolder target;

  @UiThread
  public MyOrgVisitorHolder_ViewBinding(MyOrgVisitorHolder target, View source) {
    this.target = target;

    target.imgVisitor = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitor'", CircleImageView.class);
    target.visitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'visitorName'", TextView.class);
    target.visitorPhone = Utils.findRequiredViewAsType(source, R.id.tv_visitor_phone, "field 'visitorPhone'", TextView.class);
    target.visitorTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_time, "field 'visitorTime'", TextView.class);
    target.visitorAddress = Utils.findRequiredViewAsType(source, R.id.tv_visitor_address, "field 'visitorAddress'", TextView.class);
    target.visitorDevice = Utils.findRequiredViewAsType(source, R.id.tv_visitor_device, "field 'visitorDevice'", TextView.class);
    target.visitorGps = Utils.findRequiredViewAsType(source, R.id.tv_visitor_gps, "field 'visitorGps'", TextView.class);
    target.visitorLocation = Utils.findRequiredViewAsType(source, R.id.img_visitor_location, "field 'visitorLocation'", ImageView.class);
    target.visitorOrg = Utils.findRequiredViewAsType(source, R.id.tv_visitor_org, "field 'visitorOrg'", TextView.class);
    // The new-visit marker is declared as a plain View, so no cast type is passed.
    target.visitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'visitorNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgVisitorHolder target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder object no longer keeps the row views
    // reachable.
    target.imgVisitor = null;
    target.visitorName = null;
    target.visitorPhone = null;
    target.visitorTime = null;
    target.visitorAddress = null;
    target.visitorDevice = null;
    target.visitorGps = null;
    target.visitorLocation = null;
    target.visitorOrg = null;
    target.visitorNew = null;
  }
}
