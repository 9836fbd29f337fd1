/*
 * Looks up the six views of a TwoViewHolder row (name, left and right count texts, check image,
 * divider and count container) and stores them in the holder. unbind nulls every one of them and
 * the stored target, so the holder no longer refers to the row's views.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgListFilterCountDialog$TwoViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.TwoViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$TwoViewHolder_ViewBinding(
      OrgListFilterCountDialog.TwoViewHolder target, View source) {
    // target is kept only so unbind can clear the same holder later.
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'mTvLeftCount'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'mImgSelected'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // llCount is bound as well, although the holder's bindData shown here never reads it.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.TwoViewHolder target = this.target;
    // Clearing is one-shot; calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mTvLeftCount = null;
    target.mTvRightCount = null;
    target.mImgSelected = null;
    target.mViewLine = null;
    target.llCount = null;
  }
}
