/*
 * Connects the activity's annotated fields to their views and colors. The one-argument constructor
 * searches the window's decor view; the two-argument one looks up each id in the given view and
 * fails with the quoted field name when a required view is missing or has the wrong type. Colors
 * are resolved once from the source view's context. unbind clears the view fields and the stored
 * target, so a second call throws.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_teacher_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
    target.tvCommentSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    target.mTopbarTeacherdetail = Utils.findRequiredViewAsType(source, R.id.topbar_teacherdetail, "field 'mTopbarTeacherdetail'", TopBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

    // The colors are plain ints, so unbind leaves them as they are.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.enableColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlRefresh = null;
    target.rlComment = null;
    target.etCommentContent = null;
    target.tvWriteComment = null;
    target.imgCommentEdit = null;
    target.tvCommentSend = null;
    target.mTopbarTeacherdetail = null;
    target.mPb = null;
  }
}
