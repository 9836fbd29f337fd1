/*
 * Binds the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id under the given root, assigns the fields, and
 * installs debouncing listeners on the skip, commit and source-selection views, all calling
 * target.onClick. Views that carry listeners are kept in fields so unbind can detach them. unbind
 * clears every field and works only once, throwing on a second call.
 */
package com.brarerio.vgmap.activitys.org_claim.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgClaimStepThreeActivity_ViewBinding implements Unbinder {
  private OrgClaimStepThreeActivity target;

  private View view2131299744;

  private View view2131299004;

  private View view2131298345;

  @UiThread
  public OrgClaimStepThreeActivity_ViewBinding(OrgClaimStepThreeActivity target) {
    // Uses the window's decor view as root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClaimStepThreeActivity_ViewBinding(final OrgClaimStepThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so removing
    // one of these ids from the layout breaks the screen at startup.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131299744 = view;
    // DebouncingOnClickListener drops clicks that come in before the current dispatch has
    // finished, which limits duplicate submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131299004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The source row is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_select_source, "method 'onClick'");
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClaimStepThreeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSource = null;
    target.etPhone = null;
    target.tvSkip = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from holding references to the activity.
    view2131299744.setOnClickListener(null);
    view2131299744 = null;
    view2131299004.setOnClickListener(null);
    view2131299004 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
  }
}
