/*
 * Connects the views of an OrgDynamicDetailActivity layout to the activity's fields, routes clicks
 * on three of them to its onViewClicked, and stores a resolved color. unbind reverses this. The
 * constructor must run after the activity's content view is set, and unbind may be called only
 * once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgDynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Once this is null, a second unbind call throws.
   */
  private OrgDynamicDetailActivity target;

  /**
   * Only the views that received click listeners are kept here, so that unbind can still detach
   * those listeners after the target's fields are nulled.
   */
  private View imgBackClickView;
  private View btAttetionClickView;
  private View rlTopbarClickView;

  @UiThread
  public OrgDynamicDetailActivity_ViewBinding(OrgDynamicDetailActivity target) {
    // Uses the window's decor view as the lookup root. If the content view is not set yet, the
    // required lookups below throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgDynamicDetailActivity_ViewBinding(final OrgDynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's DebouncingOnClickListener drops any further click on such listeners until the
    // main thread runs its pending re-enable. This stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onViewClicked, so that method must tell them
        // apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.llOrgInfo = Utils.findRequiredViewAsType(source, R.id.ll_org_info, "field 'llOrgInfo'", LinearLayout.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_attetion, "field 'btAttetion' and method 'onViewClicked'");
    target.btAttetion = Utils.castView(view, R.id.bt_attetion, "field 'btAttetion'", Button.class);
    btAttetionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // castView checks the type, so the layout element with this id must be a LinearLayout or
    // binding fails.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopbar' and method 'onViewClicked'");
    target.rlTopbar = Utils.castView(view, R.id.rl_top_bar, "field 'rlTopbar'", RelativeLayout.class);
    rlTopbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);

    // The color is resolved through the bound view's context, so it follows that context's
    // resources and theme.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDynamicDetailActivity target = this.target;
    // Reading and clearing the target first makes any repeated unbind fail here instead of
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgLogo = null;
    target.tvOrgName = null;
    target.llOrgInfo = null;
    target.tvFanNum = null;
    target.btAttetion = null;
    target.recyclerview = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
    target.topBar = null;
    target.rlTopbar = null;
    target.selfShare = null;

    // The listeners are removed through the stored references because the target's own fields have
    // already been nulled above.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btAttetionClickView.setOnClickListener(null);
    btAttetionClickView = null;
    rlTopbarClickView.setOnClickListener(null);
    rlTopbarClickView = null;
  }
}
