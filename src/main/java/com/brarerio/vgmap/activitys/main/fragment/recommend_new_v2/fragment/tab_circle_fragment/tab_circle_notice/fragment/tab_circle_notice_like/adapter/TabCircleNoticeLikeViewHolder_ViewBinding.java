/*
 * Connects the holder's annotated view fields to the views of its row: the constructor looks up
 * each id in the source view and assigns it to the target, and unbind sets the same eight fields
 * back to null. The constructor must run before bindData touches any field, and unbind can succeed
 * only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabCircleNoticeLikeViewHolder_ViewBinding implements Unbinder {
  private TabCircleNoticeLikeViewHolder target;

  @UiThread
  public TabCircleNoticeLikeViewHolder_ViewBinding(TabCircleNoticeLikeViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the inflated layout or has another view
    // type; the quoted field name only labels that error.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNoticeLikeViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later call is caught by the null check
    // above.
    this.target = null;

    target.imgUserLogo = null;
    target.viewRedPoint = null;
    target.tvUserName = null;
    target.tvRightInfo = null;
    target.imgRight = null;
    target.relRight = null;
    target.tvContent = null;
    target.tvTypeAndTime = null;
  }
}
