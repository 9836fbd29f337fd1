/*
 * Binds one PersonSpaceForumBean.ListBean to a post row and forwards taps on that row to a
 * PersonSpaceForumCallBack. The constructor registers four click listeners that read mData at tap
 * time, so they always report the item bound at that moment. bindData stores mData, hides the
 * optional sections, parses picjson into imageList, fills the shared author and post fields, and
 * then reveals the question block only for question-type posts. mMapBean is fixed per holder and
 * feeds the fallback signature built in processLid. The @BindView fields must already be bound
 * when super(...) returns, because the constructor uses them right away.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.CenterAlignImageSpan;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：问答自定义的viewholder
 */
@SuppressWarnings("all")
public class ForumQuestionViewHolder extends SimpleViewHolder<PersonSpaceForumBean.ListBean> {
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    TextView mTvUserSignature;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.img_big_image)
    ImageView mImgBigImage;
    @BindView(R.id.cl_big_image)
    ConstraintLayout mClBigImage;
    @BindView(R.id.img_big_image_play_icon)
    ImageView mImgBigImagePlayIcon;
    @BindView(R.id.img_one)
    ImageView mImgOne;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.img_one_play_icon)
    ImageView mImgOnePlayIcon;
    @BindView(R.id.img_two_play_icon)
    ImageView mImgTwoPlayIcon;
    @BindView(R.id.img_three_play_icon)
    ImageView mImgThreePlayIcon;
    @BindView(R.id.cl_three_image)
    ConstraintLayout mClThreeImage;
    @BindView(R.id.tv_single_image_title_name)
    TextView mTvSingleImageTitleName;
    @BindView(R.id.img_single_image)
    ImageView mImgSingleImage;
    @BindView(R.id.img_single_image_play_icon)
    ImageView mImgSingleImagePlayIcon;
    @BindView(R.id.cl_single_image)
    ConstraintLayout mClSingleImage;
    @BindView(R.id.rv_multi_image)
    RecyclerView mRvMultiImage;
    @BindView(R.id.img_multi_image_one)
    ImageView mImgMultiImageOne;
    @BindView(R.id.img_multi_image_one_play_icon)
    ImageView mImgMultiImageOnePlayIcon;
    @BindView(R.id.rl_multi_image_one)
    RelativeLayout mRlMultiImageOne;
    /**
     * Question title and description sit inside mLlQuestionAnswer and are filled only by
     * showQuestionAndAnswer.
     */
    @BindView(R.id.tv_question_answer_title)
    TextView mTvQuestionAnswerTitle;
    @BindView(R.id.tv_question_answer_desc)
    TextView mTvQuestionAnswerDesc;
    @BindView(R.id.ll_question_answer)
    LinearLayout mLlQuestionAnswer;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.cl_bottom_btn)
    ConstraintLayout mClBottomBtn;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_essence_reply)
    TextView mTvEssenceReply;
    @BindView(R.id.rel_canClick)
    RelativeLayout relCanClick;

    @BindColor(R.color.color_002)
    int darkYellowColor;
    /**
     * Receives every tap on the row and on the share, like and forum-name views.
     */
    private PersonSpaceForumAdapter.PersonSpaceForumCallBack callBack;
    /**
     * Item last passed to bindData. It is null until the first bind, and the listeners check for
     * that, so taps before binding do nothing.
     */
    private PersonSpaceForumBean.ListBean mData;
    /**
     * Per-holder data whose comma-separated lid string supplies the signature when the post has no
     * intro; may be null.
     */
    private PersonSpaceForumBean.MapBean mMapBean;

    /**
     * Listeners are attached once here and reused across recycling. Each passes
     * getAdapterPosition(), which RecyclerView reports as NO_POSITION (-1) while the holder is
     * detached or its item is being removed.
     */
    public ForumQuestionViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceForumBean.ListBean> adapter,
                                   PersonSpaceForumAdapter.PersonSpaceForumCallBack callBack, PersonSpaceForumBean.MapBean mapBean) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.mMapBean = mapBean;
        // A tap anywhere else on the row goes to questionForumPostClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mData) {
                    callBack.questionForumPostClick(mData, getAdapterPosition());
                }
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mData) {
                    callBack.forumPostShareClick(mData, getAdapterPosition());
                }
            }
        });

        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mData) {
                    callBack.forumPostLikeClick(mData, getAdapterPosition());
                }
            }
        });

        // The forum name is GONE when fname is empty, so this listener only fires for posts that
        // have a forum.
        mTvForumsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mData) {
                    callBack.gotoForumsDetailClick(mData, getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceForumBean.ListBean data) {
        this.mData = data;

        // Without this reset, a question post shown earlier would leave mLlQuestionAnswer visible
        // on a later non-question item.
        resetView();

        PersonSpaceForumBean.ListBean listBean = transToImageList(data);
        showTogetherInfo(listBean);
        showQuestionAndAnswer(listBean);

    }

    /**
     * 重置视图为初始状态
     */
    private void resetView() {
        mViewGrayLine.setVisibility(View.GONE);
        mTvUserSignature.setVisibility(View.GONE);
        mImgMore.setVisibility(View.GONE);
        mTvForumsName.setVisibility(View.GONE);
        mTvTitleName.setVisibility(View.GONE);
        // Restores the three-line limit on every bind.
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
        // Caps the signature at half the screen width, e.g. 540 px on a 1080 px-wide screen.
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
    }

    /**
     * 通用的帖子数据的显示
     *
     * @param data
     */
    private void showTogetherInfo(PersonSpaceForumBean.ListBean data) {
        GlideUtils.displayImage(mImgUserLogo, TextUtils.isEmpty(data.picsurl) ? "" : data.picsurl, R.mipmap.pre_default_image);
        mTvUserName.setText(TextUtils.isEmpty(data.uname) ? "" : data.uname);

        // The signature source is picked in this order: verification text for a verified author,
        // then processLid's category list when intro is empty, then intro itself. Every branch
        // leaves the signature visible.
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {      //认证机构且有认证详情
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(data.vinformations);
        } else if (TextUtils.isEmpty(data.intro)) {
            processLid();
        } else {
            mTvUserSignature.setText(data.intro);
            mTvUserSignature.setVisibility(View.VISIBLE);
        }

        mTvTitleName.setText(data.title);

        // fname decides visibility but is set regardless, so a null fname simply stays hidden.
        mTvForumsName.setVisibility(TextUtils.isEmpty(data.fname) ? View.GONE : View.VISIBLE);
        mTvForumsName.setText(data.fname);

        mTvTime.setText(TimeUtils.informationTime(data.createtime));
        mTvPraise.setText(String.valueOf(data.zannum));
        // The activated state carries the liked or not-liked look, so it is reset on every bind
        // along with the count.
        mTvPraise.setActivated(data.isFinishZan());
        mTvComment.setText(String.valueOf(data.lunnum));

        // INVISIBLE rather than GONE keeps the badge's space reserved in the layout.
        imgVip.setVisibility(data.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Parses picjson, a JSON array of ImageVideoItem, into data.imageList on the same object and
     * returns it. Null data or an empty picjson returns the input untouched, and a parse exception
     * is swallowed, so imageList keeps whatever it held before.
     */
    private PersonSpaceForumBean.ListBean transToImageList(PersonSpaceForumBean.ListBean data) {
        if (null != data && !TextUtils.isEmpty(data.picjson)) {
            List<ImageVideoItem> list = null;
            try {
                // The anonymous TypeToken subclass keeps the generic List<ImageVideoItem> type at
                // runtime so Gson can build the element objects.
                list = new Gson().fromJson(data.picjson, new TypeToken<List<ImageVideoItem>>() {
                }.getType());
            } catch (Exception e) {

            }
            // Only a non-null parse result replaces imageList.
            if (null != list) {
                data.imageList = list;
            }
        }
        return data;
    }

    /**
     * 显示问答的内容
     *
     * @param data
     */
    private void showQuestionAndAnswer(PersonSpaceForumBean.ListBean data) {
        if (data.isQuestionForumPostType()) {
            mLlQuestionAnswer.setVisibility(View.VISIBLE);
            // Two leading spaces are added: the first is covered by the ask icon span and the
            // second separates the icon from the text. For the title "Why" the string is "  Why",
            // and the icon covers index 0 to 1.
            String titleString = "  " + (TextUtils.isEmpty(data.title) ? "" : data.title);
            SpannableString title = new SpannableString(titleString);
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(getContext(), R.mipmap.ask_ico);
            title.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mTvQuestionAnswerTitle.setText(title);

            // The prefix "问题描述：" is five characters, which matches the 0–5 bold span below. For
            // content "abc" the string has length 8, with bold on 0–5 and normal on 5–8. With
            // empty content the normal span covers the empty range 5–5.
            String contentString = "问题描述：" + (TextUtils.isEmpty(data.content) ? "" : data.content);
            SpannableString content = new SpannableString(contentString);
            StyleSpan merchantSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan normalContentSpan = new StyleSpan(Typeface.NORMAL);
            content.setSpan(merchantSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setSpan(normalContentSpan, 5, contentString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvQuestionAnswerDesc.setText(content);

            mTvEssenceReply.setVisibility(View.GONE);

        }
    }

    /**
     * 对类型选择的处理
     */
    private void processLid() {
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        } else {
            // split drops trailing empty strings, so a lid made only of commas yields an empty
            // list and takes the placeholder branch below.
            List<String> lidList = Arrays.asList(mMapBean.lid.split(","));
            if (lidList == null || lidList.isEmpty()) {
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
            } else {
                String sb = "";
                for (int i = 0; i < lidList.size(); i++) {
                    // The separator goes before each name except the first, so there is never a
                    // trailing "、".
                    if (!TextUtils.isEmpty(sb)) {
                        sb = sb.concat("、");
                    }
                    sb = sb.concat(CategoryUtil.getCategoryName(lidList.get(i)));
                    // Breaking after index 2 keeps at most three names, however long the list is.
                    if (i >= 2) break;
                }
                // The ellipsis appears only when ids were cut off; exactly three ids show three
                // names and no "...".
                if (lidList.size() > 3) {
                    sb = sb.concat("...");
                }
                // sb stays empty only when every looked-up name is empty, and then the placeholder
                // is used.
                if (TextUtils.isEmpty(sb)) {
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                } else {
                    mTvUserSignature.setText(sb);
                    mTvUserSignature.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
