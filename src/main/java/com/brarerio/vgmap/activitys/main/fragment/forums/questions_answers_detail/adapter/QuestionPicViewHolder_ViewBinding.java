/*
 * ButterKnife binding for QuestionPicViewHolder. The constructor looks up img_content and rel_all
 * in the item view and assigns them to the holder's fields, and unbind clears both references so
 * the holder no longer points at the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class QuestionPicViewHolder_ViewBinding implements Unbinder {
  private QuestionPicViewHolder target;

  @UiThread
  public QuestionPicViewHolder_ViewBinding(QuestionPicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the item
    // layout must contain both ids with these types.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPicViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.relAll = null;
  }
}
