/*
 * Connects an AllImageDynamicViewHolder to the views of its inflated item layout. The constructor
 * looks up each required child of the source view by resource id and stores it, cast to the
 * expected widget type, in the matching holder field. unbind later clears all of those fields. The
 * binder keeps the holder in target between the two calls, so unbind must follow construction and
 * can succeed only once.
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

public class AllImageDynamicViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. The constructor sets it and unbind clears it, and unbind
     * uses the null state to detect a second call.
     */
    private AllImageDynamicViewHolder target;

    /**
     * Each lookup uses ButterKnife's required-view helper. A missing id or a view of another type
     * fails here with an exception whose message names the field from the quoted description,
     * instead of leaving a null field to fail later during binding. All lookups search within
     * source, so it must be the root of the item layout that holds these ids.
     */
    @UiThread
    public AllImageDynamicViewHolder_ViewBinding(AllImageDynamicViewHolder target, View source) {
        this.target = target;

        // imgUserLogo is looked up as a CircleImageView while the other images are plain
        // ImageViews. The class argument must match the holder's declared field type for the
        // checked cast to pass.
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
    }

    /**
     * A second call throws IllegalStateException, because the first call already set target to
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AllImageDynamicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binder stops referencing the holder. The
        // fields are then cleared through the local copy.
        this.target = null;

        // Nulling every view field drops the holder's references to the item views. Any code that
        // reads these fields after unbind sees null.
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
    }
}
