/*
 * Connects the festival-cell holder to its layout. The constructor finds five required views by
 * id, casting each to its field type, and resolves three colors through ContextCompat. unbind
 * clears the view fields so the holder no longer references the layout. It may be called only
 * once.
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

public class PosterExhibitionFestivalViewHolder_ViewBinding implements Unbinder {
  private PosterExhibitionFestivalViewHolder target;

  @UiThread
  public PosterExhibitionFestivalViewHolder_ViewBinding(PosterExhibitionFestivalViewHolder target,
      View source) {
    this.target = target;

    target.imgFestival = Utils.findRequiredViewAsType(source, R.id.img_festival, "field 'imgFestival'", RoundImageView.class);
    target.tvPosernum = Utils.findRequiredViewAsType(source, R.id.tv_posernum, "field 'tvPosernum'", TextView.class);
    target.tvNamdAndSum = Utils.findRequiredViewAsType(source, R.id.tv_namdAndSum, "field 'tvNamdAndSum'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // img_change is required here, so the festival layout must contain it or binding fails at
    // once.
    target.imgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'imgChange'", ImageView.class);
    // Colors are resolved from the item view's context, so they follow that context's theme and
    // resources.
    Context context = source.getContext();
    target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
    target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
    target.titleColor = ContextCompat.getColor(context, R.color.job_space_share_txt_color_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterExhibitionFestivalViewHolder target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFestival = null;
    target.tvPosernum = null;
    target.tvNamdAndSum = null;
    target.tvDescribe = null;
    target.imgChange = null;
  }
}
