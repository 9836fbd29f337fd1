/*
 * Wires a NewPosterCallViewHolder to its item view. The constructor looks up four views by id,
 * stores them in the holder's fields, and then resolves two color resources through the view's
 * context. unbind detaches the holder and can succeed only once per binding.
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

public class NewPosterCallViewHolder_ViewBinding implements Unbinder {
  private NewPosterCallViewHolder target;

  @UiThread
  public NewPosterCallViewHolder_ViewBinding(NewPosterCallViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error message.
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    target.tvCallnum = Utils.findRequiredViewAsType(source, R.id.tv_callnum, "field 'tvCallnum'", TextView.class);
    // The colors are read through the item view's context; ContextCompat.getColor selects the
    // resource lookup suited to the running API level.
    Context context = source.getContext();
    target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
    target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPosterCallViewHolder target = this.target;
    // A second call reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the int color fields keep their values.
    target.imgCall = null;
    target.tvName = null;
    target.rlCall = null;
    target.tvCallnum = null;
  }
}
