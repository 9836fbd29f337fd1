/*
 * Connects PayAttentionNewMessageViewHolder's fields to its layout and sends taps on
 * rl_new_message to onViewClicked. The constructor finds each view and installs the tap listener.
 * unbind clears the fields, removes the listener, and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAttentionNewMessageViewHolder_ViewBinding implements Unbinder {
  private PayAttentionNewMessageViewHolder target;

  /**
   * Keeps the row view after binding so unbind can remove its click listener.
   */
  private View view2131298265;

  @UiThread
  public PayAttentionNewMessageViewHolder_ViewBinding(final PayAttentionNewMessageViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgNewMessageLogo = Utils.findRequiredViewAsType(source, R.id.img_new_message_logo, "field 'imgNewMessageLogo'", CircleImageView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
    target.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
    view2131298265 = view;
    // DebouncingOnClickListener ignores further taps until it is re-enabled on the main thread, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionNewMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNewMessageLogo = null;
    target.tvNewMessage = null;
    target.rlNewMessage = null;
    target.viewHeadGray = null;

    // Removing the listener stops a later tap from calling a holder whose fields are now null.
    view2131298265.setOnClickListener(null);
    view2131298265 = null;
  }
}
