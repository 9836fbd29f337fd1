/*
 * Binds the views of EditOrgInfoAddTeacherActivity's layout to its fields and clears them again on
 * unbind. The one-argument constructor looks the views up under the activity window's decor view,
 * so the activity's content view must already be set; the two-argument constructor accepts any
 * root view. Each lookup by id throws an exception naming the field when the view is absent or has
 * another type.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgInfoAddTeacherActivity_ViewBinding implements Unbinder {
  private EditOrgInfoAddTeacherActivity target;

  @UiThread
  public EditOrgInfoAddTeacherActivity_ViewBinding(EditOrgInfoAddTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgInfoAddTeacherActivity_ViewBinding(EditOrgInfoAddTeacherActivity target,
      View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tvName'", EditText.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgInfoAddTeacherActivity target = this.target;
    // A second unbind is rejected rather than ignored: target is nulled first, so any later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvName = null;
    target.tvClass = null;
    target.topBar = null;
    target.tvAge = null;
    target.tvSex = null;
    target.etDesc = null;
  }
}
