/*
 * Copies the name text, count text and divider of a OneViewHolder row into the holder's fields at
 * construction, and nulls them on unbind.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgListFilterCountDialog$OneViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.OneViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$OneViewHolder_ViewBinding(
      OrgListFilterCountDialog.OneViewHolder target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is required, not its type.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.OneViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mTvCount = null;
    target.mViewLine = null;
  }
}
