/*
 * Connects the flashlight icon, the ZXing scanner view and the top bar in a QRCodeScanActivity
 * layout to that activity's fields by resource id. The one-argument constructor searches under the
 * window's decor view. unbind later nulls the three fields and releases the target, and it may run
 * only once.
 */
package com.brarerio.vgmap.activitys.qr_code.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.imgLight = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'imgLight'", ImageView.class);
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zXingView'", ZXingView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // Once the target is cleared, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLight = null;
    target.zXingView = null;
    target.topBar = null;
  }
}
