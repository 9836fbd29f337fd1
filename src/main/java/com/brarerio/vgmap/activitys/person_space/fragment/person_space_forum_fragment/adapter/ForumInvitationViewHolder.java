/*
 * Renders one forum post as a card in a person-space list and passes taps on to a
 * PersonSpaceForumCallBack. The constructor prepares the inner image grid and attaches the click
 * listeners once. bindData then runs for each item in a fixed order: hide every optional section,
 * fill derived image fields on the bean, fill the shared header and footer, and let each show*
 * method reveal only the layout its type check accepts. Because holders are recycled, the
 * listeners read the current item from mData instead of capturing it. The bean is changed in place
 * during binding, so later callbacks receive the updated object.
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
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.NewGridImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.util.PersonSpaceAllUtil;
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

public class ForumInvitationViewHolder extends SimpleViewHolder<PersonSpaceForumBean.ListBean> {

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
     * Item from the latest bindData call. It is null until the first bind, which is why every
     * click listener checks it before calling back.
     */
    private PersonSpaceForumBean.ListBean mData;
    private RelativeLayout.LayoutParams layoutParams;
    private GridLayoutManager gridLayoutManager;
    private NewGridImageAdapter mGridImageAdapter;
    private PersonSpaceForumAdapter.PersonSpaceForumCallBack callBack;
    /**
     * Profile data supplied by the adapter. Its lid string is the last fallback for the signature
     * line when the author has neither verification text nor an intro.
     */
    private PersonSpaceForumBean.MapBean mMapBean;
    @BindColor(R.color.color_002)
    int darkYellowColor;
    public ForumInvitationViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceForumBean.ListBean> adapter
            ,PersonSpaceForumAdapter.PersonSpaceForumCallBack callBack,PersonSpaceForumBean.MapBean mapBean) {
        super(itemView, adapter);
        this.callBack = callBack;
        mMapBean = mapBean;
        // Must run here, once per holder, because it adds the item decoration and the grid
        // adapter. Repeating it on every bind would stack a new decoration each time.
        initRvImage();
        // Listeners are registered once per holder, not once per bind. Each passes
        // getAdapterPosition(), which RecyclerView reports as NO_POSITION (-1) when the holder has
        // no current adapter position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    callBack.invitationForumPostClick(mData,getAdapterPosition());
                }
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    callBack.forumPostShareClick(mData,getAdapterPosition());
                }
            }
        });

        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    callBack.forumPostLikeClick(mData,getAdapterPosition());
                }
            }
        });

        mTvForumsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mData!=null){
                    callBack.gotoForumsDetailClick(mData,getAdapterPosition());
                }
            }
        });
    }


    @Override
    protected void bindData(PersonSpaceForumBean.ListBean data) {
        // Stored before transToImageList runs. That method changes and returns the same object, so
        // mData also carries the derived posttype, imageList and coverPicurl.
        mData = data;

        // A recycled holder keeps the previous item's visibility states. Everything optional is
        // hidden first, and each later step only switches on what this item needs.
        resetView();

        // Must come before the show* calls, because their type checks and image lookups read the
        // fields this step fills in.
        data = transToImageList(data);
        showTogetherInfo(data);
        showNoImage(data);
        showBigImage(data);
        // Each show* call tests its own type predicate and changes nothing when it fails. Order
        // matters only where two of them touch the same view, such as mTvTitleName.
        showThreeImage(data);
        showSingleImage(data);
    }

    /**
     * Fills derived display fields in place. An empty postcontentjson sets posttype to "03" and
     * skips picjson entirely. Otherwise the parsed image/video list is stored only when it is
     * non-empty; a null or empty result also sets "03". A non-empty picjson is parsed by Gson into
     * one ImageVideoItem whose picUrl becomes coverPicurl, and malformed JSON makes Gson throw,
     * which is not caught here. Example: content JSON with two items plus a picjson gives an
     * imageList of two, posttype unchanged and coverPicurl set.
     */
    private PersonSpaceForumBean.ListBean transToImageList(PersonSpaceForumBean.ListBean data) {

        if(data!=null){
            if(TextUtils.isEmpty(data.postcontentjson)){
                data.posttype = "03";
            }else{
                List<ImageVideoItem> list = PersonSpaceAllUtil.transToImageVideoList(data.postcontentjson);
                if(list != null && !list.isEmpty()){
                    data.imageList = list;
                }else{
                    data.posttype = "03";
                }
                if(!TextUtils.isEmpty(data.picjson)){
                    ImageVideoItem item = new Gson().fromJson(data.picjson,ImageVideoItem.class);
                    if(item != null){
                        data.coverPicurl = item.picUrl;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Sets up the multi-image RecyclerView once per holder. It adds a 2dp offset around each cell
     * and turns off change animations, so a re-notified cell is not cross-faded. One
     * NewGridImageAdapter is created here and reused across binds.
     */
    private void initRvImage() {
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Converted to pixels once. The decoration applies it on all four sides, so neighbouring
        // cells end up 4dp apart and the grid gets a 2dp outer margin.
        final int padding = ViewUtils.dp2px(getContext(),2.0f);
        mRvMultiImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = padding;
                outRect.right = padding;
                outRect.top = padding;
                outRect.bottom = padding;
            }
        });
        ((SimpleItemAnimator) mRvMultiImage.getItemAnimator()).setSupportsChangeAnimations(false);
        mGridImageAdapter = new NewGridImageAdapter();
        mRvMultiImage.setAdapter(mGridImageAdapter);

        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem data, int pos) {

            }
        });
    }

    /**
     * Sets every optional section and play icon back to GONE and restores the title to three
     * lines, giving each bind the same starting state. Time, counts and the VIP badge are not
     * reset here because showTogetherInfo always overwrites them.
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
        // Caps the signature at half the screen width, e.g. 540px on a 1080px-wide screen.
        mTvUserSignature.setMaxWidth(ViewUtils.getPhoneWidth(getContext())/2);
    }


    /**
     * 显示共有的信息
     */
    private void showTogetherInfo(PersonSpaceForumBean.ListBean data) {
        // An empty avatar URL is passed as an empty string rather than null, with
        // pre_default_image as the placeholder.
        GlideUtils.displayImage(mImgUserLogo, TextUtils.isEmpty(data.picsurl) ? "" : data.picsurl, R.mipmap.pre_default_image);
        mTvUserName.setText(TextUtils.isEmpty(data.uname) ? "" : data.uname);
        // Signature priority: verification text for V users when it is present, then the author's
        // intro, then processLid's category names or placeholder. Example: a V user with empty
        // vinformations but a non-empty intro shows the intro.
        if(data.isHasV() && !TextUtils.isEmpty(data.vinformations)){
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText(data.vinformations);
        }else if(TextUtils.isEmpty(data.intro)){
            processLid();
        }else {
            mTvUserSignature.setText(data.intro);
            mTvUserSignature.setVisibility(View.VISIBLE);
        }
        mTvTitleName.setText(data.title);
        // A GONE view receives no clicks, so hiding an empty forum name also disables its tap
        // target.
        mTvForumsName.setVisibility(TextUtils.isEmpty(data.fname)?View.GONE:View.VISIBLE);
        mTvForumsName.setText(data.fname);
        mTvTime.setText(TimeUtils.informationTime(data.createtime));
        mTvPraise.setText(String.valueOf(data.zannum));
        mTvPraise.setActivated(data.isFinishZan());//我点赞，改变UI
        mTvComment.setText(String.valueOf(data.lunnum));
        // INVISIBLE rather than GONE keeps the badge's space reserved in the layout for non-V
        // authors.
        imgVip.setVisibility(data.isHasV() ? View.VISIBLE : View.INVISIBLE);

    }
    /**
     * Builds a signature line from mMapBean.lid, a comma-separated string whose parts go through
     * CategoryUtil.getCategoryName. At most three names are shown, joined by "、", and "..." is
     * appended when there are more than three parts. Example: "a,b,c,d" gives
     * name(a)、name(b)、name(c)..., while "a,b" gives name(a)、name(b). A missing map, an empty lid
     * or an empty result shows the fixed placeholder text instead.
     */
    private void processLid(){
        if(mMapBean != null && !TextUtils.isEmpty(mMapBean.lid)){
            List<String> list = Arrays.asList(mMapBean.lid.split(","));
            if(list == null || list.isEmpty()){
                mTvUserSignature.setVisibility(View.VISIBLE);
                mTvUserSignature.setText("暂无个性签名");
                return;
            }else {
                String name = "";
                for(int i=0;i<list.size();i++){
                    // The separator is added only once name is non-empty, so an empty first
                    // category name never leaves a leading "、".
                    if(!TextUtils.isEmpty(name)){
                        name = name.concat("、");
                    }
                    name = name.concat(CategoryUtil.getCategoryName(list.get(i)));
                    // Breaks after index 2, so no more than three names are appended.
                    if(i>=2){
                        break;
                    }
                }
                if(list.size()>3){
                    name = name.concat("...");
                }
                if(TextUtils.isEmpty(name)){
                    mTvUserSignature.setVisibility(View.VISIBLE);
                    mTvUserSignature.setText("暂无个性签名");
                }else {
                    mTvUserSignature.setText(name);
                    mTvUserSignature.setVisibility(View.VISIBLE);
                }
            }


        }else {
            mTvUserSignature.setVisibility(View.VISIBLE);
            mTvUserSignature.setText("暂无个性签名");
        }

    }

    /**
     * 显示无图
     */
    private void showNoImage(PersonSpaceForumBean.ListBean data) {
        // A post without a cover shows only the plain title. When picjson supplied a cover, the
        // single-image layout is reused instead, with the play icon forced off.
        if (data.isNoInvitationType()) {
            if (TextUtils.isEmpty(data.coverPicurl)) {
                mTvTitleName.setVisibility(View.VISIBLE);
            } else {
                mClSingleImage.setVisibility(View.VISIBLE);
                mTvSingleImageTitleName.setText(data.title);
                GlideUtils.displayImage(mImgSingleImage,data.coverPicurl);
                mImgSingleImagePlayIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示大图
     */
    private void showBigImage(PersonSpaceForumBean.ListBean data) {
        if (data.isBigInvitationType()) {
            mTvTitleName.setVisibility(View.VISIBLE);
            mClBigImage.setVisibility(View.VISIBLE);
            // Only the first item is loaded; its play icon shows when that item is a video.
            if(data.imageList != null && !data.imageList.isEmpty()){
                GlideUtils.displayImage(mImgBigImage,data.imageList.get(0).picUrl);
                mImgBigImagePlayIcon.setVisibility(data.imageList.get(0).isVideo()?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * 显示三张图的帖子
     */
    private void showThreeImage(PersonSpaceForumBean.ListBean data) {
        if (data.isThreeInvitationType()) {
            mTvTitleName.setVisibility(View.VISIBLE);
            // With fewer than three images only the title appears. The three-image row stays
            // hidden from resetView, and get(1) and get(2) are never reached.
            if(data.imageList == null || data.imageList.size()<3){
                return;
            }
            mClThreeImage.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(mImgOne,data.imageList.get(0).picUrl);
            GlideUtils.displayImage(mImgTwo,data.imageList.get(1).picUrl);
            GlideUtils.displayImage(mImgThree,data.imageList.get(2).picUrl);
            mImgOnePlayIcon.setVisibility(data.imageList.get(0).isVideo()?View.VISIBLE:View.GONE);
            mImgTwoPlayIcon.setVisibility(data.imageList.get(1).isVideo()?View.VISIBLE:View.GONE);
            mImgThreePlayIcon.setVisibility(data.imageList.get(2).isVideo()?View.VISIBLE:View.GONE);

        }
    }



    /**
     * 显示单图
     */
    private void showSingleImage(PersonSpaceForumBean.ListBean data) {
        if (data.isOneInvitationType()) {
            mClSingleImage.setVisibility(View.VISIBLE);
            // The title goes into the single-image layout's own text view. mTvTitleName stays
            // hidden from resetView unless another show* call reveals it.
            mTvSingleImageTitleName.setText(data.title);
            if(data.imageList != null && !data.imageList.isEmpty()){
                GlideUtils.displayImage(mImgSingleImage,data.imageList.get(0).picUrl);
                mImgSingleImagePlayIcon.setVisibility(data.imageList.get(0).isVideo()?View.VISIBLE:View.GONE);
            }
        }
    }



}
