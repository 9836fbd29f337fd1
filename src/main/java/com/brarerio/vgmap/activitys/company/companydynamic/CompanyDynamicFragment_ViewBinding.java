/*
 * Connects CompanyDynamicFragment's package-private view fields to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which raises an error if the view is absent or of another type. It
 * then writes the result into the matching field of target. unbind nulls every one of those fields
 * and the target reference, so a binding can be cleared only once.
 */
package com.brarerio.vgmap.activitys.company.companydynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class CompanyDynamicFragment_ViewBinding implements Unbinder {
  private CompanyDynamicFragment target;

  @UiThread
  public CompanyDynamicFragment_ViewBinding(CompanyDynamicFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when R.id.recyclerview is missing
    // from source or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mLlUploadImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_img_video, "field 'mLlUploadImgVideo'", LinearLayout.class);
    target.mRelSendBottom = Utils.findRequiredViewAsType(source, R.id.rel_send_bottom, "field 'mRelSendBottom'", RelativeLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_release, "field 'rlRelease'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDynamicFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree, so using them
    // afterward yields null.
    target.recyclerview = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.mLlUploadImgVideo = null;
    target.mRelSendBottom = null;
    target.rlRelease = null;
  }
}
