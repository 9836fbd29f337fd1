/*
 * Connects a GoodCourseDetailActivity to its inflated layout. The constructor looks up each
 * required view under a root view, casts it to the type the activity field declares, and stores it
 * in that field. It then resolves one color. Nine views also get a debouncing click listener that
 * forwards to the activity's single onViewClicked, so that method must tell clicks apart by the
 * view it is given. The binding keeps the target and each clickable view in its own fields. unbind
 * uses them to clear every bound activity field and detach every listener, and it may run only
 * once.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null here is how a second unbind call is
   * detected.
   */
  private GoodCourseDetailActivity target;

  /**
   * Each of these nine fields holds the same view instance as the matching activity field. The
   * copy is kept here because unbind nulls the activity fields before it detaches the click
   * listeners.
   */
  private View viewImgBack;

  private View viewRelRight;

  private View viewRelOrginfo;

  private View viewRelUpload;

  private View viewRelComment;

  private View viewRelCollect;

  private View viewRelZan;

  private View viewRelShare;

  private View viewRlInfo;

  /**
   * Binds against the activity window's decor view, so the content layout must already be in the
   * window before this runs, or the required lookups throw.
   */
  @UiThread
  public GoodCourseDetailActivity_ViewBinding(GoodCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in layout order. The first missing id or wrong view type throws, and fields
   * assigned before that point stay assigned because nothing is rolled back.
   */
  @UiThread
  public GoodCourseDetailActivity_ViewBinding(final GoodCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here, unlike the plain fields, because the raw View is needed for
    // the cast into imgBack and also as the listener owner kept in viewImgBack. The description
    // names both the field and the method, so a missing id's error points at both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so the activity has
    // to branch on v's id. The debouncing base class drops repeat clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast. It throws when the id is absent under
    // source or the view is not an instance of the given class, and the description is quoted in
    // the message.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.llTopbarTitle = Utils.findRequiredViewAsType(source, R.id.ll_topbar_title, "field 'llTopbarTitle'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.webPb = Utils.findRequiredViewAsType(source, R.id.web_pb, "field 'webPb'", ProgressBar.class);
    target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    target.llTopcount = Utils.findRequiredViewAsType(source, R.id.ll_topcount, "field 'llTopcount'", LinearLayout.class);
    // No class argument here: viewTopcount, like viewBottom below, is bound as a plain View, so
    // any view type in the layout is accepted.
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
    // Same pattern as the back button. relRight, relOrginfo, relUpload, relComment, relCollect,
    // relZan, relShare and rlInfo each keep their view for unbind and route clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = Utils.castView(view, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    viewRelRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_orgInfo, "field 'tvOrgInfo'", TextView.class);
    target.imgOrgRight = Utils.findRequiredViewAsType(source, R.id.img_orgRight, "field 'imgOrgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_orginfo, "field 'relOrginfo' and method 'onViewClicked'");
    target.relOrginfo = Utils.castView(view, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
    viewRelOrginfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // The cast checks the runtime class, so the element with this id must be a MyWebView or a
    // subclass. A plain WebView in the layout would throw here.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.forumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'forumsTabBar'", ForumsDetailCenterView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    target.llUploadimage = Utils.findRequiredViewAsType(source, R.id.ll_uploadimage, "field 'llUploadimage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    viewRelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_comment, "field 'relComment' and method 'onViewClicked'");
    target.relComment = Utils.castView(view, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    viewRelComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_collect, "field 'relCollect' and method 'onViewClicked'");
    target.relCollect = Utils.castView(view, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
    viewRelCollect = view;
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
    viewRelZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    viewRelShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // rlRefresh is bound as a LinearLayout, so the element with that id must be a LinearLayout or
    // a subclass for the cast to succeed.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSeeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The color is resolved from the source view's context, not from the activity directly.
    // ContextCompat picks the getColor call suited to the running API level.
    Context context = source.getContext();
    // Stores a resolved ARGB int rather than a resource id. Being a primitive, redColor is not
    // cleared by unbind.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseDetailActivity target = this.target;
    // A second call throws instead of silently running again, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard still holds if a later step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so no view
    // stays reachable through the activity after unbind.
    target.imgBack = null;
    target.tvTopbarTitle = null;
    target.llTopbarTitle = null;
    target.imgMore = null;
    target.webPb = null;
    target.relTopbar = null;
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
    target.webview = null;
    target.llWebview = null;
    target.toolbarLayout = null;
    target.forumsTabBar = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.etUpload = null;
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
    target.pb = null;
    target.rlRefresh = null;
    target.tvAddress = null;
    target.tvSeeOriginal = null;
    target.rlInfo = null;

    // Listeners are removed through the saved views because the activity fields are already null
    // at this point. Each anonymous listener holds the activity, so leaving it on a view would
    // keep the activity reachable from that view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRelRight.setOnClickListener(null);
    viewRelRight = null;
    viewRelOrginfo.setOnClickListener(null);
    viewRelOrginfo = null;
    viewRelUpload.setOnClickListener(null);
    viewRelUpload = null;
    viewRelComment.setOnClickListener(null);
    viewRelComment = null;
    viewRelCollect.setOnClickListener(null);
    viewRelCollect = null;
    viewRelZan.setOnClickListener(null);
    viewRelZan = null;
    viewRelShare.setOnClickListener(null);
    viewRelShare = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
  }
}
