/*
 * Binds the five @BindView fields of GoodCourseDetailInfoImgViewHolder to views in source by id
 * and releases them again in unbind. Binding throws if any view is missing or has another class.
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

public class GoodCourseDetailInfoImgViewHolder_ViewBinding implements Unbinder {
  private GoodCourseDetailInfoImgViewHolder target;

  @UiThread
  public GoodCourseDetailInfoImgViewHolder_ViewBinding(GoodCourseDetailInfoImgViewHolder target,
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
    GoodCourseDetailInfoImgViewHolder target = this.target;
    // A repeat unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard.
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
