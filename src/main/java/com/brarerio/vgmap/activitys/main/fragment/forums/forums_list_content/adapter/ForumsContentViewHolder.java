/*
 * Binds one forum post row: the user header, the title, one of several media layouts, a
 * question-and-answer block and the bottom counters. Taps are passed to the ForumsItemListener
 * held by the owning ForumsContentAdapter. bindData first hides every optional section. Each show
 * method then returns early unless the item's own layout check matches, so only the matching
 * sections become visible. One NewGridImageAdapter is created in the constructor and reused on
 * every bind for the multi-image grid. mData holds the item bound last, and every click handler
 * reads it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.CenterAlignImageSpan;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumsContentViewHolder extends SimpleViewHolder<ForumsContentItem> {
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.img_vip)
    ImageView imgAddV;
    @BindView(R.id.tv_user_signature)
    TextView mTvUserSignature;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.cl_big_image)
    ConstraintLayout mClBigImage;
    @BindView(R.id.img_big_image)
    ImageView mImgBigImage;
    @BindView(R.id.img_big_image_play_icon)
    ImageView mImgBigImagePlayIcon;

    @BindView(R.id.cl_three_image)
    ConstraintLayout mClThreeImage;
    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.img_one_play_icon)
    ImageView mImgOnePlayIcon;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.img_two_play_icon)
    ImageView mImgTwoPlayIcon;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.img_three_play_icon)
    ImageView mImgThreePlayIcon;

    @BindView(R.id.cl_single_image)
    ConstraintLayout mClSingleImage;
    @BindView(R.id.tv_single_image_title_name)
    TextView mTvSingleImageTitleName;
    @BindView(R.id.img_single_image)
    ImageView mImgSingleImage;
    @BindView(R.id.img_single_image_play_icon)
    ImageView mImgSingleImagePlayIcon;

    @BindView(R.id.rv_multi_image)
    RecyclerView mRvMultiImage;

    @BindView(R.id.rl_multi_image_one)
    RelativeLayout mRlMultiImageOne;
    @BindView(R.id.rel_canClick)
    RelativeLayout relCanClick;
    @BindView(R.id.img_multi_image_one)
    ImageView mImgMultiImageOne;
    @BindView(R.id.img_multi_image_one_play_icon)
    ImageView mImgMultiImageOnePlayIcon;
    /**
     * This is the same params object that relCanClick uses, taken once in initRvImage.
     * showMultiImage changes its width and height to size the overlay for 5, 7 or 8 images.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @BindView(R.id.ll_question_answer)
    LinearLayout mLlQuestionAnswer;
    @BindView(R.id.tv_question_answer_title)
    TextView mTvQuestionAnswerTitle;
    @BindView(R.id.tv_question_answer_desc)
    TextView mTvQuestionAnswerDesc;
    @BindView(R.id.tv_essence_reply)
    TextView mTvEssenceReply;

    @BindView(R.id.cl_bottom_btn)
    ConstraintLayout mClBottomBtn;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;

    @BindColor(R.color.color_002)
    int darkYellowColor;

    /**
     * Its span count is set again on every multi-image bind, so a value from an earlier post does
     * not carry over.
     */
    private GridLayoutManager gridLayoutManager;
    private NewGridImageAdapter mGridImageAdapter;

    /**
     * The item bound last. The click handlers read it, so they always act on the post this holder
     * now shows.
     */
    private ForumsContentItem mData;

    public ForumsContentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsContentItem> adapter) {
        super(itemView, adapter);
        initRvImage();

        mImgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an item is still marked noClick, tapping the avatar shows a centered toast
                // and does not open the user's space.
                if(mData.noClick){
                    ToastUtil.toastCenter(getContext(),"正在上传中...");
                    return;
                }
                PersonSpaceActivity.start(getContext(), mData.createUid);
            }
        });
        mRlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same noClick rule as the avatar, for taps anywhere on the user info row.
                if(mData.noClick){
                    ToastUtil.toastCenter(getContext(),"正在上传中...");
                    return;
                }
                PersonSpaceActivity.start(getContext(), mData.createUid);
            }
        });
    }

    @Override
    protected void bindData(ForumsContentItem data) {
        mData = data;
        // Holders are recycled, so the reset must come first. Without it, sections shown for an
        // earlier post would stay visible.
        resetView();
        showTogetherInfo(mData);
        showNoImage(mData);
        showBigImage(mData);
        showThreeImage(mData);
        showSingleImage(mData);
        showMultiImage(mData);
        showQuestionAndAnswer(mData);
    }

    private void initRvImage() {
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        // Three columns is only the starting value. showMultiImage sets the span count for each
        // post.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Every image gets 2dp on each side, so neighbouring images are 4dp apart and the outer
        // edge keeps 2dp.
        int spacing = ViewUtils.dp2px(getContext(),2.0F);
        mRvMultiImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });
        ((SimpleItemAnimator) mRvMultiImage.getItemAnimator()).setSupportsChangeAnimations(false);
        mGridImageAdapter = new NewGridImageAdapter();
        mRvMultiImage.setAdapter(mGridImageAdapter);
        // Turned off so the grid scrolls with the outer list and does not take touch scrolling for
        // itself.
        mRvMultiImage.setNestedScrollingEnabled(false);
        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem data, int position) {
                // Nothing happens without a listener, even for noClick items. A noClick item opens
                // the media browser directly, passing its image list as JSON and the tapped index.
                // Otherwise the listener gets the row position and the image index.
                if (((ForumsContentAdapter) adapter).mForumsItemListener != null) {
                    if(mData.noClick){
                        MediaBrowerActivity.start(getContext(), new Gson().toJson(mData.imageList), position);
                    }else{
                        ((ForumsContentAdapter) adapter).mForumsItemListener.onClickItemImage(mData, getAdapterPosition(),position);
                    }
                }
            }
        });
    }

    private void resetView() {
        // The divider is hidden only on the first row. This depends on the position at bind time,
        // which is why removing an item rebinds the rows after it.
        mViewGrayLine.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        mImgMore.setVisibility(View.GONE);
        mTvForumsName.setVisibility(View.GONE);
        mTvTitleName.setVisibility(View.GONE);
        // Set back to 3 lines because showMultiImage raises the limit to 200 for multi-image
        // posts.
        mTvTitleName.setMaxLines(3);

        mClBigImage.setVisibility(View.GONE);
        mImgBigImagePlayIcon.setVisibility(View.GONE);

        mClThreeImage.setVisibility(View.GONE);

        mImgOnePlayIcon.setVisibility(View.GONE);
        mImgTwoPlayIcon.setVisibility(View.GONE);
        mImgThreePlayIcon.setVisibility(View.GONE);

        mClSingleImage.setVisibility(View.GONE);
        mImgSingleImagePlayIcon.setVisibility(View.GONE);

        mRvMultiImage.setVisibility(View.GONE);
        mRlMultiImageOne.setVisibility(View.GONE);
        relCanClick.setVisibility(View.GONE);

        mLlQuestionAnswer.setVisibility(View.GONE);
        mTvEssenceReply.setVisibility(View.GONE);
    }

    private void showTogetherInfo(ForumsContentItem data) {
        imgAddV.setVisibility(CommonUtil.isHasV(data.vflg) ? View.VISIBLE : View.GONE);
        GlideUtils.displayImage(mImgUserLogo, data.userLogo, R.mipmap.pre_default_image);
        mTvUserName.setText(data.userName);
        // Text is chosen in this order: vinformations, then signature, then the name derived from
        // lid. If all three are empty, a placeholder string is shown.
        String str = CommonUtil.getNameFromLids(data.lid, 3);
        if (!TextUtils.isEmpty(data.vinformations)) {
            str = data.vinformations;
        } else if (!TextUtils.isEmpty(data.signature)) {
            str = data.signature;
        }
        mTvUserSignature.setText(TextUtils.isEmpty(str) ? "暂无个性签名" : str);

        // The more button appears only on posts whose creator uid matches the current user's uid.
        mImgMore.setVisibility(TextUtils.equals(data.createUid, UserRepository.getInstance().getUid()) ? View.VISIBLE : View.GONE);

        mTvTitleName.setText(data.title);
        // The forum name label is hidden when the name is empty, or when the adapter flag is set
        // and the fragment type is a forums detail type.
        boolean isForumsDetailListNav = ((ForumsContentAdapter) adapter).isForumsDetailListNoShowNameLabel
                &&ForumsUtils.isForumsDetailType(((ForumsContentAdapter) adapter).fragmentType);
        mTvForumsName.setVisibility(TextUtils.isEmpty(data.forumsName) || isForumsDetailListNav ? View.GONE : View.VISIBLE);
        mTvForumsName.setText(data.forumsName);
        mTvTime.setText(TimeUtils.informationTime(data.createTime));
        mTvPraise.setText(data.praiseCount);
        mTvPraise.setActivated(data.isPraise());
        mTvComment.setText(data.commentCount);
    }

    private void showNoImage(ForumsContentItem data) {
        if (!data.isNoImage()) {
            return;
        }
        // With no cover URL, only the plain title is shown. With a cover, the single-image layout
        // is reused and its play icon is kept hidden.
        if (TextUtils.isEmpty(data.coverPicurl)) {
            mTvTitleName.setVisibility(View.VISIBLE);
        } else {
            mClSingleImage.setVisibility(View.VISIBLE);
            mTvSingleImageTitleName.setText(data.title);
            GlideUtils.displayImage(mImgSingleImage, data.coverPicurl);
            mImgSingleImagePlayIcon.setVisibility(View.GONE);
        }
    }

    private void showBigImage(ForumsContentItem data) {
        if (!data.isBigImage()) {
            return;
        }
        mTvTitleName.setVisibility(View.VISIBLE);
        mClBigImage.setVisibility(View.VISIBLE);

        // An empty list clears the image, so a recycled holder does not keep the previous post's
        // picture.
        if (data.imageList == null || data.imageList.isEmpty()) {
            mImgBigImage.setImageDrawable(null);
            return;
        }

        GlideUtils.displayImage(mImgBigImage, data.imageList.get(0).picUrl);

        mImgBigImagePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
    }

    private void showThreeImage(ForumsContentItem data) {
        if (!data.isThreeImage()) {
            return;
        }
        mTvTitleName.setVisibility(View.VISIBLE);

        // With fewer than three images, only the title is shown. The three-image block stays
        // hidden from resetView, which avoids reading indexes 1 and 2.
        if (data.imageList == null || data.imageList.size() < 3) {
            return;
        }
        mClThreeImage.setVisibility(View.VISIBLE);

        GlideUtils.displayImage(mImgOne, data.imageList.get(0).picUrl);
        GlideUtils.displayImage(mImgTwo, data.imageList.get(1).picUrl);
        GlideUtils.displayImage(mImgThree, data.imageList.get(2).picUrl);

        mImgOnePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
        mImgTwoPlayIcon.setVisibility(data.imageList.get(1).isVideo() ? View.VISIBLE : View.GONE);
        mImgThreePlayIcon.setVisibility(data.imageList.get(2).isVideo() ? View.VISIBLE : View.GONE);
    }

    private void showSingleImage(ForumsContentItem data) {
        if (!data.isSingleImage()) {
            return;
        }
        mClSingleImage.setVisibility(View.VISIBLE);
        mTvSingleImageTitleName.setText(data.title);

        if (data.imageList == null || data.imageList.isEmpty()) {
            mImgSingleImage.setImageDrawable(null);
            return;
        }
        GlideUtils.displayImage(mImgSingleImage, data.imageList.get(0).picUrl);
        mImgSingleImagePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);

    }

    private void showMultiImage(ForumsContentItem data) {
        if (!data.isMultiImage()) {
            return;
        }
        mTvTitleName.setVisibility(View.VISIBLE);
        mTvTitleName.setMaxLines(200);

        if (data.imageList == null || data.imageList.isEmpty()) {
            return;
        }
        // A single image is sized from its own width and height through
        // ForumsUtils.getImageWidthHeight. Element 0 of the result is the width and element 1 the
        // height.
        if (data.imageList.size() == 1) {
            mRvMultiImage.setVisibility(View.GONE);
            mRlMultiImageOne.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImgMultiImageOne.getLayoutParams();
            lp.width = ForumsUtils.getImageWidthHeight(getContext(), data.imageList.get(0).width, data.imageList.get(0).height)[0];
            lp.height = ForumsUtils.getImageWidthHeight(getContext(), data.imageList.get(0).width, data.imageList.get(0).height)[1];


            GlideUtils.displayImage(mImgMultiImageOne, data.imageList.get(0).picUrl);
            mImgMultiImageOnePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);

        } else {

            // The relCanClick overlay appears only for 5, 7 or 8 images. Its size comes from the
            // screen width minus 32dp. For example, on a 1080px screen where 32dp is 96px, the
            // base is 984px. For 5 or 8 images the overlay is 328 by 328. For 7 images it is
            // 984*2/3 = 656 wide and 328 tall.
            switch (data.imageList.size()) {
                case 5:
                case 8:
                    relCanClick.setVisibility(View.VISIBLE);
                    layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),32.0F)) / 3;
                    layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),32.0F)) / 3;
                    break;
                case 7:
                    relCanClick.setVisibility(View.VISIBLE);
                    layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),32.0F)) * 2/ 3;
                    layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),32.0F)) / 3;
                    break;
                default:break;
            }
            // Two or four images use two columns, which gives a 2x2 grid for four. Other counts
            // use three, so six images fill two rows of three.
            gridLayoutManager.setSpanCount((data.imageList.size() == 2 || data.imageList.size() == 4) ? 2 : 3);
            mRvMultiImage.setVisibility(View.VISIBLE);
            mRvMultiImage.setLayoutManager(gridLayoutManager);
            // The grid adapter is given the post's list, then fully refreshed, because the whole
            // list may differ from the post bound before.
            mGridImageAdapter.setListData(data.imageList);
            mGridImageAdapter.notifyDataSetChanged();
        }
    }

    private void showQuestionAndAnswer(ForumsContentItem data) {
        if (!data.isQuestionAnswer()) {
            return;
        }
        mLlQuestionAnswer.setVisibility(View.VISIBLE);

        // The icon span covers only index 0, the first of the two leading spaces. The second space
        // keeps the icon apart from the title.
        String imageString = "  " + data.title;
        SpannableString spannableString = new SpannableString(imageString);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(getContext(), R.mipmap.ask_ico);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvQuestionAnswerTitle.setText(spannableString);

        String content = "问题描述：" + data.content;
        SpannableString spanString = new SpannableString(content);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan unBoldSpan = new StyleSpan(Typeface.NORMAL);
        // The prefix is exactly 5 characters, so span 0 to 5 makes just the prefix bold and the
        // rest stays normal. If the prefix text changes, these indexes must change with it.
        spanString.setSpan(boldSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(unBoldSpan, 5, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvQuestionAnswerDesc.setText(spanString);

        // The best-answer line is shown only when essenceReply has text.
        mTvEssenceReply.setVisibility(TextUtils.isEmpty(data.essenceReply) ? View.GONE : View.VISIBLE);
        mTvEssenceReply.setText(data.essenceReply);
    }

    @OnClick({R.id.img_user_logo, R.id.img_more, R.id.tv_forums_name, R.id.tv_comment, R.id.tv_share, R.id.tv_praise, R.id.cl_bottom_btn, R.id.rel_canClick,
            R.id.tv_title_name})
    public void onViewClicked(View view) {
        // If no listener is set, every tap is dropped. Taps on the avatar and the bottom bar also
        // reach this method but match no case, so nothing is passed on for them.
        ForumsContentViewHolder.ForumsItemListener listener = ((ForumsContentAdapter) adapter).mForumsItemListener;
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_more:
                listener.onClickMoreBtn(mData, getAdapterPosition());
                break;
            case R.id.tv_title_name:
                listener.onClickToDetail(mData, getAdapterPosition());
                break;
            case R.id.rel_canClick:
                // A tap on the overlay opens the post's images at index 0.
                listener.onClickItemImage(mData, getAdapterPosition(),0);
                break;
            case R.id.tv_forums_name:
                listener.onClickForums(mData, getAdapterPosition());
                break;
            case R.id.tv_share:
                listener.onClickShareBtn(mData, getAdapterPosition());
                break;
            case R.id.tv_praise:
                listener.onClickPraiseBtn(mData, getAdapterPosition());
                break;
            case R.id.tv_comment:
                listener.onClickComment(mData, getAdapterPosition());
                break;
        }
    }

    /**
     * Implementations get the bound item and its adapter position at the moment of the tap.
     * onClickItemImage also gets the tapped image's index in imageList.
     */
    public interface ForumsItemListener {
        void onClickToDetail(ForumsContentItem data, int position);

        void onClickItemImage(ForumsContentItem data, int position,int index);

        void onClickForums(ForumsContentItem data, int position);

        void onClickMoreBtn(ForumsContentItem data, int position);

        void onClickPraiseBtn(ForumsContentItem data, int position);

        void onClickShareBtn(ForumsContentItem data, int position);

        void onClickComment(ForumsContentItem data, int position);
    }
}
