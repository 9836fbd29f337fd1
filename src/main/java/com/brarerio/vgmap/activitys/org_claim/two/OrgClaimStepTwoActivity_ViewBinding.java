/*
 * Wires the step-two activity's annotated fields and its onClick to the views of a layout, and
 * undoes that on unbind. The one-argument constructor looks views up from the window's decor view;
 * each required lookup fails with a message naming the field when the id is missing or of the
 * wrong type. Both tv_get_code and tv_next get a DebouncingOnClickListener forwarding to
 * target.onClick, which then switches on the view id.
 */
package com.brarerio.vgmap.activitys.org_claim.two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgClaimStepTwoActivity_ViewBinding implements Unbinder {
  private OrgClaimStepTwoActivity target;

  /**
   * Kept so unbind can detach the click listeners installed here.
   */
  private View tvGetCodeView;
  private View tvNextView;

  @UiThread
  public OrgClaimStepTwoActivity_ViewBinding(OrgClaimStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClaimStepTwoActivity_ViewBinding(final OrgClaimStepTwoActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced, so rapid repeated taps are collapsed before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClaimStepTwoActivity target = this.target;
    // A second unbind throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used; the fields and both listeners are then
    // released so the views keep no path back to the activity.
    this.target = null;

    target.topBar = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCodeTitle = null;
    target.tvGetCode = null;
    target.tvNext = null;
    target.tvHint = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
