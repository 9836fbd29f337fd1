/*
 * Binds the edit screen's five views by id from the window's decor view, and resolves the blue
 * text color from the view's context. unbind nulls the view fields and may be called only once.
 * blueColor is a primitive int and stays as it is.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditStartPicSelfActivity_ViewBinding implements Unbinder {
  private EditStartPicSelfActivity target;

  @UiThread
  public EditStartPicSelfActivity_ViewBinding(EditStartPicSelfActivity target) {
    // The one-argument form searches the whole decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStartPicSelfActivity_ViewBinding(EditStartPicSelfActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etOrgnname = Utils.findRequiredViewAsType(source, R.id.et_orgnname, "field 'etOrgnname'", EditText.class);
    target.etClassType = Utils.findRequiredViewAsType(source, R.id.et_class_type, "field 'etClassType'", EditText.class);
    target.etOrgShort = Utils.findRequiredViewAsType(source, R.id.et_org_short, "field 'etOrgShort'", EditText.class);
    target.relClassShort = Utils.findRequiredViewAsType(source, R.id.rel_class_short, "field 'relClassShort'", RelativeLayout.class);
    // The color is resolved for the source view's context, so it follows that context's resources.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStartPicSelfActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etOrgnname = null;
    target.etClassType = null;
    target.etOrgShort = null;
    target.relClassShort = null;
  }
}
