/*
 * Displays one forum-post entry of a person's space list and forwards taps to a
 * PersonSpaceAllAdapter callback. The constructor wires the post, share, like and forum-name
 * listeners; each listener reads mData at click time and passes it with the current adapter
 * position. bindData stores the item and hides every optional view. It then fills in posttype,
 * imageList and coverPicurl on the same bean from its JSON fields. Finally it runs the shared
 * header/footer step and four layout steps, and each layout step turns on its own block only when
 * its post-type test passes. mMapBean, fixed at construction, supplies the category text shown
 * when a user has no signature.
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
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.NewGridImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.util.PersonSpaceAllUtil;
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
 * 个人空间对应的帖子类型的 ViewHolder
 */
public class AllInvitationForumPostViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    /**
     * Verified badge. showTogetherInfo makes it visible for verified users and INVISIBLE
     * otherwise.
     */
    @BindView(R.id.img_vip)
    ImageView imgVip;
    /**
     * The item last passed to bindData. It is null until the first bind, and every click listener
     * checks it before calling back.
     */
    private PersonSpaceAllBean.ListBean mData;

    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    TextView mTvUserSignature;
    @BindView(R.id.img_more)
    ImageView mImgMore;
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
    @BindView(R.id.cl_bottom_btn)
    ConstraintLayout mClBottomBtn;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.view_gray_line)
    View mViewGrayLine;
    @BindView(R.id.img_single_image)
    ImageView mImgSingleImage;
    @BindView(R.id.img_single_image_play_icon)
    ImageView mImgSingleImagePlayIcon;
    @BindView(R.id.tv_single_image_title_name)
    TextView mTvSingleImageTitleName;
    @BindView(R.id.cl_single_image)
    ConstraintLayout mClSingleImage;
    /**
     * Its layout params are captured in initRvImage, and resetView hides it on every bind.
     */
    @BindView(R.id.rel_canClick)
    RelativeLayout relCanClick;
    /**
     * Created once per holder in initRvImage and attached to mRvMultiImage for the holder's whole
     * life.
     */
    private NewGridImageAdapter mGridImageAdapter;

    @BindView(R.id.rv_multi_image)
    RecyclerView mRvMultiImage;

    @BindView(R.id.img_multi_image_one)
    ImageView mImgMultiImageOne;
    @BindView(R.id.img_multi_image_one_play_icon)
    ImageView mImgMultiImageOnePlayIcon;
    @BindView(R.id.rl_multi_image_one)
    RelativeLayout mRlMultiImageOne;
    @BindView(R.id.ll_question_answer)
    LinearLayout mLlQuestionAnswer;
    @BindView(R.id.tv_question_answer_title)
    TextView mTvQuestionAnswerTitle;
    @BindView(R.id.tv_question_answer_desc)
    TextView mTvQuestionAnswerDesc;
    @BindView(R.id.tv_essence_reply)
    TextView mTvEssenceReply;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;

    private GridLayoutManager gridLayoutManager;

    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * Space-level data shared by all rows. Its lid string feeds processLid when a user has neither
     * verified info nor an intro.
     */
    private PersonSpaceAllBean.MapBean mMapBean;
    @BindColor(R.color.color_002)
    int darkYellowColor;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 构造函数
     */
    public AllInvitationForumPostViewHolder(View itemView,
                                            @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter,
                                            PersonSpaceAllAdapter.PersonSpaceAllCallBack callback,
                                            PersonSpaceAllBean.MapBean mMapBean) {
        super(itemView, adapter);
        this.callBack = callback;
        this.mMapBean = mMapBean;

        //初始化 RecyclerView 与布局适配器，设置间距
        initRvImage();

        //帖子点击
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first bind does nothing. getAdapterPosition can return
                // RecyclerView.NO_POSITION (-1) if the row was removed but not yet relaid out.
                if (mData != null) {
                    callback.invitationForumPostClick(mData, getAdapterPosition());
                }
            }
        });

        //帖子分享
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callback.forumPostShareClick(mData, getAdapterPosition());
                }
            }
        });

        //帖子点赞
        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callback.forumPostLikeClick(mData, getAdapterPosition());
                }
            }
        });

        //跳转到论坛详情
        mTvForumsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callback.gotoForumsDetailClick(mData, getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean data) {
        // Stored first so the listeners act on this item and not on the one previously shown in
        // this recycled holder.
        this.mData = data;

        //先重置布局，根据数据再显示不同的布局
        resetView();

        //将接口返回的字段转换为用于显示图文的字段
        PersonSpaceAllBean.ListBean baseData = transToImageList(data);

        //显示公共的信息布局
        showTogetherInfo(baseData);

        //显示没有图片的
        showNoImage(baseData);

        //显示一张大的图片
        showBigImage(baseData);

        //显示3张图片
        showThreeImage(baseData);

        //显示一张小图
        showSingleImage(baseData);
    }

    /**
     * 将接口返回的字段转换为用于显示图文的字段
     */
    private PersonSpaceAllBean.ListBean transToImageList(PersonSpaceAllBean.ListBean baseData) {
        // A null item is returned unchanged.
        if (baseData != null) {
            // posttype,03=纯文字
            if (TextUtils.isEmpty(baseData.postcontentjson)) {
                //文字形式, 纯文字图文不展示
                baseData.posttype = "03";
            } else {
                List<ImageVideoItem> imageVideoItems = PersonSpaceAllUtil
                        .transToImageVideoList(baseData.postcontentjson);
                // A parse result that is null or empty also forces "03" and leaves imageList
                // untouched.
                if (imageVideoItems == null || imageVideoItems.isEmpty()) {
                    //没有图片，纯文字形式, 纯文字图文不展示
                    baseData.posttype = "03";
                } else {
                    //有图片，保存图片列表
                    baseData.imageList = imageVideoItems;
                }


                //单独图片形式, 单独处理一个图片对象
                if (!TextUtils.isEmpty(baseData.picjson)) {
                    ImageVideoItem singleImageItem = new Gson().fromJson(baseData.picjson,
                            ImageVideoItem.class);
                    if (singleImageItem != null) {
                        //用来展示的封面图片地址
                        baseData.coverPicurl = singleImageItem.picUrl;
                    }
                }
            }
        }
        return baseData;
    }

    /**
     * 初始化 RecyclerView，设置好布局管理器，间距等
     */
    private void initRvImage() {
        // The cast requires relCanClick's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        //设置3个图片一行
        gridLayoutManager = new GridLayoutManager(getContext(), 3);

        //设置图片间距
        final int spacing = ViewUtils.dp2px(getContext(), 2.0F);
        mRvMultiImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });

        //关闭条目变化动画，避免刷新闪屏
        ((SimpleItemAnimator) mRvMultiImage.getItemAnimator()).setSupportsChangeAnimations(false);

        //设置适配器
        mGridImageAdapter = new NewGridImageAdapter();
        mRvMultiImage.setAdapter(mGridImageAdapter);

        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem data, int position) {
            }
        });
    }

    /**
     * 重置布局
     */
    private void resetView() {
        mViewGrayLine.setVisibility(View.GONE);

        mTvUserSignature.setVisibility(View.GONE);
        mImgMore.setVisibility(View.GONE);
        mTvForumsName.setVisibility(View.GONE);

        mTvTitleName.setVisibility(View.GONE);
        // Restored on every bind, because another code path may change the title's line limit.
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

        //个性签名最大宽度为屏幕宽度的一半
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);}

    /**
     * 展示公共的信息，所有的帖子类型都会有的，共用
     */
    private void showTogetherInfo(PersonSpaceAllBean.ListBean baseData) {
        //头像
        String picUrl = TextUtils.isEmpty(baseData.picsurl) ? "" : baseData.picsurl;
        // An empty URL falls back to this placeholder drawable.
        int pictureResId = R.mipmap.pre_default_image;
        GlideUtils.displayImage(mImgUserLogo, picUrl, pictureResId);

        //名称
        String unitName = TextUtils.isEmpty(baseData.uname) ? "" : baseData.uname;
        mTvUserName.setText(unitName);

        //个性签名
        if (baseData.isHasV() && !TextUtils.isEmpty(baseData.vinformations)) {
            //如果认证成功了，展示认证信息
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(baseData.vinformations);
        } else if (TextUtils.isEmpty(baseData.intro)) {
            //没有个性签名时处理类别
            processLid();
        } else {
            //有个性签名
            mTvUserSignature.setText(baseData.intro);
            mTvUserSignature.setVisibility(View.VISIBLE);
        }

        //标题
        mTvTitleName.setText(baseData.title);

        //论坛名字
        mTvForumsName.setVisibility(TextUtils.isEmpty(baseData.fname) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden. With an empty fname the view stays GONE.
        mTvForumsName.setText(baseData.fname);

        //发表时间
        mTvTime.setText(TimeUtils.informationTime(baseData.createtime));

        //点赞数
        mTvPraise.setText(String.valueOf(baseData.zannum));
        // The activated state follows whether the post is already liked, so a state-based drawable
        // or text color can render the liked look.
        mTvPraise.setActivated(baseData.isFinishZan());

        //评论数
        mTvComment.setText(String.valueOf(baseData.lunnum));

        //是否认证了
        imgVip.setVisibility(baseData.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 展示不带图片的帖子
     */
    private void showNoImage(PersonSpaceAllBean.ListBean baseData) {
        if (baseData.isNoInvitationType()) {
            // coverPicurl comes from picjson in transToImageList. Without it only the text title
            // shows; with it the small-image block is reused and its play icon is forced off.
            if (TextUtils.isEmpty(baseData.coverPicurl)) {
                //没有图，展示无图的布局
                mTvTitleName.setVisibility(View.VISIBLE);
            } else {
                //有封面图，用单图布局展示
                mClSingleImage.setVisibility(View.VISIBLE);
                mTvSingleImageTitleName.setText(baseData.title);
                //显示单个图片
                GlideUtils.displayImage(mImgSingleImage, baseData.coverPicurl);
                mImgSingleImagePlayIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示一张大图片的内容
     */
    private void showBigImage(PersonSpaceAllBean.ListBean baseData) {
        if (baseData.isBigInvitationType()) {
            mTvTitleName.setVisibility(View.VISIBLE);
            mClBigImage.setVisibility(View.VISIBLE);

            // Only the first item of imageList is drawn. The play icon appears only when that item
            // is a video.
            if (baseData.imageList != null && !baseData.imageList.isEmpty()) {
                //如果有图
                GlideUtils.displayImage(mImgBigImage, baseData.imageList.get(0).picUrl);

                //处理播放按钮
                mImgBigImagePlayIcon.setVisibility(baseData.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 展示3个图
     */
    private void showThreeImage(PersonSpaceAllBean.ListBean baseData) {
        if (baseData.isThreeInvitationType()) {
            mTvTitleName.setVisibility(View.VISIBLE);
            // With fewer than three images, only the title shows. For example, a two-image post in
            // this type never reveals mClThreeImage.
            if (baseData.imageList != null && baseData.imageList.size() >= 3) {
                mClThreeImage.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(mImgOne, baseData.imageList.get(0).picUrl);
                GlideUtils.displayImage(mImgTwo, baseData.imageList.get(1).picUrl);
                GlideUtils.displayImage(mImgThree, baseData.imageList.get(2).picUrl);

                // Each play icon follows its own image, so a list of photo, video, photo shows
                // only the middle icon.
                mImgOnePlayIcon.setVisibility(baseData.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
                mImgTwoPlayIcon.setVisibility(baseData.imageList.get(1).isVideo() ? View.VISIBLE : View.GONE);
                mImgThreePlayIcon.setVisibility(baseData.imageList.get(2).isVideo() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 显示一个小图
     */
    private void showSingleImage(PersonSpaceAllBean.ListBean baseData) {
        // The title goes into the single-image block's own text view, not mTvTitleName, which
        // resetView left hidden.
        if (baseData.isOneInvitationType()) {
            mClSingleImage.setVisibility(View.VISIBLE);
            mTvSingleImageTitleName.setText(baseData.title);
            //显示图片
            if (baseData.imageList != null && !baseData.imageList.isEmpty()) {
                GlideUtils.displayImage(mImgSingleImage, baseData.imageList.get(0).picUrl);
                mImgSingleImagePlayIcon.setVisibility(baseData.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 处理类别，如果没有个性签名。类别最多拼3个，多于3个的类别后面拼...
     */
    private void processLid() {
        // A missing map or empty lid shows the fixed "no signature" text instead.
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        } else {
            // Splits lid on commas. For example, "a,b,c,d" gives four codes, and each code is
            // turned into a name by CategoryUtil.
            List<String> categories = Arrays.asList(mMapBean.lid.split(","));
            if (categories == null || categories.isEmpty()) {
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
            } else {
                String showCategory = "";
                for (int i = 0; i < categories.size(); i++) {
                    // A separator is added only when text is already present. A category name that
                    // resolves to empty therefore adds no leading "、".
                    if (!TextUtils.isEmpty(showCategory)) {
                        showCategory = showCategory.concat("、");
                    }

                    showCategory = showCategory.concat(CategoryUtil.getCategoryName(categories.get(i)));

                    // The loop stops after index 2, so at most three names are joined. For
                    // "a,b,c,d" the loop yields name(a)、name(b)、name(c).
                    if (i >= 2) {
                        break;
                    }
                }

                // Only the count of codes is checked here. Four or more codes append "...", so
                // "a,b,c,d" ends as name(a)、name(b)、name(c)... .
                if (categories.size() > 3) {
                    //长度大于3时后面显示...
                    showCategory = showCategory + "...";
                }

                // Empty only when every resolved name is empty and there are three or fewer codes.
                // In that case the "no signature" text is used.
                if (TextUtils.isEmpty(showCategory)) {
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                } else {
                    mTvUserSignature.setText(showCategory);
                    mTvUserSignature.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
