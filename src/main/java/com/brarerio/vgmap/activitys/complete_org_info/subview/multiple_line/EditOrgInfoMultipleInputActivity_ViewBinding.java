/*
 * Connects the four view fields of EditOrgInfoMultipleInputActivity to views found by id under a
 * root view, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so it has to run after the layout is set. Unbind may run only
 * once: the first call clears target, and any later call finds it null and throws.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgInfoMultipleInputActivity_ViewBinding implements Unbinder {
  private EditOrgInfoMultipleInputActivity target;

  @UiThread
  public EditOrgInfoMultipleInputActivity_ViewBinding(EditOrgInfoMultipleInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgInfoMultipleInputActivity_ViewBinding(EditOrgInfoMultipleInputActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class, so a layout change breaks binding at once rather than at first use.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgInfoMultipleInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the null check above catches a repeated
    // unbind.
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.tvDescCount = null;
    target.recycler = null;
  }
}
