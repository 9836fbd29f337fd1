/*
 * Binds the activity's two annotated view fields to the views found by their ids and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or if the view found has another type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ElectronicReceiptDetailActivity_ViewBinding implements Unbinder {
  private ElectronicReceiptDetailActivity target;

  @UiThread
  public ElectronicReceiptDetailActivity_ViewBinding(ElectronicReceiptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicReceiptDetailActivity_ViewBinding(ElectronicReceiptDetailActivity target,
                                                     View source) {
    this.target = target;

    target.tvDownLoadImg = Utils.findRequiredViewAsType(source, R.id.tv_download_img, "field 'tvDownLoadImg'", TextView.class);
    target.imgReceiptDetail = Utils.findRequiredViewAsType(source, R.id.img_receipt_detail, "field 'imgReceiptDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicReceiptDetailActivity target = this.target;
    // A second unbind call throws here, so each binding can be cleared only once. The target is
    // set to null before the fields are cleared, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownLoadImg = null;
    target.imgReceiptDetail = null;
  }
}
