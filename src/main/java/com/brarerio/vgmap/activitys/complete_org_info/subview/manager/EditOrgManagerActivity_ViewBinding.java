/*
 * Binds the top bar and the name and phone fields of EditOrgManagerActivity through ButterKnife,
 * failing at bind time if any id is missing or of the wrong type, and nulls the fields again on
 * unbind.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgManagerActivity_ViewBinding implements Unbinder {
  private EditOrgManagerActivity target;

  @UiThread
  public EditOrgManagerActivity_ViewBinding(EditOrgManagerActivity target) {
    // Looks the views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgManagerActivity_ViewBinding(EditOrgManagerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgManagerActivity target = this.target;
    // A second unbind throws here since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etPhone = null;
  }
}
