/*
 * Connects the holder's annotated view fields to the views in its item layout and clears them
 * again on unbind. The constructor looks each id up in source and casts it. findRequiredViewAsType
 * throws when a view is absent or of another type, naming the field in its message.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishAskAnswerViewHolder_ViewBinding implements Unbinder {
  private PublishAskAnswerViewHolder target;

  @UiThread
  public PublishAskAnswerViewHolder_ViewBinding(PublishAskAnswerViewHolder target, View source) {
    this.target = target;

    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAskAnswerViewHolder target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainpage = null;
    target.iconPlay = null;
    target.imgDelete = null;
    target.relMain = null;
    target.tvDesc = null;
  }
}
