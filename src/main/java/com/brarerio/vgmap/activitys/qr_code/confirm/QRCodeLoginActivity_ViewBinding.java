/*
 * Connects three views in a QRCodeLoginActivity layout to that activity's fields and later clears
 * them. The constructor looks up each view by resource id under a root view, which defaults to the
 * window's decor view, and assigns it to the target. unbind is called once afterwards, nulling the
 * fields and dropping the target reference.
 */
package com.brarerio.vgmap.activitys.qr_code.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class QRCodeLoginActivity_ViewBinding implements Unbinder {
  private QRCodeLoginActivity target;

  @UiThread
  public QRCodeLoginActivity_ViewBinding(QRCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeLoginActivity_ViewBinding(QRCodeLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the quoted
    // field in the message.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeLoginActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvCancel = null;
    target.imgClose = null;
  }
}
