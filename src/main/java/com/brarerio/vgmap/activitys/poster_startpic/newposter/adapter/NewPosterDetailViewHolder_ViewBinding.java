/*
 * Binds the four views of a NewPosterDetailViewHolder by id and clears them on unbind. Unlike the
 * other bindings in this package, it resolves no colors.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewPosterDetailViewHolder_ViewBinding implements Unbinder {
  private NewPosterDetailViewHolder target;

  @UiThread
  public NewPosterDetailViewHolder_ViewBinding(NewPosterDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type, and names the field in the
    // error message.
    target.imgFestival = Utils.findRequiredViewAsType(source, R.id.img_festival, "field 'imgFestival'", ImageView.class);
    target.imgRedicon = Utils.findRequiredViewAsType(source, R.id.img_redicon, "field 'imgRedicon'", ImageView.class);
    target.tvFestivalsum = Utils.findRequiredViewAsType(source, R.id.tv_festivalsum, "field 'tvFestivalsum'", TextView.class);
    target.imgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'imgChange'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPosterDetailViewHolder target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references releases the holder's hold on these views once it is unbound.
    target.imgFestival = null;
    target.imgRedicon = null;
    target.tvFestivalsum = null;
    target.imgChange = null;
  }
}
