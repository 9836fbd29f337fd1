/*
 * Binds and releases the tv_label field of an OrgEditMoreChooseViewHolder: the constructor looks
 * the view up in the row layout, and unbind clears the field and the target.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEditMoreChooseViewHolder_ViewBinding implements Unbinder {
  private OrgEditMoreChooseViewHolder target;

  @UiThread
  public OrgEditMoreChooseViewHolder_ViewBinding(OrgEditMoreChooseViewHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time if the layout has no tv_label view or it is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEditMoreChooseViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
