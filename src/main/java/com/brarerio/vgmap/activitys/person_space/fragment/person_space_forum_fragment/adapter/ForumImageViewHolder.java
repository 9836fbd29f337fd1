/*
 * Renders a forum post row in a user's personal space. The constructor wires the click listeners
 * and the nested image grid once. Each bindData() call hides every optional section, parses the
 * post's picjson into an image list, fills the shared header and footer, then lays out images for
 * image-type posts. All clicks read mData, the item last bound, and report it with
 * getAdapterPosition() to the PersonSpaceForumCallBack passed in, which carries out the actions.
 * Each holder has one grid RecyclerView, one adapter and one layout manager, reused across rows.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter;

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
 * Binds one post in the personal-space forum list; bindData() resets every optional section to hidden,
 * then shows only what the current post needs, since the holder is reused for other rows.
 */
public class ForumImageViewHolder extends SimpleViewHolder<PersonSpaceForumBean.ListBean>{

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
    /**
     * Layout params of relCanClick, fetched once in initRvImage(); showMultiImage() edits their
     * width and height in place for posts with 5, 7 or 8 images.
     */
    private RelativeLayout.LayoutParams layoutParams;


    @BindColor(R.color.color_002)
    int darkYellowColor;

    /**
     * Item from the latest bindData(). It is null until the first bind, which is why every click
     * handler checks it before calling back.
     */
    private PersonSpaceForumBean.ListBean mData;
    private PersonSpaceForumAdapter.PersonSpaceForumCallBack callBack;
    private NewGridImageAdapter mGridImageAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Comes from the constructor, not from each post. processLid() reads its comma-separated lid
     * field when a post has neither verified info nor an intro.
     */
    private PersonSpaceForumBean.MapBean mMapBean;

