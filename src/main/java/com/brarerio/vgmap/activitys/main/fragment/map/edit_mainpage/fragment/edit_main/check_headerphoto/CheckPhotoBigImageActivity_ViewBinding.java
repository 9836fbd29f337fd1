/*
 * Connects CheckPhotoBigImageActivity's annotated fields to views found under a root view. Taps on
 * img_bigHeader go to onViewClicked through a DebouncingOnClickListener, which drops taps that
 * arrive too close together. Each lookup is required, so a missing id or wrong view type throws
 * with the field name in the message. unbind clears the three fields and the click listener and
 * nulls the target; a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class CheckPhotoBigImageActivity_ViewBinding implements Unbinder {
  private CheckPhotoBigImageActivity target;

  private View imgBigHeaderView;

  @UiThread
  public CheckPhotoBigImageActivity_ViewBinding(CheckPhotoBigImageActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhotoBigImageActivity_ViewBinding(final CheckPhotoBigImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_bigHeader, "field 'imgBigHeader' and method 'onViewClicked'");
    target.imgBigHeader = Utils.castView(view, R.id.img_bigHeader, "field 'imgBigHeader'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    imgBigHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlImageBig = Utils.findRequiredViewAsType(source, R.id.rl_ImageBig, "field 'rlImageBig'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoBigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.imgBigHeader = null;
    target.rlImageBig = null;

    imgBigHeaderView.setOnClickListener(null);
    imgBigHeaderView = null;
  }
}
