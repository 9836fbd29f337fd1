/*
 * Fills the four view fields of ResumeDeliveryActivity by id and nulls them on unbind. Views are
 * searched either under an explicit root or, through the one-argument constructor, under the
 * activity window's decor view.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.resume_delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ResumeDeliveryActivity_ViewBinding implements Unbinder {
  private ResumeDeliveryActivity target;

  @UiThread
  public ResumeDeliveryActivity_ViewBinding(ResumeDeliveryActivity target) {
    // The decor view only contains the layout after the content view is set, so this constructor
    // needs that to have happened.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDeliveryActivity_ViewBinding(ResumeDeliveryActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etExplanation = Utils.findRequiredViewAsType(source, R.id.et_explanation, "field 'etExplanation'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDeliveryActivity target = this.target;
    // The first unbind clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etEmail = null;
    target.etExplanation = null;
    target.tvNum = null;
  }
}
