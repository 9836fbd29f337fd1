/*
 * Copies the three views of a NoViewHolder row out of an inflated item view into the holder's
 * fields, and clears those fields again when unbind is called.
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

public class OrgListFilterCountDialog$NoViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.NoViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$NoViewHolder_ViewBinding(OrgListFilterCountDialog.NoViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the row layout or the view
    // has another type.
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'mImgSelected'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.NoViewHolder target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mImgSelected = null;
    target.mViewLine = null;
  }
}
