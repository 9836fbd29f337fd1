/*
 * Finds the picture holder's five views in the row by id and stores them in its fields; unbind
 * nulls them again. Each lookup throws at construction if the id is missing or the view has the
 * wrong type, and the message names the field. Binding must come before any use of the fields.
 * unbind works only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GoodCourseCommentImageViewHolder_ViewBinding implements Unbinder {
  private GoodCourseCommentImageViewHolder target;

  @UiThread
  public GoodCourseCommentImageViewHolder_ViewBinding(GoodCourseCommentImageViewHolder target,
      View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
