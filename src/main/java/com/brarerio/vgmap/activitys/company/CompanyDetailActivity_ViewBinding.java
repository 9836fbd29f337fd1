/*
 * Binds the views of the company detail layout into the fields of a CompanyDetailActivity and
 * wires their click listeners, using ButterKnife's Utils lookups. The constructor finds each view
 * by resource id under a root view, casts it to the field's declared type and assigns it on the
 * target. Views that take clicks are also kept in this object's own fields. Every click listener
 * forwards to the activity's single onViewClicked(View). The constructor also fills two
 * three-element arrays and two colour ints. unbind() undoes all of this exactly once: it clears
 * the activity's fields, detaches each listener and drops its own references.
 */
package com.brarerio.vgmap.activitys.company;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ChristmasView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private CompanyDetailActivity target;

  /**
   * Each view* field keeps the raw View that got a click listener, so unbind() can still reach it
   * after the activity's typed field has been set to null.
   */
  private View viewRlZhuye;

  private View viewRlInfo;

  private View viewRlRecrult;

  private View viewImgBack;

  private View viewLlEdit;

  private View viewTvComRecord;

  private View viewLlRecord;

  private View viewLlDelete;

  private View viewLlEditAndDelet;

  private View viewRlDianzan;

  private View viewLlComment;

  private View viewLinPinglunDianzan;

  private View viewIclPrise;

  private View viewRlEdit;

  private View viewRlOrgEnsureBg;

  private View viewRlOrgEnsure;

  private View viewLlClaim;

  private View viewLlError;

  private View viewLlNext;

  private View viewLlOrder;

  private View viewLlCall;

  private View viewLlPasserby;

  private View viewLlBottomSheet;

  private View viewRlOrgDetailBottom;

  private View viewRlBottomBar;

  private View viewTvRight;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content view, and setContentView must already have run.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is the "required" kind: if an id is missing from the layout, or the view is
   * not of the cast type, ButterKnife throws IllegalStateException. The quoted string, such as
   * "field 'mTvZhuye'", only names the binding in that error message.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view; it holds the uncast View between the
    // lookup, the cast and the listener setup.
    View view;
    // Plain binding with no listener: the lookup and the cast happen in one call, and nothing is
    // kept in this class for unbind().
    target.mTvZhuye = Utils.findRequiredViewAsType(source, R.id.tv_zhuye, "field 'mTvZhuye'", TextView.class);
    target.mLineZhuye = Utils.findRequiredView(source, R.id.line_zhuye, "field 'mLineZhuye'");
    // Clickable views follow a four-step pattern: find the raw view, cast it for the activity's
    // field, keep the raw view in a local field, then attach the listener. The message names both
    // the field and the method so that a lookup failure points at either use.
    view = Utils.findRequiredView(source, R.id.rl_zhuye, "field 'mRlZhuye' and method 'onViewClicked'");
    target.mRlZhuye = Utils.castView(view, R.id.rl_zhuye, "field 'mRlZhuye'", RelativeLayout.class);
    viewRlZhuye = view;
    // ButterKnife's debouncing listener ignores any click that arrives before the re-enable step
    // it posts to the main thread has run, so two rapid taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so the activity must tell them apart by
        // v.getId(); a new clickable id needs a matching case there.
        target.onViewClicked(v);
      }
    });
    // Second tab group (text, underline, clickable container), laid out the same way as the first.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mLineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'mLineInfo'");
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'mRlInfo' and method 'onViewClicked'");
    target.mRlInfo = Utils.castView(view, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third tab group. The container id is rl_recrult while the text and line use tv_recruit and
    // line_recruit; each id must match the layout exactly as written.
    target.mTvRecruit = Utils.findRequiredViewAsType(source, R.id.tv_recruit, "field 'mTvRecruit'", TextView.class);
    target.mLineRecruit = Utils.findRequiredView(source, R.id.line_recruit, "field 'mLineRecruit'");
    view = Utils.findRequiredView(source, R.id.rl_recrult, "field 'mRlRecrult' and method 'onViewClicked'");
    target.mRlRecrult = Utils.castView(view, R.id.rl_recrult, "field 'mRlRecrult'", RelativeLayout.class);
    viewRlRecrult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views (bar, button, right icon) are bound for the activity to use but get no click
    // listener here.
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
    target.mAttetion = Utils.findRequiredViewAsType(source, R.id.attetion, "field 'mAttetion'", Button.class);
    target.mImgRightIcon = Utils.findRequiredViewAsType(source, R.id.img_right_icon, "field 'mImgRightIcon'", ImageView.class);
    // Back image; its clicks reach the same onViewClicked as the tabs.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    // Pager bound by type only; any adapter or page listener is set elsewhere.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound as the project's ChristmasView type, so the layout element must be that class or a
    // subclass, or the cast fails.
    target.mChristDianzan = Utils.findRequiredViewAsType(source, R.id.christ_dianzan, "field 'mChristDianzan'", ChristmasView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onViewClicked'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView is itself the click target here, with no wrapping container.
    view = Utils.findRequiredView(source, R.id.tv_com_record, "field 'mTvComRecord' and method 'onViewClicked'");
    target.mTvComRecord = Utils.castView(view, R.id.tv_com_record, "field 'mTvComRecord'", TextView.class);
    viewTvComRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'mLlRecord' and method 'onViewClicked'");
    target.mLlRecord = Utils.castView(view, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    viewLlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Edit, record, delete and the combined edit/delete container each get their own listener, so
    // a tap on a child and one on its container can both arrive, one for each view that was
    // touched.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_and_delet, "field 'mLlEditAndDelet' and method 'onViewClicked'");
    target.mLlEditAndDelet = Utils.castView(view, R.id.ll_edit_and_delet, "field 'mLlEditAndDelet'", LinearLayout.class);
    viewLlEditAndDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Icon and count for one action; only the surrounding rl_dianzan container below takes clicks.
    target.mImgDianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'mImgDianzan'", ImageView.class);
    target.mTvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'mTvZanSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dianzan, "field 'mRlDianzan' and method 'onViewClicked'");
    target.mRlDianzan = Utils.castView(view, R.id.rl_dianzan, "field 'mRlDianzan'", RelativeLayout.class);
    viewRlDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same split for the comment action: the icon and count are plain bindings, and ll_comment is
    // the click target.
    target.mImgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'mImgPinglun'", ImageView.class);
    target.mTvPinglunSum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_sum, "field 'mTvPinglunSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text for a count of new comments; the activity sets its text and visibility.
    target.mTvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'mTvNewCommentCount'", TextView.class);
    target.mRlPinglun = Utils.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'mRlPinglun'", RelativeLayout.class);
    // Parent row of the comment and like actions; it also gets a listener, separate from those on
    // its children.
    view = Utils.findRequiredView(source, R.id.lin_pinglun_dianzan, "field 'mLinPinglunDianzan' and method 'onViewClicked'");
    target.mLinPinglunDianzan = Utils.castView(view, R.id.lin_pinglun_dianzan, "field 'mLinPinglunDianzan'", LinearLayout.class);
    viewLinPinglunDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icl_prise, "field 'mIclPrise' and method 'onViewClicked'");
    target.mIclPrise = Utils.castView(view, R.id.icl_prise, "field 'mIclPrise'", LinearLayout.class);
    viewIclPrise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Credit text is a plain binding. The two org_ensure views that follow each get their own
    // listener, one for the background and one for the foreground.
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_org_ensure_bg, "field 'mRlOrgEnsureBg' and method 'onViewClicked'");
    target.mRlOrgEnsureBg = Utils.castView(view, R.id.rl_org_ensure_bg, "field 'mRlOrgEnsureBg'", RelativeLayout.class);
    viewRlOrgEnsureBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_ensure, "field 'mRlOrgEnsure' and method 'onViewClicked'");
    target.mRlOrgEnsure = Utils.castView(view, R.id.rl_org_ensure, "field 'mRlOrgEnsure'", RelativeLayout.class);
    viewRlOrgEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Claim, error, next, order, call and passerby actions, each on its own LinearLayout with its
    // own listener.
    view = Utils.findRequiredView(source, R.id.ll_claim, "field 'mLlClaim' and method 'onViewClicked'");
    target.mLlClaim = Utils.castView(view, R.id.ll_claim, "field 'mLlClaim'", LinearLayout.class);
    viewLlClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'mLlError' and method 'onViewClicked'");
    target.mLlError = Utils.castView(view, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    viewLlError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onViewClicked'");
    target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
    target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'onViewClicked'");
    target.mLlCall = Utils.castView(view, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_passerby, "field 'mLlPasserby' and method 'onViewClicked'");
    target.mLlPasserby = Utils.castView(view, R.id.ll_passerby, "field 'mLlPasserby'", LinearLayout.class);
    viewLlPasserby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bottom sheet container; its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bottom_sheet, "field 'mLlBottomSheet' and method 'onViewClicked'");
    target.mLlBottomSheet = Utils.castView(view, R.id.ll_bottom_sheet, "field 'mLlBottomSheet'", LinearLayout.class);
    viewLlBottomSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although its id starts with rl_, this view is cast to LinearLayout, so the layout must
    // declare it as a LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_org_detail_bottom, "field 'mRlOrgDetailBottom' and method 'onViewClicked'");
    target.mRlOrgDetailBottom = Utils.castView(view, R.id.rl_org_detail_bottom, "field 'mRlOrgDetailBottom'", LinearLayout.class);
    viewRlOrgDetailBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bottom bar container, cast to RelativeLayout and made clickable.
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar, "field 'mRlBottomBar' and method 'onViewClicked'");
    target.mRlBottomBar = Utils.castView(view, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    viewRlBottomBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_edit_text is bound without a listener. tv_right, next, gets one.
    target.tvEditText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'tvEditText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain divider view, kept as a View because no subtype is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The three tab texts are looked up again and packed in the order zhuye, info, recruit. Index
    // i here matches index i in lineArray, so the activity can style tab i by indexing both
    // arrays.
    target.tvArray = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_zhuye, "field 'tvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_recruit, "field 'tvArray'", TextView.class));
    // Underlines in the same order as tvArray; a new tab must be appended to both arrays at the
    // same index.
    target.lineArray = Utils.arrayOf(Utils.findRequiredView(source, R.id.line_zhuye, "field 'lineArray'"), Utils.findRequiredView(source, R.id.line_info, "field 'lineArray'"), Utils.findRequiredView(source, R.id.line_recruit, "field 'lineArray'"));
    // Colours are resolved once at bind time. ContextCompat.getColor reads them through the
    // theme-aware path on newer API levels and the plain Resources call on older ones.
    Context context = source.getContext();
    // blackColor is set from R.color.color_100 and blueColor from R.color.colorAccent; the
    // activity uses these ints rather than re-reading resources.
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a call that re-enters unbind() during the steps
    // below also hits the guard above.
    this.target = null;

    // Nulling every view field on the activity stops it from holding the old view tree once the
    // binding has ended.
    target.mTvZhuye = null;
    target.mLineZhuye = null;
    target.mRlZhuye = null;
    target.mTvInfo = null;
    target.mLineInfo = null;
    target.mRlInfo = null;
    target.mTvRecruit = null;
    target.mLineRecruit = null;
    target.mRlRecrult = null;
    target.mLlBar = null;
    target.mAttetion = null;
    target.mImgRightIcon = null;
    target.mImgBack = null;
    target.mRlTop = null;
    target.mViewPager = null;
    target.mChristDianzan = null;
    target.mTvEdit = null;
    target.mLlEdit = null;
    target.mTvComRecord = null;
    target.mLlRecord = null;
    target.mLlDelete = null;
    target.mLlEditAndDelet = null;
    target.mImgDianzan = null;
    target.mTvZanSum = null;
    target.mRlDianzan = null;
    target.mImgPinglun = null;
    target.mTvPinglunSum = null;
    target.mLlComment = null;
    target.mTvNewCommentCount = null;
    target.mRlPinglun = null;
    target.mLinPinglunDianzan = null;
    target.mIclPrise = null;
    target.mRlEdit = null;
    target.mTvCredit = null;
    target.mRlOrgEnsureBg = null;
    target.mRlOrgEnsure = null;
    target.mLlClaim = null;
    target.mLlError = null;
    target.mLlNext = null;
    target.mLlOrder = null;
    target.mTvCall = null;
    target.mLlCall = null;
    target.mLlPasserby = null;
    target.mLlBottomSheet = null;
    target.mRlOrgDetailBottom = null;
    target.mRlBottomBar = null;
    target.tvEditText = null;
    target.tvRight = null;
    target.line = null;
    target.tvArray = null;
    target.lineArray = null;

    // The listeners are removed through this class's own references, because the activity's fields
    // were already nulled above; each listener captures target, so leaving one attached would keep
    // the activity reachable from the view.
    viewRlZhuye.setOnClickListener(null);
    viewRlZhuye = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewRlRecrult.setOnClickListener(null);
    viewRlRecrult = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewTvComRecord.setOnClickListener(null);
    viewTvComRecord = null;
    viewLlRecord.setOnClickListener(null);
    viewLlRecord = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewLlEditAndDelet.setOnClickListener(null);
    viewLlEditAndDelet = null;
    viewRlDianzan.setOnClickListener(null);
    viewRlDianzan = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLinPinglunDianzan.setOnClickListener(null);
    viewLinPinglunDianzan = null;
    viewIclPrise.setOnClickListener(null);
    viewIclPrise = null;
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewRlOrgEnsureBg.setOnClickListener(null);
    viewRlOrgEnsureBg = null;
    viewRlOrgEnsure.setOnClickListener(null);
    viewRlOrgEnsure = null;
    viewLlClaim.setOnClickListener(null);
    viewLlClaim = null;
    viewLlError.setOnClickListener(null);
    viewLlError = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlPasserby.setOnClickListener(null);
    viewLlPasserby = null;
    viewLlBottomSheet.setOnClickListener(null);
    viewLlBottomSheet = null;
    viewRlOrgDetailBottom.setOnClickListener(null);
    viewRlOrgDetailBottom = null;
    viewRlBottomBar.setOnClickListener(null);
    viewRlBottomBar = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
