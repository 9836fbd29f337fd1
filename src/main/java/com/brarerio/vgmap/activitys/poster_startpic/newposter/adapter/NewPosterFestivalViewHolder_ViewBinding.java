/*
 * Wires a NewPosterFestivalViewHolder to its item view. The constructor finds four views by id and
 * assigns them to the holder, then resolves two color resources through the view's context. unbind
 * nulls the view fields and throws if it is called again.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewPosterFestivalViewHolder_ViewBinding implements Unbinder {
  private NewPosterFestivalViewHolder target;

  @UiThread
  public NewPosterFestivalViewHolder_ViewBinding(NewPosterFestivalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and
    // quotes the field name in the message.
    target.imgFestival = Utils.findRequiredViewAsType(source, R.id.img_festival, "field 'imgFestival'", ImageView.class);
    target.tvPosernum = Utils.findRequiredViewAsType(source, R.id.tv_posernum, "field 'tvPosernum'", TextView.class);
    target.tvFestivaltype = Utils.findRequiredViewAsType(source, R.id.tv_festivaltype, "field 'tvFestivaltype'", TextView.class);
    target.tvFestivalsum = Utils.findRequiredViewAsType(source, R.id.tv_festivalsum, "field 'tvFestivalsum'", TextView.class);
    // The colors are read through the item view's own context.
    Context context = source.getContext();
    target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
    target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPosterFestivalViewHolder target = this.target;
    // Because target is set to null on the first call, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the color ints stay as they were.
    target.imgFestival = null;
    target.tvPosernum = null;
    target.tvFestivaltype = null;
    target.tvFestivalsum = null;
  }
}
