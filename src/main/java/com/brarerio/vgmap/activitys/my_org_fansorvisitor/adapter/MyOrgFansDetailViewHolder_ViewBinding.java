/*
 * Butter Knife binding for a fan-detail row: the constructor finds each annotated view under the
 * row's root by id and stores it in the holder's fields, and unbind nulls them all once.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrgFansDetailViewHolder_ViewBinding implements Unbinder {
  private MyOrgFansDetailViewHolder target;

  @UiThread
  public MyOrgFansDetailViewHolder_ViewBinding(MyOrgFansDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the stated class, so layout and field types must agree.
    target.tv_fan_name = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tv_fan_name'", TextView.class);
    target.tv_fans_gender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'tv_fans_gender'", ImageView.class);
    target.tv_fans_age = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tv_fans_age'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tv_create_time'", TextView.class);
    target.civ_fans_head = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civ_fans_head'", CircleImageView.class);
    target.ll_fans_gender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'll_fans_gender'", LinearLayout.class);
    // The fan marker is bound as a plain View, so any widget type may carry this id.
    target.fanHit = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'fanHit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgFansDetailViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fan_name = null;
    target.tv_fans_gender = null;
    target.tv_fans_age = null;
    target.tv_create_time = null;
    target.civ_fans_head = null;
    target.ll_fans_gender = null;
    target.fanHit = null;
  }
}
