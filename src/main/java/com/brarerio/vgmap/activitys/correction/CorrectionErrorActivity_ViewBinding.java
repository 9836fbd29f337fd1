/*
 * Binds CorrectionErrorActivity's nine view fields through ButterKnife and wires two debounced
 * click listeners, keeping the clicked views so unbind can detach the listeners. Binding must
 * happen after the layout is set, since every lookup is required and fails on a missing or
 * mistyped view.
 */
package com.brarerio.vgmap.activitys.correction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the views of CorrectionErrorActivity and routes clicks on the location row and the
 * commit button to its onViewClicked.
 */
public class CorrectionErrorActivity_ViewBinding implements Unbinder {
  private CorrectionErrorActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View viewRlLocation;

  private View viewTvCommit;

  @UiThread
  public CorrectionErrorActivity_ViewBinding(CorrectionErrorActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectionErrorActivity_ViewBinding(final CorrectionErrorActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // rl_location is both a field and a click target, so it is looked up once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    viewRlLocation = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    // The commit button has only a click binding, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectionErrorActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvOrgName = null;
    target.rgButton = null;
    target.etName = null;
    target.etAddress = null;
    target.rlLocation = null;
    target.tvGps = null;
    target.etContent = null;
    target.tvContentCount = null;

    // The listeners capture target, so removing them drops the views' reference to the activity.
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
