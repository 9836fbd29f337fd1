/*
 * Connects SpecialTopicActivity to its layout through the Butter Knife library. The constructor
 * finds each required view by id and stores it in the activity's fields. It gives the clickable
 * views a debouncing listener that calls the single method onViewClicked(View), so the activity
 * must tell the sources apart by the clicked view. unbind reverses this: it nulls the activity's
 * fields and removes each listener through the views kept in this object's own fields. A second
 * unbind throws.
 */
package com.brarerio.vgmap.activitys.special_topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.SpecialTopicSelTab;

public class SpecialTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value marks the bindings as already released.
   */
  private SpecialTopicActivity target;

  /**
   * Each View field below keeps one clickable view for unbind. That lets unbind detach the view's
   * listener after the matching activity field has been nulled.
   */
  private View view2131299862;

  private View view2131296855;

  private View view2131297727;

  private View view2131298325;

  private View view2131299106;

  private View view2131298265;

  private View view2131297531;

  private View view2131298173;

  private View view2131298906;

  private View view2131297097;

  private View view2131296946;

  private View view2131299169;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity has
   * set its content view, or the required lookups throw.
   */
  @UiThread
  public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. target is final because each anonymous listener captures it
   * to call onViewClicked.
   */
  @UiThread
  public SpecialTopicActivity_ViewBinding(final SpecialTopicActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Its value is copied into a field before the
    // next lookup overwrites it.
    View view;
    target.imgBgLogo = Utils.findRequiredViewAsType(source, R.id.img_bg_logo, "field 'imgBgLogo'", ImageView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The quoted text is used in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131299862 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has run and a
    // re-enable step has been posted to the main thread. A quick double tap therefore reaches
    // onViewClicked once. The flag is shared, so a tap on one view also briefly blocks taps on the
    // others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image goes to the same onViewClicked as the title, so the activity's handler must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // The field selTab is bound to the view with id cirle_tab, which is of the app's
    // SpecialTopicSelTab type.
    target.selTab = Utils.findRequiredViewAsType(source, R.id.cirle_tab, "field 'selTab'", SpecialTopicSelTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // blackView is bound as a plain View with no type check, and so are the two notice spacers
    // below.
    target.blackView = Utils.findRequiredView(source, R.id.black_view, "field 'blackView'");
    target.imgRelease = Utils.findRequiredViewAsType(source, R.id.img_release, "field 'imgRelease'", ImageView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_release, "field 'ltRelease' and method 'onViewClicked'");
    target.ltRelease = Utils.castView(view, R.id.lt_release, "field 'ltRelease'", LinearLayout.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rec_org, "field 'rlRecOrg' and method 'onViewClicked'");
    target.rlRecOrg = Utils.castView(view, R.id.rl_rec_org, "field 'rlRecOrg'", RelativeLayout.class);
    view2131298325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_district_topic_name, "field 'tvDistrictTopicName' and method 'onViewClicked'");
    target.tvDistrictTopicName = Utils.castView(view, R.id.tv_district_topic_name, "field 'tvDistrictTopicName'", TextView.class);
    view2131299106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessageAndAuditTitle = Utils.findRequiredViewAsType(source, R.id.rl_message_and_audit_title, "field 'rlMessageAndAuditTitle'", RelativeLayout.class);
    target.viewSpanNoticeTop = Utils.findRequiredView(source, R.id.view_span_notice_top, "field 'viewSpanNoticeTop'");
    target.viewSpanNoticeBottom = Utils.findRequiredView(source, R.id.view_span_notice_bottom, "field 'viewSpanNoticeBottom'");
    view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
    target.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
    view2131298265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The audit notice row is clickable, while the count text inside it is bound only as a field.
    view = Utils.findRequiredView(source, R.id.ll_new_audit_notice, "field 'llNewAuditNotice' and method 'onViewClicked'");
    target.llNewAuditNotice = Utils.castView(view, R.id.ll_new_audit_notice, "field 'llNewAuditNotice'", LinearLayout.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAuditNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_audit_notice_number, "field 'tvNewAuditNoticeNumber'", TextView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_bg, "field 'tvChangeBg' and method 'onViewClicked'");
    target.tvChangeBg = Utils.castView(view, R.id.tv_change_bg, "field 'tvChangeBg'", TextView.class);
    view2131298906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_paixu, "field 'imgPaixu' and method 'onViewClicked'");
    target.imgPaixu = Utils.castView(view, R.id.img_paixu, "field 'imgPaixu'", ImageView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selfShare is the app's SharingControlView, bound for the activity's use with no listener
    // attached here.
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    view = Utils.findRequiredView(source, R.id.img_filter_st, "field 'imgFilterSt' and method 'onViewClicked'");
    target.imgFilterSt = Utils.castView(view, R.id.img_filter_st, "field 'imgFilterSt'", ImageView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_forums is bound only for its click. No activity field receives it, so unbind has no field
    // to null for it but still clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_forums, "method 'onViewClicked'");
    view2131299169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Removing the listeners drops the references to the activity that the views held through the
   * anonymous listeners capturing target.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicActivity target = this.target;
    // A second call sees null here and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The activity must not use these views after
    // unbind, because they are null from here on.
    target.imgBgLogo = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.tvTopicTitle = null;
    target.tvIntroduce = null;
    target.selTab = null;
    target.viewPager = null;
    target.blackView = null;
    target.imgRelease = null;
    target.tvRelease = null;
    target.ltRelease = null;
    target.rlRecOrg = null;
    target.tvTopicName = null;
    target.tvDistrictTopicName = null;
    target.rlMessageAndAuditTitle = null;
    target.viewSpanNoticeTop = null;
    target.viewSpanNoticeBottom = null;
    target.rlNewMessage = null;
    target.llNewAuditNotice = null;
    target.tvNewAuditNoticeNumber = null;
    target.tvNewMessage = null;
    target.imgUserLogo = null;
    target.rlTop = null;
    target.appBarLayout = null;
    target.rlContent = null;
    target.tvChangeBg = null;
    target.imgPaixu = null;
    target.selfShare = null;
    target.imgFilterSt = null;

    // Listeners are removed through this object's own view fields, since the activity's fields
    // were just set to null, and each of these fields is then cleared too.
    view2131299862.setOnClickListener(null);
    view2131299862 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131299106.setOnClickListener(null);
    view2131299106 = null;
    view2131298265.setOnClickListener(null);
    view2131298265 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298906.setOnClickListener(null);
    view2131298906 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131299169.setOnClickListener(null);
    view2131299169 = null;
  }
}
