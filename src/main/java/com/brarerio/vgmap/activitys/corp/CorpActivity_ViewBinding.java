/*
 * Butter Knife binding generated for the crop screen. It looks up the crop view, both buttons and
 * the button row in the given root and assigns them to the activity's fields, and unbind clears
 * them. Each lookup throws, naming the field, when the id is missing or has another view type.
 */
package com.brarerio.vgmap.activitys.corp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oginotihiro.cropview.CropView;
import com.brarerio.vgmap.R;

//Generated code from Butter Knife. Do not modify!
public class CorpActivity_ViewBinding implements Unbinder {
  private CorpActivity target;

  @UiThread
  public CorpActivity_ViewBinding(CorpActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorpActivity_ViewBinding(CorpActivity target, View source) {
    this.target = target;

    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.doneBtn, "field 'doneBtn'", Button.class);
    target.btnlay = Utils.findRequiredViewAsType(source, R.id.btnlay, "field 'btnlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.cancelBtn = null;
    target.doneBtn = null;
    target.btnlay = null;
  }
}
