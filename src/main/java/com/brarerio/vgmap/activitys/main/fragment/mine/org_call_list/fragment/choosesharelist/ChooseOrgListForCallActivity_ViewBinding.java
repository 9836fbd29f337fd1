/*
 * Assigns the activity's three @BindView fields by looking up each id under a root view, and
 * clears them again on unbind. unbind also drops the target reference, so a second unbind throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ChooseOrgListForCallActivity_ViewBinding implements Unbinder {
  private ChooseOrgListForCallActivity target;

  @UiThread
  public ChooseOrgListForCallActivity_ViewBinding(ChooseOrgListForCallActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrgListForCallActivity_ViewBinding(ChooseOrgListForCallActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, so layout
    // changes fail at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrgListForCallActivity target = this.target;
    // The stored target is nulled below, so a repeated unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tv0 = null;
    target.rcl = null;
  }
}
