/*
 * Attaches an ImageVideoViewHolder to the views of its row and detaches it again. The constructor
 * looks up each required view by id and casts it into the holder's field. It also routes clicks on
 * the thumbnail and the close button through a DebouncingOnClickListener to onViewClicked, and
 * unbind reverses all of this.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoViewHolder target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * holder's fields are cleared.
   */
  private View imgImageView;
  private View imgCloseView;

  @UiThread
  public ImageVideoViewHolder_ViewBinding(final ImageVideoViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_image, "field 'mImgImage' and method 'onViewClicked'");
    target.mImgImage = Utils.castView(view, R.id.img_image, "field 'mImgImage'", ImageView.class);
    imgImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'mImgPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoViewHolder target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImgImage = null;
    target.mImgPlayIcon = null;
    target.mImgClose = null;
    target.mEtDesc = null;

    // Listeners are removed as well as references, so the views no longer call back into the
    // released holder.
    imgImageView.setOnClickListener(null);
    imgImageView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
