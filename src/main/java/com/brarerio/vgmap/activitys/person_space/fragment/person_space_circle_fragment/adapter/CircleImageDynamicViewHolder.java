/*
 * Fills one feed card from a PersonSpaceCircleBean.ListBean. The card shows a header with a name,
 * avatar and description line, a follow button, text cut to five lines with a full-text link, like
 * and comment counts, a time, and up to three thumbnails or one large image. The constructor
 * attaches every click listener once. bindData stores the bean in the data field, so each listener
 * acts on whatever bean was bound last. Opening the detail page, likes, sharing and image taps all
 * go to the PersonSpaceCircleCallBack together with getAdapterPosition().
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class CircleImageDynamicViewHolder extends SimpleViewHolder<PersonSpaceCircleBean.ListBean> {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;

    private View itemView;
    /**
     * One MapBean is shared by every item this holder binds. processLid reads its lid, so every
     * card without an intro shows the same tag text.
     */
    private PersonSpaceCircleBean.MapBean mMapBean;

    /**
     * Filled by makePicLoad when the bound bean has a picurl. The thumbnail and single-image click
     * handlers read it.
     */
    private List<ImageVideoItem> imageList;
    private PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack;
    /**
     * Null until the first bindData call. Share and startDetailPage check for null before using
     * it.
     */
    private PersonSpaceCircleBean.ListBean data;


    /**
     * Listeners are set once per holder, not once per bind, so each of them reads data and
     * getAdapterPosition() at click time. A child with its own listener is clickable and takes the
     * tap itself. That is why the follow button, time and bottom bar have empty listeners: a tap
     * on them does not reach the whole-card listener.
     */
    public CircleImageDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceCircleBean.ListBean> recyclerAdapter, PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack,
                                        PersonSpaceCircleBean.MapBean mMapBean) {
        super(itemView, recyclerAdapter);
        this.itemView = itemView;
        this.callBack = callBack;
        this.mMapBean = mMapBean;

        //整体点击
        itemView.setOnClickListener(v -> {
            startDetailPage();
        });

        //分享
        imgShare.setOnClickListener(v -> {
            // Share is routed by dynamic type. The person type goes to the person share callback,
            // and the org-name and @-org types go to the org one. A bean matching none of these
            // makes the tap do nothing.
            if (data != null) {
                if (data.isPersonDynamicType()) {
                    // getAdapterPosition() is read at click time, so the callback gets the item's
                    // current position even if earlier items were added or removed after binding.
                    callBack.dynamicShareToPersonClick(data, getAdapterPosition());
                } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                    callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                }
            }
        });

        //点赞
        imgLike.setOnClickListener(v -> {
            // The like icon and the like count send the same callback, so either one toggles the
            // like.
            callBack.dynamicLikeClick(data, getAdapterPosition());
        });

        //点赞
        tvLikeCount.setOnClickListener(v -> {
            callBack.dynamicLikeClick(data, getAdapterPosition());
        });

        //机构logo
        imgOrgLogo.setOnClickListener(v -> {
            // Opens the org detail screen for the rbiid of the bean bound at the time of the tap.
            // The logo is only visible for the org-name type.
            OrgDetailActivity.start(getContext(), data.rbiid);
        });

        //关注
        imgGuanzhuButton.setOnClickListener(v -> {

        });
        //关注
        tvGuanzhuButton.setOnClickListener(v -> {

        });

        //时间
        tvTime.setOnClickListener(v -> {

        });

        //底部操作条
        llBottom.setOnClickListener(v -> {

        });

        //评论点击
        imgComment.setOnClickListener(v -> {
            startDetailPage();
        });

        //评论点击
        tvCommentCount.setOnClickListener(v -> {
            startDetailPage();
        });

        //第一张图片
        rlImgOne.setOnClickListener(v -> {
            // The indexes 0, 1 and 2 match the first, second and third thumbnail slots. The single
            // large image also uses index 0.
            clickImagePosition(imageList, 0);
        });

        //第三张图片
        rlImgThree.setOnClickListener(v -> {
            clickImagePosition(imageList, 2);
        });

        //第二张图片
        imgTwo.setOnClickListener(v -> {
            clickImagePosition(imageList, 1);
        });

        //单图视频
        rlSingleImageVideo.setOnClickListener(v -> {
            clickImagePosition(imageList, 0);
        });
    }

    /**
     * The order of steps matters. The follow button is reset first, then both avatars are put back
     * to the user-avatar state, and only then does the type-specific style override name, avatar
     * and description. If a bean matches none of the three types, those header views keep what the
     * recycled view last showed.
     */
    @Override
    protected void bindData(PersonSpaceCircleBean.ListBean data) {
        this.data = data;

        //隐藏无用的内容
        hideNoUseWeigets();

        //内容
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }

        //头像
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // setOrgNameStyle swaps these two views, so this reset is what lets a recycled org card
        // show the user avatar again.
        imgUserLogo.setVisibility(View.VISIBLE);

        //按动态类型设置样式
        if (data.isAtOrgDynamicType()) {
            // The @-org check comes first, so a bean that passes several type checks gets the
            // @-org style.
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {
            setOrgNameStyle(data);
        }

        //文字内容（计算处理全文）
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // Lays out the ToDBC-converted content at tvDesc's width only to count lines. Nothing
            // is drawn here.
            StaticLayout staticLayout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc);
            // Text of more than five lines is cut down. For example, a seven-line post is trimmed
            // by tailorText so that it plus "...全文" fits in five lines, and then "...全文" is
            // appended to it.
            if (staticLayout.getLineCount() > 5) {
                String showText = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "...全文", 5, tvDesc) + "...全文";
                // Tapping the appended full-text link or the rest of the text both open the detail
                // page.
                TextViewUtil.setDynamicContent(tvDesc, showText, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        startDetailPage();
                    }

                    @Override
                    public void leftTextClick() {
                        startDetailPage();
                    }
                });
            } else {
                tvDesc.setText(data.content);
                // Short text shows in full, and a tap anywhere on it opens the detail page.
                tvDesc.setOnClickListener(v -> {
                    startDetailPage();
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        //点赞数
        tvLikeCount.setText(String.valueOf(data.zannum));

        //评论数
        tvCommentCount.setText(String.valueOf(data.lunnum));

        //判断点赞状态
        if (data.isFinishZan()) {
            // The like icon follows isFinishZan, which is checked on every bind so recycled views
            // don't keep another item's state.
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        //时间
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            // An empty createtime hides the time with INVISIBLE, not GONE, so the row keeps its
            // layout. Otherwise TimeUtils.informationTime formats the value.
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }

        //个人简介
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);

        //图片
        makePicLoad(data);
    }

    /**
     * Picks a layout from the number of images parsed from picurl. An empty picurl hides the whole
     * media block. With one image, the large single view is shown. With two, the first two slots
     * are shown. With three or more, all three slots are shown.
     */
    private void makePicLoad(PersonSpaceCircleBean.ListBean bean) {
        if (TextUtils.isEmpty(bean.picurl)) {
            llImagesAndVideo.setVisibility(View.GONE);
        } else {
            //图片拼接
            if (TextUtils.isEmpty(bean.picdesc)) {
                // The picdesc value is passed as the fourth argument only when it is present.
                // Otherwise an empty string is passed in its place.
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            } else {
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", bean.picdesc);
            }

            // If parsing returns null or nothing, the media block is hidden, even though picurl
            // was not empty.
            if (imageList == null || imageList.size() == 0) {
                llImagesAndVideo.setVisibility(View.GONE);
                return;
            }
            llImagesAndVideo.setVisibility(View.VISIBLE);

            //多于两张
            if (imageList.size() >= 3) {
                rlSingleImageVideo.setVisibility(View.GONE);
                llImgs.setVisibility(View.VISIBLE);

                rlImgThree.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                rlImgOne.setVisibility(View.VISIBLE);

                if (imageList.size() > 3) {
                    tvMoreImgNumber.setVisibility(View.VISIBLE);
                    tvMoreImgNumber.setText(imageList.size() + "图");
                } else {
                    // INVISIBLE rather than GONE, so the badge keeps its place in the third slot.
                    tvMoreImgNumber.setVisibility(View.INVISIBLE);
                }

                GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
                GlideUtils.displayImage(imgThree, imageList.get(2).picUrl, R.mipmap.pre_default_image);

                //两张图片
            } else if (imageList.size() == 2) {
                rlSingleImageVideo.setVisibility(View.GONE);
                llImgs.setVisibility(View.VISIBLE);

                // The third slot is INVISIBLE so it keeps its layout space. The two shown
                // thumbnails stay in their usual positions instead of the row collapsing.
                rlImgThree.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                rlImgOne.setVisibility(View.VISIBLE);

                GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);

                //单张图片
            } else if (imageList.size() == 1) {
                rlSingleImageVideo.setVisibility(View.VISIBLE);
                llImgs.setVisibility(View.GONE);
                // The play overlay is hidden in the single-image case. Its image is sized through
                // adjustViewAutoSetSizeImage rather than the fixed thumbnail slots.
                imgSingleVideoPlay.setVisibility(View.GONE);

                GlideUtils.adjustViewAutoSetSizeImage(imageList.get(0).picUrl,
                                                      imgSingleImageVideo,
                                                      234,
                                                      R.mipmap.pre_default_image);
            } else {
                //其它
                llImagesAndVideo.setVisibility(View.GONE);
            }
        }
    }

    //机构动态
    private void setOrgNameStyle(PersonSpaceCircleBean.ListBean bean) {
        // Org-name style: the org name becomes the main name and the org logo replaces the user
        // avatar. The poster's uname moves to the description line, and the VIP badge is hidden.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // When rbilogo is empty the logo shows the default image.
        if (!TextUtils.isEmpty(bean.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, bean.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        // Without a uname, the description line is hidden with GONE.
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(bean.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        //隐藏vip
        imgVip.setVisibility(View.INVISIBLE);
    }

    //个人动态信息
    private void setPersonalReleaseStyle(PersonSpaceCircleBean.ListBean bean) {
        // Personal style: the description line takes the first of these that applies. That is
        // vinformations for a V user who has it, then intro, then the tag text from processLid.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.uname);
        }

        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // When picsurl is empty the avatar shows the default image.
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }


        // A V user with empty vinformations falls through to intro or tags. The VIP badge is still
        // shown below.
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {//vip个人
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(bean.intro)) {//无简介
            //显示个性标签
            processLid();
        } else {
            //有简介
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        //vip标识
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }

    }

    //机构@
    private void setAtOrgReleaseStyle(PersonSpaceCircleBean.ListBean bean) {
        // @-org style: the same header rules as the personal style, plus a visible org-name row.
        // An empty rbioname shows the placeholder text instead.
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(bean.rbioname);
        }

        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.uname);
        }

        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {//vip个人
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(bean.intro)) {//无简介
            //显示个性标签
            processLid();
        } else {
            //有简介
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        //vip标识
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 简单的隐藏无用的按钮
     */
    private void hideNoUseWeigets() {
        // Reads data, so it must run after bindData assigns the field. Followed state shows grey
        // normal text and hides the plus icon. Not-followed state shows blue bold text with the
        // icon. When isShowAttention is false, both views are hidden.
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }

        // Turns the thumbnail row back on for every bind. makePicLoad then hides it or the whole
        // media block as needed.
        llImgs.setVisibility(View.VISIBLE);

    }

    //点击查看大图index
    private void clickImagePosition(List<ImageVideoItem> imageList, int position) {
        // Returns quietly when the list is null or empty, so the callback never gets an empty
        // list.
        if (imageList == null || imageList.isEmpty() || position > imageList.size()) {
            return;
        }
        callBack.imageClick(imageList, position);
    }

    /**
     * Builds the tag text from the comma-separated ids in mMapBean.lid. Each id is mapped through
     * CategoryUtil.getCategoryName, at most three names are joined with "、", and "..." is added
     * when there are more. For example, with four ids the result is name1、name2、name3... and with
     * two ids it is name1、name2. A missing MapBean or empty lid shows the no-signature text.
     */
    private void processLid() {
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }

        List<String> cateList = Arrays.asList(mMapBean.lid.split(","));
        if (cateList == null || cateList.isEmpty()) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }

        //处理
        String lidStr = "";
        for (int i = 0; i < cateList.size(); i++) {
            String temp = cateList.get(i);
            // The separator is only added once lidStr has text. If the first names map to empty
            // strings, no leading "、" appears.
            if (!TextUtils.isEmpty(lidStr)) {
                lidStr = lidStr.concat("、");
            }
            lidStr = lidStr.concat(CategoryUtil.getCategoryName(temp));
            // The loop stops after index 2, which caps the names at three. The size check below
            // decides whether "..." follows.
            if (i >= 2) {//最多3个
                break;
            }
        }

        //尾部...
        if (cateList.size() > 3) {
            lidStr = lidStr.concat("...");
        }

        // Covers the case where every mapped name is empty. The fallback text is shown then,
        // instead of a blank line.
        if (TextUtils.isEmpty(lidStr)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            tvUserDesc.setText(lidStr);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the card, the comment icon, the comment count and both text modes. It routes by
     * type the same way share does, and it does nothing when data is null or matches none of the
     * types.
     */
    private void startDetailPage() {
        if (data != null) {
            if (data.isPersonDynamicType()) {
                callBack.dynamicToPersonClick(data, getAdapterPosition());
            } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                callBack.dynamicToOrgHomeClick(data, getAdapterPosition());
            }
        }
    }
}
