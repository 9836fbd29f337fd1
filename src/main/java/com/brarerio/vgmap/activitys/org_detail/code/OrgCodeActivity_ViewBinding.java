/*
 * Connects OrgCodeActivity's annotated fields and handlers to views found under a root view. By
 * default the root is the window's decor view. The constructor looks up each id and assigns the
 * matching field. Back and more clicks go through a debouncing listener to onViewClicked, and a
 * long press on the code image goes to onViewLongClicked. unbind reverses all of this and may be
 * called once.
 */
package com.brarerio.vgmap.activitys.org_detail.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class OrgCodeActivity_ViewBinding implements Unbinder {
  private OrgCodeActivity target;

  private View imgBackView;

  private View imgMoreView;

  private View imgCodeView;

  @UiThread
  public OrgCodeActivity_ViewBinding(OrgCodeActivity target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCodeActivity_ViewBinding(final OrgCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_back, "field 'imgClose'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewLongClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    // Returns the activity's own result, so whether the long press is consumed is decided there.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onViewLongClicked(v);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCodeActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops views being used through the activity after unbinding.
    target.imgClose = null;
    target.tvOrgName = null;
    target.rlHead = null;
    target.imgMore = null;
    target.imgCode = null;
    target.rlCode = null;
    target.imgLogo = null;
    target.rlLogo = null;
    target.tvAddress = null;
    target.selfShare = null;

    // The views are kept in private fields only so their listeners can be removed here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgCodeView.setOnLongClickListener(null);
    imgCodeView = null;
  }
}
