/*
 * Binds one feed entry of type TabCircleBean.ListBean into a card. The card has a publisher
 * header, a text body limited to five lines, up to three picture thumbnails or one large picture,
 * a time label, and like and comment counts. The constructor wires every click once and forwards
 * it, with the bean and the adapter position, to the TabCircleAdapter.CircleClickCallBack.
 * bindData runs on each bind: it stores the bean in data first, then styles the header, body,
 * counts, time and pictures in that order. Click handlers read the data and imageList fields at
 * click time, so they act on whichever bean was bound last.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class TabCircleImageDynamicViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {


    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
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
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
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

    /**
     * The bean from the latest bindData call; it is null until the first bind, and the avatar and
     * name-area handlers test it for null before reading it.
     */
    private TabCircleBean.ListBean data;
    private View itemView;
    /**
     * The same callback the constructor's listeners reach through the clickCallBack parameter,
     * kept here for the text-body handlers that bindData creates.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * The picture list parsed by makePicLoad and handed to clickImagePosition by the thumbnail and
     * single-picture handlers; it is only reassigned when picurl is non-empty.
     */
    private List<ImageVideoItem> imageList;

    public TabCircleImageDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter,
            TabCircleAdapter.CircleClickCallBack clickCallBack) {
        super(itemView, adapter);
        this.itemView = itemView;
        this.callBack = clickCallBack;
        // A tap anywhere else on the card opens the entry; getAdapterPosition is passed through
        // unchecked, so the callback can receive RecyclerView.NO_POSITION (-1) if the row is no
        // longer in the adapter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicClick(data, getAdapterPosition());
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });
        // The like icon and its count send the same DynamicLikeClick, so the pair acts as one tap
        // target.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        // An entry is usable when it has a dyid or is a local entry still uploading; local entries
        // show an upload toast instead of opening the creator's space, and anything else shows an
        // expired-entry toast.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null && (!TextUtils.isEmpty(data.dyid) || data.localDataFlag)) {
                    if (data.localDataFlag) {
                        ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                    } else {
                        PersonSpaceActivity.start(getContext(), data.createuid);
                    }
                } else {
                    ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                }
            }
        });
        // Uses the same validity rules as the avatar, but for an org-name release the header shows
        // the org, so the tap opens the org detail by rbiid instead of the creator's space.
        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null && (!TextUtils.isEmpty(data.dyid) || data.localDataFlag)) {
                    if (data.localDataFlag) {
                        ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                    } else {
                        if (data.isOrgNameRelease()) {
                            OrgDetailActivity.start(getContext(), data.rbiid);
                        } else {
                            PersonSpaceActivity.start(getContext(), data.createuid);
                        }
                    }
                } else {
                    ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                }
            }
        });
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {//进入到机构的点击
            @Override
            public void onClick(View view) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });
        // The icon and the text of the attention button share one callback; hideNoUseWeigets
        // decides which of them is visible.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //consumes the click so it does not reach the item
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //consumes the click so it does not reach the item
            }
        });
        // The comment icon and its count open the entry through DynamicClick, exactly like a tap
        // on the card itself.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicClick(data, getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.DynamicClick(data, getAdapterPosition());
            }
        });
        // The three thumbnail slots map to list indexes 0, 1 and 2; the middle slot listens on its
        // ImageView, while the outer slots listen on their RelativeLayout wrappers.
        rlImgOne.setOnClickListener(new View.OnClickListener() {//图片被点击，进入图片大图
            @Override
            public void onClick(View view) {
                //跳转到图片大图
                clickImagePosition(imageList, 0);
            }
        });
        rlImgThree.setOnClickListener(new View.OnClickListener() {//图片被点击，进入图片大图
            @Override
            public void onClick(View view) {
                //跳转到图片大图
                clickImagePosition(imageList, 2);
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {//图片被点击，进入图片大图
            @Override
            public void onClick(View view) {
                //跳转到图片大图
                clickImagePosition(imageList, 1);
            }
        });
        // The single large view also opens index 0, which is the only picture when this view is
        // shown.
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 0);
            }
        });
    }

    @Override
    protected void bindData(TabCircleBean.ListBean bean) {
        // The field must be set before hideNoUseWeigets and processLid run, because both read data
        // rather than the bean parameter.
        this.data = bean;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.content);
        }

        // Resets the avatars for a recycled row; only setOrgNameStyle swaps them, so if none of
        // the three style checks matches, the user avatar stays shown with whatever header text
        // the row already had.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);

        //进行判断，机构发布和个人发布和原机构名称都有不同的样式处理
        if (bean.isAtOrgRelease()) {//个人发布&&@机构
            setAtOrgReleaseStyle(bean);
        } else if (bean.isPersonalRelease()) {//个人发布
            setPersonalReleaseStyle(bean);
        } else if (bean.isOrgNameRelease()) {//机构发布，原机构名称
            setOrgNameStyle(bean);
        }

        //进行文字描述的处理
        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            //对文字的行数进行判断
            Layout orignalLayout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(bean.content), tvDesc);
            // With more than five lines, tailorText gets the suffix and the limit of 5, and the
            // suffix is appended to its result; both callbacks given to setDynamicContent open the
            // entry, so any tap on the body behaves the same.
            if (orignalLayout.getLineCount() > 5) {//超出了原来的行数
                String suffix = "...全文";
                String tailoredText = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(bean.content), suffix, 5, tvDesc);
                final String finalText = tailoredText + suffix;
                TextViewUtil.setDynamicContent(tvDesc, finalText, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.DynamicClick(bean, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.DynamicClick(bean, getAdapterPosition());
                    }
                });
            } else {
                // A short body is set as it is, without ToDBC conversion, and gets a plain click
                // listener that opens the entry.
                tvDesc.setText(bean.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.DynamicClick(bean, getAdapterPosition());
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }
        //进行点赞数和评论的处理
        tvLikeCount.setText(String.valueOf(bean.zannum));
        tvCommentCount.setText(String.valueOf(bean.lunnum));//评论数
        //判断是否已进行点赞
        if (bean.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        //进行示时间的处理
        if (TextUtils.isEmpty(bean.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        }
        // This check runs after the timestamp, so a local entry still uploading always shows the
        // upload label, even when createtime is set.
        if (bean.localDataFlag) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("正在上传");
        }
        //name和lid处理
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
        //进行图片的处理
        makePicLoad(bean);
    }

    /**
     * 加载图片
     *
     * @param bean
     */
    private void makePicLoad(TabCircleBean.ListBean bean) {
        // Without picurl the whole media block is hidden and imageList keeps its previous value.
        if (TextUtils.isEmpty(bean.picurl)) {
            llImagesAndVideo.setVisibility(View.GONE);
        } else {
            // picdesc is passed only when present; otherwise an empty string goes into the same
            // argument position.
            if (TextUtils.isEmpty(bean.picdesc)) {
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            } else {
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", bean.picdesc);
            }
            // A null or empty parse result hides the media block just like a missing picurl.
            if (imageList == null || imageList.size() == 0) {
                llImagesAndVideo.setVisibility(View.GONE);
            } else {
                llImagesAndVideo.setVisibility(View.VISIBLE);
                // Three or more pictures use the three-slot row and only the first three are
                // loaded; for example 5 pictures load indexes 0 to 2 and show the count label as
                // 5图.
                if (imageList.size() >= 3) {
                    rlSingleImageVideo.setVisibility(View.GONE);
                    llImgs.setVisibility(View.VISIBLE);
                    rlImgThree.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);
                    //显示的三张图片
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
                    rlImgThree.setVisibility(View.INVISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);
                    //显示的两张图片
                    GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
                } else if (imageList.size() == 1) {
                    // One picture uses the large single view, whose size
                    // adjustViewAutoSetSizeImage sets; this class never shows the play overlay, so
                    // it is always set GONE here.
                    rlSingleImageVideo.setVisibility(View.VISIBLE);
                    llImgs.setVisibility(View.GONE);
                    imgSingleVideoPlay.setVisibility(View.GONE);//将视频播放按钮关闭
                    GlideUtils.adjustViewAutoSetSizeImage(imageList.get(0).picUrl, imgSingleImageVideo, 234,R.mipmap.pre_default_image);
                } else {
                    llImagesAndVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 机构名称头衔
     *
     * @param bean
     */
    private void setOrgNameStyle(TabCircleBean.ListBean bean) {
        // The org name replaces the user name in the title and the org row is hidden; the
        // publisher's uname goes in the subtitle, which is hidden when uname is empty.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.rbioname);
        }
        //logo
        imgOrgLogo.setVisibility(View.VISIBLE);
        // Swaps the avatars: the org logo is shown and the round user avatar is hidden but keeps
        // its space.
        imgUserLogo.setVisibility(View.INVISIBLE);
        // With an empty logo URL no load is started, and the default image is shown instead.
        if (!TextUtils.isEmpty(bean.rbilogo)) {
            // The 5 is passed straight to GlideUtils.displayImage along with the placeholder.
            GlideUtils.displayImage(imgOrgLogo, bean.rbilogo, R.mipmap.pre_default_image, 5);//放入logo
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        //发布者名称
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(bean.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        //showV
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 个人发布
     *
     * @param bean
     */
    private void setPersonalReleaseStyle(TabCircleBean.ListBean bean) {
        //机构头衔头翼部分
        llOrgName.setVisibility(View.GONE);
        // In a personal release the user name fills the title and the org row stays hidden; an
        // empty uname clears the text so a recycled row shows no previous name.
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.uname);
        }
        //logo
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // Without picsurl the placeholder is set directly, so a recycled row does not keep the
        // previous user's avatar.
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);//放入logo
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        //vinformations
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            // The subtitle is chosen in priority order: vinformations for V users when it is
            // non-empty, then intro, then the lid tags through processLid.
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        //showVShow
        if (bean.isHasV()) {
            // The V badge follows isHasV alone, even when vinformations is empty and the subtitle
            // falls back to intro or tags.
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 个人发布+@机构
     *
     * @param bean
     */
    private void setAtOrgReleaseStyle(TabCircleBean.ListBean bean) {
        //机构头衔头翼部分
        llOrgName.setVisibility(View.VISIBLE);
        // At-org entries show the org row with rbioname, or placeholder text when it is empty; the
        // title, avatar, subtitle and badge follow the same rules as a personal release.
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
        //logo
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);//放入logo
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        //vinformations
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        //showVShow
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 隐藏在当前fragment中不需要使用的控件
     */
    private void hideNoUseWeigets() {
        // When isShowAttention is true, the text button is always shown. Already-attended entries
        // get normal-weight text in one colour and the icon GONE; otherwise the text is bold in
        // another colour with the icon visible. When isShowAttention is false, both are GONE.
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {//为已关注状态
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {
                //关注状态
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }
        // Resets the picture row to visible for a recycled row; makePicLoad, called later in
        // bindData, hides it again for a single picture.
        llImgs.setVisibility(View.VISIBLE);
    }

    /**
     * 响应图片的点击事件
     *
     * @param imageList
     * @param clickPosition 需要跳转到的位置
     */
    private void clickImagePosition(List<ImageVideoItem> imageList, int clickPosition) {
        // A null or empty list makes the tap do nothing; otherwise the list and the slot index go
        // to callBack.imageClick.
        if (imageList == null || imageList.isEmpty() || clickPosition > imageList.size()) {
            return;
        }
        callBack.imageClick(imageList, clickPosition);
    }

    private void processLid() {//如果都为空那么提示为无标签
        // The subtitle falls back to tags only when neither vinformations nor intro applied; with
        // no lid the fallback text is shown.
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            // lid is split on commas, and each value is turned into a display name by
            // CategoryUtil.getCategoryName.
            List<String> array = Arrays.asList(data.lid.split(","));
            if (array == null || array.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            } else {
                String lidName = "";
                // The loop joins at most three names: for lid "3,7,9,12" it adds names for 3, 7
                // and 9 with 、 between them and breaks after index 2; since there are four values,
                // ... is appended.
                for (int i = 0; i < array.size(); i++) {
                    // The separator is added only once lidName is non-empty, so a first name that
                    // comes back empty adds no leading separator.
                    if (!TextUtils.isEmpty(lidName)) {
                        lidName = lidName.concat("、");
                    }
                    lidName = lidName.concat(CategoryUtil.getCategoryName(array.get(i)));
                    if (i >= 2) {
                        break;
                    }
                }
                if (array.size() > 3) {
                    lidName = lidName.concat("...");
                }
                //最多显示three条
                tvUserDesc.setVisibility(View.VISIBLE);
                // If every name looked up was empty, the fallback text is shown instead of a blank
                // subtitle.
                if (TextUtils.isEmpty(lidName)) {
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(lidName);
                }
            }
        }
    }
}
