/*
 * Binds the seven view fields of a GoodCourseViewHolder to children of its item view by id, and
 * nulls them on unbind. It uses the same once-only unbind contract as the other binding classes in
 * this package.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GoodCourseViewHolder_ViewBinding implements Unbinder {
  private GoodCourseViewHolder target;

  @UiThread
  public GoodCourseViewHolder_ViewBinding(GoodCourseViewHolder target, View source) {
    this.target = target;

    // If an id is missing, or the view found is of the wrong class, the lookup throws with the
    // quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // line is fetched with findRequiredView and no cast, because the field is declared as a plain
    // View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseViewHolder target = this.target;
    // unbind may be called only once. A repeat call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgCover = null;
    target.imgPlay = null;
    target.tvOrg = null;
    target.tvTime = null;
    target.line = null;
    target.tvDuration = null;
  }
}
