/*
 * Connects a ForumsContentViewHolder to the views inside its item layout. The constructor looks up
 * each required child of source by id, casts it to the field's type and stores it on the target.
 * For nine of those views it also installs a click listener that forwards to target.onViewClicked
 * with the clicked view, and keeps that view in one of the view2131… fields so unbind can detach
 * the listener later. It finishes by reading a color from the source view's context into
 * target.darkYellowColor. unbind may run once: it nulls every bound field and listener, then
 * rejects any further call.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumsContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder being bound; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ForumsContentViewHolder target;

  /**
   * Each of these nine fields keeps one view that was given a click listener, so unbind can set
   * that listener back to null; they are never written onto target.
   */
  private View view2131297248;

  private View view2131297048;

  private View view2131299863;

  private View view2131299171;

  private View view2131299714;

  private View view2131298985;

  private View view2131299586;

  private View view2131296442;

  private View view2131297972;

  /**
   * Must run on the UI thread. An id missing from source makes Utils.findRequiredView throw, with
   * the quoted field description in the message, and a view of another class makes the cast throw,
   * so the layout and the holder's fields have to match.
   */
  @UiThread
  public ForumsContentViewHolder_ViewBinding(final ForumsContentViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the field,
    // and that same instance receives the listener.
    View view;
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
    view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'mImgUserLogo' and method 'onViewClicked'");
    target.mImgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    view2131297248 = view;
    // The anonymous listener captures target, so the view keeps the holder reachable until unbind
    // clears it. DebouncingOnClickListener drops extra clicks that arrive before it re-enables
    // itself after one has been handled. All nine clickable views call the same onViewClicked,
    // which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and no reference to them is
    // kept here besides the target field.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onViewClicked'");
    target.mImgMore = Utils.castView(view, R.id.img_more, "field 'mImgMore'", ImageView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    // The field imgAddV is bound to the img_vip id; the field name, the id and the description
    // string are independent, so a rename on one side needs the others changed with it.
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgAddV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName' and method 'onViewClicked'");
    target.mTvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view2131299863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mRvMultiImage = Utils.findRequiredViewAsType(source, R.id.rv_multi_image, "field 'mRvMultiImage'", RecyclerView.class);
    target.mImgMultiImageOne = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one, "field 'mImgMultiImageOne'", ImageView.class);
    target.mImgMultiImageOnePlayIcon = Utils.findRequiredViewAsType(source, R.id.img_multi_image_one_play_icon, "field 'mImgMultiImageOnePlayIcon'", ImageView.class);
    target.mRlMultiImageOne = Utils.findRequiredViewAsType(source, R.id.rl_multi_image_one, "field 'mRlMultiImageOne'", RelativeLayout.class);
    target.mTvQuestionAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_title, "field 'mTvQuestionAnswerTitle'", TextView.class);
    target.mTvQuestionAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_desc, "field 'mTvQuestionAnswerDesc'", TextView.class);
    target.mLlQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.ll_question_answer, "field 'mLlQuestionAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forums_name, "field 'mTvForumsName' and method 'onViewClicked'");
    target.mTvForumsName = Utils.castView(view, R.id.tv_forums_name, "field 'mTvForumsName'", TextView.class);
    view2131299171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    view2131299714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view2131298985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    view2131299586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bottom_btn, "field 'mClBottomBtn' and method 'onViewClicked'");
    target.mClBottomBtn = Utils.castView(view, R.id.cl_bottom_btn, "field 'mClBottomBtn'", ConstraintLayout.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEssenceReply = Utils.findRequiredViewAsType(source, R.id.tv_essence_reply, "field 'mTvEssenceReply'", TextView.class);
    // The id rel_canClick is mixed case and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.rel_canClick, "field 'relCanClick' and method 'onViewClicked'");
    target.relCanClick = Utils.castView(view, R.id.rel_canClick, "field 'relCanClick'", RelativeLayout.class);
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The color is resolved once, at binding time, through ContextCompat from the context of
    // source.
    Context context = source.getContext();
    target.darkYellowColor = ContextCompat.getColor(context, R.color.color_002);
  }

  /**
   * Clears the target reference before anything else, so a repeated call hits the null check and
   * throws IllegalStateException instead of touching the views twice. Overrides must call super,
   * as the CallSuper mark requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForumsContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from pointing at the item views.
    target.mViewGrayLine = null;
    target.mImgUserLogo = null;
    target.mTvUserName = null;
    target.mTvUserSignature = null;
    target.mImgMore = null;
    target.mRlUserInfo = null;
    target.imgAddV = null;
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
    target.mTvEssenceReply = null;
    target.relCanClick = null;

    // Removing each listener breaks the link from the view back to the holder held by the
    // anonymous listener. All nine fields are non-null here, because the constructor sets every
    // one of them before it returns.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131299863.setOnClickListener(null);
    view2131299863 = null;
    view2131299171.setOnClickListener(null);
    view2131299171 = null;
    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131298985.setOnClickListener(null);
    view2131298985 = null;
    view2131299586.setOnClickListener(null);
    view2131299586 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
  }
}
