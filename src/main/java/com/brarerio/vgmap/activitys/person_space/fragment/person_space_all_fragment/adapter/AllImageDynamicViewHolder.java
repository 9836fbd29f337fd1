/*
 * Binds one image-post row of a personal-space feed list to its views and routes taps on that row
 * to the PersonSpaceAllCallBack supplied by the adapter. The constructor wires every click
 * listener once; each later bindData call stores the current ListBean in the data field, and
 * rebuilds the image list that those listeners read when tapped. The post type picks one of three
 * header styles, which differ in whether the user avatar or the organisation logo is shown and
 * which texts fill the name and description lines. The content text, counters, time and an image
 * area of zero to three thumbnails or one large image are filled on every bind. Every bind sets
 * the visibility of every view it touches again, because a recycled holder still carries the
 * previous row's state.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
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
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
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

/**
 * 个人空间所有页-图片动态
 */
public class AllImageDynamicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;

    /**
     * Same View that the superclass receives; kept here as well as a field.
     */
    private View itemView;
    /**
     * Item from the latest bindData call; every listener reads it when tapped rather than when
     * wired, so a recycled holder acts on the row it now shows.
     */
    private PersonSpaceAllBean.ListBean data;
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * Supplied once per holder rather than per item, so every row bound by this holder uses the
     * same category list when processLid falls back to it.
     */
    private PersonSpaceAllBean.MapBean mMapBean;

    public AllImageDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean>
            adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack, PersonSpaceAllBean.MapBean mMapBean) {
        super(itemView, adapter);
        this.itemView = itemView;
        this.callBack = callBack;
        this.mMapBean = mMapBean;
        // Tapping anywhere else in the row opens the detail page; child views with their own
        // listeners consume their taps before this one fires.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });
        // Share uses the same type routing as startDetailPage but calls the share callbacks; a
        // type outside the three known ones, or a holder not yet bound, does nothing.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != data) {
                    if (data.isPersonDynamicType()) {
                        callBack.dynamicShareToPersonClick(data, getAdapterPosition());
                    } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                        callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                    }
                }
            }
        });

        // The icon and the count both report a like tap with the current item and its adapter
        // position, leaving the toggle and refresh to the callback.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the organisation page with the item's rbiid; this logo is only made
                // visible by setOrgNameStyle.
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });

        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // An empty listener makes the time label clickable, so a tap on it is consumed here and
        // does not reach the row listener that opens the detail page.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //拦截底部区域的点击，不触发整个条目的点击
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //点击评论和评论数都跳详情界面
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });

        // Thumbnail taps pass the index of the slot tapped (0, 1 or 2) together with the whole
        // list from the latest bind, so the callback can open a viewer at that image.
        rlImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 0);
            }
        });

        rlImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 2);
            }
        });

        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 1);
            }
        });

        // The single large image reports index 0, the only entry when this view is shown.
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImagePosition(imageList, 0);
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean data) {
        // Must be stored before hideNoUseWeigets, which reads this field rather than the argument.
        this.data = data;
        hideNoUseWeigets();
        //正文内容
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }
        //初始化展示，默认展示头像
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        if (data.isAtOrgDynamicType()) {
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {
            //个人动态
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {
            setOrgNameStyle(data);
        }
        //正文内容
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The text, after passing through TextViewUtil.ToDBC, is laid out against tvDesc to
            // count its lines; beyond five lines it is cut to fit five lines including the
            // trailing "...全文" marker. For example, text that lays out to seven lines shows as
            // five lines ending in the marker, and both the marker and the remaining text open the
            // detail page.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc).getLineCount() > 5) {
                String textEnd = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "..." + "全文", 5, tvDesc) + "..." + "全文";
                TextViewUtil.setDynamicContent(tvDesc, textEnd, new TextViewUtil.spannableCallBack() {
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
                // Short text is shown whole; the listener set here makes a tap on the text open
                // the detail page as well.
                tvDesc.setText(data.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDetailPage();
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        //点赞数
        tvLikeCount.setText(String.valueOf(data.zannum));
        //评论数
        tvCommentCount.setText(String.valueOf(data.lunnum));
        //自己是否点赞
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        //时间
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }
        //最大宽度为屏幕宽度的一半
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
        makePicLoad(data);
    }

    /**
     * Rebuilt on each bind by makePicLoad and read by the image listeners; it stays from the
     * previous bind when picurl is empty, but the image area is hidden then.
     */
    private List<ImageVideoItem> imageList;

    /**
     * Converts picurl and picdesc into ImageVideoItem entries, then picks a layout by count: three
     * or more fills three thumbnails, two fills two with the third slot kept as empty space, and
     * one uses the single large view. No URL, or a conversion that yields nothing, hides the whole
     * image and video area.
     */
    private void makePicLoad(PersonSpaceAllBean.ListBean data) {
        if (TextUtils.isEmpty(data.picurl)) {
            //视频和图片区域都不需要展示
            llImagesAndVideo.setVisibility(View.GONE);
            return;
        }
        // Passing "" when picdesc is empty means a null picdesc is never handed to the converter.
        if (TextUtils.isEmpty(data.picdesc)) {
            imageList = StringUtils.oldImgDataTransToNew(data.picurl, "", "", "");
        } else {
            imageList = StringUtils.oldImgDataTransToNew(data.picurl, "", "", data.picdesc);
        }
        if (imageList == null || imageList.size() == 0) {
            //视频和图片区域都不需要展示
            llImagesAndVideo.setVisibility(View.GONE);
            return;
        }
        llImagesAndVideo.setVisibility(View.VISIBLE);

        if (imageList.size() >= 3) {
            rlSingleImageVideo.setVisibility(View.GONE);
            llImgs.setVisibility(View.VISIBLE);
            rlImgThree.setVisibility(View.VISIBLE);
            imgTwo.setVisibility(View.VISIBLE);
            rlImgOne.setVisibility(View.VISIBLE);
            // Only more than three images shows the count badge, e.g. five images shows "5图" while
            // only the first three load; exactly three hides it with INVISIBLE.
            if (imageList.size() > 3) {
                tvMoreImgNumber.setVisibility(View.VISIBLE);
                tvMoreImgNumber.setText(imageList.size() + "图");
            } else {
                tvMoreImgNumber.setVisibility(View.INVISIBLE);
            }

            GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
            GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
            GlideUtils.displayImage(imgThree, imageList.get(2).picUrl, R.mipmap.pre_default_image);
        } else if (imageList.size() == 2) {
            rlSingleImageVideo.setVisibility(View.GONE);
            llImgs.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the third slot's width, so two thumbnails keep the same size as in
            // the three-image layout.
            rlImgThree.setVisibility(View.INVISIBLE);
            imgTwo.setVisibility(View.VISIBLE);
            rlImgOne.setVisibility(View.VISIBLE);

            GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
            GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
        } else if (imageList.size() == 1) {
            //单张图片或视频
            rlSingleImageVideo.setVisibility(View.VISIBLE);
            llImgs.setVisibility(View.GONE);
            // The play icon is hidden on every single-item bind, so a recycled row never keeps it.
            imgSingleVideoPlay.setVisibility(View.GONE);
            GlideUtils.adjustViewAutoSetSizeImage(imageList.get(0).picUrl, imgSingleImageVideo,
                    234, R.mipmap.pre_default_image);
        } else {
            //视频和图片区域都不需要展示
            llImagesAndVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Header for an organisation post: the organisation name takes the main name line, the posting
     * user's name moves to the description line, the organisation logo replaces the avatar, and
     * the VIP mark is always hidden.
     */
    private void setOrgNameStyle(PersonSpaceAllBean.ListBean data) {
        //隐藏机构名字
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.rbilogo)) {
            // With no logo URL the default image is shown instead.
            GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }

        // With no user name the description line is removed with GONE.
        if (TextUtils.isEmpty(data.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(data.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * Header for a personal post. The description line uses, in order of preference, the
     * verification text for a verified user who has one, the intro, then the category list from
     * processLid.
     */
    private void setPersonalReleaseStyle(PersonSpaceAllBean.ListBean data) {
        //隐藏机构名字
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.intro)) {
            //展示lid
            processLid();
        } else {
            //展示简介
            tvUserDesc.setText(data.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        // The VIP mark depends only on isHasV, so a verified user with no verification text still
        // shows it even though the description falls back to the intro.
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rules as setPersonalReleaseStyle for the user's name, avatar, description and VIP mark,
     * plus the organisation row above them, which shows a placeholder text when rbioname is empty.
     */
    private void setAtOrgReleaseStyle(PersonSpaceAllBean.ListBean data) {
        //展示机构名字
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(data.rbioname);
        }
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.intro)) {
            //展示lid
            processLid();
        } else {
            //展示简介
            tvUserDesc.setText(data.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the follow text and icon from the item's attention flags: followed shows grey
     * normal-weight text without the icon, not followed shows blue bold text with the icon. Rows
     * that should not show attention hide both. It also shows the thumbnail row again, which
     * makePicLoad may then hide.
     */
    private void hideNoUseWeigets() {
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            //关注状态
            if (data.isLastAttentionStatus()) {
                //已关注或者互相关注
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {
                //未关注或者关注取消
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }
        llImgs.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores taps when there is no list, for example before the first bind, or when it is empty;
     * otherwise it hands the list and index to the callback.
     */
    private void clickImagePosition(List<ImageVideoItem> picurl, int i) {
        if (picurl == null || picurl.isEmpty() || i > picurl.size()) {
            return;
        }
        callBack.imageClick(picurl, i);
    }

    /**
     * Builds a description from the comma-separated category ids in mMapBean.lid. Each of the
     * first three ids is mapped to a name through CategoryUtil and the names are joined with "、".
     * More than three ids adds "...", so "a,b,c,d" gives the names of a, b and c followed by
     * "...". Missing ids, or an empty joined result, show the fixed fallback text instead.
     */
    private void processLid() {
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }
        List<String> lids = Arrays.asList(mMapBean.lid.split(","));

        if (lids == null || lids.isEmpty()) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }

        String fianlLidText = "";
        for (int i = 0; i < lids.size(); i++) {
            // The separator goes in only once text exists, so the result never starts with "、".
            if (TextUtils.isEmpty(fianlLidText)) {
                fianlLidText = fianlLidText.concat(CategoryUtil.getCategoryName(lids.get(i)));
            } else {
                fianlLidText = fianlLidText.concat("、").concat(CategoryUtil.getCategoryName(lids.get(i)));
            }
            // Breaking after index 2 caps the list at three names, whatever the number of ids.
            if (i >= 2) {
                break;
            }
        }
        if (lids.size() > 3) {
            fianlLidText = fianlLidText.concat("...");
        }

        if (TextUtils.isEmpty(fianlLidText)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            tvUserDesc.setText(fianlLidText);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Routes by post type: personal posts go to the person callback, and organisation or
     * at-organisation posts go to the organisation callback. It does nothing before the first bind
     * or for any other type.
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
