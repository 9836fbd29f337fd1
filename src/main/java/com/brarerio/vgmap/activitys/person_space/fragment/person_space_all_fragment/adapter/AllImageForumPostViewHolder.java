/*
 * Renders one image-type forum post in a person-space list and forwards user taps to a
 * PersonSpaceAllCallBack. The constructor configures the nested image grid and installs click
 * listeners, each of which passes the currently bound ListBean and this holder's adapter position
 * to the callback. bindData runs on every bind: it stores the item in mData, hides every optional
 * section through resetView, parses the item's picjson into imageList, fills the author, text and
 * counters, and finally lays out the images. Because holders are recycled, resetView must run
 * before the show methods, which only switch sections back on.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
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
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.NewGridImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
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

public class AllImageForumPostViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    TextView mTvUserSignature;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.img_big_image)
    ImageView mImgBigImage;
    @BindView(R.id.cl_big_image)
    ConstraintLayout mClBigImage;

    @BindView(R.id.cl_three_image)
    ConstraintLayout mClThreeImage;
    @BindView(R.id.img_one)
    ImageView mImgOne;

    @BindView(R.id.img_two)
    ImageView mImgTwo;

    @BindView(R.id.img_three)
    ImageView mImgThree;

    @BindView(R.id.img_three_play_icon)
    ImageView mImgThreePlayIcon;
    @BindView(R.id.img_one_play_icon)
    ImageView mImgOnePlayIcon;
    @BindView(R.id.img_two_play_icon)
    ImageView mImgTwoPlayIcon;

    @BindView(R.id.cl_single_image)
    ConstraintLayout mClSingleImage;
    @BindView(R.id.img_single_image)
    ImageView mImgSingleImage;
    @BindView(R.id.tv_single_image_title_name)
    TextView mTvSingleImageTitleName;
    @BindView(R.id.img_single_image_play_icon)
    ImageView mImgSingleImagePlayIcon;

    @BindView(R.id.rv_multi_image)
    RecyclerView mRvMultiImage;

    @BindView(R.id.rl_multi_image_one)
    RelativeLayout mRlMultiImageOne;
    @BindView(R.id.img_multi_image_one)
    ImageView mImgMultiImageOne;
    @BindView(R.id.img_multi_image_one_play_icon)
    ImageView mImgMultiImageOnePlayIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;

    @BindView(R.id.cl_bottom_btn)
    ConstraintLayout mClBottomBtn;
    @BindView(R.id.rel_canClick)
    RelativeLayout relCanClick;

    @BindView(R.id.tv_question_answer_title)
    TextView mTvQuestionAnswerTitle;
    @BindView(R.id.tv_question_answer_desc)
    TextView mTvQuestionAnswerDesc;
    @BindView(R.id.ll_question_answer)
    LinearLayout mLlQuestionAnswer;

    @BindView(R.id.tv_essence_reply)
    TextView mTvEssenceReply;
    @BindView(R.id.img_big_image_play_icon)
    ImageView mImgBigImagePlayIcon;

    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;

    @BindColor(R.color.color_002)
    int darkYellowColor;

    /**
     * Shared by initRvImage and showMultiImage. The same manager gets a new span count on each
     * bind, and the same grid adapter gets each item's image list.
     */
    private GridLayoutManager gridLayoutManager;
    private NewGridImageAdapter mGridImageAdapter;
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * Passed in once at construction and the same on every bind of this holder. Only its lid field
     * is read, by processLid, to build the fallback signature.
     */
    private PersonSpaceAllBean.MapBean mMapBean;

    public AllImageForumPostViewHolder(View v, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack, PersonSpaceAllBean.MapBean mMapBean) {
        super(v, adapter);
        this.callBack = callBack;
        this.mMapBean = mMapBean;
        // initRvImage dereferences relCanClick and mRvMultiImage, so those views must already be
        // bound when the constructor reaches this call.
        initRvImage();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is null until the first bindData, so a tap on an unbound holder is dropped
                // instead of reaching the callback.
                if (mData != null) {
                    // A tap on the row itself reports image index 0. The grid's item listener
                    // reports the tapped image's index through the same callback.
                    callBack.imageForumPostClick(mData, getAdapterPosition(), 0);
                }
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callBack.forumPostShareClick(mData, getAdapterPosition());
                }
            }
        });
        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callBack.forumPostLikeClick(mData, getAdapterPosition());
                }
            }
        });

        mTvForumsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callBack.gotoForumsDetailClick(mData, getAdapterPosition());
                }
            }
        });
    }

    private PersonSpaceAllBean.ListBean mData;
    /**
     * Layout params of relCanClick, cached once in initRvImage. showMultiImage writes their width
     * and height directly on each bind instead of fetching them again.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean data) {
        mData = data;
        // Order matters: resetView hides everything first so a recycled holder does not keep
        // sections from its previous item, then the show methods re-enable only what this item
        // needs.
        resetView();
        // transToImageList mutates and returns the same object, so mData also sees the parsed
        // imageList.
        data = transToImageList(data);
        showTogetherInfo(data);
        showMultiImage(data);
    }

    /**
     * picjson is read as a JSON array of ImageVideoItem. When it is empty, fails to parse, or Gson
     * yields null, imageList keeps whatever value it already had, which may be null.
     */
    private PersonSpaceAllBean.ListBean transToImageList(PersonSpaceAllBean.ListBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.picjson)) {
                List<ImageVideoItem> tempList = null;
                try {
                    tempList = new Gson().fromJson(data.picjson, new TypeToken<List<ImageVideoItem>>() {
                    }.getType());
                } catch (Exception e) {
                    //ignore
                }
                if (tempList != null) {
                    data.imageList = tempList;
                }
            }
        }
        return data;
    }

    private void initRvImage() {
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        int spacing = ViewUtils.dp2px(getContext(), 2.0F);
        // Every cell gets 2dp on all four sides, so neighbouring images sit 4dp apart and the grid
        // has a 2dp outer margin. At density 3 that is 6px per side.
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
        // One adapter is created per holder and reused across binds. showMultiImage swaps its list
        // and refreshes it, instead of creating a new adapter.
        mGridImageAdapter = new NewGridImageAdapter();
        mRvMultiImage.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem item, int position) {
                // position here is the index of the tapped image within imageList, unlike the row
                // click, which always sends 0.
                if (mData != null) {
                    callBack.imageForumPostClick(mData, getAdapterPosition(), position);
                }
            }
        });
    }

    /**
     * Returns every optional section to its hidden default. The title also gets back its 3-line
     * limit, which the image-post branch raises to 200.
     */
    private void resetView() {
        mViewGrayLine.setVisibility(View.GONE);
        mTvUserSignature.setVisibility(View.GONE);
        mImgMore.setVisibility(View.GONE);
        mTvForumsName.setVisibility(View.GONE);
        mTvTitleName.setVisibility(View.GONE);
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
        // Caps the signature at half the screen width, for example 540px on a 1080px-wide screen.
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
    }

    private void showTogetherInfo(PersonSpaceAllBean.ListBean data) {
        // A null or empty avatar URL is passed on as an empty string, with pre_default_image as
        // the fallback drawable.
        String logo = TextUtils.isEmpty(data.picsurl) ? "" : data.picsurl;
        GlideUtils.displayImage(mImgUserLogo, logo, R.mipmap.pre_default_image);
        mTvUserName.setText(TextUtils.isEmpty(data.uname) ? "" : data.uname);
        // Signature precedence: verification info for V accounts when it is present, otherwise the
        // user's intro, otherwise the category names or placeholder from processLid.
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(data.vinformations);
        } else {
            if (TextUtils.isEmpty(data.intro)) {
                //没有简介时需要处理个性签名，显示感兴趣的内容
                processLid();
            } else {
                mTvUserSignature.setText(data.intro);
                mTvUserSignature.setVisibility(View.VISIBLE);
            }
        }
        mTvTitleName.setText(data.title);
        // The forum label is shown only when fname is non-empty. Tapping it goes through
        // gotoForumsDetailClick.
        mTvForumsName.setVisibility(TextUtils.isEmpty(data.fname) ? View.GONE : View.VISIBLE);
        mTvForumsName.setText(data.fname);
        mTvTime.setText(TimeUtils.informationTime(data.createtime));
        mTvPraise.setText(String.valueOf(data.zannum));
        // The activated state follows isFinishZan, so a drawable or colour selector keyed on
        // activated can style posts the user has already liked.
        mTvPraise.setActivated(data.isFinishZan());
        mTvComment.setText(String.valueOf(data.lunnum));
        // INVISIBLE rather than GONE keeps the badge's space in the layout for non-V users.
        imgVip.setVisibility(data.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }

    private void showMultiImage(PersonSpaceAllBean.ListBean data) {
        // For other post types every image section stays hidden from resetView. An image post with
        // a null or empty imageList shows only its title.
        if (data.isImageForumPostType()) {
            //显示标题
            mTvTitleName.setVisibility(View.VISIBLE);
            mTvTitleName.setMaxLines(200);
            if (data.imageList != null && !data.imageList.isEmpty()) {
                // A single image uses the standalone view, sized by ForumsUtils from that image's
                // own width and height. The local layoutParams here shadows the relCanClick field.
                if (data.imageList.size() == 1) {
                    //显示单图
                    mRvMultiImage.setVisibility(View.GONE);
                    mRlMultiImageOne.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgMultiImageOne.getLayoutParams();
                    int[] ints = ForumsUtils.getImageWidthHeight(getContext(), data.imageList.get(0).width, data.imageList.get(0).height);
                    layoutParams.width = ints[0];
                    layoutParams.height = ints[1];
                    GlideUtils.displayImage(mImgMultiImageOne, data.imageList.get(0).picUrl);
                    mImgMultiImageOnePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
                } else {
                    // The count picks the grid shape. Two or four images use 2 columns (1x2 or
                    // 2x2), and every other count uses 3 columns.
                    int size = data.imageList.size();
                    // relCanClick is sized to cover the empty trailing cells of the 3-column grid:
                    // 5 and 8 images leave one cell, and 7 leaves two. On a 1080px screen at
                    // density 3, (1080 - 96) / 3 = 328, giving 328x328, or 656x328 for 7. Any
                    // other count leaves it hidden.
                    if (size == 5 || size == 8) {
                        relCanClick.setVisibility(View.VISIBLE);
                        layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
                        layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
                    }

                    if (size == 7) {
                        relCanClick.setVisibility(View.VISIBLE);
                        layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) * 2 / 3;
                        layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32.0F)) / 3;
                    }

                    //多图
                    gridLayoutManager.setSpanCount(data.imageList.size() == 2 || data.imageList.size() == 4 ? 2 : 3);
                    mRvMultiImage.setVisibility(View.VISIBLE);
                    // With nested scrolling off, the grid does not scroll on its own, and
                    // scrolling is left to the enclosing list.
                    mRvMultiImage.setNestedScrollingEnabled(false);
                    mRvMultiImage.setLayoutManager(gridLayoutManager);
                    // A full refresh is needed because the same adapter may still hold the
                    // previous item's images.
                    mGridImageAdapter.setListData(data.imageList);
                    mGridImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 将分类id转化为分类名称显示，最多显示三个
     */
    private void processLid() {
        // Turns the comma-separated category ids into at most three names joined by "、", each
        // looked up through CategoryUtil. For example, four ids give the first three names
        // followed by "...".
        String content = "";
        if (mMapBean != null && !TextUtils.isEmpty(mMapBean.lid)) {
            String lid = mMapBean.lid;
            List<String> lids = Arrays.asList(lid.split(","));
            // split drops trailing empty strings, so a lid made only of commas yields an empty
            // list and the placeholder text.
            if (lids == null || lids.isEmpty()) {
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
            } else {
                for (int i = 0; i < lids.size(); i++) {
                    String s = CategoryUtil.getCategoryName(lids.get(i));
                    if (!TextUtils.isEmpty(content)) {
                        content = content + "、";
                    }
                    content = content + s;
                    // Breaking after index 2 caps the output at three names.
                    if (i >= 2) {
                        break;
                    }
                }
                if (lids.size() > 3) {
                    content = content + "...";
                }
                // With three or fewer ids whose names all come out empty, content stays empty and
                // the placeholder is shown.
                if (TextUtils.isEmpty(content)) {
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                } else {
                    mTvUserSignature.setText(content);
                    mTvUserSignature.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A missing adapter bean or an empty lid also falls back to the placeholder.
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        }
    }
}
