/*
 * Attaches RecommendRegWithAdsViewHolder's large image view by id and clears it again on unbind.
 * unbind throws if it is called a second time, because the first call nulls target.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RecommendRegWithAdsViewHolder_ViewBinding implements Unbinder {
  private RecommendRegWithAdsViewHolder target;

  @UiThread
  public RecommendRegWithAdsViewHolder_ViewBinding(RecommendRegWithAdsViewHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming field 'imgBig' if the layout has no img_big view or that view
    // is not an ImageView.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRegWithAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBig = null;
  }
}
