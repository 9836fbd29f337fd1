/*
 * ButterKnife binding for the comment picture row. The constructor looks up the four views by id
 * under the row's root view and writes them into the holder's fields, failing if any view is
 * missing or has another type. unbind clears those fields and may run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ThreadCommentImageViewHolder_ViewBinding implements Unbinder {
  private ThreadCommentImageViewHolder target;

  @UiThread
  public ThreadCommentImageViewHolder_ViewBinding(ThreadCommentImageViewHolder target,
      View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadCommentImageViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
  }
}
