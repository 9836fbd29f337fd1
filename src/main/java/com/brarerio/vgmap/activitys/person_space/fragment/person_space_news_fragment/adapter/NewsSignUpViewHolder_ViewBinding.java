/*
 * Attaches a NewsSignUpViewHolder to its layout. The constructor resolves ten views by id from
 * source into the holder's fields, and unbind releases them. The holder is kept in target between
 * the two calls, and unbind can succeed only once.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewsSignUpViewHolder_ViewBinding implements Unbinder {
  private NewsSignUpViewHolder target;

  @UiThread
  public NewsSignUpViewHolder_ViewBinding(NewsSignUpViewHolder target, View source) {
    this.target = target;

    // viewHeadGray is stored as a plain View, so only its presence is required. The other lookups
    // also require the given class and throw otherwise.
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

  @CallSuper
  @Override
  public void unbind() {
    NewsSignUpViewHolder target = this.target;
    // Because target is set to null straight after this check, calling unbind twice throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the holder keeps no references to the row's views
    // after unbinding.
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
