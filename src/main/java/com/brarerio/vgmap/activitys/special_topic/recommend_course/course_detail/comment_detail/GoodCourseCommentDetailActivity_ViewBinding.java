/*
 * Binds the comment detail activity's layout views to its fields and wires its click handlers. A
 * constructor looks up each required view by resource id, casts it to the field's declared type
 * and assigns it to the activity. Six views (back, more, upload, zan, share and body) also get
 * debouncing click listeners, and every one of them calls the same onViewClicked method. unbind()
 * reverses the work: it clears every field, detaches those six listeners and makes the binding
 * unusable, so it must run at most once.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodCourseCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private GoodCourseCommentDetailActivity target;

  /**
   * Each of the six view fields keeps a clickable view so unbind() can remove its listener later;
   * the activity's own fields are cleared separately.
   */
  private View view2131296855;

  private View view2131297048;

  private View view2131298092;

  private View view2131298101;

  private View view2131298060;

  private View view2131297966;

  /**
   * Searches the activity's window decor view, so every view in the content layout can be found;
   * setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public GoodCourseCommentDetailActivity_ViewBinding(GoodCourseCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butter Knife's Utils throws IllegalStateException when an id is
   * absent from source or the view is not the expected class, and the quoted field name appears in
   * that message, so a layout change without a matching field change fails here at bind time.
   */
  @UiThread
  public GoodCourseCommentDetailActivity_ViewBinding(final GoodCourseCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow a four-step pattern: find the view, cast it into the field, keep it
    // for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    // The debouncing listener drops further clicks while one is being handled; each such listener
    // passes the clicked view to onViewClicked, so that method must tell the six views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call and are not kept in this class.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    target.rvAllcomment = Utils.findRequiredViewAsType(source, R.id.rv_allcomment, "field 'rvAllcomment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    target.llTopcount = Utils.findRequiredViewAsType(source, R.id.ll_topcount, "field 'llTopcount'", LinearLayout.class);
    // Kept as a plain View, so no type check is made for this id.
    target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
    target.imgLzHead = Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
    target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    target.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
    target.tvLzUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
    target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLittleNotconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_notconcern, "field 'tvLittleNotconcern'", TextView.class);
    target.tvLittleHasconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_hasconcern, "field 'tvLittleHasconcern'", TextView.class);
    target.llLittleConcern = Utils.findRequiredViewAsType(source, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.tvOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_orgInfo, "field 'tvOrgInfo'", TextView.class);
    target.imgOrgRight = Utils.findRequiredViewAsType(source, R.id.img_orgRight, "field 'imgOrgRight'", ImageView.class);
    target.relOrginfo = Utils.findRequiredViewAsType(source, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cast checks against the custom XRecyclerView type, so the layout must declare that class
    // at this id.
    target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llAllMessage = Utils.findRequiredViewAsType(source, R.id.ll_allMessage, "field 'llAllMessage'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    target.llUplaodimage = Utils.findRequiredViewAsType(source, R.id.ll_uplaodimage, "field 'llUplaodimage'", LinearLayout.class);
    // Upload, zan, share and body below reuse the same click pattern and the same onViewClicked
    // target.
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    view2131298092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_zan, "field 'relZan' and method 'onViewClicked'");
    target.relZan = Utils.castView(view, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    view2131298060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // Last clickable binding; its kept view is released last in unbind().
    view = Utils.findRequiredView(source, R.id.rel_body, "field 'relBody' and method 'onViewClicked'");
    target.relBody = Utils.castView(view, R.id.rel_body, "field 'relBody'", RelativeLayout.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree, so stale views
    // are not used after unbinding.
    target.imgBack = null;
    target.tvTopbarTitle = null;
    target.imgMore = null;
    target.relTopbar = null;
    target.rvAllcomment = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvPostTitle = null;
    target.tvReadnum = null;
    target.tvReplynum = null;
    target.llTopcount = null;
    target.viewTopcount = null;
    target.llTopInfo = null;
    target.imgLzHead = null;
    target.imgLzV = null;
    target.tvLzName = null;
    target.imgLzLable = null;
    target.llLzInfo = null;
    target.tvLzUploadTime = null;
    target.imgGuanzhuButton = null;
    target.tvPosition = null;
    target.tvLittleNotconcern = null;
    target.tvLittleHasconcern = null;
    target.llLittleConcern = null;
    target.relRight = null;
    target.tvOrgInfo = null;
    target.imgOrgRight = null;
    target.relOrginfo = null;
    target.tvContent = null;
    target.rvPostDetail = null;
    target.viewBottom = null;
    target.llAll = null;
    target.toolbarLayout = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.llRight = null;
    target.llAllMessage = null;
    target.appBar = null;
    target.etUpload = null;
    target.llUplaodimage = null;
    target.relUpload = null;
    target.imgZan = null;
    target.tvZannum = null;
    target.relZan = null;
    target.imgShare = null;
    target.relShare = null;
    target.relBottomUpload = null;
    target.llRefresh = null;
    target.relBody = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable; the kept references are then cleared.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131298092.setOnClickListener(null);
    view2131298092 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
  }
}
