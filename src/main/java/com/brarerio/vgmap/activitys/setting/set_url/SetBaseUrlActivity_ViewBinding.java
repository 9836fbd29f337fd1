/*
 * Connects SetBaseUrlActivity's four annotated view fields to views in its window, and unbind
 * clears them again. The one-argument constructor searches the activity's decor view. Each lookup
 * throws if the id is missing or the view has another type, so the layout must contain all four.
 * unbind may run only once: the target reference is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.setting.set_url;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SetBaseUrlActivity_ViewBinding implements Unbinder {
  private SetBaseUrlActivity target;

  @UiThread
  public SetBaseUrlActivity_ViewBinding(SetBaseUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBaseUrlActivity_ViewBinding(SetBaseUrlActivity target, View source) {
    this.target = target;

    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.llistview = Utils.findRequiredViewAsType(source, R.id.llistview, "field 'llistview'", ListView.class);
    target.btnHuanyuan = Utils.findRequiredViewAsType(source, R.id.btn_huanyuan, "field 'btnHuanyuan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBaseUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIp = null;
    target.btnChange = null;
    target.llistview = null;
    target.btnHuanyuan = null;
  }
}
