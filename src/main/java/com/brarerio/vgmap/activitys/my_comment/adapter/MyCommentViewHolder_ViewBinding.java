/*
 * Connects a MyCommentViewHolder to its row view. The constructor looks up each bound view by id,
 * stores it in the holder's field, resolves keyColor from color_001, and gives the four text views
 * click listeners that call the holder's onViewClicked. The holder's fields stay null until the
 * constructor has run. unbind reverses all of this once, removing the listeners and clearing the
 * holder's fields.
 */
package com.brarerio.vgmap.activitys.my_comment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentViewHolder target;

  /**
   * These four view fields keep the clicked views so that unbind can remove their listeners after
   * the holder's own fields are cleared.
   */
  private View view2131299493;

  private View view2131299505;

  private View view2131299371;

  private View view2131299507;

  @UiThread
  public MyCommentViewHolder_ViewBinding(final MyCommentViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an IllegalStateException naming the field,
    // so the layout must contain every id bound here.
    target.imgOrgPic = Utils.findRequiredViewAsType(source, R.id.img_reply_pic, "field 'imgOrgPic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName' and method 'onViewClicked'");
    target.tvOrgName = Utils.castView(view, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view2131299493 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_reply, "field 'tvOrgReply' and method 'onViewClicked'");
    target.tvOrgReply = Utils.castView(view, R.id.tv_org_reply, "field 'tvOrgReply'", TextView.class);
    view2131299505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_comment, "field 'tvMyComment' and method 'onViewClicked'");
    target.tvMyComment = Utils.castView(view, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);
    view2131299371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_reply_time, "field 'tvOrgReplyTime' and method 'onViewClicked'");
    target.tvOrgReplyTime = Utils.castView(view, R.id.tv_org_reply_time, "field 'tvOrgReplyTime'", TextView.class);
    view2131299507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newReply = Utils.findRequiredView(source, R.id.v_reply_new, "field 'newReply'");

    Context context = source.getContext();
    // The color is resolved through the row view's context, so it follows that context's
    // resources.
    target.keyColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrgPic = null;
    target.tvOrgName = null;
    target.tvOrgReply = null;
    target.tvMyComment = null;
    target.tvOrgReplyTime = null;
    target.newReply = null;

    view2131299493.setOnClickListener(null);
    view2131299493 = null;
    view2131299505.setOnClickListener(null);
    view2131299505 = null;
    view2131299371.setOnClickListener(null);
    view2131299371 = null;
    view2131299507.setOnClickListener(null);
    view2131299507 = null;
  }
}
