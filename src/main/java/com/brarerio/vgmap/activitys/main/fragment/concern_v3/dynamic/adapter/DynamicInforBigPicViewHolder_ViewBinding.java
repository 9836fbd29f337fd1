/*
 * Wires a DynamicInforBigPicViewHolder's view fields to the children of its item view, then
 * releases them later. The constructor finds each child by layout id inside source, checks its
 * type and stores it on the holder. unbind drops the held holder and nulls the same fields.
 * Binding and unbinding must pair up, because a second unbind throws.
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

public class DynamicInforBigPicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DynamicInforBigPicViewHolder target;

  @UiThread
  public DynamicInforBigPicViewHolder_ViewBinding(DynamicInforBigPicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view has another
    // type, so the layout and the holder's fields must change together.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'mImgBig'", ImageView.class);
    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
    // Looked up without a cast because the holder keeps this one as a plain View.
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
    target.mImgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'mImgChat'", ImageView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mLlCenall = Utils.findRequiredViewAsType(source, R.id.ll_cenall, "field 'mLlCenall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInforBigPicViewHolder target = this.target;
    // A second call finds target already null and fails here instead of touching a cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps references to the item's child views.
    target.mTvTitle = null;
    target.mImgBig = null;
    target.mTvOname = null;
    target.mTvName = null;
    target.mTvCreateTime = null;
    target.mImgShieldOrg = null;
    target.mViewHeadGray = null;
    target.mImgChat = null;
    target.mTvRecommend = null;
    target.mLlCenall = null;
  }
}
