/*
 * Fills the header holder's seven view fields from its item view by id, and clears them again on
 * unbind. Each lookup fails at once if the id is missing or the view has the wrong class, so
 * layout edits show up when the holder is built. The target reference works as a released flag:
 * unbind nulls it, and a second unbind throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgDynamicHeadViewHolder_ViewBinding implements Unbinder {
  private OrgDynamicHeadViewHolder target;

  @UiThread
  public OrgDynamicHeadViewHolder_ViewBinding(OrgDynamicHeadViewHolder target, View source) {
    this.target = target;

    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvDynamicCnt = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_cnt, "field 'tvDynamicCnt'", TextView.class);
    target.tvPicCnt = Utils.findRequiredViewAsType(source, R.id.tv_pic_cnt, "field 'tvPicCnt'", TextView.class);
    target.tvVideoCnt = Utils.findRequiredViewAsType(source, R.id.tv_video_cnt, "field 'tvVideoCnt'", TextView.class);
    // viewGray is bound as a plain View, so only its presence is checked, not its class.
    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDynamicHeadViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise work on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrgLogo = null;
    target.tvOrgName = null;
    target.imgV = null;
    target.tvDynamicCnt = null;
    target.tvPicCnt = null;
    target.tvVideoCnt = null;
    target.viewGray = null;
  }
}
