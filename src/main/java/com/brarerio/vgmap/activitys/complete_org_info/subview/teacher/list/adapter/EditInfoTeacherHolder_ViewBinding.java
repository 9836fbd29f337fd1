/*
 * Butter Knife binding generated for the teacher row holder. The constructor looks up the five row
 * views in the inflated item view and assigns them to the holder's fields, and unbind clears them
 * again. Each lookup throws an exception naming the field when the layout lacks that id or the
 * view has another type.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

//Generated code from Butter Knife. Do not modify!
public class EditInfoTeacherHolder_ViewBinding implements Unbinder {
  private EditInfoTeacherHolder target;

  @UiThread
  public EditInfoTeacherHolder_ViewBinding(EditInfoTeacherHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoTeacherHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.tvName = null;
    target.tvClass = null;
    target.img = null;
    target.btnChange = null;
    target.relAll = null;
  }
}
