/*
 * Fills one text-only row of a personal-space circle list from a list bean and sends taps on it to
 * the callback given at construction. bindData first sets up the follow controls and hides the
 * media area. It then picks one of three header styles by the bean's type checks (an
 * @-organisation post, a personal post, an organisation post) and fills the body text, like and
 * comment counts and time. The bound bean is kept in a field, so click listeners attached once in
 * the constructor act on whatever bean the recycled holder shows now. Taps on the row, the comment
 * icon, the comment count and the body text all go through startDetailPage, which picks the person
 * or organisation callback by the same type checks.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter;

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
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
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

public class CircleTextDynamicViewHolder extends SimpleViewHolder<PersonSpaceCircleBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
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
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    /**
     * Receives the detail, share and like events for this row. It is called without a null check,
     * so the adapter must supply one.
     */
    private PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack;
    /**
     * Bean from the last bindData call. It is null until the first bind, which is why share and
     * startDetailPage check it.
     */
    private PersonSpaceCircleBean.ListBean data;
    /**
     * Shared map bean whose comma-separated lid list supplies the fallback user description in
     * processLid. It may be null.
     */
    private PersonSpaceCircleBean.MapBean mMapBean;

    public CircleTextDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceCircleBean.ListBean> adapter,
                                       PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack, PersonSpaceCircleBean.MapBean mapBean) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.mMapBean = mapBean;
        // Listeners are attached once per holder and read the data field at click time.
        // getAdapterPosition reports the row's current place in the adapter, not the place it had
        // when the holder was built.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });
        // Share picks the person or organisation callback by post type. A bean that matches none
        // of the three types makes the tap do nothing.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    if (data.isPersonDynamicType()) {
                        callBack.dynamicShareToPersonClick(data, getAdapterPosition());
                    } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                        callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                    }
                }
            }
        });
        // The icon and the count text raise the same like event with the same bean and position.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });
        // Opens the organisation detail screen for the bean's rbiid.
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The comment icon and the comment count go to the detail page, the same as a tap on the
        // row.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceCircleBean.ListBean data) {
        // The bean is stored before anything else, because hideNoUseWeigets and every listener
        // read the field, not the argument.
        this.data = data;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }
        // Both avatars are reset before the style methods run, so a recycled row does not keep the
        // organisation logo from an earlier bind. A bean of none of the three types keeps the user
        // avatar and the header text it had before.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        if (data.isAtOrgDynamicType()) {//@机构的动态，清除掉imgOrgLogo的View，直接设置imgUserLogo的View
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {//个人发布的动态，清除掉imgOrgLogo的View，直接设置imgUserLogo
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {//机构发布的动态
            setOrgNameStyle(data);
        }

        // Second pass over the body text. It replaces the plain text set above with the
        // five-line-limited version and wires its clicks.
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The full text, after ToDBC, is laid out against tvDesc. Past five lines it goes to
            // tailorText with the limit 5 and the suffix, and the suffix is then appended and made
            // clickable. For example, text that lays out to 7 lines shows a cut version ending in
            // the suffix, while text of exactly 5 lines is shown whole.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc).getLineCount() > 5) {
                String dynamicContent = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "..." + "全文", 5, tvDesc) + "...全文";
                // Both the suffix span and the text before it open the detail page.
                TextViewUtil.setDynamicContent(tvDesc, dynamicContent, new TextViewUtil.spannableCallBack() {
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
                // For short text the whole view is clickable instead of a span, so it still opens
                // the detail page.
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDetailPage();
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        // Counts are shown as plain numbers, so a post with no likes shows "0".
        tvLikeCount.setText(String.valueOf(data.zannum));
        // The filled or empty like icon follows isFinishZan on every bind, so a recycled row never
        // keeps the previous bean's state.
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        tvCommentCount.setText(String.valueOf(data.lunnum));
        // INVISIBLE, not GONE, keeps the time's space in the row when createtime is empty.
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }
        // Caps the user description at half the screen width, for example 540 px on a screen 1080
        // px wide.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
    }

    /**
     * 机构发布的信息动态
     *
     * @param data
     */
    private void setOrgNameStyle(PersonSpaceCircleBean.ListBean data) {
        // Organisation post: the @-organisation line is hidden, the header shows the organisation
        // name and logo in place of the user, and the poster's uname moves to the description
        // line.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // An empty rbilogo shows the placeholder directly instead of asking GlideUtils to load it.
        if (!TextUtils.isEmpty(data.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        // With no uname the description line is removed with GONE, not filled by processLid as in
        // the other two styles.
        if (TextUtils.isEmpty(data.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(data.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        // Organisation posts never show the VIP badge.
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 个人发布的动态
     *
     * @param data
     */
    private void setPersonalReleaseStyle(PersonSpaceCircleBean.ListBean data) {
        // Personal post: the @-organisation line is hidden and the user name and avatar fill the
        // header.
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
        // Description order: vinformations when the user has V and it is non-empty, then intro,
        // then processLid's category list or its placeholder.
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(data.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        // The badge follows isHasV alone, so a user with V but empty vinformations still shows the
        // badge next to the intro text.
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @AT机构发布的信息动态
     *
     * @param data
     */
    private void setAtOrgReleaseStyle(PersonSpaceCircleBean.ListBean data) {
        // Same steps as the personal style, but the organisation line is shown. An empty rbioname
        // shows placeholder text instead of hiding the line.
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
            processLid();
        } else {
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
     * 隐藏掉无用的控件
     */
    private void hideNoUseWeigets() {
        // The follow controls are hidden unless isShowAttention is set. When shown, the following
        // state uses grey normal text without the icon, and the other state uses blue bold text
        // with the icon.
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }
        // The media area is hidden on every bind, because this holder never fills its image views.
        llImagesAndVideo.setVisibility(View.GONE);
    }

    /**
     * 处理lid
     */
    private void processLid() {
        // Shows the placeholder text when there is no map bean or its lid is empty.
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            // Ids are split on commas and each one is turned into a name by CategoryUtil. Names
            // are joined with "、", and the separator is added only after a non-empty result.
            List<String> lids = Arrays.asList(mMapBean.lid.split(","));
            if (lids != null && !lids.isEmpty()) {
                String lid = "";
                for (int i = 0; i < lids.size(); i++) {
                    if (!TextUtils.isEmpty(lid)) {
                        lid = lid.concat("、");
                    }
                    lid = lid.concat(CategoryUtil.getCategoryName(lids.get(i)));
                    // The loop stops after index 2, so at most three names are joined.
                    if (i >= 2) {
                        break;
                    }
                }
                // The dots mark that more ids exist. For example, "1,2,3,4" gives
                // name1、name2、name3 followed by "...", while "1,2,3" ends without dots.
                if (lids.size() > 3) {
                    lid = lid.concat("...");
                }
                // If every name came back empty and there were at most three ids, the result is
                // empty and the placeholder shows instead.
                if (TextUtils.isEmpty(lid)) {
                    tvUserDesc.setVisibility(View.VISIBLE);
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(lid);
                    tvUserDesc.setVisibility(View.VISIBLE);
                }
            } else {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            }
        }
    }

    /**
     * 到文本详情页
     */
    private void startDetailPage() {
        // Does nothing before the first bind or for a bean matching none of the type checks.
        // Personal posts go to dynamicToPersonClick, and both organisation kinds go to
        // dynamicToOrgHomeClick with the current adapter position.
        if (data != null) {
            if (data.isPersonDynamicType()) {
                callBack.dynamicToPersonClick(data, getAdapterPosition());
            } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                callBack.dynamicToOrgHomeClick(data, getAdapterPosition());
            }
        }
    }
}