    /**
     * initRvImage() runs before any bind, so the grid adapter and layout manager exist when
     * showMultiImage() first needs them. The listeners are attached once and stay valid across
     * rebinds because they read mData at click time.
     */
    public ForumImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceForumBean.ListBean> adapter, PersonSpaceForumAdapter.PersonSpaceForumCallBack callback, PersonSpaceForumBean.MapBean mapBean) {
        super(itemView, adapter);

        callBack = callback;
        mMapBean = mapBean;

        initRvImage();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    // A tap on the row itself opens the post at image index 0; grid taps pass the
                    // tapped image index instead (see initRvImage).
                    callback.imageForumPostClick(mData, getAdapterPosition(),0);
                }
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callback.forumPostShareClick(mData, getAdapterPosition());
                }
            }
        });
        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    callback.forumPostLikeClick(mData, getAdapterPosition());
                }
            }
        });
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
    protected void bindData(PersonSpaceForumBean.ListBean data) {
        // mData is stored before anything else so that clicks arriving after this bind report the
        // new item.
        mData = data;
        // The reset must come before the show* calls, which only switch sections on; a section
        // left visible by the previous row would otherwise stay visible.
        resetView();

        // transToImageList() returns the same object, so newData and data are one instance, with
        // imageList possibly filled in.
        PersonSpaceForumBean.ListBean newData = transToImageList(data);

        showTogetherInfo(newData);

        showMultiImage(newData);
    }



    /**
     * Parses picjson with Gson into ImageVideoItem objects and stores them on the bean itself. A
     * null or empty picjson, or JSON that fails to parse, leaves any existing imageList untouched.
     */
    private PersonSpaceForumBean.ListBean transToImageList(PersonSpaceForumBean.ListBean data){
        if (data != null && !TextUtils.isEmpty(data.picjson)) {
            List<ImageVideoItem> list = null;
            try {
                list = new Gson().fromJson(data.picjson,
                        new TypeToken<List<ImageVideoItem>>(){}.
                                getType());
            } catch (Exception e) {

            }

            // A parse that throws leaves list null and is skipped here, so the bind continues
            // without replacing the images.
            if (list != null)
                data.imageList = list;
        }
        return data;
    }



    /**
     * 初始化多图布局
     */
    private void initRvImage() {
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        // Three columns by default; showMultiImage() changes the span count for each post before
        // reattaching this manager.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // 2dp on each side of every cell gives 4dp between neighbouring images; at density 3 that
        // is 6px per side.
        final int padding = ViewUtils.dp2px(getContext(), 2);
        mRvMultiImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = padding;
                outRect.right = padding;
                outRect.top = padding;
                outRect.bottom = padding;
            }
        });
        //防止图片闪烁
        ((SimpleItemAnimator) mRvMultiImage.getItemAnimator()).setSupportsChangeAnimations(false);
        // One adapter serves the holder's lifetime; showMultiImage() swaps its list rather than
        // creating a new adapter per bind.
        mGridImageAdapter = new NewGridImageAdapter();
        mRvMultiImage.setAdapter(mGridImageAdapter);

        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem data, int position) {
                if (mData != null) {
                    // getAdapterPosition() is the row in the outer list, while position is the
                    // image index within this post's grid.
                    callBack.imageForumPostClick(mData, getAdapterPosition(), position);
                }
            }
        });
    }

    private void resetView() {
        mViewGrayLine.setVisibility(View.GONE);
        //一起聊天个性签名，默认隐藏
        mTvUserSignature.setVisibility(View.GONE);
        //更多按钮，默认隐藏
        mImgMore.setVisibility(View.GONE);
        //留言板标签名，默认隐藏
        mTvForumsName.setVisibility(View.GONE);
        //文章标题，默认隐藏
        mTvTitleName.setVisibility(View.GONE);
        // Restores the three-line title cap, since image posts raise it to 200 and the holder may
        // next show another post.
        mTvTitleName.setMaxLines(3);
        //大图布局，默认隐藏
        mClBigImage.setVisibility(View.GONE);
        //播放按钮，默认隐藏
        mImgBigImagePlayIcon.setVisibility(View.GONE);
        //三张图布局，默认隐藏
        mClThreeImage.setVisibility(View.GONE);
        //播放按钮，默认隐藏
        mImgOnePlayIcon.setVisibility(View.GONE);
        mImgTwoPlayIcon.setVisibility(View.GONE);
        mImgThreePlayIcon.setVisibility(View.GONE);
        //单张图布局，默认隐藏
        mClSingleImage.setVisibility(View.GONE);
        //播放按钮，默认隐藏
        mImgSingleImagePlayIcon.setVisibility(View.GONE);
        //多图，默认隐藏
        mRvMultiImage.setVisibility(View.GONE);
        //多图布局——大图布局，默认隐藏
        mRlMultiImageOne.setVisibility(View.GONE);
        // relCanClick is shown only for 5, 7 or 8 images, so it has to be hidden here for every
        // other count.
        relCanClick.setVisibility(View.GONE);
        //问答布局，默认隐藏
        mLlQuestionAnswer.setVisibility(View.GONE);

        mTvEssenceReply.setVisibility(View.GONE);
        // Caps the signature at half the screen width, recalculated on each bind from the current
        // context.
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
    }

    /*
        显示相同的信息
     */
    private void showTogetherInfo(PersonSpaceForumBean.ListBean data) {
        // A null or empty avatar URL is passed as an empty string, and the default image resource
        // is supplied for display.
        GlideUtils.displayImage(mImgUserLogo, TextUtils.isEmpty(data.picsurl) ? "" : data.picsurl,  R.mipmap.pre_default_image);

        mTvUserName.setText(TextUtils.isEmpty(data.uname) ? "" : data.uname);

        // Signature priority: verified info when the author is verified and has it, otherwise the
        // intro, otherwise processLid()'s category list or placeholder text.
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(data.vinformations);
        } else {
            if (TextUtils.isEmpty(data.intro)) {
                processLid();
            } else {
                mTvUserSignature.setText(data.intro);
                mTvUserSignature.setVisibility(View.VISIBLE);
            }
        }

        mTvTitleName.setText(data.title);

        // The forum label is shown only when the post names a forum.
        mTvForumsName.setVisibility(TextUtils.isEmpty(data.fname) ? View.GONE : View.VISIBLE);
        mTvForumsName.setText(data.fname);

        mTvTime.setText(TimeUtils.informationTime(data.createtime));
        mTvPraise.setText(String.valueOf(data.zannum));
        // The activated state mirrors isFinishZan(), so state-based drawables or colours on the
        // praise view can reflect it.
        mTvPraise.setActivated(data.isFinishZan());
        mTvComment.setText(String.valueOf(data.lunnum));
        // INVISIBLE rather than GONE keeps the badge's space in the layout for unverified authors.
        imgVip.setVisibility(data.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Only image-type posts get an image layout; for any other post the image sections stay hidden
     * from resetView(). One image uses the standalone view sized from its own dimensions, and two
     * or more use the grid.
     */
    private void showMultiImage(PersonSpaceForumBean.ListBean listBean){
        if (listBean.isImageForumPostType()) {
            //图片文章布局显示
            //标题名
            mTvTitleName.setVisibility(View.VISIBLE);
            // Image posts show the title at up to 200 lines.
            mTvTitleName.setMaxLines(200);
            // An image post without images keeps only its title.
            if (listBean.imageList == null || listBean.imageList.isEmpty()) {
                return;
            }
            //多图
            if (listBean.imageList.size() == 1) {//只有一张图
                mRvMultiImage.setVisibility(View.GONE);
                mRlMultiImageOne.setVisibility(View.VISIBLE);

                // ForumsUtils.getImageWidthHeight() takes the image's own dimensions and returns
                // width at index 0 and height at index 1; the params object is edited in place.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgMultiImageOne.getLayoutParams();
                params.width = ForumsUtils.getImageWidthHeight(getContext(), listBean.imageList.get(0).width, listBean.imageList.get(0).height)[0];
                params.height = ForumsUtils.getImageWidthHeight(getContext(), listBean.imageList.get(0).width, listBean.imageList.get(0).height)[1];

                GlideUtils.displayImage(mImgMultiImageOne,
                        listBean.imageList.get(0).picUrl);
                mImgMultiImageOnePlayIcon.setVisibility(listBean.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
            } else {//大于一张图
                int picCount = listBean.imageList.size();
                // With 3 columns, 5 images leave one empty cell in the last row (3+2), 8 leave one
                // (3+3+2) and 7 leave two (3+3+1); relCanClick is sized to that gap. Example: on a
                // 1080px screen, 32dp is 96px at density 3, so one cell is (1080 - 96) / 3 =
                // 328px.
                if(picCount==5||picCount==8){
                    relCanClick.setVisibility(View.VISIBLE);
                    layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32)) / 3;
                    layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32)) / 3;
                }
                if(picCount==7){
                    relCanClick.setVisibility(View.VISIBLE);

                    // Two empty cells: with the same figures this gives 656 x 328px.
                    layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32)) * 2 / 3;
                    layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32)) / 3;
                }


                // 2 or 4 images use a grid 2 columns wide. Every other count of two or more uses 3
                // columns; for example, 6 images give two full rows of 3.
                gridLayoutManager.setSpanCount(
                        listBean.imageList.size() == 2 ||
                        listBean.imageList.size() == 4 ? 2 : 3);
                mRvMultiImage.setVisibility(View.VISIBLE);
                // With nested scrolling off, the grid does not take part in the outer list's
                // nested scrolling.
                mRvMultiImage.setNestedScrollingEnabled(false);
                mRvMultiImage.setLayoutManager(gridLayoutManager);
                mGridImageAdapter.setListData(listBean.imageList);
                // A full refresh is used because the list object is replaced on each bind.
                mGridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    //获取个性签名
    private void processLid(){
        // Builds a signature from mMapBean.lid: up to the first three category names joined by
        // '、', with '...' appended when there are more than three. Example: lid "4,7,9,12" yields
        // name(4)、name(7)、name(9)... . A missing or empty lid, or a result with no text, shows the
        // fixed placeholder string instead.
        if (mMapBean != null && !TextUtils.isEmpty(mMapBean.lid)){
            String [] lidArray = mMapBean.lid.split(",");
            List<String> lidList = Arrays.asList(lidArray);
            if (lidList != null && !lidList.isEmpty()){
                String lidName = "";

                for (int i = 0; i < lidList.size(); i++){

                    // The separator is added only once some text exists, so an empty first
                    // category name never produces a leading '、'.
                    if (!TextUtils.isEmpty(lidName))
                        lidName += "、";

                    lidName += CategoryUtil.getCategoryName(lidList.get(i));

                    // Breaking after appending index 2 keeps at most three names.
                    if (i >= 2)
                        break;
                }

                if (lidList.size() > 3)
                    lidName += "...";
                // Reached only when lid has three or fewer entries and all their names are empty;
                // otherwise some text or '...' is present.
                if (TextUtils.isEmpty(lidName)){
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                    return;
                }

                mTvUserSignature.setText(lidName);
                mTvUserSignature.setVisibility(View.VISIBLE);
            }else {
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
            }
        }else {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        }
    }

}
