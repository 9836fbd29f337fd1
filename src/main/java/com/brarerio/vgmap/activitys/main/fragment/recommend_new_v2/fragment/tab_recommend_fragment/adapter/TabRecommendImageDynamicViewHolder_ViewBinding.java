/*
 * Connects each view field of TabRecommendImageDynamicViewHolder to its child in the row layout,
 * then releases them later. The constructor looks up every field once from the source view and
 * stores the holder. unbind clears that reference and nulls the same fields. So unbind must follow
 * the constructor and can run only once per binding. The holder's own code can use these fields
 * only after construction and should not touch them after unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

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

public class TabRecommendImageDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. The constructor sets it and unbind resets it to null, and
   * unbind treats that null as its already-cleared marker.
   */
  private TabRecommendImageDynamicViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source by id and casts the view to the given
   * class. A missing id, or a view of another class, makes Butter Knife throw
   * IllegalStateException, and the quoted field text is what its message names. So a layout change
   * that drops or retypes any of these ids fails when the row is created rather than later.
   */
  @UiThread
  public TabRecommendImageDynamicViewHolder_ViewBinding(TabRecommendImageDynamicViewHolder target,
      View source) {
    this.target = target;

    // imgUserLogo must be a CircleImageView in the layout, not a plain ImageView, or the type
    // check fails.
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
    target.llImagesAndVideo = Utils.findRequiredViewAsType(source, R.id.ll_images_and_video, "field 'llImagesAndVideo'", LinearLayout.class);
    target.rlSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.rl_single_image_video, "field 'rlSingleImageVideo'", RelativeLayout.class);
    target.imgSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.img_single_image_video, "field 'imgSingleImageVideo'", ImageView.class);
    target.imgSingleVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_single_video_play, "field 'imgSingleVideoPlay'", ImageView.class);
    target.llNameAndIntro = Utils.findRequiredViewAsType(source, R.id.ll_name_and_intro, "field 'llNameAndIntro'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecommendImageDynamicViewHolder target = this.target;
    // A second call throws instead of doing nothing. For example, calling unbind twice fails on
    // the second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the next call hits the check above.
    this.target = null;

    // Nulls exactly the fields set in the constructor. A field added there needs a matching line
    // here, or the holder keeps a reference to that view after unbind.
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
