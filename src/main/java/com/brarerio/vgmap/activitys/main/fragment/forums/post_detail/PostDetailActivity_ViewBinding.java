/*
 * Binds the views of the post detail layout to fields of PostDetailActivity by resource id, and
 * routes taps on ten of them to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view under a source view, casts it to the field's declared type and stores it on
 * the activity. For each clickable view it also keeps the view in a field of its own, so unbind()
 * can detach the listener later. unbind() may run only once, after binding; it nulls every bound
 * field and listener so the views no longer reference the activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail;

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
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity in target; a null target marks the binding as already released, and
 * unbind() checks for that before doing anything else.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Each ClickView field keeps the exact view that received a click listener. unbind() nulls the
   * activity's own fields before it detaches listeners, so it needs these separate references to
   * reach the views.
   */
  private View rlInfoClickView;
  private View imgBackClickView;
  private View imgMoreClickView;
  private View imgGuanzhuButtonClickView;
  private View relUploadClickView;
  private View relCommentClickView;
  private View relCollectClickView;
  private View relZanClickView;
  private View relShareClickView;
  private View llTopbarTitleClickView;

  /**
   * Binds against the activity's window decor view, so ids are searched through the whole window.
   * The content view must already be set, or the required lookups below find nothing and throw.
   */
  @UiThread public PostDetailActivity_ViewBinding(PostDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent or the view has the
   * wrong type, and the message includes the field text passed as the last string argument. A
   * layout missing any of these ids therefore fails during binding rather than later, when a field
   * is first used.
   */
  @UiThread public PostDetailActivity_ViewBinding(final PostDetailActivity activity, View source) {
    this.target = activity;

    View view;
    // view is reused as a scratch variable: it is found once, cast into the activity field,
    // remembered for unbind and given the listener, so the field and the listener always refer to
    // the same instance.
    view =
        Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    activity.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap gives one onViewClicked call. The anonymous listener
    // captures the final activity parameter, which is why unbind() has to remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All ten listeners call the same handler with the tapped view, so onViewClicked must
        // branch on v's id; any clickable view added here needs its id handled there too.
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so lookup and cast are done in one
    // call and no raw view reference is kept for unbind().
    activity.tvTopbarTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    activity.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.relTopbar =
        Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    activity.tvPostTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    activity.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    activity.tvReplynum =
        Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
    activity.imgLzHead =
        Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
    activity.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    activity.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
    activity.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
    activity.tvLzUploadTime =
        Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton' and method 'onViewClicked'");
    activity.imgGuanzhuButton =
        Utils.castView(view, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    imgGuanzhuButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // rvPostDetail and forumsTabBar are cast to the project's own widget classes, so the layout
    // must declare those exact types at these ids or castView throws.
    activity.rvPostDetail =
        Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
    activity.forumsTabBar =
        Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'forumsTabBar'", ForumsDetailCenterView.class);
    activity.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    activity.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    relUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imgPinglun =
        Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    activity.tvCommentNum =
        Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_comment, "field 'relComment' and method 'onViewClicked'");
    activity.relComment = Utils.castView(view, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    relCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imgCollect =
        Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_collect, "field 'relCollect' and method 'onViewClicked'");
    activity.relCollect = Utils.castView(view, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
    relCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    activity.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_zan, "field 'relZan' and method 'onViewClicked'");
    activity.relZan = Utils.castView(view, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
    relZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    activity.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    relShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.relBottomUpload =
        Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    activity.imgLzLable =
        Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    activity.toolbarLayout =
        Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    activity.llTopcount = Utils.findRequiredViewAsType(source, R.id.ll_topcount, "field 'llTopcount'", LinearLayout.class);
    // viewTopcount is kept as a plain View, so no cast is attempted and any view type at this id
    // is accepted; viewBottom below is bound the same way.
    activity.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
    activity.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    activity.llLittleConcern =
        Utils.findRequiredViewAsType(source, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
    activity.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    activity.llUploadimage =
        Utils.findRequiredViewAsType(source, R.id.ll_uploadimage, "field 'llUploadimage'", LinearLayout.class);
    activity.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // rlRefresh is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or binding fails here.
    activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_topbar_title, "field 'llTopbarTitle' and method 'onViewClicked'");
    activity.llTopbarTitle = Utils.castView(view, R.id.ll_topbar_title, "field 'llTopbarTitle'", LinearLayout.class);
    llTopbarTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'mLlTopInfo'", LinearLayout.class);
    activity.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    activity.tvLittleHasconcern =
        Utils.findRequiredViewAsType(source, R.id.tv_little_hasconcern, "field 'tvLittleHasconcern'", TextView.class);
    activity.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    activity.imgForumsRight =
        Utils.findRequiredViewAsType(source, R.id.img_forums_right, "field 'imgForumsRight'", ImageView.class);
    // redColor is resolved once, at binding time, to a color int through ContextCompat, which
    // reads the color resource in a way that works across API levels. Being a primitive, it is not
    // reset by unbind().
    activity.redColor = ContextCompat.getColor(source.getContext(), R.color.color_006);
  }

  @Override @CallSuper public void unbind() {
    PostDetailActivity target = this.target;
    // A second call throws instead of returning quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any repeat call even if a
    // later step throws partway through.
    this.target = null;

    // Nulling every bound field lets the activity outlive its view tree without keeping it
    // reachable; code that touches these fields after unbind() sees null and must be written to
    // expect that.
    target.rlInfo = null;
    target.imgBack = null;
    target.tvTopbarTitle = null;
    target.imgMore = null;
    target.relTopbar = null;
    target.tvPostTitle = null;
    target.tvReadnum = null;
    target.tvReplynum = null;
    target.imgLzHead = null;
    target.imgLzV = null;
    target.tvLzName = null;
    target.llLzInfo = null;
    target.tvLzUploadTime = null;
    target.imgGuanzhuButton = null;
    target.rvPostDetail = null;
    target.forumsTabBar = null;
    target.appBar = null;
    target.viewPager = null;
    target.etUpload = null;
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
    target.tvContent = null;
    target.imgLzLable = null;
    target.toolbarLayout = null;
    target.llTopcount = null;
    target.viewTopcount = null;
    target.tvPosition = null;
    target.llLittleConcern = null;
    target.relRight = null;
    target.llUploadimage = null;
    target.pb = null;
    target.rlRefresh = null;
    target.llTopbarTitle = null;
    target.mLlTopInfo = null;
    target.viewBottom = null;
    target.tvLittleHasconcern = null;
    target.coordinator = null;
    target.imgForumsRight = null;

    // Removing each listener drops the anonymous instance that holds the activity, so the views
    // stop referencing it. Each click view field is then nulled too, leaving this binding object
    // holding no views.
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgMoreClickView.setOnClickListener(null);
    imgMoreClickView = null;
    imgGuanzhuButtonClickView.setOnClickListener(null);
    imgGuanzhuButtonClickView = null;
    relUploadClickView.setOnClickListener(null);
    relUploadClickView = null;
    relCommentClickView.setOnClickListener(null);
    relCommentClickView = null;
    relCollectClickView.setOnClickListener(null);
    relCollectClickView = null;
    relZanClickView.setOnClickListener(null);
    relZanClickView = null;
    relShareClickView.setOnClickListener(null);
    relShareClickView = null;
    llTopbarTitleClickView.setOnClickListener(null);
    llTopbarTitleClickView = null;
  }
}
