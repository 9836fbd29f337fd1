/*
 * Looks up each of the fifteen views of a GoBailViewHolder item by id and stores it in the
 * holder's matching field, then sets those fields back to null on unbind. The constructor runs on
 * the UI thread with the item view as source. A second call to unbind on the same binding fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.RoundFiveRadiusImageView;

public class GoBailViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null on the first unbind, which is what
   * makes a repeated call fail.
   */
  private GoBailViewHolder target;

  @UiThread
  public GoBailViewHolder_ViewBinding(GoBailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and it names the field in the message, so the layout and the holder's field
    // types must agree.
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'imgOrgLogo'", RoundFiveRadiusImageView.class);
    // viewNewPoint is fetched without a class check because its field is a plain View.
    target.viewNewPoint = Utils.findRequiredView(source, R.id.view_newPoint, "field 'viewNewPoint'");
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_addV, "field 'imgAddV'", ImageView.class);
    target.tvOthersOrgname = Utils.findRequiredViewAsType(source, R.id.tv_others_orgname, "field 'tvOthersOrgname'", TextView.class);
    target.imgHubaoLable = Utils.findRequiredViewAsType(source, R.id.img_hubao_lable, "field 'imgHubaoLable'", ImageView.class);
    target.tvOtypes = Utils.findRequiredViewAsType(source, R.id.tv_otypes, "field 'tvOtypes'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // tv_refuse must be an ImageView or a subclass in the item layout, since that is the field's
    // type.
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", ImageView.class);
    target.cardviewInfo = Utils.findRequiredViewAsType(source, R.id.cardview_info, "field 'cardviewInfo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoBailViewHolder target = this.target;
    // Reading target and then nulling it means a repeated unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the holder outlive its item views without keeping them
    // reachable.
    target.tvOrgname = null;
    target.llTop = null;
    target.imgOrgLogo = null;
    target.viewNewPoint = null;
    target.imgAddV = null;
    target.tvOthersOrgname = null;
    target.imgHubaoLable = null;
    target.tvOtypes = null;
    target.tvDistance = null;
    target.tvFansCount = null;
    target.tvContent = null;
    target.rlContent = null;
    target.tvCreateTime = null;
    target.tvRefuse = null;
    target.cardviewInfo = null;
  }
}
