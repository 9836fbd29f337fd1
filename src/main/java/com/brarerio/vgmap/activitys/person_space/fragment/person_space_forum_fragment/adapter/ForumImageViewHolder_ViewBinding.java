/*
 * Connects ForumImageViewHolder to its item layout through ButterKnife. The constructor looks up
 * each view by resource id, casts it to the field's type and assigns it straight into the holder's
 * package-visible fields, then resolves the bound colour. unbind() reverses this by nulling every
 * view field, and it can succeed only once per binding object. The holder's @BindView and
 * @BindColor declarations and this class must list the same ids and fields, or lookups fail at
 * bind time.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter;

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

public class ForumImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private ForumImageViewHolder target;

  /**
   * Marked for the UI thread because it reads views from the inflated layout; source is the root
   * view searched for every id.
   */
  @UiThread
  public ForumImageViewHolder_ViewBinding(ForumImageViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error ButterKnife raises when the id is absent
    // from the layout. This field is a plain View, so no cast is needed.
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
    // The AsType variant also casts to the given class, so a layout whose view with this id has a
    // different type fails here rather than at first use.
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
    // initRvImage() in the holder uses this grid and relCanClick, so binding must be complete
    // before it runs.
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

    // The colour is resolved once per binding with ContextCompat, which uses the theme-aware
    // lookup on newer platforms and the plain resource lookup on older ones.
    Context context = source.getContext();
    target.darkYellowColor = ContextCompat.getColor(context, R.color.color_002);
  }

  /**
   * Breaks the link between the holder and its views so the holder no longer keeps the layout
   * alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForumImageViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used; the local copy is then enough to
    // null the fields.
    this.target = null;

    // Only view fields are nulled; darkYellowColor is a primitive int and keeps its value.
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
