/*
 * Connects an EditMuchListImageViewHodler to the three views of its layout and releases them
 * again. The constructor looks up recyclerview, img_choose and rl_default in source and throws if
 * one is missing or of another type. unbind sets those fields back to null.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EditMuchListImageViewHodler_ViewBinding implements Unbinder {
  private EditMuchListImageViewHodler target;

  @UiThread
  public EditMuchListImageViewHodler_ViewBinding(EditMuchListImageViewHodler target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMuchListImageViewHodler target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.imgChoose = null;
    target.rlDefault = null;
  }
}
