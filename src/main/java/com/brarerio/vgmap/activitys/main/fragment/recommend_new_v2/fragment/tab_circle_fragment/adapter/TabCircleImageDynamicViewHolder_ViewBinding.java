/*
 * Wires the views of one dynamic-post row into the fields of a TabCircleImageDynamicViewHolder and
 * later releases them again. The constructor looks up each view by id inside the row's root view
 * and stores it on the holder, and unbind drops the holder reference and sets every bound field
 * back to null. The two calls must come in that order. Each binding object can be unbound only
 * once, because a second call finds the holder reference already cleared and throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Implements Butter Knife's Unbinder, so whoever owns the holder can release all of its view
 * references through a single unbind call.
 */
public class TabCircleImageDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private TabCircleImageDynamicViewHolder target;

  /**
   * Must run on the UI thread, and source is the row's root view. If any id is missing from the
   * layout or belongs to a view of another class, findRequiredViewAsType throws, and the quoted
   * text such as "field 'imgVip'" names the holder field in that error. The layout and the holder
   * fields therefore have to change together.
   */
  @UiThread
  public TabCircleImageDynamicViewHolder_ViewBinding(TabCircleImageDynamicViewHolder target,
      View source) {
    this.target = target;

    // The lookups are independent of each other, so their order does not matter. Every field
    // assigned here needs a matching null assignment in unbind, or that view stays reachable
    // through the holder after release.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    target.tvGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_button, "field 'tvGuanzhuButton'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvMoreImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_more_img_number, "field 'tvMoreImgNumber'", TextView.class);
    target.rlImgThree = Utils.findRequiredViewAsType(source, R.id.rl_img_three, "field 'rlImgThree'", RelativeLayout.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.rlImgOne = Utils.findRequiredViewAsType(source, R.id.rl_img_one, "field 'rlImgOne'", RelativeLayout.class);
    target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The container, single-image layout, image and play-icon views are bound here just like the
    // rest; which of them is shown for a given item is decided by the holder, not by this binding.
    target.llImagesAndVideo = Utils.findRequiredViewAsType(source, R.id.ll_images_and_video, "field 'llImagesAndVideo'", LinearLayout.class);
    target.rlSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.rl_single_image_video, "field 'rlSingleImageVideo'", RelativeLayout.class);
    target.imgSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.img_single_image_video, "field 'imgSingleImageVideo'", ImageView.class);
    target.imgSingleVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_single_video_play, "field 'imgSingleVideoPlay'", ImageView.class);
    target.llNameAndIntro = Utils.findRequiredViewAsType(source, R.id.ll_name_and_intro, "field 'llNameAndIntro'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleImageDynamicViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing, so a double
    // release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as released even while the
    // nulling below is still running.
    this.target = null;

    // Nulls the same twenty-nine fields the constructor assigned, one for one.
    target.imgUserLogo = null;
    target.imgVip = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.imgGuanzhuButton = null;
    target.tvGuanzhuButton = null;
    target.tvOrgName = null;
    target.tvDesc = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvMoreImgNumber = null;
    target.rlImgThree = null;
    target.llImgs = null;
    target.tvTime = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.imgComment = null;
    target.tvCommentCount = null;
    target.imgShare = null;
    target.imgOrgLogo = null;
    target.rlImgOne = null;
    target.llOrgName = null;
    target.llBottom = null;
    target.llImagesAndVideo = null;
    target.rlSingleImageVideo = null;
    target.imgSingleImageVideo = null;
    target.imgSingleVideoPlay = null;
    target.llNameAndIntro = null;
  }
}
