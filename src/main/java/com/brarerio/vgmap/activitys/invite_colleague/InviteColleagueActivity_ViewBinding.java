/*
 * Looks up the invite form's views, either in the activity's decor view or in a given root, and
 * writes them into the activity's fields. Submit clicks are routed to onViewClicked through a
 * debouncing listener. unbind may run only once.
 */
package com.brarerio.vgmap.activitys.invite_colleague;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the invite form's views and its submit click; unbind releases them.
 */
public class InviteColleagueActivity_ViewBinding implements Unbinder {
  private InviteColleagueActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvSubmitClickView;

  @UiThread
  public InviteColleagueActivity_ViewBinding(InviteColleagueActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteColleagueActivity_ViewBinding(final InviteColleagueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    // Debounced, so a quick second tap is dropped instead of sending a second invitation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteColleagueActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etPhone = null;
    target.rgButton = null;
    target.tvSubmit = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
