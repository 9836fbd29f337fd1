/*
 * ButterKnife binding for PublishPicTextViewHolder: the constructor assigns each @BindView field
 * from the item view, and unbind clears them again.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishPicTextViewHolder_ViewBinding implements Unbinder {
  private PublishPicTextViewHolder target;

  @UiThread
  public PublishPicTextViewHolder_ViewBinding(PublishPicTextViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view is not the
    // stated class, and the message names the field.
    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPicTextViewHolder target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainpage = null;
    target.iconPlay = null;
    target.imgDelete = null;
    target.relMain = null;
    target.tvDesc = null;
  }
}
