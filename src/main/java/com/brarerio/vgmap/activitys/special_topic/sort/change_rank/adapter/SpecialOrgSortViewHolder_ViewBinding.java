/*
 * Wires a SpecialOrgSortViewHolder to its row view with Butter Knife. The constructor looks up
 * each annotated view by id and casts it to the field's type. It attaches debounced click handlers
 * to the remark toggle and the add-weight area, and resolves the four annotated colors from the
 * row's context. unbind reverses this by nulling the view fields and detaching both click
 * handlers, and it may succeed only once.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SpecialOrgSortViewHolder_ViewBinding implements Unbinder {
  /**
   * Points to the holder being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SpecialOrgSortViewHolder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the holder's
   * fields are cleared.
   */
  private View viewRelAddWeight;

  private View viewRlShowRemark;

  @UiThread
  public SpecialOrgSortViewHolder_ViewBinding(final SpecialOrgSortViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted text names the field in that error.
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
    target.llOrgLevel = Utils.findRequiredViewAsType(source, R.id.ll_org_level, "field 'llOrgLevel'", LinearLayout.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.imgShowRemark = Utils.findRequiredViewAsType(source, R.id.img_show_remark, "field 'imgShowRemark'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'rlTopInfo'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.relRemark = Utils.findRequiredViewAsType(source, R.id.rel_remark, "field 'relRemark'", RelativeLayout.class);
    target.rlHidden = Utils.findRequiredViewAsType(source, R.id.rl_hidden, "field 'rlHidden'", RelativeLayout.class);
    // Views with a click method are found and cast in two steps, so the same view can be stored in
    // the field, given a listener and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rel_add_weight, "field 'relAddWeight' and method 'onViewClicked'");
    target.relAddWeight = Utils.castView(view, R.id.rel_add_weight, "field 'relAddWeight'", RelativeLayout.class);
    viewRelAddWeight = view;
    // The debouncing listener drops a repeat tap that arrives in quick succession, then forwards
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_remark, "field 'rlShowRemark' and method 'onViewClicked'");
    target.rlShowRemark = Utils.castView(view, R.id.rl_show_remark, "field 'rlShowRemark'", RelativeLayout.class);
    viewRlShowRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_addV, "field 'imgAddV'", ImageView.class);
    // These two fields are typed as plain View, so no cast is needed.
    target.viewAddweight = Utils.findRequiredView(source, R.id.view_addweight, "field 'viewAddweight'");
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.llStarLine = Utils.findRequiredViewAsType(source, R.id.ll_star_line, "field 'llStarLine'", LinearLayout.class);

    Context context = source.getContext();
    // Colors are resolved once per binding from the row's context; bindData reads these ints
    // instead of looking up resources on every bind.
    target.redColor = ContextCompat.getColor(context, R.color.red_dot_color);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.greyColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrgSortViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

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
    target.llOrgLevel = null;
    target.tvOrgAddress = null;
    target.imgShowRemark = null;
    target.llRight = null;
    target.rlTopInfo = null;
    target.tvRemark = null;
    target.relRemark = null;
    target.rlHidden = null;
    target.relAddWeight = null;
    target.rlShowRemark = null;
    target.imgAddV = null;
    target.viewAddweight = null;
    target.viewTop = null;
    target.llStarLine = null;

    // Removing the listeners stops the row views from holding the anonymous handlers, which
    // reference the holder.
    viewRelAddWeight.setOnClickListener(null);
    viewRelAddWeight = null;
    viewRlShowRemark.setOnClickListener(null);
    viewRlShowRemark = null;
  }
}
