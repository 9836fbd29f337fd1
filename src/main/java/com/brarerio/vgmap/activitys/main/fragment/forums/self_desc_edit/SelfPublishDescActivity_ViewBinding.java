/*
 * Binds the activity's top bar and description field to views looked up by id, failing if either
 * is missing or of the wrong type. unbind clears both fields and the stored target.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.self_desc_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SelfPublishDescActivity_ViewBinding implements Unbinder {
  private SelfPublishDescActivity target;

  @UiThread
  public SelfPublishDescActivity_ViewBinding(SelfPublishDescActivity target) {
    // Without an explicit root view, the window's decor view is used as the search root, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPublishDescActivity_ViewBinding(SelfPublishDescActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPublishDescActivity target = this.target;
    // A second unbind call throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtDesc = null;
  }
}
