/*
 * Fills in the row holder's seventeen view fields by finding each id under the row's view and
 * checking its type. unbind nulls every one of them. Any id missing from the row layout, or a view
 * of the wrong type, makes construction throw. The field list must therefore stay in step with
 * both the holder's fields and the row layout.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NearbyPosterOrgListViewHolder_ViewBinding implements Unbinder {
  private NearbyPosterOrgListViewHolder target;

  /**
   * The row's view is passed in directly as the search root, unlike the activity binding, which
   * starts from a window.
   */
  @UiThread
  public NearbyPosterOrgListViewHolder_ViewBinding(NearbyPosterOrgListViewHolder target,
      View source) {
    this.target = target;

    // Every field the holder declares is looked up here, including views that bindData never sets.
    // Each one must exist in the row layout.
    target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowUpType'", TextView.class);
    target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgIdenting = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenting'", ImageView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPosterOrgListViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the holder no longer keeps references to the row's views.
    target.imgNewLable = null;
    target.imgOrg = null;
    target.tvFollowUpType = null;
    target.tvNewCommentCount = null;
    target.imgTest = null;
    target.tvName = null;
    target.imgFlag = null;
    target.tvOrgCallNum = null;
    target.llOrgCall = null;
    target.tvNomalCallNum = null;
    target.llNomalCall = null;
    target.tvOtype = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.imgLocation = null;
    target.imgIdenting = null;
    target.imgRec = null;
  }
}
