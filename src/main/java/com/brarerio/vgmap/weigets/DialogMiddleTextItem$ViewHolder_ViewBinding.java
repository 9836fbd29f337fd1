/*
 * Binds and releases the two views of a DialogMiddleTextItem row holder. The constructor looks up
 * each id inside the inflated source view and throws if a view is missing or has the wrong type.
 * unbind nulls both fields and may run only once.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DialogMiddleTextItem$ViewHolder_ViewBinding implements Unbinder {
  private DialogMiddleTextItem.ViewHolder target;

  @UiThread
  public DialogMiddleTextItem$ViewHolder_ViewBinding(DialogMiddleTextItem.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument is used only in the exception message when the lookup fails, so it
    // should keep naming the target field.
    target.mTvDialogDropdownSubContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_dropdown_sub_content, "field 'mTvDialogDropdownSubContent'", TextView.class);
    target.mImgIco = Utils.findRequiredViewAsType(source, R.id.img_dialog_dropup_arrow, "field 'mImgIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMiddleTextItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogDropdownSubContent = null;
    target.mImgIco = null;
  }
}
