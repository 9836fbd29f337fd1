/*
 * Looks up every widget of the edit-main-page fragment's layout with ButterKnife, stores each in
 * the fragment's fields, and gives 23 of them a debounced click listener. Every one of those
 * listeners forwards to the single handler onViewClicked, so that handler must tell the sources
 * apart by the clicked view. Four colors are also read from resources into int fields at bind
 * time. The constructor must run once, on the UI thread, with a fully inflated layout. unbind must
 * then run once to null the view fields and detach every listener; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import com.brarerio.vgmap.weigets.TextShowMainView;

/**
 * Implements ButterKnife's Unbinder for one fragment instance. It holds that fragment in target
 * and keeps a private reference to each clickable view, because unbind needs those references to
 * remove the listeners it added.
 */
public class EditMainPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null as its
   * "already cleared" check.
   */
  private EditMainPageFragment target;

  /**
   * Each of these 23 fields holds the uncast view that got a listener in the constructor. They
   * exist only so unbind can call setOnClickListener(null) on the same objects. A new clickable
   * item needs a field here, a registration in the constructor and a removal in unbind.
   */
  private View llMoreRecordClickView;
  private View relLastLoginClickView;
  private View llToInfoClickView;
  private View tsmOrgSummaryClickView;
  private View tsmTeacherSummaryClickView;
  private View tsmStudentSummaryClickView;
  private View tsmStaffItemClickView;
  private View tsmNewestInfoClickView;
  private View tsmClassSummaryItemClickView;
  private View tsmImgVideoItemClickView;
  private View tsmOrgLaunchItemClickView;
  private View tsmStudentCallItemClickView;
  private View tsmConnectUsItemClickView;
  private View tsmConnectAllItemClickView;
  private View tsmJoinUsItemClickView;
  private View tsmFriendlyRecommendItemClickView;
  private View tvCopyOthersOrgClickView;
  private View tvPreviewClickView;
  private View tvCompanyOrOrgClickView;
  private View tsmDevelopHistoryClickView;
  private View tsmServiceShipItemClickView;
  private View tsmParterMateClickView;
  private View tsmRecruitClickView;

  /**
   * Precondition: source must contain every id used below. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is missing, and the quoted field
   * text goes into that message. Binding stops at the first missing view, and fields already
   * assigned stay set.
   */
  @UiThread
  public EditMainPageFragment_ViewBinding(final EditMainPageFragment target, View source) {
    this.target = target;

    // One local, reused for each clickable item, so the same reference can be cast into the
    // fragment field and then given a listener.
    View view;
    // Plain display views are found and cast in one call, because they need neither a listener nor
    // a saved reference.
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
    target.tvMoreRecord = Utils.findRequiredViewAsType(source, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
    // Clickable views are found as plain View first and cast in a second step. The uncast
    // reference is what gets saved below and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_more_record, "field 'llMoreRecord' and method 'onViewClicked'");
    target.llMoreRecord = Utils.castView(view, R.id.ll_more_record, "field 'llMoreRecord'", LinearLayout.class);
    llMoreRecordClickView = view;
    // Debounced listener: after one click is handled, ButterKnife ignores further debounced clicks
    // until the main thread's next posted task runs. That block is shared by all such listeners,
    // so a fast tap on a second item is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view, not an id. Every registration in this constructor calls this
        // same method.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_last_login, "field 'relLastLogin' and method 'onViewClicked'");
    // castView throws if the view with this id is not a RelativeLayout or a subclass of it. The
    // field text here is used only in that error message.
    target.relLastLogin = Utils.castView(view, R.id.rel_last_login, "field 'relLastLogin'", RelativeLayout.class);
    relLastLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the next clickable item, the views are display-only and are never given a
    // listener.
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'imgOrgLogo'", ImageView.class);
    target.imgIsV = Utils.findRequiredViewAsType(source, R.id.img_isV, "field 'imgIsV'", ImageView.class);
    target.relImageLogo = Utils.findRequiredViewAsType(source, R.id.rel_image_logo, "field 'relImageLogo'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgLevels = Utils.findRequiredViewAsType(source, R.id.img_levels, "field 'imgLevels'", ImageView.class);
    target.tvOrgOtypes = Utils.findRequiredViewAsType(source, R.id.tv_org_otypes, "field 'tvOrgOtypes'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.imgToRight = Utils.findRequiredViewAsType(source, R.id.img_toRight, "field 'imgToRight'", ImageView.class);
    target.relOrgInfo = Utils.findRequiredViewAsType(source, R.id.rel_org_info, "field 'relOrgInfo'", RelativeLayout.class);
    // Like every other clickable item, this one is stored three ways: in the fragment field, in a
    // private click-view field, and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.ll_toInfo, "field 'llToInfo' and method 'onViewClicked'");
    target.llToInfo = Utils.castView(view, R.id.ll_toInfo, "field 'llToInfo'", LinearLayout.class);
    llToInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout element with this id must be a RelativeLayout or a subclass of it, whatever the
    // field name suggests, or the cast throws at bind time.
    target.cardMainOrgInfo = Utils.findRequiredViewAsType(source, R.id.card_main_orgInfo, "field 'cardMainOrgInfo'", RelativeLayout.class);
    target.tvFirstPage = Utils.findRequiredViewAsType(source, R.id.tv_first_page, "field 'tvFirstPage'", TextView.class);
    // The items cast to TextShowMainView from here on are the project's own widget. Clicks on them
    // go through the same generic setOnClickListener path as the built-in views.
    view = Utils.findRequiredView(source, R.id.tsm_org_summary, "field 'tsmOrgSummary' and method 'onViewClicked'");
    target.tsmOrgSummary = Utils.castView(view, R.id.tsm_org_summary, "field 'tsmOrgSummary'", TextShowMainView.class);
    tsmOrgSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_teacher_summary, "field 'tsmTeacherSummary' and method 'onViewClicked'");
    target.tsmTeacherSummary = Utils.castView(view, R.id.tsm_teacher_summary, "field 'tsmTeacherSummary'", TextShowMainView.class);
    tsmTeacherSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_student_summary, "field 'tsmStudentSummary' and method 'onViewClicked'");
    target.tsmStudentSummary = Utils.castView(view, R.id.tsm_student_summary, "field 'tsmStudentSummary'", TextShowMainView.class);
    tsmStudentSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_staff_item, "field 'tsmStaffItem' and method 'onViewClicked'");
    target.tsmStaffItem = Utils.castView(view, R.id.tsm_staff_item, "field 'tsmStaffItem'", TextShowMainView.class);
    tsmStaffItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_newest_info, "field 'tsmNewestInfo' and method 'onViewClicked'");
    target.tsmNewestInfo = Utils.castView(view, R.id.tsm_newest_info, "field 'tsmNewestInfo'", TextShowMainView.class);
    tsmNewestInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only view placed between two clickable items. It has no click-view field and needs
    // no cleanup besides nulling the fragment field.
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsm_class_summary_item, "field 'tsmClassSummaryItem' and method 'onViewClicked'");
    target.tsmClassSummaryItem = Utils.castView(view, R.id.tsm_class_summary_item, "field 'tsmClassSummaryItem'", TextShowMainView.class);
    tsmClassSummaryItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_img_video_item, "field 'tsmImgVideoItem' and method 'onViewClicked'");
    target.tsmImgVideoItem = Utils.castView(view, R.id.tsm_img_video_item, "field 'tsmImgVideoItem'", TextShowMainView.class);
    tsmImgVideoItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_org_launch_item, "field 'tsmOrgLaunchItem' and method 'onViewClicked'");
    target.tsmOrgLaunchItem = Utils.castView(view, R.id.tsm_org_launch_item, "field 'tsmOrgLaunchItem'", TextShowMainView.class);
    tsmOrgLaunchItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_student_call_item, "field 'tsmStudentCallItem' and method 'onViewClicked'");
    target.tsmStudentCallItem = Utils.castView(view, R.id.tsm_student_call_item, "field 'tsmStudentCallItem'", TextShowMainView.class);
    tsmStudentCallItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two text views only show content and are not clickable.
    target.tvUs = Utils.findRequiredViewAsType(source, R.id.tv_us, "field 'tvUs'", TextView.class);
    target.tvOrgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsm_connect_us_item, "field 'tsmConnectUsItem' and method 'onViewClicked'");
    target.tsmConnectUsItem = Utils.castView(view, R.id.tsm_connect_us_item, "field 'tsmConnectUsItem'", TextShowMainView.class);
    tsmConnectUsItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_connect_all_item, "field 'tsmConnectAllItem' and method 'onViewClicked'");
    target.tsmConnectAllItem = Utils.castView(view, R.id.tsm_connect_all_item, "field 'tsmConnectAllItem'", TextShowMainView.class);
    tsmConnectAllItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_join_us_item, "field 'tsmJoinUsItem' and method 'onViewClicked'");
    target.tsmJoinUsItem = Utils.castView(view, R.id.tsm_join_us_item, "field 'tsmJoinUsItem'", TextShowMainView.class);
    tsmJoinUsItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_friendly_recommend_item, "field 'tsmFriendlyRecommendItem' and method 'onViewClicked'");
    target.tsmFriendlyRecommendItem = Utils.castView(view, R.id.tsm_friendly_recommend_item, "field 'tsmFriendlyRecommendItem'", TextShowMainView.class);
    tsmFriendlyRecommendItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable TextView. The field type and the cast class must agree, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_copy_othersOrg, "field 'tvCopyOthersOrg' and method 'onViewClicked'");
    target.tvCopyOthersOrg = Utils.castView(view, R.id.tv_copy_othersOrg, "field 'tvCopyOthersOrg'", TextView.class);
    tvCopyOthersOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This block binds display and container views, including the progress bar and refresh area.
    // None of them gets a listener.
    target.llBottomSelect = Utils.findRequiredViewAsType(source, R.id.ll_bottom_select, "field 'llBottomSelect'", LinearLayout.class);
    // CardView comes from the support library's cardview widget. The layout element must be that
    // class or a subclass.
    target.cardViewBottom = Utils.findRequiredViewAsType(source, R.id.card_view_bottom, "field 'cardViewBottom'", CardView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // The element with this id must be a LinearLayout, whatever the field name suggests. Any other
    // layout type fails the cast.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgIsmain = Utils.findRequiredViewAsType(source, R.id.img_ismain, "field 'imgIsmain'", ImageView.class);
    // The fragment field is named mTvCompanyOrOrg while the click-view field drops the prefix.
    // Only the quoted text in the error message follows the fragment field's name.
    view = Utils.findRequiredView(source, R.id.tv_company_or_org, "field 'mTvCompanyOrOrg' and method 'onViewClicked'");
    target.mTvCompanyOrOrg = Utils.castView(view, R.id.tv_company_or_org, "field 'mTvCompanyOrOrg'", TextView.class);
    tvCompanyOrOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_develop_history, "field 'mTsmDevelopHistory' and method 'onViewClicked'");
    target.mTsmDevelopHistory = Utils.castView(view, R.id.tsm_develop_history, "field 'mTsmDevelopHistory'", TextShowMainView.class);
    tsmDevelopHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_service_ship_item, "field 'mTsmServiceShipItem' and method 'onViewClicked'");
    target.mTsmServiceShipItem = Utils.castView(view, R.id.tsm_service_ship_item, "field 'mTsmServiceShipItem'", TextShowMainView.class);
    tsmServiceShipItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_parter_mate, "field 'tsmParterMate' and method 'onViewClicked'");
    target.tsmParterMate = Utils.castView(view, R.id.tsm_parter_mate, "field 'tsmParterMate'", TextShowMainView.class);
    tsmParterMateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_recruit, "field 'tsmRecruit' and method 'onViewClicked'");
    target.tsmRecruit = Utils.castView(view, R.id.tsm_recruit, "field 'tsmRecruit'", TextShowMainView.class);
    tsmRecruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last views bound here are plain containers and a text view with no click handling.
    target.mRelBgall = Utils.findRequiredViewAsType(source, R.id.rel_bgall, "field 'mRelBgall'", RelativeLayout.class);
    target.mRelCenAll = Utils.findRequiredViewAsType(source, R.id.rel_cenAll, "field 'mRelCenAll'", RelativeLayout.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);

    // Colors are resolved once, with the context of the inflated view. Later changes to resources
    // or theme are not picked up until a new binding is made.
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int on every API level. Each resource below
    // must exist, or resource lookup throws before the constructor finishes.
    target.greyColor = ContextCompat.getColor(context, R.color.cancle_paid);
    target.viewbottomColor = ContextCompat.getColor(context, R.color.view_bottom_grey);
    target.normalViewColor = ContextCompat.getColor(context, R.color.color_106);
    target.normalTitleColor = ContextCompat.getColor(context, R.color.weilai_color_005);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so target can be nulled first while the fields are still reachable.
    EditMainPageFragment target = this.target;
    // A second unbind fails fast here instead of hitting null references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above already sees null even if a later
    // line throws.
    this.target = null;

    // Nulling each view lets the fragment outlive its view hierarchy without holding the old
    // views. Code in the fragment that reads these fields after unbind gets null.
    target.tvLastUpdate = null;
    target.tvMoreRecord = null;
    target.llMoreRecord = null;
    target.relLastLogin = null;
    target.imgOrgLogo = null;
    target.imgIsV = null;
    target.relImageLogo = null;
    target.tvOrgName = null;
    target.imgLevels = null;
    target.tvOrgOtypes = null;
    target.tvOrgAddress = null;
    target.imgToRight = null;
    target.relOrgInfo = null;
    target.llToInfo = null;
    target.cardMainOrgInfo = null;
    target.tvFirstPage = null;
    target.tsmOrgSummary = null;
    target.tsmTeacherSummary = null;
    target.tsmStudentSummary = null;
    target.tsmStaffItem = null;
    target.tsmNewestInfo = null;
    target.tvCourse = null;
    target.tsmClassSummaryItem = null;
    target.tsmImgVideoItem = null;
    target.tsmOrgLaunchItem = null;
    target.tsmStudentCallItem = null;
    target.tvUs = null;
    target.tvOrgSum = null;
    target.tsmConnectUsItem = null;
    target.tsmConnectAllItem = null;
    target.tsmJoinUsItem = null;
    target.tsmFriendlyRecommendItem = null;
    target.tvCopyOthersOrg = null;
    target.tvPreview = null;
    target.llBottomSelect = null;
    target.cardViewBottom = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgIsmain = null;
    target.mTvCompanyOrOrg = null;
    target.mTsmDevelopHistory = null;
    target.mTsmServiceShipItem = null;
    target.tsmParterMate = null;
    target.tsmRecruit = null;
    target.mRelBgall = null;
    target.mRelCenAll = null;
    // The four color ints are primitives, so unbind leaves them in place. They keep their bound
    // values.
    target.tvUpdateName = null;

    // Each anonymous listener captures target. Removing the listener breaks the path view →
    // listener → fragment, so a view that outlives the binding cannot call onViewClicked on a
    // cleared fragment.
    llMoreRecordClickView.setOnClickListener(null);
    // Nulling the saved reference releases the view from this binder as well.
    llMoreRecordClickView = null;
    relLastLoginClickView.setOnClickListener(null);
    relLastLoginClickView = null;
    llToInfoClickView.setOnClickListener(null);
    llToInfoClickView = null;
    tsmOrgSummaryClickView.setOnClickListener(null);
    tsmOrgSummaryClickView = null;
    tsmTeacherSummaryClickView.setOnClickListener(null);
    tsmTeacherSummaryClickView = null;
    tsmStudentSummaryClickView.setOnClickListener(null);
    tsmStudentSummaryClickView = null;
    tsmStaffItemClickView.setOnClickListener(null);
    tsmStaffItemClickView = null;
    tsmNewestInfoClickView.setOnClickListener(null);
    tsmNewestInfoClickView = null;
    tsmClassSummaryItemClickView.setOnClickListener(null);
    tsmClassSummaryItemClickView = null;
    tsmImgVideoItemClickView.setOnClickListener(null);
    tsmImgVideoItemClickView = null;
    tsmOrgLaunchItemClickView.setOnClickListener(null);
    tsmOrgLaunchItemClickView = null;
    tsmStudentCallItemClickView.setOnClickListener(null);
    tsmStudentCallItemClickView = null;
    tsmConnectUsItemClickView.setOnClickListener(null);
    tsmConnectUsItemClickView = null;
    tsmConnectAllItemClickView.setOnClickListener(null);
    tsmConnectAllItemClickView = null;
    tsmJoinUsItemClickView.setOnClickListener(null);
    tsmJoinUsItemClickView = null;
    tsmFriendlyRecommendItemClickView.setOnClickListener(null);
    tsmFriendlyRecommendItemClickView = null;
    tvCopyOthersOrgClickView.setOnClickListener(null);
    tvCopyOthersOrgClickView = null;
    tvPreviewClickView.setOnClickListener(null);
    tvPreviewClickView = null;
    // These last five removals are for the clickable items bound after the bottom section. They
    // follow the same pairing as above: remove the listener, then drop the saved reference.
    tvCompanyOrOrgClickView.setOnClickListener(null);
    tvCompanyOrOrgClickView = null;
    tsmDevelopHistoryClickView.setOnClickListener(null);
    tsmDevelopHistoryClickView = null;
    tsmServiceShipItemClickView.setOnClickListener(null);
    tsmServiceShipItemClickView = null;
    tsmParterMateClickView.setOnClickListener(null);
    tsmParterMateClickView = null;
    tsmRecruitClickView.setOnClickListener(null);
    // After this line the binder holds no views and no target, and only the guard above can run
    // again.
    tsmRecruitClickView = null;
  }
}
