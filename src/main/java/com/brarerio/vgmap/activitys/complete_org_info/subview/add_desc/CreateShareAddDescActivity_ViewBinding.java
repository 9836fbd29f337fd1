/*
 * Binds the description screen's three views into the activity's fields and clears them again.
 * Each constructor looks up the top bar, the edit field and the count label under a root view.
 * unbind nulls those fields and the stored target, so it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class CreateShareAddDescActivity_ViewBinding implements Unbinder {
  private CreateShareAddDescActivity target;

  @UiThread
  public CreateShareAddDescActivity_ViewBinding(CreateShareAddDescActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShareAddDescActivity_ViewBinding(CreateShareAddDescActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShareAddDescActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etDesc = null;
    target.tvDescCount = null;
  }
}
