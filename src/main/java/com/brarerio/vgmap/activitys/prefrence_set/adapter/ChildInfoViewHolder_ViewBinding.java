/*
 * Fills ChildInfoViewHolder's fields from its row layout and clears them on unbind. The
 * constructor looks up nine views by id with type checks, then resolves the two color resources
 * through the row's context into int fields. unbind nulls only the view fields; the color ints
 * stay as they are, and a second unbind throws.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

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

public class ChildInfoViewHolder_ViewBinding implements Unbinder {
  private ChildInfoViewHolder target;

  @UiThread
  public ChildInfoViewHolder_ViewBinding(ChildInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, so a
    // mismatched layout fails when the holder is created.
    target.tvSexMan = Utils.findRequiredViewAsType(source, R.id.tv_sex_man, "field 'tvSexMan'", TextView.class);
    target.imgManSelect = Utils.findRequiredViewAsType(source, R.id.img_man_select, "field 'imgManSelect'", ImageView.class);
    target.tvSexWoman = Utils.findRequiredViewAsType(source, R.id.tv_sex_woman, "field 'tvSexWoman'", TextView.class);
    target.imgWomanSelect = Utils.findRequiredViewAsType(source, R.id.img_woman_select, "field 'imgWomanSelect'", ImageView.class);
    target.rlMySex = Utils.findRequiredViewAsType(source, R.id.rl_my_sex, "field 'rlMySex'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    // ContextCompat.getColor resolves against the row's context, so theme-dependent colors follow
    // that context.
    Context context = source.getContext();
    target.colorGray = ContextCompat.getColor(context, R.color.color_110);
    target.colorBlack = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSexMan = null;
    target.imgManSelect = null;
    target.tvSexWoman = null;
    target.imgWomanSelect = null;
    target.rlMySex = null;
    target.tvAge = null;
    target.body = null;
    target.imgDelete = null;
    target.rlAge = null;
  }
}
