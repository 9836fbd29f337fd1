/*
 * Binds the answer detail screen's views to fields of AnswerDetailActivity and sends taps on nine
 * of them to its onViewClicked method, then undoes both in unbind. The constructor finds each view
 * by id under a source view, checks it against the field's type and stores it on the activity.
 * Views that get a click listener are also kept in this object's own fields, so unbind can detach
 * those listeners later. Construction must come after the activity's layout is in place, because
 * every lookup is required. Unbind may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail;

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

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private AnswerDetailActivity target;

  /**
   * Each of these nine fields holds a view that was given a click listener, so unbind can remove
   * that listener. rlInfoView is the only one with no matching field on the activity.
   */
  private View imgBackView;
  private View imgMoreView;
  private View llLittleConcernView;
  private View relRightView;
  private View relUploadView;
  private View imgZanView;
  private View imgShareView;
  private View tvSeeOriginalView;
  private View rlInfoView;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window. If this runs before the content view is set, the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the description string
    // naming the field and method. castView then throws if the view is not an ImageView. The raw
    // view is kept in a local so that the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All nine listeners call the same onViewClicked, so the activity must tell the taps apart by
    // v's id. The debouncing base class ignores further taps until its re-enable step, posted on
    // the view, has run, so a quick double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step
    // and fails in the same way when the id is missing or the type is wrong.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // No class argument is passed, so viewTopcount is stored as a plain View and no cast can fail.
    // viewBottom is bound the same way.
    target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
    target.imgLzHead = Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
    target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    target.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
    target.tvLzUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
    target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_little_concern, "field 'llLittleConcern' and method 'onViewClicked'");
    target.llLittleConcern = Utils.castView(view, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
    llLittleConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
    target.relRight = Utils.castView(view, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    relUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
    // The field name and the id differ here. The id decides which view is found, and that view
    // must be a RelativeLayout or the cast throws.
    target.mLlAllMessage = Utils.findRequiredViewAsType(source, R.id.ll_allMessage, "field 'mLlAllMessage'", RelativeLayout.class);
    target.tvLittleHasconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_hasconcern, "field 'tvLittleHasconcern'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvLittleNotconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_notconcern, "field 'tvLittleNotconcern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_original, "field 'tvSeeOriginal' and method 'onViewClicked'");
    target.tvSeeOriginal = Utils.castView(view, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
    tvSeeOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_info is bound only for its click: nothing is assigned on the activity, so this view is
    // referenced solely through rlInfoView.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    rlInfoView = view;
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
    // target is copied into a local and the field is cleared before anything else. A second call
    // then hits the null check and throws, instead of working on a released activity.
    AnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each activity field drops its reference to the view tree. Activity code that reads
    // these fields after unbind gets null, so it must not touch views once unbinding has happened.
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
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.llRight = null;
    target.appBar = null;
    target.etUpload = null;
    target.relUpload = null;
    target.imgZan = null;
    target.tvZannum = null;
    target.imgShare = null;
    target.relBottomUpload = null;
    target.llRefresh = null;
    target.llTopInfo = null;
    target.mLlAllMessage = null;
    target.tvLittleHasconcern = null;
    target.viewBottom = null;
    target.tvLittleNotconcern = null;
    target.tvSeeOriginal = null;

    // The listeners are removed because each anonymous listener captures the activity. Each field
    // is then nulled. None of these fields can be null here, since the constructor either sets all
    // nine or throws before this object exists.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llLittleConcernView.setOnClickListener(null);
    llLittleConcernView = null;
    relRightView.setOnClickListener(null);
    relRightView = null;
    relUploadView.setOnClickListener(null);
    relUploadView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvSeeOriginalView.setOnClickListener(null);
    tvSeeOriginalView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
