/*
 * Connects EditOrgOutSidePhoneActivity's topBar and etContent fields to the views with ids top_bar
 * and et_content, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's whole window.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgOutSidePhoneActivity_ViewBinding implements Unbinder {
  private EditOrgOutSidePhoneActivity target;

  @UiThread
  public EditOrgOutSidePhoneActivity_ViewBinding(EditOrgOutSidePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgOutSidePhoneActivity_ViewBinding(EditOrgOutSidePhoneActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with a message that names the
    // field. Layout and field type must therefore stay in step.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgOutSidePhoneActivity target = this.target;
    // unbind may run only once: target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;
  }
}
