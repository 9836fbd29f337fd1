/*
 * ButterKnife binding for QuestionViewHolder. The constructor finds each bound view by id in the
 * item view and assigns it to the holder, then resolves the two bound colours from the view's
 * context; unbind releases the view references. The holder's constructor dereferences rvCenter,
 * mLlOutsude, llRight, imgHeader and tvContent right after super(), so these fields must already
 * be bound by then.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionViewHolder target;

  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the item layout must contain all fourteen ids with these types.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rvCenter'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praiseCount, "field 'tvPraiseCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tvCommentCount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mLlOutsude = Utils.findRequiredViewAsType(source, R.id.ll_outsude, "field 'mLlOutsude'", LinearLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.tvNotguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_notguanzhu, "field 'tvNotguanzhu'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgAddV'", ImageView.class);

    // The colours are read once here through ContextCompat. A holder keeps the values it got at
    // creation for as long as it lives.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.greyColor = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; blueColor and greyColor are ints and keep their values.
    target.imgHeader = null;
    target.tvName = null;
    target.llUserinfo = null;
    target.tvContent = null;
    target.rvCenter = null;
    target.tvTime = null;
    target.tvPraiseCount = null;
    target.tvCommentCount = null;
    target.llBottom = null;
    target.mLlOutsude = null;
    target.tvGuanzhu = null;
    target.tvNotguanzhu = null;
    target.llRight = null;
    target.imgAddV = null;
  }
}
