/*
 * Wires a NewPosterRbilogoViewHolder to its item view. The constructor looks up eight views by id
 * and stores each one in the holder's matching field. It then reads two color resources through
 * the view's context. unbind hands the holder back by nulling every view field, and a second
 * unbind call throws.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposter.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewPosterRbilogoViewHolder_ViewBinding implements Unbinder {
  private NewPosterRbilogoViewHolder target;

  @UiThread
  public NewPosterRbilogoViewHolder_ViewBinding(NewPosterRbilogoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // field name identifies which lookup failed.
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // rlLogo is bound here even though the holder's constructor resizes only rlMain, rlCode and
    // imgLogo.
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvCallnum = Utils.findRequiredViewAsType(source, R.id.tv_callnum, "field 'tvCallnum'", TextView.class);
    // The colors are resolved through the item view's context, with ContextCompat choosing the
    // lookup for the running API level.
    Context context = source.getContext();
    target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
    target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPosterRbilogoViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight view references are cleared; the color ints are primitives and keep their
    // values.
    target.tvName2 = null;
    target.tvAddress = null;
    target.imgCode = null;
    target.imgLogo = null;
    target.rlLogo = null;
    target.rlCode = null;
    target.rlMain = null;
    target.tvCallnum = null;
  }
}
