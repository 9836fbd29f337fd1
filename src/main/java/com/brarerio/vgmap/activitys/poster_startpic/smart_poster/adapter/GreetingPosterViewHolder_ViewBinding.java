/*
 * Wires the greeting holder's fields to its item layout. The constructor looks up each required
 * view by id, casts it to the field's type and resolves three colors from the view's context.
 * unbind later drops the view references. The holder's constructor and bindData depend on these
 * fields being set.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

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
import com.brarerio.vgmap.weigets.RoundImageView;

public class GreetingPosterViewHolder_ViewBinding implements Unbinder {
  private GreetingPosterViewHolder target;

  @UiThread
  public GreetingPosterViewHolder_ViewBinding(GreetingPosterViewHolder target, View source) {
    // Keeping the target lets unbind clear the same holder and detect a second call.
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.imgFestival = Utils.findRequiredViewAsType(source, R.id.img_festival, "field 'imgFestival'", RoundImageView.class);
    target.tvPosernum = Utils.findRequiredViewAsType(source, R.id.tv_posernum, "field 'tvPosernum'", TextView.class);
    target.tvNamdAndSum = Utils.findRequiredViewAsType(source, R.id.tv_namdAndSum, "field 'tvNamdAndSum'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.imgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'imgChange'", ImageView.class);
    Context context = source.getContext();
    target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
    target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
    target.titleColor = ContextCompat.getColor(context, R.color.job_space_share_txt_color_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetingPosterViewHolder target = this.target;
    // A second unbind throws here. The color fields are ints and keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFestival = null;
    target.tvPosernum = null;
    target.tvNamdAndSum = null;
    target.tvDescribe = null;
    target.imgChange = null;
  }
}
