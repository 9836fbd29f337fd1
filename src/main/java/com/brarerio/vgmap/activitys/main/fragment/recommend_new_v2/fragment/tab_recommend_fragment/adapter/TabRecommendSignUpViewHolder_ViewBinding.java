/*
 * Connects ten views of a sign-up feed item to the fields of a TabRecommendSignUpViewHolder, and
 * disconnects them again later. The constructor looks up each view by id in source and stores it
 * straight into the holder. unbind then clears every one of those fields. The holder must expose
 * these fields so this class can write them.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabRecommendSignUpViewHolder_ViewBinding implements Unbinder {
  private TabRecommendSignUpViewHolder target;

  @UiThread
  public TabRecommendSignUpViewHolder_ViewBinding(TabRecommendSignUpViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the quoted field name
    // appears in that error. viewHeadGray stays a plain View with no cast, while every other field
    // is cast to the type given.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgAdsIco = Utils.findRequiredViewAsType(source, R.id.img_ads_ico, "field 'imgAdsIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecommendSignUpViewHolder target = this.target;
    // Because target is nulled below, a second unbind call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even while the nulling below runs.
    this.target = null;

    target.viewHeadGray = null;
    target.imgBig = null;
    target.tvTitle = null;
    target.imgEntryStatus = null;
    target.tvSignCount = null;
    target.relTop = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.imgAdsIco = null;
  }
}
