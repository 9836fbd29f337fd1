package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds the views of the single-picture holder; the layout's ll_cenall must be a RelativeLayout to
 * match the field type.
 */
public class DynamicInforSinglePicViewHolder_ViewBinding implements Unbinder {
  private DynamicInforSinglePicViewHolder target;

  @UiThread
  public DynamicInforSinglePicViewHolder_ViewBinding(DynamicInforSinglePicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'mTvOrgname'", TextView.class);
    target.mTvPushname = Utils.findRequiredViewAsType(source, R.id.tv_pushname, "field 'mTvPushname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgShield = Utils.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
    target.mImgSingle = Utils.findRequiredViewAsType(source, R.id.img_single, "field 'mImgSingle'", ImageView.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mLlCenall = Utils.findRequiredViewAsType(source, R.id.ll_cenall, "field 'mLlCenall'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInforSinglePicViewHolder target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call fails the null check.
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrgname = null;
    target.mTvPushname = null;
    target.mTvTime = null;
    target.mImgShield = null;
    target.mImgSingle = null;
    target.mViewBottom = null;
    target.mViewHeadGray = null;
    target.mTvRecommend = null;
    target.mLlCenall = null;
  }
}
