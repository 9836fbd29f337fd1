/*
 * Connects a VideoCourseDetailActivity to its layout. Required lookups fill 27 view fields, ten of
 * those views get debounced listeners, and the binding ends by resolving two colors from resources
 * into int fields. Each clickable view is also kept in a private field named after it, so unbind()
 * can detach its listener. unbind() then nulls the view fields but leaves the two color fields as
 * they are, and it throws if it is called a second time.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of VideoCourseDetailActivity to its fields and routes its clickable views to
 * onViewClicked; rl_info reaches both of its click methods.
 */
public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which uses the null to detect a second call.
   */
  private VideoCourseDetailActivity target;
  /**
   * The ten fields below each keep one clickable view so unbind() can remove its listener without
   * another lookup.
   */
  private View viewImgBack;
  private View viewImgGuanzhuButton;
  private View viewRlInfo;
  private View viewTvIntroduceTab;
  private View viewTvCommentTab;
  private View viewRlOrg;
  private View viewTvCollect;
  private View viewTvShare;
  private View viewTvComment;
  private View viewTvPrise;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // statusBar is bound from the view_top id as a plain View, so no cast is applied.
    target.statusBar = Utils.findRequiredView(source, R.id.view_top, "field 'statusBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The player view is cast to StandardGSYVideoPlayer; a layout that uses another class there
    // fails the cast with an error naming this field.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // The two tab views share one handler, and onViewClicked receives each tab's own view.
    view = Utils.findRequiredView(source, R.id.tv_introduce_tab, "field 'tvIntroduceTab' and method 'onViewClicked'");
    target.tvIntroduceTab = Utils.castView(view, R.id.tv_introduce_tab, "field 'tvIntroduceTab'", TextView.class);
    viewTvIntroduceTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_tab, "field 'tvCommentTab' and method 'onViewClicked'");
    target.tvCommentTab = Utils.castView(view, R.id.tv_comment_tab, "field 'tvCommentTab'", TextView.class);
    viewTvCommentTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These header and counter views are found and cast in one step, with no listener.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_add_v, "field 'imgAddV'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    // Praise, collect, share and comment each get a listener that passes the tapped view on.
    view = Utils.findRequiredView(source, R.id.tv_prise, "field 'tvPrise' and method 'onViewClicked'");
    target.tvPrise = Utils.castView(view, R.id.tv_prise, "field 'tvPrise'", TextView.class);
    viewTvPrise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // On every rl_info tap, the handler that takes the view runs first and the no-argument one
        // second; both must exist on the activity.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    // rl_org gets a listener, while tvOrgName, tvAddress and imgLogo are bound as plain fields
    // with no listener.
    view = Utils.findRequiredView(source, R.id.rl_org, "field 'rlOrg' and method 'onViewClicked'");
    target.rlOrg = Utils.castView(view, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    viewRlOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The img_guanzhu_button id fills the field imgAttend, and its listener field is named after
    // the id, not after the field.
    view = Utils.findRequiredView(source, R.id.img_guanzhu_button, "field 'imgAttend' and method 'onViewClicked'");
    target.imgAttend = Utils.castView(view, R.id.img_guanzhu_button, "field 'imgAttend'", ImageView.class);
    viewImgGuanzhuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDurationBottom = Utils.findRequiredViewAsType(source, R.id.tv_duration_bottom, "field 'tvDurationBottom'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);

    // The colors are read once from the source view's context and kept as ints, so later resource
    // changes do not reach them.
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color against the context's theme on newer API levels
    // and plainly on older ones.
    target.tabSelectColor = ContextCompat.getColor(context, R.color.color_100);
    target.tabNoSelectColor = ContextCompat.getColor(context, R.color.course_detail_tab_no_select);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDetailActivity target = this.target;
    // A second unbind() fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 view fields are cleared in binding order; the two color fields set at the end of
    // binding are not touched.
    target.statusBar = null;
    target.viewPager = null;
    target.videoPlayer = null;
    target.tvIntroduceTab = null;
    target.tvCommentTab = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvSignature = null;
    target.imgAddV = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvPrise = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.tvComment = null;
    target.rlInfo = null;
    target.rlOrg = null;
    target.tvAddress = null;
    target.imgBack = null;
    target.imgAttend = null;
    target.tvDurationBottom = null;
    target.imgPlay = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.tvOrgName = null;
    target.imgLogo = null;

    // Listeners are removed in field-declaration order, and each view field is nulled right after
    // its listener is cleared, so taps no longer reach the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgGuanzhuButton.setOnClickListener(null);
    viewImgGuanzhuButton = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewTvIntroduceTab.setOnClickListener(null);
    viewTvIntroduceTab = null;
    viewTvCommentTab.setOnClickListener(null);
    viewTvCommentTab = null;
    viewRlOrg.setOnClickListener(null);
    viewRlOrg = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvPrise.setOnClickListener(null);
    viewTvPrise = null;
  }
}
