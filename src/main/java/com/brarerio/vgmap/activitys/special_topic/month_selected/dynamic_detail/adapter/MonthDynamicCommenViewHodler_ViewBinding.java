/*
 * Binds the comment row's eleven views into the holder's fields by id and resolves its two colour
 * fields from resources, using the context of the inflated row. unbind clears the view fields and
 * the holder reference; the colour fields are plain ints and stay as they were.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MonthDynamicCommenViewHodler_ViewBinding implements Unbinder {
  private MonthDynamicCommenViewHodler target;

  @UiThread
  public MonthDynamicCommenViewHodler_ViewBinding(MonthDynamicCommenViewHodler target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout missing one of these ids, or holding a view
    // of another class, fails when the holder is constructed.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvMainname = Utils.findRequiredViewAsType(source, R.id.tv_mainname, "field 'tvMainname'", TextView.class);
    target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content, "field 'tvMainContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llTimeReply = Utils.findRequiredViewAsType(source, R.id.ll_time_reply, "field 'llTimeReply'", LinearLayout.class);
    // viewCenter is declared as a plain View, so no cast check is needed.
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);

    // Colours are read once here and stored as ints, so they follow the resources of the context
    // in effect when the row was inflated.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthDynamicCommenViewHodler target = this.target;
    // A second unbind throws, since the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvMainname = null;
    target.tvZansum = null;
    target.llUserinfo = null;
    target.tvMainContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.llTimeReply = null;
    target.viewCenter = null;
    target.rvCommentList = null;
    target.tvSeeAll = null;
  }
}
