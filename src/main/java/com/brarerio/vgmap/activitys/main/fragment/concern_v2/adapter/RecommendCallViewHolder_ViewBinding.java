/*
 * Connects a RecommendCallViewHolder to the views in its row layout and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each of the sixteen bound
 * fields by id in source and assigns it directly, which works because those fields are
 * package-private and this class shares their package. unbind drops the holder reference first and
 * then nulls every field, so the holder keeps no views alive after unbinding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendCallViewHolder_ViewBinding implements Unbinder {
  private RecommendCallViewHolder target;

  @UiThread
  public RecommendCallViewHolder_ViewBinding(RecommendCallViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from the
    // layout or belongs to another view class. The row layout must therefore contain all sixteen
    // ids with these classes.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvCallContent = Utils.findRequiredViewAsType(source, R.id.tv_call_content, "field 'tvCallContent'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.rlOrg = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCallViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing. target is cleared before the fields,
    // so the check catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvStudentName = null;
    target.tvTime = null;
    target.imgCollection = null;
    target.imgLogo = null;
    target.tvOrgName = null;
    target.tvOtype = null;
    target.tvCallContent = null;
    target.imgContent = null;
    target.tvZanNum = null;
    target.tvCommentNum = null;
    target.imgZan = null;
    target.llBody = null;
    target.imgComment = null;
    target.rlOrg = null;
    target.llZan = null;
  }
}
