/*
 * Binds the widgets of a HomePageFragment's inflated layout to that fragment's fields through
 * ButterKnife's Utils helpers, and sends clicks on seventeen of those widgets to the fragment's
 * single onViewClicked method. The constructor looks up each widget in the source view by id,
 * checks its class, and assigns it to the matching field on the target. For each clickable widget
 * it also keeps the view in a private field here, because unbind needs it later to detach the
 * listener. unbind drops the stored target, nulls every widget field on the fragment, and then
 * removes each listener. The calls must go in this order: the constructor once, then unbind at
 * most once, since a second unbind throws.
 */
package com.brarerio.vgmap.activitys.org_detail.home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyMarqueeTextView;
import com.brarerio.vgmap.weigets.NoScrollGridView;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.SharingControlView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can undo every binding and
 * listener with a single unbind call.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the widgets. It is set by the constructor and set to null by
   * unbind, and unbind treats that null as proof that the bindings were already cleared.
   */
  private HomePageFragment target;

  /**
   * This field and the sixteen like it below each hold a widget that had a click listener attached
   * in the constructor. They exist only so that unbind can call setOnClickListener(null) on the
   * same view objects and then forget them; no other code here reads them.
   */
  private View view2131297036;

  private View view2131297117;

  private View view2131299312;

  private View view2131299101;

  private View view2131297002;

  private View view2131299941;

  private View view2131299612;

  private View view2131299559;

  private View view2131298183;

  private View view2131298150;

  private View view2131298204;

  private View view2131298301;

  private View view2131299844;

  private View view2131299793;

  private View view2131299035;

  private View view2131296376;

  private View view2131299176;

  /**
   * Must run on the main thread because it reads views and attaches listeners to them. source is
   * the root of the fragment's inflated layout, and every widget below must exist under it. If a
   * lookup finds no view with the id, or finds a view of the wrong class, Utils throws, and the
   * descriptive string names the field and method in its message. Any fields assigned before that
   * point stay set on the target, and no Unbinder is returned to clear them.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    // Stored before any lookup so that unbind can later reach the same fragment. The final
    // parameter, not this field, is the one captured by the anonymous listeners.
    this.target = target;

    View view;
    // Clickable widgets are bound in two steps: findRequiredView returns the raw View, which is
    // kept for the listener, and castView then checks that it is an ImageView before assigning it
    // to the field.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // Saved so that unbind can clear the listener on exactly this view.
    view2131297036 = view;
    // DebouncingOnClickListener forwards the click to doClick and then ignores further clicks
    // until the main thread has had a chance to re-enable it. A fast double tap therefore reaches
    // onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget in this binding calls this one handler and passes the clicked
        // view, so the fragment has to tell the seventeen sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Widgets with no listener use findRequiredViewAsType, which combines the lookup and the class
    // check in a single call. The raw view is not kept anywhere, because unbind has nothing to
    // detach from it.
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.imgOrgApprove = Utils.findRequiredViewAsType(source, R.id.img_org_approve, "field 'imgOrgApprove'", ImageView.class);
    // The widget in the layout must be a MyMarqueeTextView or a subclass of it; a plain TextView
    // at this id would fail the cast.
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", MyMarqueeTextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tv_chain, "field 'tvChain'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llProve = Utils.findRequiredViewAsType(source, R.id.ll_prove, "field 'llProve'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_poster, "field 'imgPoster' and method 'onViewClicked'");
    target.imgPoster = Utils.castView(view, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rlCertification = Utils.findRequiredViewAsType(source, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    // The id is ll_org_title, and the class checked is LinearLayout. What decides the cast is the
    // class argument, not the prefix of the field name.
    target.rlOrgTitle = Utils.findRequiredViewAsType(source, R.id.ll_org_title, "field 'rlOrgTitle'", LinearLayout.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgTestLabel = Utils.findRequiredViewAsType(source, R.id.img_test_label, "field 'imgTestLabel'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // tvLocation and the tvDistance binding right after it are both clickable. Each gets its own
    // listener instance, and both instances forward to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131299312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2131299101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_join_team, "field 'imgJoinTeam' and method 'onViewClicked'");
    target.imgJoinTeam = Utils.castView(view, R.id.img_join_team, "field 'imgJoinTeam'", ImageView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class check requires the app's NoScrollGridView, so a standard GridView at this id would
    // be rejected.
    target.gridViewLabel = Utils.findRequiredViewAsType(source, R.id.grid_view_label, "field 'gridViewLabel'", NoScrollGridView.class);
    target.llGridViewLabel = Utils.findRequiredViewAsType(source, R.id.ll_grid_view_label, "field 'llGridViewLabel'", LinearLayout.class);
    // The banner must be the MZBannerView class from the imported banner library.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    // The three contact widgets, WeChat, QQ and phone, are each bound as a clickable TextView with
    // its own listener and saved view field.
    view = Utils.findRequiredView(source, R.id.tv_wechat_number, "field 'tvWechatNumber' and method 'onViewClicked'");
    target.tvWechatNumber = Utils.castView(view, R.id.tv_wechat_number, "field 'tvWechatNumber'", TextView.class);
    view2131299941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_number, "field 'tvQqNumber' and method 'onViewClicked'");
    target.tvQqNumber = Utils.castView(view, R.id.tv_qq_number, "field 'tvQqNumber'", TextView.class);
    view2131299612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view2131299559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContactWay = Utils.findRequiredViewAsType(source, R.id.ll_contact_way, "field 'llContactWay'", LinearLayout.class);
    // This is the only field in this binding written with an underscore, and it is bound like any
    // other field: a CardView checked by class.
    target.cv_org_info = Utils.findRequiredViewAsType(source, R.id.cv_org_info, "field 'cv_org_info'", CardView.class);
    target.danbaoImg = Utils.findRequiredViewAsType(source, R.id.danbao_img, "field 'danbaoImg'", ImageView.class);
    target.tvCreditOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_org_num, "field 'tvCreditOrgNum'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    // The credit header row is clickable, while the icon, count and arrow views bound just before
    // it are not.
    view = Utils.findRequiredView(source, R.id.rl_credit_title, "field 'rlCreditTitle' and method 'onViewClicked'");
    target.rlCreditTitle = Utils.castView(view, R.id.rl_credit_title, "field 'rlCreditTitle'", RelativeLayout.class);
    view2131298183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'recyclerViewCredit'", RecyclerView.class);
    // findRequiredView with no class argument assigns a plain View, so no type is enforced on the
    // divider beyond its existing.
    target.diverCreditCall = Utils.findRequiredView(source, R.id.diver_credit_call, "field 'diverCreditCall'");
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
    target.dacallImg = Utils.findRequiredViewAsType(source, R.id.dacall_img, "field 'dacallImg'", ImageView.class);
    target.tvCallOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_call_org_num, "field 'tvCallOrgNum'", TextView.class);
    target.arrowImg2 = Utils.findRequiredViewAsType(source, R.id.arrow_img2, "field 'arrowImg2'", ImageView.class);
    // The call header row gets the same treatment as the credit header at the top of this section:
    // it is kept in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_call_title, "field 'rlCallTitle' and method 'onViewClicked'");
    target.rlCallTitle = Utils.castView(view, R.id.rl_call_title, "field 'rlCallTitle'", RelativeLayout.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCall = Utils.findRequiredViewAsType(source, R.id.rv_call, "field 'recyclerViewCall'", RecyclerView.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    target.cvCreditAndCall = Utils.findRequiredViewAsType(source, R.id.cv_credit_and_call, "field 'cvCreditAndCall'", CardView.class);
    target.rlSummary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rlSummary'", RelativeLayout.class);
    target.eptvsummaryc = Utils.findRequiredViewAsType(source, R.id.ep_tv_summary_c, "field 'eptvsummaryc'", TextView.class);
    target.imgNullSummary = Utils.findRequiredViewAsType(source, R.id.img_null_summary, "field 'imgNullSummary'", ImageView.class);
    target.llNullSummary = Utils.findRequiredViewAsType(source, R.id.ll_null_summary, "field 'llNullSummary'", LinearLayout.class);
    target.rlOrgSummary = Utils.findRequiredViewAsType(source, R.id.rl_org_summary, "field 'rlOrgSummary'", RelativeLayout.class);
    target.recyclerOrgSummaryImage = Utils.findRequiredViewAsType(source, R.id.recycler_org_summary_img, "field 'recyclerOrgSummaryImage'", RecyclerView.class);
    target.rlSummaryImg = Utils.findRequiredViewAsType(source, R.id.rl_summary_img, "field 'rlSummaryImg'", RelativeLayout.class);
    target.llOrgIntro = Utils.findRequiredViewAsType(source, R.id.ll_org_intro, "field 'llOrgIntro'", LinearLayout.class);
    // The field name starts with rl, but the class checked is CardView, so the layout must hold a
    // CardView at rl_summary_all.
    target.rlSummaryAll = Utils.findRequiredViewAsType(source, R.id.rl_summary_all, "field 'rlSummaryAll'", CardView.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    // rlExpand and rlPackUp are separate clickable rows. Both forward to onViewClicked, and the
    // fragment decides which of them to act on.
    view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onViewClicked'");
    target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pack_up, "field 'rlPackUp' and method 'onViewClicked'");
    target.rlPackUp = Utils.castView(view, R.id.rl_pack_up, "field 'rlPackUp'", RelativeLayout.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.recyclerViewTeacher = Utils.findRequiredViewAsType(source, R.id.recycler_teacher, "field 'recyclerViewTeacher'", RecyclerView.class);
    // The teacher section's outer container is checked as a CardView, the same as the container
    // for the summary section.
    target.teacherAll = Utils.findRequiredViewAsType(source, R.id.rl_teacher_all, "field 'teacherAll'", CardView.class);
    target.imgTeacherNoData = Utils.findRequiredViewAsType(source, R.id.img_teacher_no_data, "field 'imgTeacherNoData'", ImageView.class);
    // The look-more TextViews for teachers, students, courses and goods are each clickable and
    // follow the same two-step binding pattern.
    view = Utils.findRequiredView(source, R.id.tv_teacher_look_more, "field 'tvTeacherLookMore' and method 'onViewClicked'");
    target.tvTeacherLookMore = Utils.castView(view, R.id.tv_teacher_look_more, "field 'tvTeacherLookMore'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.recyclerOrgStudentImg = Utils.findRequiredViewAsType(source, R.id.recycler_org_student_img, "field 'recyclerOrgStudentImg'", RecyclerView.class);
    target.rlStudentAll = Utils.findRequiredViewAsType(source, R.id.rl_student_all, "field 'rlStudentAll'", CardView.class);
    target.imgStudentNoData = Utils.findRequiredViewAsType(source, R.id.img_student_no_data, "field 'imgStudentNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_student_look_more, "field 'tvStudentLookMore' and method 'onViewClicked'");
    target.tvStudentLookMore = Utils.castView(view, R.id.tv_student_look_more, "field 'tvStudentLookMore'", TextView.class);
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.recyclerOrgCourseImg = Utils.findRequiredViewAsType(source, R.id.recycler_org_course_img, "field 'recyclerOrgCourseImg'", RecyclerView.class);
    target.rlCourseAll = Utils.findRequiredViewAsType(source, R.id.rl_course_all, "field 'rlCourseAll'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_look_more, "field 'tvCourseLookMore' and method 'onViewClicked'");
    target.tvCourseLookMore = Utils.castView(view, R.id.tv_course_look_more, "field 'tvCourseLookMore'", TextView.class);
    view2131299035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCourseNoData = Utils.findRequiredViewAsType(source, R.id.img_course_no_data, "field 'imgCourseNoData'", ImageView.class);
    // The scroll container must be the app's ObservableScrollView, not the standard ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    // Although the name starts with btn, this widget is checked as an ImageView, and that class
    // decides what the field receives.
    view = Utils.findRequiredView(source, R.id.btn_open_partner, "field 'btnOpenPartner' and method 'onViewClicked'");
    target.btnOpenPartner = Utils.castView(view, R.id.btn_open_partner, "field 'btnOpenPartner'", ImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is rl_refresh, while the class checked is LinearLayout.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    // mViewLineDotted and mViewDivider are bound as plain Views with no class check.
    target.mViewLineDotted = Utils.findRequiredView(source, R.id.view_line_dotted, "field 'mViewLineDotted'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvPackUp = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'mTvPackUp'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mViewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'mViewDivider3'");
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mViewGoodsimage = Utils.findRequiredView(source, R.id.view_goodsimage, "field 'mViewGoodsimage'");
    target.mTvGoodsimage = Utils.findRequiredViewAsType(source, R.id.tv_goodsimage, "field 'mTvGoodsimage'", TextView.class);
    // This is the last clickable widget. Its saved view field is the last one that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.tv_goods_look_more, "field 'mTvGoodsLookMore' and method 'onViewClicked'");
    target.mTvGoodsLookMore = Utils.castView(view, R.id.tv_goods_look_more, "field 'mTvGoodsLookMore'", TextView.class);
    view2131299176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlGoodsimage = Utils.findRequiredViewAsType(source, R.id.rl_goodsimage, "field 'mRlGoodsimage'", RelativeLayout.class);
    target.mRvGoodsimage = Utils.findRequiredViewAsType(source, R.id.rv_goodsimage, "field 'mRvGoodsimage'", RecyclerView.class);
    target.mViewDividerStudent1 = Utils.findRequiredView(source, R.id.view_divider_student1, "field 'mViewDividerStudent1'");
    target.mGoStudentListActivity = Utils.findRequiredViewAsType(source, R.id.go_student_list_activity, "field 'mGoStudentListActivity'", TextView.class);
    // This is the final lookup. The constructor returns only after every required widget has been
    // found and cast.
    target.mImgGoodsNoData = Utils.findRequiredViewAsType(source, R.id.img_goods_no_data, "field 'mImgGoodsNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, because the field itself is cleared two lines later
    // while the fragment is still needed to null its widgets.
    HomePageFragment target = this.target;
    // Example: the first unbind call finds the fragment and sets the field to null. A second call
    // reads null here and throws IllegalStateException instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the second-call check above still works even
    // if a later line were to fail.
    this.target = null;

    // Every widget field that the constructor assigned is set back to null, so the fragment no
    // longer holds any of these views. Fragment code that reads these fields after unbind gets
    // null.
    target.imgLogo = null;
    target.tvFollowType = null;
    target.tvSummary = null;
    target.imgOrgApprove = null;
    target.tvSlogan = null;
    target.tvYears = null;
    target.tvChain = null;
    target.tvEducation = null;
    target.llProve = null;
    target.imgPoster = null;
    target.imgLevel = null;
    target.tvFans = null;
    target.rlCertification = null;
    target.rlOrgTitle = null;
    target.imgCertification = null;
    target.imgTestLabel = null;
    target.tvLabel = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.imgJoinTeam = null;
    target.gridViewLabel = null;
    target.llGridViewLabel = null;
    target.banner = null;
    target.tvWechatNumber = null;
    target.tvQqNumber = null;
    target.tvPhoneNumber = null;
    target.llContactWay = null;
    target.cv_org_info = null;
    target.danbaoImg = null;
    target.tvCreditOrgNum = null;
    target.arrowImg = null;
    target.rlCreditTitle = null;
    target.recyclerViewCredit = null;
    target.diverCreditCall = null;
    target.rlCredit = null;
    target.dacallImg = null;
    target.tvCallOrgNum = null;
    target.arrowImg2 = null;
    target.rlCallTitle = null;
    target.recyclerViewCall = null;
    target.rlCall = null;
    target.cvCreditAndCall = null;
    target.rlSummary = null;
    target.eptvsummaryc = null;
    target.imgNullSummary = null;
    target.llNullSummary = null;
    target.rlOrgSummary = null;
    target.recyclerOrgSummaryImage = null;
    target.rlSummaryImg = null;
    target.llOrgIntro = null;
    target.rlSummaryAll = null;
    target.viewDivider2 = null;
    target.rlExpand = null;
    target.rlPackUp = null;
    target.tvTeacher = null;
    target.rlTeacher = null;
    target.recyclerViewTeacher = null;
    target.teacherAll = null;
    target.imgTeacherNoData = null;
    target.tvTeacherLookMore = null;
    target.rlStudent = null;
    target.recyclerOrgStudentImg = null;
    target.rlStudentAll = null;
    target.imgStudentNoData = null;
    target.tvStudentLookMore = null;
    target.rlCourse = null;
    target.recyclerOrgCourseImg = null;
    target.rlCourseAll = null;
    target.tvCourseLookMore = null;
    target.imgCourseNoData = null;
    target.scrollView = null;
    target.btnOpenPartner = null;
    target.llRefresh = null;
    target.selfShare = null;
    target.mViewLineDotted = null;
    target.mViewDivider = null;
    target.mTextView = null;
    target.mTvPackUp = null;
    target.mTvExpand = null;
    target.mViewDivider3 = null;
    target.mTvClass = null;
    target.mViewGoodsimage = null;
    target.mTvGoodsimage = null;
    target.mTvGoodsLookMore = null;
    target.mRlGoodsimage = null;
    target.mRvGoodsimage = null;
    target.mViewDividerStudent1 = null;
    target.mGoStudentListActivity = null;
    target.mImgGoodsNoData = null;

    // Each saved view loses its listener before the reference to it is dropped. This matters
    // because the listener object captures the fragment, and the view would otherwise keep that
    // reference. Nulling the field afterwards means this binding also stops holding the view.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131299312.setOnClickListener(null);
    view2131299312 = null;
    view2131299101.setOnClickListener(null);
    view2131299101 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131299941.setOnClickListener(null);
    view2131299941 = null;
    view2131299612.setOnClickListener(null);
    view2131299612 = null;
    view2131299559.setOnClickListener(null);
    view2131299559 = null;
    view2131298183.setOnClickListener(null);
    view2131298183 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131299035.setOnClickListener(null);
    view2131299035 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    // This is the last listener removed, and it is the same view that the constructor saved last.
    view2131299176.setOnClickListener(null);
    view2131299176 = null;
  }
}
