/*
 * Puts the views of ThreadCommentDetailActivity's layout into the activity's fields and sends
 * clicks on seven of them to the activity's single onViewClicked(View) handler. The constructor
 * looks up each id under a source view, casts the view to the field's type and stores it on the
 * target. Each clickable view is also kept in a field of this object so that unbind can remove its
 * listener later. unbind must run once, after binding. It nulls the target's view fields, removes
 * the listeners and drops the target, and a second call throws.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail;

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

public class ThreadCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and unbind's null
   * check uses it to detect a repeated call.
   */
  private ThreadCommentDetailActivity target;

  /**
   * These views got a click listener. They are held here rather than read back from the target
   * because unbind nulls the target's fields before it removes these listeners.
   */
  private View imgBackClickedView;
  private View imgMoreClickedView;
  private View imgLzHeadClickedView;
  private View relUploadClickedView;
  private View relZanClickedView;
  private View relShareClickedView;
  private View relBodyClickedView;

  /**
   * The search root is the activity's decor view, so the layout must already be set on the
   * activity before this runs. A required id that is missing stops binding with an error that
   * names the field.
   */
  @UiThread
  public ThreadCommentDetailActivity_ViewBinding(ThreadCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs under source. Each description string names the field, and the handler where
   * there is one, so a missing or wrongly typed view is reported by that name.
   */
  @UiThread
  public ThreadCommentDetailActivity_ViewBinding(final ThreadCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // instance gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one from any view using it. Two quick taps, for example on back and then more,
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this handler, so the passed view is the only way the
        // handler can tell which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreClickedView = view;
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
    // This view is bound as a plain View with no cast, so any view type in the layout is accepted
    // for this id. viewBottom works the same way.
    target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_lzHead, "field 'imgLzHead' and method 'onViewClicked'");
    // This cast requires a CircleImageView in the layout. A plain ImageView with this id would
    // fail binding, unlike the ImageView fields around it.
    target.imgLzHead = Utils.castView(view, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
    imgLzHeadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // rvPostDetail must be the app's own XRecyclerView, while rvAllcomment only needs to be a
    // RecyclerView.
    target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // This field is cast to RelativeLayout. The type comes from the class passed here, not from
    // the field's prefix, so the layout must use a RelativeLayout for this id.
    target.llAllMessage = Utils.findRequiredViewAsType(source, R.id.ll_allMessage, "field 'llAllMessage'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    target.llUplaodimage = Utils.findRequiredViewAsType(source, R.id.ll_uplaodimage, "field 'llUplaodimage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    relUploadClickedView = view;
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
    relZanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    relShareClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // relBody is the last view to be bound, and it gets the same shared handler as the other six
    // clickable views.
    view = Utils.findRequiredView(source, R.id.rel_body, "field 'relBody' and method 'onViewClicked'");
    target.relBody = Utils.castView(view, R.id.rel_body, "field 'relBody'", RelativeLayout.class);
    relBodyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this once, when the activity's views are no longer needed. A second call throws
   * IllegalStateException because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the statements below can
    // still null its view fields.
    ThreadCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other cleanup, so a repeated call fails at the check above even
    // if a later step throws.
    this.target = null;

    // Nulling these fields stops the activity from keeping references to its views after unbind.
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

    // Listeners are removed through the saved views because the target's fields were just nulled.
    // Removing each listener also drops the listener's captured reference to the activity.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    imgMoreClickedView.setOnClickListener(null);
    imgMoreClickedView = null;
    imgLzHeadClickedView.setOnClickListener(null);
    imgLzHeadClickedView = null;
    relUploadClickedView.setOnClickListener(null);
    relUploadClickedView = null;
    relZanClickedView.setOnClickListener(null);
    relZanClickedView = null;
    relShareClickedView.setOnClickListener(null);
    relShareClickedView = null;
    relBodyClickedView.setOnClickListener(null);
    relBodyClickedView = null;
  }
}
