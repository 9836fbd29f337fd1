/*
 * Connects CommentViewHolder's @BindView fields to the views in a list row, and releases them
 * again. The constructor looks up each id in the source view and stores the typed view in the
 * holder. unbind nulls those fields and the target, so a binding can be released only once.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  @UiThread
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the field name goes into the message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The id img_new_lable is bound to the field imgTestOrg, so the id and the field name differ
    // here.
    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgTestOrg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again fails the null check above and throws.
    this.target = null;

    target.tvNumber = null;
    target.tvNotify = null;
    target.imgOrg = null;
    target.tvName = null;
    target.imgFlag = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.imgTestOrg = null;
  }
}
