/*
 * Fills ImgtextCommentViewHolder's view fields from the item view and resolves its two color ints
 * from that view's context. unbind later clears the view references, and it can run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImgtextCommentViewHolder_ViewBinding implements Unbinder {
  private ImgtextCommentViewHolder target;

  @UiThread
  public ImgtextCommentViewHolder_ViewBinding(ImgtextCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the item layout or the view is
    // of a different type, so the layout must contain every one of these ids.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvMainname = Utils.findRequiredViewAsType(source, R.id.tv_mainname, "field 'tvMainname'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content, "field 'tvMainContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llTimeReply = Utils.findRequiredViewAsType(source, R.id.ll_time_reply, "field 'llTimeReply'", LinearLayout.class);
    // viewCenter is declared as a plain View, so no type cast or check is needed.
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);

    // The colors are looked up once here, so the holder keeps the values from the context of the
    // time it was built.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgtextCommentViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the int color fields and the holder's own fields such as
    // callbacks and the adapter are left as they are.
    target.imgHeader = null;
    target.tvMainname = null;
    target.llUserinfo = null;
    target.tvMainContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.llTimeReply = null;
    target.viewCenter = null;
    target.rvCommentList = null;
    target.tvSeeAll = null;
    target.tvZansum = null;
    target.imgLzV = null;
    target.rlHeader = null;
  }
}
