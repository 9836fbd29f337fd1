/*
 * Looks up the ad row's three views and stores them in RecommendGroupWithAdsViewHolder. None of
 * them gets a click listener, so no View copies are kept. unbind sets the three fields to null and
 * throws IllegalStateException on a second call.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RecommendGroupWithAdsViewHolder_ViewBinding implements Unbinder {
  private RecommendGroupWithAdsViewHolder target;

  @UiThread
  public RecommendGroupWithAdsViewHolder_ViewBinding(RecommendGroupWithAdsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is missing or the view is not the
    // expected TextView or ImageView.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGroupWithAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above.
    this.target = null;

    target.tvOldPrice = null;
    target.tvTitle = null;
    target.imgPic = null;
  }
}
