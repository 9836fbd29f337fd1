/*
 * Renders one question-type forum post in a person's space list and reports clicks on the whole
 * item, share, like and forum name through a callback. Each bind stores the bean and hides every
 * optional section through resetView. It then parses the bean's picture JSON into its image list
 * and fills the shared header and footer fields. For question posts only, it also fills the
 * question title and description block. Click listeners are attached once in the constructor and
 * read mData at click time, so they act on whichever item was bound last.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.CenterAlignImageSpan;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class AllQuestionForumPostViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {

    /**
     * Receives every click event; set once in the constructor.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * Bean from the latest bindData call; null until the first bind, which is why each click
     * listener checks it before calling back.
     */
    private PersonSpaceAllBean.ListBean mData;
    /**
     * Map data passed in by the adapter; processLid reads its comma-separated lid from here rather
     * than from the bound bean.
     */
    private PersonSpaceAllBean.MapBean mMapBean;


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

    //大图
    @BindView(R.id.img_big_image)
    ImageView mImgBigImage;
    @BindView(R.id.cl_big_image)
    ConstraintLayout mClBigImage;
    @BindView(R.id.img_big_image_play_icon)
    ImageView mImgBigImagePlayIcon;

    //三图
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

    //单图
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

    @BindView(R.id.rel_canClick) RelativeLayout relCanClick;

    @BindColor(R.color.color_002) int darkYellowColor;

    /**
     * The holder is reused for many items, so listeners are registered here once per holder rather
     * than in bindData; each lambda looks up mData and the adapter position only when the click
     * happens.
     */
    public AllQuestionForumPostViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapterX, PersonSpaceAllAdapter.PersonSpaceAllCallBack call, PersonSpaceAllBean.MapBean mapBean) {
        super(itemView, adapterX);
        callBack = call;
        mMapBean = mapBean;
        // The lambdas capture this local copy, so they keep calling the callback given to the
        // constructor.
        PersonSpaceAllAdapter.PersonSpaceAllCallBack forumCallBack = callBack;
        itemView.setOnClickListener(v -> {
            if (mData != null) {
                // getAdapterPosition is passed on as is; it can be RecyclerView.NO_POSITION while
                // the item is being removed or the adapter has pending changes.
                forumCallBack.questionForumPostClick(mData, getAdapterPosition());
            }
        });
        mTvShare.setOnClickListener(v -> {
            if (mData != null) {
                forumCallBack.forumPostShareClick(mData, getAdapterPosition());
            }
        });
        mTvPraise.setOnClickListener(v -> {
            if (mData != null) {
                forumCallBack.forumPostLikeClick(mData, getAdapterPosition());
            }
        });
        mTvForumsName.setOnClickListener(v -> {
            if (mData != null) {
                forumCallBack.gotoForumsDetailClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean bean) {
        // Stored first, so any click arriving after this point reports the new bean.
        this.mData = bean;
        // A recycled holder still carries visibility and text from its previous item, so the reset
        // must come before the show steps; without it, sections of another post could stay
        // visible.
        resetView();

        // Mutates bean in place and returns it, so listBean is the same object as bean.
        PersonSpaceAllBean.ListBean listBean = transToImageList(bean);
        showTogetherInfo(listBean);
        showQuestionAndAnswer(listBean);
    }

    private void resetView() {
        mViewGrayLine.setVisibility(View.GONE);
        mTvUserSignature.setVisibility(View.GONE);
        mImgMore.setVisibility(View.GONE);
        mTvForumsName.setVisibility(View.GONE);
        mTvTitleName.setVisibility(View.GONE);
        // Restores the three-line limit on every bind so a recycled row starts from the same
        // state.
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
        // Caps the signature at half the screen width; for example, a 1080 px wide screen gives a
        // 540 px limit.
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext())/2);
    }

    /**
     * Fills the header and footer fields common to every post layout.
     */
    private void showTogetherInfo(PersonSpaceAllBean.ListBean bean) {
        // A null or empty URL becomes an empty string, so GlideUtils always receives a non-null
        // value together with R.mipmap.pre_default_image.
        GlideUtils.displayImage(mImgUserLogo, TextUtils.isEmpty(bean.picsurl) ? "" : bean.picsurl, R.mipmap.pre_default_image);
        mTvUserName.setText(TextUtils.isEmpty(bean.uname) ? "" : bean.uname);
        // Signature priority: the verified info when the user has V and it is non-empty, otherwise
        // the personal intro, otherwise the tags built by processLid.
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(bean.vinformations);
        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            mTvUserSignature.setText(bean.intro);
            mTvUserSignature.setVisibility(View.VISIBLE);
        }
        mTvTitleName.setText(bean.title);
        // The forum name is hidden when empty, which also puts its click listener out of reach for
        // posts without a forum.
        mTvForumsName.setVisibility(TextUtils.isEmpty(bean.fname) ? View.GONE : View.VISIBLE);
        mTvForumsName.setText(bean.fname);
        mTvTime.setText(TimeUtils.informationTime(bean.createtime));
        mTvPraise.setText(String.valueOf(bean.zannum));
        // The activated state is set from isFinishZan on every bind, so a recycled row never keeps
        // the previous post's like state.
        mTvPraise.setActivated(bean.isFinishZan());
        mTvComment.setText(String.valueOf(bean.lunnum));
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so neighbouring views
        // do not shift between users with and without V.
        imgVip.setVisibility(!bean.isHasV() ? View.INVISIBLE : View.VISIBLE);
    }



    /**
     * Parses bean.picjson into bean.imageList; a parse exception is swallowed and, like a null
     * result, leaves the existing imageList untouched.
     */
    private PersonSpaceAllBean.ListBean transToImageList(PersonSpaceAllBean.ListBean bean) {
        // A null bean or an empty picjson skips parsing, and the bean is returned unchanged.
        if (bean != null && !TextUtils.isEmpty(bean.picjson)) {
            List<ImageVideoItem> list = null;
            try {
                // The TypeToken carries the generic List<ImageVideoItem> type, which a plain class
                // literal cannot express.
                list = new Gson().fromJson(bean.picjson, new TypeToken<List<ImageVideoItem>>() {
                }.getType());
            } catch (Exception e) {
            }
            if (list != null) {
                bean.imageList = list;
            }

        }
        return bean;
    }

    /**
     * Only question posts get the question block; for any other type it stays hidden from
     * resetView.
     */
    private void showQuestionAndAnswer(PersonSpaceAllBean.ListBean bean) {
        if (bean.isQuestionForumPostType()) {
            mLlQuestionAnswer.setVisibility(View.VISIBLE);
            //标题
            // %20%20 是span标签替换掉，问答标签
             String tit =  "  "+(TextUtils.isEmpty(bean.title) ? "" : bean.title);
             // The title gets a two-space prefix, and the first space is then covered by the ask
             // icon; for example, "Why" becomes "  Why", with char 0 drawn as the icon and char 1
             // left as a gap.
             SpannableString tit_ssj = new SpannableString(tit);
            // The span covers exactly [0,1), so only the first character is replaced by the
            // centered icon image.
            tit_ssj.setSpan(new CenterAlignImageSpan(getContext(),R.mipmap.ask_ico), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvQuestionAnswerTitle.setText(tit_ssj);

            //描述    问题描述：内容
            String describe = "问题描述：" + (TextUtils.isEmpty(bean.content) ? "" : bean.content);
            SpannableString describeString = new SpannableString(describe);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);
            // The label prefix is exactly five characters long, so [0,5) makes the label bold and
            // the rest stays normal; changing the label text means changing these indexes.
            describeString.setSpan(boldSpan, 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            // When content is empty, describe.length() is 5 and this span covers nothing.
            describeString.setSpan(normalSpan, 5, describe.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvQuestionAnswerDesc.setText(describeString);

            //精华回答
            mTvEssenceReply.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the signature from the map bean's lid list: up to three category names joined by "、",
     * plus "..." when there are more than three ids. It falls back to a fixed placeholder text
     * when nothing usable is found.
     */
    private void processLid() {
        String tags = "";
        if (mMapBean != null && !TextUtils.isEmpty(mMapBean.lid)) {
            // split drops trailing empty strings, so a lid of "," yields an empty list and reaches
            // the placeholder branch below.
            List<String> tagList = Arrays.asList(mMapBean.lid.split(","));
            if (tagList != null && !tagList.isEmpty()) {
                for (int i = 0; i < tagList.size(); i++) {
                    // The separator is added only after a non-empty result, so empty category
                    // names at the start produce no leading separator.
                    if (!TextUtils.isEmpty(tags)) {
                        tags += "、";
                    }
                    tags = tags.concat(CategoryUtil.getCategoryName(tagList.get(i)));
                    // Stops after index 2, so at most three names are appended; for example,
                    // "1,2,3,4" gives the names for 1, 2 and 3, and the next check adds "...".
                    if (i >= 2) break;
                }
                if (tagList.size() > 3) tags += "...";
                // If every looked-up name was empty, tags is still empty and the placeholder is
                // shown instead.
                if (TextUtils.isEmpty(tags)) {
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                } else {
                    mTvUserSignature.setText(tags);
                    mTvUserSignature.setVisibility(View.VISIBLE);
                }

            } else {
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
            }
        } else {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        }

    }

}
