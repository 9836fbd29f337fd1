/*
 * Binds the detail activity's layout views into its fields and routes clicks on nine of them to
 * the activity's single onViewClicked method, then undoes all of that in unbind. The constructor
 * looks up each view by resource id under the source view and casts it to the field's type. For
 * each clickable view it also keeps the view in a private field of this binding, so unbind can
 * still reach it after the activity's fields are cleared. unbind is meant to run once after
 * construction: it clears the activity's fields, then detaches the listeners, and a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private InformationDetailActivity target;

  /**
   * The nine views that got click listeners, held here apart from the activity's fields because
   * unbind nulls those fields first and still needs these references to remove the listeners.
   */
  private View imgBackView;
  private View imgTopOrgView;
  private View rlTopTitleView;
  private View btnAttentionView;
  private View tvCommentView;
  private View tvPraiseView;
  private View imgShareView;
  private View imgCollectView;
  private View imgReportView;

  /**
   * Searches the activity's whole window decor view, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup under source throws, naming the field in its description text, when the id is
   * missing or when the found view is not of the requested class, so a layout change surfaces here
   * rather than as a later null.
   */
  @UiThread
  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: found once, cast into the activity field, remembered in the
    // matching private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_org, "field 'imgTopOrg' and method 'onViewClicked'");
    target.imgTopOrg = Utils.castView(view, R.id.img_top_org, "field 'imgTopOrg'", ImageView.class);
    imgTopOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners are looked up and cast in one step and are not kept by this binding.
    target.tvTopOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvTopOrgName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle' and method 'onViewClicked'");
    target.rlTopTitle = Utils.castView(view, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    rlTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_report, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = Utils.castView(view, R.id.img_report, "field 'imgReport'", ImageView.class);
    imgReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // Bound as a plain View with no cast, so a view of any class with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebView'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // After the first call target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any activity code that still uses them after unbind gets null
    // instead of the old views.
    target.imgBack = null;
    target.imgTopOrg = null;
    target.tvTopOrgName = null;
    target.tvFansNum = null;
    target.rlTopTitle = null;
    target.btnAttention = null;
    target.rlTitle = null;
    target.pb = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.imgReport = null;
    target.llBottom = null;
    target.imgMore = null;
    target.line = null;
    target.flWebView = null;
    target.topBar = null;

    // Listeners are removed through the private copies because the activity's matching fields were
    // already nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgTopOrgView.setOnClickListener(null);
    imgTopOrgView = null;
    rlTopTitleView.setOnClickListener(null);
    rlTopTitleView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgReportView.setOnClickListener(null);
    imgReportView = null;
  }
}
