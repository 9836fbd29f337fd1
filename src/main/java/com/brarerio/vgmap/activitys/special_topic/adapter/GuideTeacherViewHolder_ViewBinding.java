/*
 * Finds the six views of a GuideTeacherViewHolder by id in its item view, stores them in the
 * holder's fields, and nulls them all on unbind. The constructor must succeed for the holder to
 * work, and unbind may run only once.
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

public class GuideTeacherViewHolder_ViewBinding implements Unbinder {
  private GuideTeacherViewHolder target;

  @UiThread
  public GuideTeacherViewHolder_ViewBinding(GuideTeacherViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has a different class.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideTeacherViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvIntroduce = null;
    target.tvOrgname = null;
    target.tvTitle = null;
  }
}
