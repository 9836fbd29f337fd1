/*
 * Finds the views of a MineFragment layout by resource id, stores them in the fragment's fields,
 * and sends clicks on twenty-five of them to the fragment's single onViewClicked method. The
 * constructor does all the binding at once from the given root view. unbind later sets every one
 * of the 46 fragment fields back to null and removes each click listener, so those fields read as
 * null afterwards. The two methods share only the target reference and the private fields that
 * remember each clickable view. Construction must come before unbind, and unbind can succeed only
 * once.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.OptionSelectView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds views on construction and releases them through the Unbinder contract. The fragment keeps
 * the instance and calls unbind when its views go away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled. It is non-null from construction until unbind, and
   * unbind uses it as the already-cleared flag.
   */
  private MineFragment target;

  /**
   * Keeps each clickable view so unbind can detach its listener after the fragment's own field has
   * been nulled. Each field here has a matching setOnClickListener(null) in unbind.
   */
  private View imgHeaderClick;
  private View rlBlueBackgroundClick;
  private View tvLoginClick;
  private View llBasicInfoClick;
  private View tvMyCollectionClick;
  private View tvAdvertPosterClick;
  private View tvMyOrgClick;
  private View tvBrowseRecordClick;
  private View rlOrgInteractClick;
  private View osvVisitorOrFansClick;
  private View osvSignupOrConsultClick;
  private View osvCreditEnsureClick;
  private View osvStudentCallClick;
  private View osvInviteColleagueClick;
  private View osvMyCommentClick;
  private View osvMyRegisterClick;
  private View osvSpreadQrCodeClick;
  private View osvLookRecordClick;
  private View osvSettingClick;
  private View osvFeedbackClick;
  private View relPayServiceClick;
  private View osvMyEntryClick;
  private View osvVisitorRecordClick;
  private View osvOrgFansClick;
  /**
   * The clickable views are kept separately from the fragment fields because unbind nulls the
   * fragment fields first. It would have no other reference to these views when it removes the
   * listeners.
   */
  private View mOsvMyAssembleClick;

  /**
   * Each view id must exist in source, and every lookup runs before the constructor returns. One
   * missing or wrongly typed view throws IllegalStateException and leaves the fragment partly
   * bound. Because of that, unbind is never reached for a failed binding.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It keeps the found view in hand for the
    // cast, the saved field and the listener, so no view is looked up twice.
    View view;
    // The description string only appears in the exception message if the id is absent from the
    // inflated layout. It names both the field and the click method so the failing binding is easy
    // to find.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView. A layout that declares a different
    // widget type for this id fails here with IllegalStateException instead of a later
    // ClassCastException.
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    // Saved before the listener is set, so unbind can clear exactly this view's listener.
    imgHeaderClick = view;
    // The Butter Knife debouncing listener filters out rapid repeated clicks before calling
    // doClick. A fast double tap therefore reaches the fragment at most once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, so the fragment must tell the sources apart,
        // for example by switching on v.getId(). A new clickable view added here needs a matching
        // case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blue_background, "field 'rlBlueBackground' and method 'onViewClicked'");
    target.rlBlueBackground = Utils.castView(view, R.id.rl_blue_background, "field 'rlBlueBackground'", RelativeLayout.class);
    rlBlueBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a click handler are found and cast in one call. They need no saved
    // reference, because unbind only has to null the fragment field.
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.llNowIden = Utils.findRequiredViewAsType(source, R.id.ll_now_iden, "field 'llNowIden'", LinearLayout.class);
    target.tvNowIden = Utils.findRequiredViewAsType(source, R.id.tv_now_iden, "field 'tvNowIden'", TextView.class);
    target.imgChangeIden = Utils.findRequiredViewAsType(source, R.id.img_change_iden, "field 'imgChangeIden'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_basic_info, "field 'llBasicInfo' and method 'onViewClicked'");
    target.llBasicInfo = Utils.castView(view, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    llBasicInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection' and method 'onViewClicked'");
    target.tvMyCollection = Utils.castView(view, R.id.tv_my_collection, "field 'tvMyCollection'", TextView.class);
    tvMyCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advert_poster, "field 'tvAdvertPoster' and method 'onViewClicked'");
    target.tvAdvertPoster = Utils.castView(view, R.id.tv_advert_poster, "field 'tvAdvertPoster'", TextView.class);
    tvAdvertPosterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each red-count text sits beside the entry it decorates and is bound straight after it. It is
    // display-only and has no listener.
    target.tvAdvertPosterRedCount = Utils.findRequiredViewAsType(source, R.id.tv_advert_poster_red_count, "field 'tvAdvertPosterRedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_org, "field 'tvMyOrg' and method 'onViewClicked'");
    target.tvMyOrg = Utils.castView(view, R.id.tv_my_org, "field 'tvMyOrg'", TextView.class);
    tvMyOrgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyOrgRedCount = Utils.findRequiredViewAsType(source, R.id.tv_my_org_red_count, "field 'tvMyOrgRedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_browse_record, "field 'tvBrowseRecord' and method 'onViewClicked'");
    target.tvBrowseRecord = Utils.castView(view, R.id.tv_browse_record, "field 'tvBrowseRecord'", TextView.class);
    tvBrowseRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBrowseRecordRedCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_record_red_count, "field 'tvBrowseRecordRedCount'", TextView.class);
    // The container for the row of entry buttons is bound as a plain LinearLayout. Clicks on it
    // are not routed to the fragment; only the individual entries inside it are.
    target.llMyFourBtn = Utils.findRequiredViewAsType(source, R.id.ll_my_four_btn, "field 'llMyFourBtn'", LinearLayout.class);
    target.tvOrgInteract = Utils.findRequiredViewAsType(source, R.id.tv_org_interact, "field 'tvOrgInteract'", TextView.class);
    target.tvOrgInteractRedCount = Utils.findRequiredViewAsType(source, R.id.tv_org_interact_red_count, "field 'tvOrgInteractRedCount'", TextView.class);
    target.tvOrgInteractRedCountSmall = Utils.findRequiredViewAsType(source, R.id.tv_org_interact_red_count_small, "field 'tvOrgInteractRedCountSmall'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any widget for this dot.
    target.viewOrgInteractRedDot = Utils.findRequiredView(source, R.id.view_org_interact_red_dot, "field 'viewOrgInteractRedDot'");
    // The whole RelativeLayout receives the click, not the tvOrgInteract text or its red counts
    // bound just above. Taps anywhere in the row reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_org_interact, "field 'rlOrgInteract' and method 'onViewClicked'");
    target.rlOrgInteract = Utils.castView(view, R.id.rl_org_interact, "field 'rlOrgInteract'", RelativeLayout.class);
    rlOrgInteractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the OptionSelectView rows follow one pattern: find, cast to OptionSelectView,
    // remember, attach the debouncing listener. A layout id that is not an OptionSelectView fails
    // at the cast.
    view = Utils.findRequiredView(source, R.id.osv_visitor_or_fans, "field 'osvVisitorOrFans' and method 'onViewClicked'");
    target.osvVisitorOrFans = Utils.castView(view, R.id.osv_visitor_or_fans, "field 'osvVisitorOrFans'", OptionSelectView.class);
    osvVisitorOrFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_signup_or_consult, "field 'osvSignupOrConsult' and method 'onViewClicked'");
    target.osvSignupOrConsult = Utils.castView(view, R.id.osv_signup_or_consult, "field 'osvSignupOrConsult'", OptionSelectView.class);
    osvSignupOrConsultClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_credit_ensure, "field 'osvCreditEnsure' and method 'onViewClicked'");
    target.osvCreditEnsure = Utils.castView(view, R.id.osv_credit_ensure, "field 'osvCreditEnsure'", OptionSelectView.class);
    osvCreditEnsureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_student_call, "field 'osvStudentCall' and method 'onViewClicked'");
    target.osvStudentCall = Utils.castView(view, R.id.osv_student_call, "field 'osvStudentCall'", OptionSelectView.class);
    osvStudentCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_invite_colleague, "field 'osvInviteColleague' and method 'onViewClicked'");
    target.osvInviteColleague = Utils.castView(view, R.id.osv_invite_colleague, "field 'osvInviteColleague'", OptionSelectView.class);
    osvInviteColleagueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_my_comment, "field 'osvMyComment' and method 'onViewClicked'");
    target.osvMyComment = Utils.castView(view, R.id.osv_my_comment, "field 'osvMyComment'", OptionSelectView.class);
    osvMyCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_my_register, "field 'osvMyRegister' and method 'onViewClicked'");
    target.osvMyRegister = Utils.castView(view, R.id.osv_my_register, "field 'osvMyRegister'", OptionSelectView.class);
    osvMyRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_spread_qr_code, "field 'osvSpreadQrCode' and method 'onViewClicked'");
    target.osvSpreadQrCode = Utils.castView(view, R.id.osv_spread_qr_code, "field 'osvSpreadQrCode'", OptionSelectView.class);
    osvSpreadQrCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_look_record, "field 'osvLookRecord' and method 'onViewClicked'");
    target.osvLookRecord = Utils.castView(view, R.id.osv_look_record, "field 'osvLookRecord'", OptionSelectView.class);
    osvLookRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_setting, "field 'osvSetting' and method 'onViewClicked'");
    target.osvSetting = Utils.castView(view, R.id.osv_setting, "field 'osvSetting'", OptionSelectView.class);
    osvSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_feedback, "field 'osvFeedback' and method 'onViewClicked'");
    target.osvFeedback = Utils.castView(view, R.id.osv_feedback, "field 'osvFeedback'", OptionSelectView.class);
    osvFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout among the OptionSelectView rows. The cast type here differs from its
    // neighbours, so changing the layout widget means changing this class argument too.
    view = Utils.findRequiredView(source, R.id.rel_pay_service, "field 'relPayService' and method 'onViewClicked'");
    target.relPayService = Utils.castView(view, R.id.rel_pay_service, "field 'relPayService'", RelativeLayout.class);
    relPayServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_my_entry, "field 'osvMyEntry' and method 'onViewClicked'");
    target.osvMyEntry = Utils.castView(view, R.id.osv_my_entry, "field 'osvMyEntry'", OptionSelectView.class);
    osvMyEntryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound out of order with the other red counts but independent of them. Binding order matters
    // only in that every lookup must succeed, so moving it is harmless.
    target.tvMyCollectionRedCount = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_red_count, "field 'tvMyCollectionRedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.osv_visitor_record, "field 'osvVisitorRecord' and method 'onViewClicked'");
    target.osvVisitorRecord = Utils.castView(view, R.id.osv_visitor_record, "field 'osvVisitorRecord'", OptionSelectView.class);
    osvVisitorRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_org_fans, "field 'osvOrgFans' and method 'onViewClicked'");
    target.osvOrgFans = Utils.castView(view, R.id.osv_org_fans, "field 'osvOrgFans'", OptionSelectView.class);
    osvOrgFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top bar, divider views and scroll container are display-only here. Scroll or other
    // listeners on them would have to be attached by the fragment itself after binding.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // Found as plain Views, so any widget type in the layout is accepted for these two ids.
    target.viewType = Utils.findRequiredView(source, R.id.view_type, "field 'viewType'");
    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    // The field name scrollViewMine differs from the id scroll_mine. Renaming either side must
    // keep this pairing.
    target.scrollViewMine = Utils.findRequiredViewAsType(source, R.id.scroll_mine, "field 'scrollViewMine'", ObservableScrollView.class);
    // This class-ship option is bound without a click listener, unlike most OptionSelectView rows.
    // Taps on it do not reach onViewClicked through this binding.
    target.mOsvOrgClassShip = Utils.findRequiredViewAsType(source, R.id.osv_org_class_ship, "field 'mOsvOrgClassShip'", OptionSelectView.class);
    // The field uses the m prefix while the id does not. The listener wiring is otherwise the same
    // as the other option rows.
    view = Utils.findRequiredView(source, R.id.osv_my_assemble, "field 'mOsvMyAssemble' and method 'onViewClicked'");
    target.mOsvMyAssemble = Utils.castView(view, R.id.osv_my_assemble, "field 'mOsvMyAssemble'", OptionSelectView.class);
    mOsvMyAssembleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like mOsvOrgClassShip, this row gets only a field and no click routing.
    target.mOsvNormalClassShip = Utils.findRequiredViewAsType(source, R.id.osv_normal_class_ship, "field 'mOsvNormalClassShip'", OptionSelectView.class);
    // The last lookup. If it throws, all earlier fields and listeners stay set on the fragment
    // with no binding object left to clear them.
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
  }

  /**
   * Annotated with CallSuper, so any subclass override must call this method for the views and
   * listeners to be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fragment fields can still be cleared after the instance field is
    // nulled on the next lines.
    MineFragment target = this.target;
    // A second call finds target null and throws. Callers must keep track of whether unbind
    // already ran, for example by dropping their Unbinder reference after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step threw, a repeat call would still hit
    // the guard above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding those views.
    // Code in the fragment that runs after unbind must expect nulls here.
    target.imgHeader = null;
    target.rlBlueBackground = null;
    target.tvLogin = null;
    target.tvLoginHint = null;
    target.tvUserPhone = null;
    target.llNowIden = null;
    target.tvNowIden = null;
    target.imgChangeIden = null;
    target.llBasicInfo = null;
    target.tvMyCollection = null;
    target.tvAdvertPoster = null;
    target.tvAdvertPosterRedCount = null;
    target.tvMyOrg = null;
    target.tvMyOrgRedCount = null;
    target.tvBrowseRecord = null;
    target.tvBrowseRecordRedCount = null;
    target.llMyFourBtn = null;
    target.tvOrgInteract = null;
    target.tvOrgInteractRedCount = null;
    target.tvOrgInteractRedCountSmall = null;
    target.viewOrgInteractRedDot = null;
    target.rlOrgInteract = null;
    target.osvVisitorOrFans = null;
    target.osvSignupOrConsult = null;
    target.osvCreditEnsure = null;
    target.osvStudentCall = null;
    target.osvInviteColleague = null;
    target.osvMyComment = null;
    target.osvMyRegister = null;
    target.osvSpreadQrCode = null;
    target.osvLookRecord = null;
    target.osvSetting = null;
    target.osvFeedback = null;
    target.relPayService = null;
    target.osvMyEntry = null;
    target.tvMyCollectionRedCount = null;
    target.osvVisitorRecord = null;
    target.osvOrgFans = null;
    target.topBar = null;
    target.viewType = null;
    target.viewGray = null;
    target.scrollViewMine = null;
    target.mOsvOrgClassShip = null;
    target.mOsvMyAssemble = null;
    target.mOsvNormalClassShip = null;
    // Every field assigned in the constructor is listed once here. A field added to binding but
    // not here would keep its view reachable after unbind.
    target.mRlTopBar = null;

    // Removing the listener drops the anonymous listener that captures target. Without this, a
    // view still held elsewhere could keep the fragment alive and call onViewClicked after unbind.
    imgHeaderClick.setOnClickListener(null);
    imgHeaderClick = null;
    rlBlueBackgroundClick.setOnClickListener(null);
    rlBlueBackgroundClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    llBasicInfoClick.setOnClickListener(null);
    llBasicInfoClick = null;
    tvMyCollectionClick.setOnClickListener(null);
    tvMyCollectionClick = null;
    tvAdvertPosterClick.setOnClickListener(null);
    tvAdvertPosterClick = null;
    tvMyOrgClick.setOnClickListener(null);
    tvMyOrgClick = null;
    tvBrowseRecordClick.setOnClickListener(null);
    tvBrowseRecordClick = null;
    rlOrgInteractClick.setOnClickListener(null);
    rlOrgInteractClick = null;
    osvVisitorOrFansClick.setOnClickListener(null);
    osvVisitorOrFansClick = null;
    osvSignupOrConsultClick.setOnClickListener(null);
    osvSignupOrConsultClick = null;
    osvCreditEnsureClick.setOnClickListener(null);
    osvCreditEnsureClick = null;
    osvStudentCallClick.setOnClickListener(null);
    osvStudentCallClick = null;
    osvInviteColleagueClick.setOnClickListener(null);
    osvInviteColleagueClick = null;
    osvMyCommentClick.setOnClickListener(null);
    osvMyCommentClick = null;
    osvMyRegisterClick.setOnClickListener(null);
    osvMyRegisterClick = null;
    osvSpreadQrCodeClick.setOnClickListener(null);
    osvSpreadQrCodeClick = null;
    osvLookRecordClick.setOnClickListener(null);
    osvLookRecordClick = null;
    osvSettingClick.setOnClickListener(null);
    osvSettingClick = null;
    osvFeedbackClick.setOnClickListener(null);
    osvFeedbackClick = null;
    relPayServiceClick.setOnClickListener(null);
    relPayServiceClick = null;
    osvMyEntryClick.setOnClickListener(null);
    osvMyEntryClick = null;
    osvVisitorRecordClick.setOnClickListener(null);
    osvVisitorRecordClick = null;
    osvOrgFansClick.setOnClickListener(null);
    osvOrgFansClick = null;
    // The last saved click view; after this every private reference is null and the instance holds
    // nothing from the layout.
    mOsvMyAssembleClick.setOnClickListener(null);
    mOsvMyAssembleClick = null;
  }
}
