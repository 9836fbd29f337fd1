/*
 * Connects CourseLinkCommentActivity's annotated fields to the views in its layout and wires its
 * click handler. The constructor looks up each id under the source view, casts the view and
 * assigns the field; a missing or wrongly typed view throws at once, naming the field. The bottom
 * reply bar and the back image both call onViewClicked through debouncing listeners. unbind
 * reverses all of this and can succeed only once.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;

public class CourseLinkCommentActivity_ViewBinding implements Unbinder {
  private CourseLinkCommentActivity target;

  private View relBottomUploadView;
  private View imgBackView;

  @UiThread
  public CourseLinkCommentActivity_ViewBinding(CourseLinkCommentActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLinkCommentActivity_ViewBinding(final CourseLinkCommentActivity target, View source) {
    this.target = target;

    View view;
    target.forumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'forumsTabBar'", ForumsDetailCenterView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llUploadimage = Utils.findRequiredViewAsType(source, R.id.ll_uploadimage, "field 'llUploadimage'", LinearLayout.class);
    target.relUpload = Utils.findRequiredViewAsType(source, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.relComment = Utils.findRequiredViewAsType(source, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.relCollect = Utils.findRequiredViewAsType(source, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    target.relZan = Utils.findRequiredViewAsType(source, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.relShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding; the reference is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rel_bottom_upload, "field 'relBottomUpload' and method 'onViewClicked'");
    target.relBottomUpload = Utils.castView(view, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    relBottomUploadView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the reply bar: the field, the click binding and the stored reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLinkCommentActivity target = this.target;
    // A second unbind fails here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity holds no views after unbinding.
    target.forumsTabBar = null;
    target.viewPager = null;
    target.llUploadimage = null;
    target.relUpload = null;
    target.imgPinglun = null;
    target.tvCommentNum = null;
    target.relComment = null;
    target.imgCollect = null;
    target.relCollect = null;
    target.imgZan = null;
    target.tvZannum = null;
    target.relZan = null;
    target.imgShare = null;
    target.relShare = null;
    target.relBottomUpload = null;
    target.imgBack = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    relBottomUploadView.setOnClickListener(null);
    relBottomUploadView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
