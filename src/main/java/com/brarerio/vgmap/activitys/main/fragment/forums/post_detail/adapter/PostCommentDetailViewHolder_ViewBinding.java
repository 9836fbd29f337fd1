/*
 * Fills the reply holder's two text-view fields from views found by id in the row; ButterKnife's
 * required lookup throws if a view is missing or has another type. unbind clears the stored target
 * before nulling the fields, so a second call fails the null check with IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PostCommentDetailViewHolder_ViewBinding implements Unbinder {
  private PostCommentDetailViewHolder target;

  @UiThread
  public PostCommentDetailViewHolder_ViewBinding(PostCommentDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSeeMore = null;
  }
}
