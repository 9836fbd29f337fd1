/*
 * Binds one dynamic (post) entry of the personal-space list: the author header, text cut off after
 * five lines, like and comment counts, a follow button and the time. Click listeners are created
 * once in the constructor and read the data field, which bindData replaces on each bind, so they
 * always act on the current bean. One of three header styles is chosen by post kind:
 * @organisation, personal or organisation. Shares and detail navigation go to person callbacks for
 * personal posts and to org-home callbacks for the other two kinds. mMapBean is fixed for the life
 * of the holder and supplies the interest ids shown when a user has no signature.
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
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class AllTextDynamicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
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
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;

    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * data is null until the first bindData; the share listener and startDetailPage return early
     * in that case.
     */
    private PersonSpaceAllBean.ListBean data;
    /**
     * mMapBean comes from the adapter when the holder is built and is not refreshed by bindData;
     * only processLid reads it.
     */
    private PersonSpaceAllBean.MapBean mMapBean;

    public AllTextDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter,
                                    PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack, PersonSpaceAllBean.MapBean mapBean) {
        // Listeners are attached here once rather than on every bind, because they read the data
        // field and getAdapterPosition at click time, not at bind time.
        super(itemView, adapter);
        this.callBack = callBack;
        this.mMapBean = mapBean;

        //整个items的点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });

        //分享
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }

                // Personal posts are shared through the person callback, while organisation and
                // @organisation posts use the org-home callback. A post of any other kind does
                // nothing.
                if (data.isPersonDynamicType()) {
                    //如果是个人，的分享
                    callBack.dynamicShareToPersonClick(data, getAdapterPosition());
                } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                    //如果是机构，@了机构
                    callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                }
            }
        });
        //点赞
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        //点赞
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        //跳转到机构页面
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organisation logo is made visible only by setOrgNameStyle, so this opens the
                // page for the rbiid of the organisation post that is bound.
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

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论
                startDetailPage();
            }
        });

        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论
                startDetailPage();
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean data) {
        // The bean is stored before anything else because hideNoUseWeigets and the click listeners
        // read the field, not the parameter.
        this.data = data;

        // This sets the follow button state and hides the image and video area for every post.
        hideNoUseWeigets();

        //先设置content
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }

        //用户头像或者机构头像
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // Before the type branch, the avatar is reset to the user-logo view. A post of none of the
        // three kinds keeps this default, and its name, description and VIP views are left as they
        // were.
        imgUserLogo.setVisibility(View.VISIBLE);
        // The @organisation check comes first, so a bean that matches more than one kind gets the
        // @organisation style.
        if (data.isAtOrgDynamicType()) {
            //处理@了机构的动态
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {
            //处理个人的动态
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {
            //处理机构的动态
            setOrgNameStyle(data);
        }

        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The ToDBC form of the content is laid out against tvDesc. If it takes more than five
            // lines, e.g. seven, it is cut to fit five lines and ends with the "...全文" suffix;
            // otherwise the raw content is set unchanged.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc).getLineCount() > 5) {
                String complete = "...全文";
                String text = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), complete, 5, tvDesc) + complete;
                // In the cut case, both the suffix and the rest of the span open the detail page
                // through the callback, in place of a view click listener.
                TextViewUtil.setDynamicContent(tvDesc, text, new TextViewUtil.spannableCallBack() {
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
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDetailPage();
                    }
                });
            }
            // The view is made visible only after its text or span is in place.
            tvDesc.setVisibility(View.VISIBLE);
        }

        //点赞数量相关
        tvLikeCount.setText(String.valueOf(data.zannum));
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        //评论相关
        tvCommentCount.setText(String.valueOf(data.lunnum));
        // The time view uses INVISIBLE so it keeps its space, unlike tvDesc, which collapses with
        // GONE.
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }


        //用户描述最大宽度为屏幕宽度的一半
        int phoneWidth = ViewUtils.getPhoneWidth(getContext()) / 2;
        // For example, a phone width of 720 px gives a maximum width of 360 px.
        tvUserDesc.setMaxWidth(phoneWidth);
    }

    /**
     * 设置机构的样式
     */
    private void setOrgNameStyle(PersonSpaceAllBean.ListBean data) {
        //@机构的ID相关
        llOrgName.setVisibility(View.GONE);

        //机构名称
        if (TextUtils.isEmpty(data.rbioname)) {
            // Organisation posts put the organisation name in the name slot and the posting user's
            // uname in the description slot; the VIP mark is always hidden for them.
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.rbioname);
        }

        //机构头像
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // Without a logo URL, the placeholder is set directly so a recycled row does not keep
        // another organisation's logo.
        if (!TextUtils.isEmpty(data.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (TextUtils.isEmpty(data.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(data.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        //大v
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置个人的样式
     */
    private void setPersonalReleaseStyle(PersonSpaceAllBean.ListBean data) {
        //@机构的ID相关
        llOrgName.setVisibility(View.GONE);

        //用户名字
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        //用户头像
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        //如果是大v，并且大v信息不是null的话，取大v信息
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(data.intro)) {
                //如果个性签名为空的时候，取兴趣
                processLid();
            } else {
                tvUserDesc.setText(data.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }
        }

        //大v
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置@机构的样式
     */
    private void setAtOrgReleaseStyle(PersonSpaceAllBean.ListBean data) {
        //@机构的ID相关
        llOrgName.setVisibility(View.VISIBLE);
        // This uses the same header as a personal post plus the visible organisation row. An empty
        // rbioname shows fixed placeholder text in that row instead of hiding it.
        if (TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(data.rbioname);
        }

        //@人
        //用户名字
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        //用户头像
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        //如果是大v，并且大v信息不是null的话，取大v信息
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(data.intro)) {
                //如果个性签名为空的时候，取兴趣
                processLid();
            } else {
                tvUserDesc.setText(data.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }
        }

        //大v
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    //不需要的隐藏掉
    private void hideNoUseWeigets() {
        //关注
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

        //图片
        llImagesAndVideo.setVisibility(View.GONE);


    }

    //个性签名为空时取兴趣，没有兴趣时显示暂无个性签名
    private void processLid() {
        // With no map bean or an empty lid, the fixed no-signature text is shown.
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }

        //否则是这个用户的兴趣爱好
        //获取兴趣名字列表
        List<String> list = Arrays.asList(mMapBean.lid.split(","));

        // split drops trailing empty strings, so a lid made only of commas, e.g. ",", gives an
        // empty list and reaches this fallback.
        if (list == null || list.isEmpty()) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }

        // At most three names are joined with "、" because the loop stops after index 2. The
        // separator is added only once lids is non-empty, so empty category names do not create a
        // leading separator.
        String lids = "";
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(lids)) {
                lids += "、";
            }
            lids = lids.concat(CategoryUtil.getCategoryName(list.get(i)));
            if (i >= 2) {
                break;
            }
        }

        // A list longer than three gets an ellipsis; for example, "a,b,c,d" shows the first three
        // names followed by "...".
        if (list.size() > 3) {
            lids += "...";
        }

        // lids is empty only when every looked-up name was empty and no ellipsis was added.
        if (TextUtils.isEmpty(lids)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            tvUserDesc.setText(lids);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
    }

    //跳转到动态详情页
    private void startDetailPage() {
        // This returns before routing if no bean has been bound yet.
        if (data == null) {
            return;
        }

        // Personal posts open through dynamicToPersonClick, and organisation or @organisation
        // posts through dynamicToOrgHomeClick; a post of any other kind does nothing.
        if (data.isPersonDynamicType()) {
            //个人动态
            callBack.dynamicToPersonClick(data, getAdapterPosition());
        } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
            //机构或@机构的动态
            callBack.dynamicToOrgHomeClick(data, getAdapterPosition());
        }
    }
}
