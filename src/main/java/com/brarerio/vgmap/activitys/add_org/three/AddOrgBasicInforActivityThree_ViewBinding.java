/*
 * Wires the views of the organisation-registration contact page into its activity and routes
 * clicks back to it. The constructor finds each view by id and stores the typed reference in the
 * activity's field. It attaches debounced click listeners to the identity row, the get-code text
 * and the next button. All three call the same onViewClicked, so the activity tells them apart by
 * view id. The clickable views are also kept in this object so unbind can detach their listeners,
 * and unbind may run only once after construction.
 */
package com.brarerio.vgmap.activitys.add_org.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class AddOrgBasicInforActivityThree_ViewBinding implements Unbinder {
  private AddOrgBasicInforActivityThree target;

  /**
   * Kept only so unbind can clear their listeners; the activity fields hold the typed references
   * used by the page.
   */
  private View rlIdentityView;
  private View tvGetCodeView;
  private View tvNextView;

  @UiThread
  public AddOrgBasicInforActivityThree_ViewBinding(AddOrgBasicInforActivityThree target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgBasicInforActivityThree_ViewBinding(final AddOrgBasicInforActivityThree target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onViewClicked'");
    rlIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // TextView for the field, and the untyped reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrgBasicInforActivityThree target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvIdentity = null;
    target.etName = null;
    target.etPhone = null;
    target.rlCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNext = null;

    rlIdentityView.setOnClickListener(null);
    rlIdentityView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
