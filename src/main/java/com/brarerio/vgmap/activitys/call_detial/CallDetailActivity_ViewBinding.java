/*
 * Binds the ten annotated view fields of CallDetailActivity from its layout and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set. Each lookup goes through findRequiredViewAsType, which fails at once
 * if an id is missing or names a view of another type.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class CallDetailActivity_ViewBinding implements Unbinder {
  private CallDetailActivity target;

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDetailActivity_ViewBinding(CallDetailActivity target, View source) {
    this.target = target;

    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, and target is cleared first so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound view tree.
    target.imgOrg = null;
    target.body = null;
    target.imgBack = null;
    target.tvName = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgFlag = null;
    target.tvDistance = null;
    target.selfShare = null;
  }
}
