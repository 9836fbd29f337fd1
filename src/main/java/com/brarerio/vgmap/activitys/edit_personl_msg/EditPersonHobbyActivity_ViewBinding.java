/*
 * Binds EditPersonHobbyActivity's mTopBar and mEtInfo to the views with ids topBar and et_info.
 * unbind nulls both fields so that the activity no longer refers to those views.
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

public class EditPersonHobbyActivity_ViewBinding implements Unbinder {
  private EditPersonHobbyActivity target;

  @UiThread
  public EditPersonHobbyActivity_ViewBinding(EditPersonHobbyActivity target) {
    // Uses the window's decor view as the search root, so both ids may be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonHobbyActivity_ViewBinding(EditPersonHobbyActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonHobbyActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtInfo = null;
  }
}
