/*
 * Fills the view fields of an ExperienceViewHolder by finding each child of the item view by
 * resource id and casting it to that field's widget type. It also clears those fields again on
 * request. The constructor does every lookup at once, so each id must exist in the inflated layout
 * before the holder is usable. It also resolves one color into an int field. The binding keeps a
 * reference to its holder until unbind, which nulls every view field and may run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can release all bound views with one
 * call.
 */
public class ExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and cleared by unbind, and a null value
   * marks a finished binding.
   */
  private ExperienceViewHolder target;

  /**
   * Runs on the UI thread because it reads views. source is the root searched for each id, here
   * the row's item view.
   */
  @UiThread
  public ExperienceViewHolder_ViewBinding(ExperienceViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id. It throws an
    // IllegalStateException naming the quoted field if the view is missing or is not of the given
    // class. A layout that loses an id therefore fails here, at bind time, rather than later in
    // bindData.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvTime'", TextView.class);
    target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    target.tvGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_button, "field 'tvGuanzhuButton'", TextView.class);
    target.tvAt = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tvAt'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    target.rlImgOne = Utils.findRequiredViewAsType(source, R.id.rl_img_one, "field 'rlImgOne'", RelativeLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvMoreImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_more_img_number, "field 'tvMoreImgNumber'", TextView.class);
    target.rlImgThree = Utils.findRequiredViewAsType(source, R.id.rl_img_three, "field 'rlImgThree'", RelativeLayout.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvOname'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    target.ltComment = Utils.findRequiredViewAsType(source, R.id.lt_comment, "field 'ltComment'", LinearLayout.class);
    // The color is resolved once from the source view's context during binding, not for every
    // item. unbind leaves it alone because it is a plain int, not a view.
    target.onameColor = ContextCompat.getColor(source.getContext(), R.color.color_004);
  }

  /**
   * Callers may invoke this at most once. The CallSuper mark requires any overriding subclass to
   * call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExperienceViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so afterwards it no longer keeps the holder or
    // its views reachable.
    this.target = null;

    // Nulling each view field lets the row's widgets be collected once nothing else holds them.
    target.imgUserLogo = null;
    target.imgOrgLogo = null;
    target.imgVip = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.imgGuanzhuButton = null;
    target.tvGuanzhuButton = null;
    target.tvAt = null;
    target.tvOrgName = null;
    target.llOrgName = null;
    target.tvDesc = null;
    target.imgOne = null;
    target.imgVideoPlay = null;
    target.rlImgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvMoreImgNumber = null;
    target.rlImgThree = null;
    target.llImgs = null;
    target.tvOname = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.imgComment = null;
    target.tvCommentCount = null;
    target.imgShare = null;
    target.tvAllComment = null;
    target.ltComment = null;
  }
}
