/*
 * Binds the comment-detail screen's views to fields of CommentDetailActivity and sends clicks on
 * eight of them to the activity's single onViewClicked method, then undoes both in unbind. The
 * two-argument constructor does every lookup against one root view; the one-argument constructor
 * supplies the window's decor view as that root. Views that get a click listener are also kept in
 * this binding's own fields, so unbind can still reach them after it has nulled the activity's
 * fields. The binding is used once: it is built while the layout is present, and unbind may run
 * only a single time.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail;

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

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private CommentDetailActivity target;

  /**
   * Each ClickView field keeps a view that got a click listener, so unbind can remove that
   * listener even though it nulls the matching activity field first.
   */
  private View imgBackClickView;

  private View imgMoreClickView;

  private View relUploadClickView;

  private View imgZanClickView;

  private View imgShareClickView;

  private View relBodyClickView;

  private View tvSeeOriginalClickView;

  /**
   * The rl_info view has no field on the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View rlInfoClickView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup below succeeds only if the
    // activity's content layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the hierarchy, and the
    // description string names the field and method in that error; castView then checks that the
    // view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every handler forwards the clicked view
    // to the same onViewClicked, so the activity must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handler, use findRequiredViewAsType, which does
    // the lookup and the type check in one call.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAllcomment = Utils.findRequiredViewAsType(source, R.id.rv_allcomment, "field 'rvAllcomment'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    target.llTopcount = Utils.findRequiredViewAsType(source, R.id.ll_topcount, "field 'llTopcount'", LinearLayout.class);
    // The target field is a plain View, so no cast is needed and findRequiredView is enough.
    target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
    target.imgLzHead = Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
    target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    target.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
    target.tvLzUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
    target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llLittleConcern = Utils.findRequiredViewAsType(source, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    target.llUplaodimage = Utils.findRequiredViewAsType(source, R.id.ll_uplaodimage, "field 'llUplaodimage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    relUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_body, "field 'relBody' and method 'onViewClicked'");
    target.relBody = Utils.castView(view, R.id.rel_body, "field 'relBody'", RelativeLayout.class);
    relBodyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'mLlTopInfo'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mLlAllMessage = Utils.findRequiredViewAsType(source, R.id.ll_allMessage, "field 'mLlAllMessage'", RelativeLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.tv_see_original, "field 'tvSeeOriginal' and method 'onViewClicked'");
    target.tvSeeOriginal = Utils.castView(view, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
    tvSeeOriginalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method, because this view is bound for its click alone and
    // is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoClickView = view;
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
    CommentDetailActivity target = this.target;
    // A second call to unbind fails here instead of nulling fields again or touching listener
    // views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity first, so it no longer holds the activity even if a later
    // step fails.
    this.target = null;

    // Nulling every bound field stops the activity from keeping views alive after unbinding, so
    // the activity must not use these fields after this point.
    target.imgBack = null;
    target.tvTopbarTitle = null;
    target.imgMore = null;
    target.relTopbar = null;
    target.refreshLayout = null;
    target.rvAllcomment = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvPostTitle = null;
    target.tvReadnum = null;
    target.tvReplynum = null;
    target.llTopcount = null;
    target.viewTopcount = null;
    target.imgLzHead = null;
    target.imgLzV = null;
    target.tvLzName = null;
    target.imgLzLable = null;
    target.llLzInfo = null;
    target.tvLzUploadTime = null;
    target.imgGuanzhuButton = null;
    target.tvPosition = null;
    target.llLittleConcern = null;
    target.relRight = null;
    target.tvContent = null;
    target.rvPostDetail = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.etUpload = null;
    target.llUplaodimage = null;
    target.relUpload = null;
    target.imgZan = null;
    target.tvZannum = null;
    target.imgShare = null;
    target.relBottomUpload = null;
    target.llRefresh = null;
    target.relBody = null;
    target.mLlTopInfo = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mImgRight = null;
    target.mLlRight = null;
    target.mLlAllMessage = null;
    target.viewBottom = null;
    target.tvSeeOriginal = null;

    // Removing each listener drops the anonymous listener, which captured the activity as the
    // final target parameter; without this the views would keep the activity reachable.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgMoreClickView.setOnClickListener(null);
    imgMoreClickView = null;
    relUploadClickView.setOnClickListener(null);
    relUploadClickView = null;
    imgZanClickView.setOnClickListener(null);
    imgZanClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    relBodyClickView.setOnClickListener(null);
    relBodyClickView = null;
    tvSeeOriginalClickView.setOnClickListener(null);
    tvSeeOriginalClickView = null;
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
  }
}
