/*
 * Binds the five view fields of the comment list fragment from its root view and clears them
 * again. The constructor looks up each view by id and type, and fails with the field's name if a
 * view is missing or has another type. unbind nulls every field and the stored target.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class GoodCourseCommentListFragment_ViewBinding implements Unbinder {
  private GoodCourseCommentListFragment target;

  @UiThread
  public GoodCourseCommentListFragment_ViewBinding(GoodCourseCommentListFragment target,
      View source) {
    this.target = target;

    // The fields are set directly, so they must stay non-private in the fragment.
    target.rvAllcomment = Utils.findRequiredViewAsType(source, R.id.rv_allcomment, "field 'rvAllcomment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentListFragment target = this.target;
    // A second unbind call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllcomment = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
