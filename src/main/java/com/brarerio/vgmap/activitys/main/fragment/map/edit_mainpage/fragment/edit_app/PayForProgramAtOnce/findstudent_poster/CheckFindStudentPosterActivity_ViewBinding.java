/*
 * Binds the views of CheckFindStudentPosterActivity to its fields by resource id. Five clickable
 * views are wired to the activity's single onViewClicked handler. Three drawables are loaded into
 * activity fields. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root. unbind must be called at most once: it nulls every
 * bound field and detaches the listeners, and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckFindStudentPosterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private CheckFindStudentPosterActivity target;

  /**
   * These keep the clickable views so unbind can still remove their listeners after it has nulled
   * the activity's own fields.
   */
  private View imgToShareClickView;
  private View rlDisplayClickView;
  private View rlApplynowClickView;
  private View imgSalersShareClickView;
  private View rlShowexampleClickView;

  @UiThread
  public CheckFindStudentPosterActivity_ViewBinding(CheckFindStudentPosterActivity target) {
    // The decor view is the window's root, so any id inside the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckFindStudentPosterActivity_ViewBinding(final CheckFindStudentPosterActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast to the field's type,
    // kept in its click-view field, and then given a listener.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mImgPayLogo = Utils.findRequiredViewAsType(source, R.id.img_payLogo, "field 'mImgPayLogo'", CircleImageView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.img_toShare, "field 'mImgToShare' and method 'onViewClicked'");
    target.mImgToShare = Utils.castView(view, R.id.img_toShare, "field 'mImgToShare'", ImageView.class);
    imgToShareClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view itself, so onViewClicked has to tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mRelShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'mRelShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_display, "field 'mRlDisplay' and method 'onViewClicked'");
    target.mRlDisplay = Utils.castView(view, R.id.rl_display, "field 'mRlDisplay'", RelativeLayout.class);
    rlDisplayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_applynow, "field 'mRlApplynow' and method 'onViewClicked'");
    target.mRlApplynow = Utils.castView(view, R.id.rl_applynow, "field 'mRlApplynow'", RelativeLayout.class);
    rlApplynowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelShowAndPay = Utils.findRequiredViewAsType(source, R.id.rel_show_and_pay, "field 'mRelShowAndPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_Salers_share, "field 'mImgSalersShare' and method 'onViewClicked'");
    target.mImgSalersShare = Utils.castView(view, R.id.img_Salers_share, "field 'mImgSalersShare'", ImageView.class);
    imgSalersShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelScrollView = Utils.findRequiredViewAsType(source, R.id.rel_scrollView, "field 'mRelScrollView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mTopBlue = Utils.findRequiredViewAsType(source, R.id.top_blue, "field 'mTopBlue'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.rel_showexample, "field 'mRelShowexample' and method 'onViewClicked'");
    target.mRelShowexample = Utils.castView(view, R.id.rel_showexample, "field 'mRelShowexample'", RelativeLayout.class);
    rlShowexampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTwiceapply = Utils.findRequiredViewAsType(source, R.id.tv_Twiceapply, "field 'mTvTwiceapply'", TextView.class);

    // The drawables are resolved once at bind time from the root view's context, not on each use.
    Context context = source.getContext();
    target.orangeBg = ContextCompat.getDrawable(context, R.drawable.bg_applynow);
    target.greyBg = ContextCompat.getDrawable(context, R.drawable.bg_greyuser);
    target.shareLogo = ContextCompat.getDrawable(context, R.mipmap.map256);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFindStudentPosterActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on click-view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call always stops at the check above.
    this.target = null;

    target.mTopBar = null;
    target.mImgPayLogo = null;
    target.mTvShareTitle = null;
    target.mImgToShare = null;
    target.mRelShare = null;
    target.mRlDisplay = null;
    target.mTvApply = null;
    target.mRlApplynow = null;
    target.mRelShowAndPay = null;
    target.mImgSalersShare = null;
    target.mRelScrollView = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mTopBlue = null;
    target.mWebView = null;
    target.mRelShowexample = null;
    target.mTvTwiceapply = null;

    // The listeners are removed through the stored views because the activity fields pointing at
    // them are now null; the three drawable fields are left as they are.
    imgToShareClickView.setOnClickListener(null);
    imgToShareClickView = null;
    rlDisplayClickView.setOnClickListener(null);
    rlDisplayClickView = null;
    rlApplynowClickView.setOnClickListener(null);
    rlApplynowClickView = null;
    imgSalersShareClickView.setOnClickListener(null);
    imgSalersShareClickView = null;
    rlShowexampleClickView.setOnClickListener(null);
    rlShowexampleClickView = null;
  }
}
