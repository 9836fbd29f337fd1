/*
 * Wires the view fields of an AllTextDynamicViewHolder to the views inside its item layout, and
 * later clears them. The constructor looks up each id under the given source view, casts it to the
 * field's declared type and writes it straight into the holder's package-visible fields. unbind
 * then nulls those same 27 fields. The calls must come in order: construct once, then unbind once.
 * Between the two calls the holder's fields point at live views, and after unbind they are null.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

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

public class AllTextDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. The constructor sets it and unbind resets it to
   * null, which is how a repeated unbind is detected.
   */
  private AllTextDynamicViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if source has no descendant with the id,
   * or that view is not of the requested class, findRequiredViewAsType throws with the quoted
   * field name in its message. A layout that drops or renames a view therefore fails here, not
   * later on a null field. ImageView, TextView, layout and CircleImageView fields are all looked
   * up the same way; only the cast type differs.
   */
  @UiThread
  public AllTextDynamicViewHolder_ViewBinding(AllTextDynamicViewHolder target, View source) {
    this.target = target;

    // imgUserLogo is cast to CircleImageView rather than ImageView, so the view at img_user_logo
    // in the layout must be that class or a subclass of it.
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
    target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llImagesAndVideo = Utils.findRequiredViewAsType(source, R.id.ll_images_and_video, "field 'llImagesAndVideo'", LinearLayout.class);
    target.rlSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.rl_single_image_video, "field 'rlSingleImageVideo'", RelativeLayout.class);
    target.imgSingleImageVideo = Utils.findRequiredViewAsType(source, R.id.img_single_image_video, "field 'imgSingleImageVideo'", ImageView.class);
    target.imgSingleVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_single_video_play, "field 'imgSingleVideoPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTextDynamicViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references into the layout, so the views can be
    // freed even if the holder object lives on. This list mirrors the constructor's lookups one
    // for one, and the two must be kept in step when a field is added.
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
    target.llOrgName = null;
    target.llBottom = null;
    target.llImagesAndVideo = null;
    target.rlSingleImageVideo = null;
    target.imgSingleImageVideo = null;
    target.imgSingleVideoPlay = null;
  }
}
