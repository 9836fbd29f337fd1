/*
 * Binds EditMoreSelActivity's two view fields by looking up R.id.topBar and R.id.et_info under a
 * root view, which is the decor view when only the activity is given, and sets them back to null
 * on unbind. findRequiredViewAsType throws when a view is missing or has the wrong class, and
 * names the field in its message.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditMoreSelActivity_ViewBinding implements Unbinder {
  private EditMoreSelActivity target;

  @UiThread
  public EditMoreSelActivity_ViewBinding(EditMoreSelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMoreSelActivity_ViewBinding(EditMoreSelActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMoreSelActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtInfo = null;
  }
}
