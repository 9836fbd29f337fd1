/*
 * Wires a DynamicInforThreePicViewHolder's fields to the child views of its item view, including
 * the three picture slots, then clears them on unbind. The constructor finds each child by layout
 * id, checks its type and stores it on the holder. unbind nulls the held holder first, then every
 * field it set. Bind and unbind must pair, because a second unbind throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DynamicInforThreePicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private DynamicInforThreePicViewHolder target;

  @UiThread
  public DynamicInforThreePicViewHolder_ViewBinding(DynamicInforThreePicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
    target.mLlCenall = Utils.findRequiredViewAsType(source, R.id.ll_cenall, "field 'mLlCenall'", LinearLayout.class);
    // Looked up without a cast, matching the holder's plain View field.
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInforThreePicViewHolder target = this.target;
    // Stops a repeated unbind before it touches a holder whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder keeps no references to the row's child views.
    target.mTvTitle = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mTvOname = null;
    target.mTvName = null;
    target.mTvCreateTime = null;
    target.mImgShieldOrg = null;
    target.mLlCenall = null;
    target.mViewHeadGray = null;
    target.mTvRecommend = null;
  }
}
