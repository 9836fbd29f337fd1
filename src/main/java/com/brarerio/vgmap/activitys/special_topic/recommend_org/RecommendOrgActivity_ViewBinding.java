/*
 * Binds the views of RecommendOrgActivity to its fields and its click handler, and releases them
 * again. The two-argument constructor looks up each view by id in the given root and stores it on
 * the activity. The tv_hint and rl_org views also get click listeners that forward to
 * onViewClicked. unbind clears every field and listener that was set, and may run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class RecommendOrgActivity_ViewBinding implements Unbinder {
  private RecommendOrgActivity target;

  private View viewTvHint;
  private View viewRlOrg;

  @UiThread
  public RecommendOrgActivity_ViewBinding(RecommendOrgActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOrgActivity_ViewBinding(final RecommendOrgActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field and also kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    viewTvHint = view;
    // The listener is debounced: repeat taps that arrive right after one another are dropped, so
    // the picker does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org, "field 'rlOrg' and method 'onViewClicked'");
    target.rlOrg = Utils.castView(view, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    viewRlOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOrgActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgOrgLogo = null;
    target.tvOname = null;
    target.tvOrgAddress = null;
    target.recycler = null;
    target.tvHint = null;
    target.rlOrg = null;
    target.etReason = null;

    // The listeners are detached so the views no longer hold a reference back to the activity.
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewRlOrg.setOnClickListener(null);
    viewRlOrg = null;
  }
}
