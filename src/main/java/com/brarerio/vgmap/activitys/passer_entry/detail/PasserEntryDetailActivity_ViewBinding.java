/*
 * Binds the detail activity's views with Butter Knife. The constructor looks up every required
 * view by resource id, checks its type and stores it in the activity's fields. It also attaches
 * debounced click listeners to five of those views and resolves four colour resources into int
 * fields. unbind() reverses the view part: it nulls the view fields and detaches the listeners,
 * and it may run only once per binding. The activity's fields are filled here before it reads
 * them, so binding has to happen after its layout is set, and after unbind those fields are null.
 */
package com.brarerio.vgmap.activitys.passer_entry.detail;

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
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Keeps the target until unbind, both to detect a second unbind and to know which listeners it
 * must remove.
 */
public class PasserEntryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that to refuse a
   * second call.
   */
  private PasserEntryDetailActivity target;

  /**
   * References to the five clickable views, kept only so unbind can clear their listeners. The
   * anonymous listeners capture target, so listeners left attached would keep the activity
   * reachable from its views.
   */
  private View relEntryIntroduceView;
  private View tvPayAgainView;
  private View tvCancelpayView;
  private View tvContinuepayView;
  private View tvGotoPayView;

  @UiThread
  public PasserEntryDetailActivity_ViewBinding(PasserEntryDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasserEntryDetailActivity_ViewBinding(final PasserEntryDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The untyped view is kept for setOnClickListener and for the
    // field unbind uses, while the cast copy goes to the activity.
    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted text,
    // when the id is absent from source. findRequiredViewAsType also fails if the view is not of
    // the given class, so a layout change surfaces here at bind time rather than as a null later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.relWaitPay = Utils.findRequiredViewAsType(source, R.id.rel_wait_pay, "field 'relWaitPay'", RelativeLayout.class);
    // Clickable views take two steps. findRequiredView fetches the untyped view, and its
    // description also names the click method for the error message. castView then checks the type
    // for the field.
    view = Utils.findRequiredView(source, R.id.rel_entry_introduce, "field 'relEntryIntroduce' and method 'onViewClicked'");
    target.relEntryIntroduce = Utils.castView(view, R.id.rel_entry_introduce, "field 'relEntryIntroduce'", RelativeLayout.class);
    relEntryIntroduceView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click from any such
    // listener is still being dispatched, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, and the passed view is the only thing that
        // tells the sources apart.
        target.onViewClicked(v);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
    target.tvBottomOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvBottomOrgName'", TextView.class);
    target.llPayOrg = Utils.findRequiredViewAsType(source, R.id.ll_pay_org, "field 'llPayOrg'", LinearLayout.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.llOrgAddress = Utils.findRequiredViewAsType(source, R.id.ll_org_address, "field 'llOrgAddress'", LinearLayout.class);
    target.tvConnectTel = Utils.findRequiredViewAsType(source, R.id.tv_connect_tel, "field 'tvConnectTel'", TextView.class);
    target.llConnectTel = Utils.findRequiredViewAsType(source, R.id.ll_connect_tel, "field 'llConnectTel'", LinearLayout.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'tvPayChannel'", TextView.class);
    target.llPayChannel = Utils.findRequiredViewAsType(source, R.id.ll_pay_channel, "field 'llPayChannel'", LinearLayout.class);
    target.tvPayOrSignup = Utils.findRequiredViewAsType(source, R.id.tv_pay_or_signup, "field 'tvPayOrSignup'", TextView.class);
    target.tvPatTime = Utils.findRequiredViewAsType(source, R.id.tv_pat_time, "field 'tvPatTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvSignupTime = Utils.findRequiredViewAsType(source, R.id.tv_signup_time, "field 'tvSignupTime'", TextView.class);
    target.llSerialNumber = Utils.findRequiredViewAsType(source, R.id.ll_serial_number, "field 'llSerialNumber'", LinearLayout.class);
    target.tvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'tvStudentInfo'", TextView.class);
    target.llStudentInfo = Utils.findRequiredViewAsType(source, R.id.ll_student_info, "field 'llStudentInfo'", LinearLayout.class);
    target.tvConnectStudent = Utils.findRequiredViewAsType(source, R.id.tv_connect_student, "field 'tvConnectStudent'", TextView.class);
    target.llConnectStudent = Utils.findRequiredViewAsType(source, R.id.ll_connect_student, "field 'llConnectStudent'", LinearLayout.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onViewClicked'");
    target.tvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'tvPayAgain'", TextView.class);
    tvPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelpay, "field 'tvCancelpay' and method 'onViewClicked'");
    target.tvCancelpay = Utils.castView(view, R.id.tv_cancelpay, "field 'tvCancelpay'", TextView.class);
    tvCancelpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continuepay, "field 'tvContinuepay' and method 'onViewClicked'");
    target.tvContinuepay = Utils.castView(view, R.id.tv_continuepay, "field 'tvContinuepay'", TextView.class);
    tvContinuepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayOrNot = Utils.findRequiredViewAsType(source, R.id.ll_pay_or_not, "field 'llPayOrNot'", LinearLayout.class);
    target.llBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'llBottomPay'", LinearLayout.class);
    target.tvPaySumtex = Utils.findRequiredViewAsType(source, R.id.tv_pay_sumtex, "field 'tvPaySumtex'", TextView.class);
    // Bound as a plain View because no narrower type is requested for this field.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.tvOrgNametop = Utils.findRequiredViewAsType(source, R.id.tv_org_nametop, "field 'tvOrgNametop'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvDitance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tvDitance'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.tvNewstime = Utils.findRequiredViewAsType(source, R.id.tv_newstime, "field 'tvNewstime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'tvGotoPay' and method 'onViewClicked'");
    target.tvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'tvGotoPay'", TextView.class);
    tvGotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIsdelete = Utils.findRequiredViewAsType(source, R.id.img_isdelete, "field 'imgIsdelete'", ImageView.class);
    target.imgHasfull = Utils.findRequiredViewAsType(source, R.id.img_hasfull, "field 'imgHasfull'", ImageView.class);

    // Colours are resolved once, against the source view's context, and stored as ints. They are
    // not view references, so unbind leaves them in place.
    Context context = source.getContext();
    target.waitForPay = ContextCompat.getColor(context, R.color.color_006);
    target.successPay = ContextCompat.getColor(context, R.color.green_entrypay);
    target.canclePay = ContextCompat.getColor(context, R.color.color_100);
    target.onlyEntry = ContextCompat.getColor(context, R.color.only_entry);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable for nulling.
    PasserEntryDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's hold on the view tree. Activity code that runs
    // after unbind sees null in these fields.
    target.topBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSeconds = null;
    target.relWaitPay = null;
    target.relEntryIntroduce = null;
    target.tvPayType = null;
    target.llPayStatus = null;
    target.tvBottomOrgName = null;
    target.llPayOrg = null;
    target.tvOrgAddress = null;
    target.llOrgAddress = null;
    target.tvConnectTel = null;
    target.llConnectTel = null;
    target.tvPayChannel = null;
    target.llPayChannel = null;
    target.tvPayOrSignup = null;
    target.tvPatTime = null;
    target.llPayTime = null;
    target.tvSignupTime = null;
    target.llSerialNumber = null;
    target.tvStudentInfo = null;
    target.llStudentInfo = null;
    target.tvConnectStudent = null;
    target.llConnectStudent = null;
    target.imgRed = null;
    target.tvPrompt = null;
    target.tvPayAgain = null;
    target.tvCancelpay = null;
    target.tvContinuepay = null;
    target.llPayOrNot = null;
    target.llBottomPay = null;
    target.tvPaySumtex = null;
    target.viewE5 = null;
    target.tvEntryTitle = null;
    target.tvOrgNametop = null;
    target.tvTeacherName = null;
    target.linOrgTea = null;
    target.tvDitance = null;
    target.imgShieldOrg = null;
    target.imgProcessing = null;
    target.imgExpired = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.tvNewstime = null;
    target.tvGotoPay = null;
    target.imgIsdelete = null;
    target.imgHasfull = null;

    // Listeners are detached through the stored views, not through target's fields, because those
    // fields were just nulled.
    relEntryIntroduceView.setOnClickListener(null);
    relEntryIntroduceView = null;
    tvPayAgainView.setOnClickListener(null);
    tvPayAgainView = null;
    tvCancelpayView.setOnClickListener(null);
    tvCancelpayView = null;
    tvContinuepayView.setOnClickListener(null);
    tvContinuepayView = null;
    tvGotoPayView.setOnClickListener(null);
    tvGotoPayView = null;
  }
}
