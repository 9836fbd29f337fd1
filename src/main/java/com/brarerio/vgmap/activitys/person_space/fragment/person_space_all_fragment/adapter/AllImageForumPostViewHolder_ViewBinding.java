/*
 * Wires an AllImageForumPostViewHolder to its row layout. The constructor finds each required
 * child of the source view by id, casts it to the field's type and stores it on the holder, then
 * resolves one color from the source's context. unbind later nulls the same view fields and
 * detaches the holder, and it can run only once per binding.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the holder's view
 * references when the row is no longer needed.
 */
public class AllImageForumPostViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is non-null from construction until unbind, and unbind
   * uses null to mark the binding as already cleared.
   */
  private AllImageForumPostViewHolder target;

  /**
   * Must run on the main thread because it touches views. Every lookup is required: if the layout
   * lacks an id, or the view there has another type, ButterKnife's Utils throws an
   * IllegalStateException whose message includes the quoted field description. The layout and the
   * holder's fields must therefore change together.
   */
  @UiThread
  public AllImageForumPostViewHolder_ViewBinding(AllImageForumPostViewHolder target, View source) {
    this.target = target;

    // The gray line is stored as a plain View, so there is no cast and any view type with this id
    // is accepted.
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
    // The avatar is cast to CircleImageView, so the layout must declare that class for
    // img_user_logo.
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mImgBigImage = Utils.findRequiredViewAsType(source, R.id.img_big_image, "field 'mImgBigImage'", ImageView.class);
    target.mClBigImage = Utils.findRequiredViewAsType(source, R.id.cl_big_image, "field 'mClBigImage'", ConstraintLayout.class);
    target.mImgBigImagePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_big_image_play_icon, "field 'mImgBigImagePlayIcon'", ImageView.class);
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mImgOnePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_one_play_icon, "field 'mImgOnePlayIcon'", ImageView.class);
    target.mImgTwoPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_two_play_icon, "field 'mImgTwoPlayIcon'", ImageView.class);
    target.mImgThreePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_three_play_icon, "field 'mImgThreePlayIcon'", ImageView.class);
    target.mClThreeImage = Utils.findRequiredViewAsType(source, R.id.cl_three_image, "field 'mClThreeImage'", ConstraintLayout.class);
    target.mTvSingleImageTitleName = Utils.findRequiredViewAsType(source, R.id.tv_single_image_title_name, "field 'mTvSingleImageTitleName'", TextView.class);
    target.mImgSingleImage = Utils.findRequiredViewAsType(source, R.id.img_single_image, "field 'mImgSingleImage'", ImageView.class);
    target.mImgSingleImagePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_single_image_play_icon, "field 'mImgSingleImagePlayIcon'", ImageView.class);
    target.mClSingleImage = Utils.findRequiredViewAsType(source, R.id.cl_single_image, "field 'mClSingleImage'", ConstraintLayout.class);
    // Only the grid reference is stored here; no adapter or layout manager is set on it in this
    // binding.
    target.mRvMultiImage = Utils.findRequiredViewAsType(source, R.id.rv_multi_image, "field 'mRvMultiImage'", RecyclerView.class);
    target.mImgMultiImageOne = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one, "field 'mImgMultiImageOne'", ImageView.class);
    target.mImgMultiImageOnePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one_play_icon, "field 'mImgMultiImageOnePlayIcon'", ImageView.class);
    target.mRlMultiImageOne = Utils.findRequiredViewAsType(source, R.id.rl_multi_image_one, "field 'mRlMultiImageOne'", RelativeLayout.class);
    target.mTvQuestionAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_title, "field 'mTvQuestionAnswerTitle'", TextView.class);
    target.mTvQuestionAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_desc, "field 'mTvQuestionAnswerDesc'", TextView.class);
    target.mLlQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.ll_question_answer, "field 'mLlQuestionAnswer'", LinearLayout.class);
    target.mTvForumsName = Utils.findRequiredViewAsType(source, R.id.tv_forums_name, "field 'mTvForumsName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    target.mClBottomBtn = Utils.findRequiredViewAsType(source, R.id.cl_bottom_btn, "field 'mClBottomBtn'", ConstraintLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.mTvEssenceReply = Utils.findRequiredViewAsType(source, R.id.tv_essence_reply, "field 'mTvEssenceReply'", TextView.class);
    target.relCanClick = Utils.findRequiredViewAsType(source, R.id.rel_canClick, "field 'relCanClick'", RelativeLayout.class);

    // The color is resolved once per binding from the source view's context, so it follows that
    // context's resources and theme. Because it is an int, unbind does not need to clear it.
    Context context = source.getContext();
    target.darkYellowColor = ContextCompat.getColor(context, R.color.color_002);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllImageForumPostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the null check above.
    this.target = null;

    // Nulls exactly the view fields assigned in the constructor. A view added there must also be
    // cleared here, or the holder keeps referencing it after unbind.
    target.mViewGrayLine = null;
    target.mImgUserLogo = null;
    target.mTvUserName = null;
    target.mTvUserSignature = null;
    target.mImgMore = null;
    target.mRlUserInfo = null;
    target.mTvTitleName = null;
    target.mImgBigImage = null;
    target.mClBigImage = null;
    target.mImgBigImagePlayIcon = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mImgOnePlayIcon = null;
    target.mImgTwoPlayIcon = null;
    target.mImgThreePlayIcon = null;
    target.mClThreeImage = null;
    target.mTvSingleImageTitleName = null;
    target.mImgSingleImage = null;
    target.mImgSingleImagePlayIcon = null;
    target.mClSingleImage = null;
    target.mRvMultiImage = null;
    target.mImgMultiImageOne = null;
    target.mImgMultiImageOnePlayIcon = null;
    target.mRlMultiImageOne = null;
    target.mTvQuestionAnswerTitle = null;
    target.mTvQuestionAnswerDesc = null;
    target.mLlQuestionAnswer = null;
    target.mTvForumsName = null;
    target.mTvTime = null;
    target.mTvShare = null;
    target.mTvComment = null;
    target.mTvPraise = null;
    target.mClBottomBtn = null;
    target.imgVip = null;
    target.mTvEssenceReply = null;
    target.relCanClick = null;
  }
}
