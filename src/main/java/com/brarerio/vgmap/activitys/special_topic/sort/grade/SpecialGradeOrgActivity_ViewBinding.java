/*
 * Binds views from the activity's layout into fields of a SpecialGradeOrgActivity, routes clicks
 * on five of them to its single onViewClicked method, and loads three colors into it. The
 * constructor looks up each view by resource id, casts it and assigns it to the activity. unbind
 * later nulls those fields and detaches the listeners. The five clickable views are also held in
 * this object's own fields, so unbind can still reach them after the activity's fields are
 * cleared. Build this only after the content view is set, and call unbind at most once.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SpecialGradeOrgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SpecialGradeOrgActivity target;

  /**
   * These copies exist because unbind nulls the activity's fields before removing listeners, so
   * the views must be reachable from here.
   */
  private View clickableRlTopInfo;
  private View clickableTvTopicName;
  private View clickableRlOutsideSee;
  private View clickableRlChain;
  private View clickableTvShowAll;

  @UiThread
  public SpecialGradeOrgActivity_ViewBinding(SpecialGradeOrgActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; if setContentView has not run yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialGradeOrgActivity_ViewBinding(final SpecialGradeOrgActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.imgOrgLevel = Utils.findRequiredViewAsType(source, R.id.img_org_level, "field 'imgOrgLevel'", ImageView.class);
    target.tvAddWeight = Utils.findRequiredViewAsType(source, R.id.tv_add_weight, "field 'tvAddWeight'", TextView.class);
    target.tvOrgStar = Utils.findRequiredViewAsType(source, R.id.tv_org_star, "field 'tvOrgStar'", TextView.class);
    target.tvWeilaiMark = Utils.findRequiredViewAsType(source, R.id.tv_weilai_mark, "field 'tvWeilaiMark'", TextView.class);
    target.rlOrgLevel = Utils.findRequiredViewAsType(source, R.id.rl_org_level, "field 'rlOrgLevel'", RelativeLayout.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // Each clickable view is first found untyped, so the same View instance can be cast into the
    // field and also given the listener; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.rl_top_info, "field 'rlTopInfo' and method 'onViewClicked'");
    target.rlTopInfo = Utils.castView(view, R.id.rl_top_info, "field 'rlTopInfo'", RelativeLayout.class);
    clickableRlTopInfo = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share one handler, so onViewClicked has to tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName' and method 'onViewClicked'");
    target.tvTopicName = Utils.castView(view, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    clickableTvTopicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lltopicCheck = Utils.findRequiredViewAsType(source, R.id.lltopic_check, "field 'lltopicCheck'", LinearLayout.class);
    target.rvOrgStatus = Utils.findRequiredViewAsType(source, R.id.rv_org_status, "field 'rvOrgStatus'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextInputEditText.class);
    target.tvCheckOutsee = Utils.findRequiredViewAsType(source, R.id.tv_check_outsee, "field 'tvCheckOutsee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_outside_see, "field 'rlOutsideSee' and method 'onViewClicked'");
    target.rlOutsideSee = Utils.castView(view, R.id.rl_outside_see, "field 'rlOutsideSee'", RelativeLayout.class);
    clickableRlOutsideSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChainSize = Utils.findRequiredViewAsType(source, R.id.tv_chain_size, "field 'tvChainSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chain, "field 'rlChain' and method 'onViewClicked'");
    target.rlChain = Utils.castView(view, R.id.rl_chain, "field 'rlChain'", RelativeLayout.class);
    clickableRlChain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_showAll, "field 'tvShowAll' and method 'onViewClicked'");
    target.tvShowAll = Utils.castView(view, R.id.tv_showAll, "field 'tvShowAll'", TextView.class);
    clickableTvShowAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colors are resolved through the layout's own context, so they follow its theme and
    // resources; ContextCompat gives the same call on old and new API levels.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.red_dot_color);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind fails with a
    // clear message instead of a NullPointerException.
    SpecialGradeOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping the old view hierarchy reachable
    // once bindings are released.
    target.topbar = null;
    target.imgOrgLogo = null;
    target.tvRank = null;
    target.tvCheckStatus = null;
    target.rlOrgLogo = null;
    target.tvOrgname = null;
    target.tvMark = null;
    target.llOrgName = null;
    target.tvOtype = null;
    target.imgOrgLevel = null;
    target.tvAddWeight = null;
    target.tvOrgStar = null;
    target.tvWeilaiMark = null;
    target.rlOrgLevel = null;
    target.tvOrgAddress = null;
    target.llRight = null;
    target.rlTopInfo = null;
    target.tvTopicName = null;
    target.lltopicCheck = null;
    target.rvOrgStatus = null;
    target.etRemark = null;
    target.tvCheckOutsee = null;
    target.rlOutsideSee = null;
    target.tvChainSize = null;
    target.rlChain = null;
    target.rlStatus = null;
    target.pb = null;
    target.rlRefresh = null;
    target.rlRank = null;
    target.tvShowAll = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference before the stored view is dropped.
    clickableRlTopInfo.setOnClickListener(null);
    clickableRlTopInfo = null;
    clickableTvTopicName.setOnClickListener(null);
    clickableTvTopicName = null;
    clickableRlOutsideSee.setOnClickListener(null);
    clickableRlOutsideSee = null;
    clickableRlChain.setOnClickListener(null);
    clickableRlChain = null;
    clickableTvShowAll.setOnClickListener(null);
    clickableTvShowAll = null;
  }
}
