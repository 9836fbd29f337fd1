/*
 * Binds CopyOrgListMainActivity's fragmentContainer field to the fragment_container view and
 * clears it again on unbind. The one-argument constructor looks the view up in the window's decor
 * view, while the two-argument one takes any root view. Each binding can be unbound only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CopyOrgListMainActivity_ViewBinding implements Unbinder {
  private CopyOrgListMainActivity target;

  @UiThread
  public CopyOrgListMainActivity_ViewBinding(CopyOrgListMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyOrgListMainActivity_ViewBinding(CopyOrgListMainActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyOrgListMainActivity target = this.target;
    // target is set to null just below, so a second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
