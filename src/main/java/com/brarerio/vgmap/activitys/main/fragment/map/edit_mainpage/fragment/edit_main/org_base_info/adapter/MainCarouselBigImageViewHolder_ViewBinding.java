/*
 * Looks up the five views of a MainCarouselBigImageViewHolder by id in its row layout and stores
 * them in the holder's fields, then clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MainCarouselBigImageViewHolder_ViewBinding implements Unbinder {
  private MainCarouselBigImageViewHolder target;

  @UiThread
  public MainCarouselBigImageViewHolder_ViewBinding(MainCarouselBigImageViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, so the layout must contain every one of these ids.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlRightTop = Utils.findRequiredViewAsType(source, R.id.rl_rightTop, "field 'rlRightTop'", RelativeLayout.class);
    // viewWhite is typed as a plain View, so no cast is needed.
    target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCarouselBigImageViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.tvCount = null;
    target.rlRightTop = null;
    target.viewWhite = null;
    target.imgPlay = null;
  }
}
