/*
 * Connects EditOrgInfoSignleInputActivity's etContent and topBar to views found under a root View
 * and clears them again in unbind. Each lookup fails with an exception naming the field if the id
 * is absent or has another type. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgInfoSignleInputActivity_ViewBinding implements Unbinder {
  private EditOrgInfoSignleInputActivity target;

  @UiThread
  public EditOrgInfoSignleInputActivity_ViewBinding(EditOrgInfoSignleInputActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgInfoSignleInputActivity_ViewBinding(EditOrgInfoSignleInputActivity target,
      View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgInfoSignleInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.topBar = null;
  }
}
