/*
 * Shows a text-only recommended feed item: the poster header, the body text capped at five lines,
 * like and comment counts, and the post time. The constructor sets its click listeners once, and
 * those listeners read the data field when tapped. bindData replaces data on every bind, so a
 * recycled holder always acts on its current bean. Most taps go to TabRecommendCallBack with the
 * adapter position, while avatar and name taps open profile screens directly. bindData first sets
 * the follow button and hides the media area, then picks one of three header styles from the
 * bean's release type, then fills in text, counts and time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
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

public class TabRecommendTextDynamicViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {


    /**
     * Stored here, but the listeners below use the constructor parameter callBack.
     */
    private TabRecommendCallBack callBack;


    /**
     * The bean from the latest bindData. Every listener reads it when tapped.
     */
    private TabRecommendBean.ListBean data;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;


    public TabRecommendTextDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);

        this.callBack = callBack;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        // imgShare and the other views used here are declared further down, but they must already
        // be bound when super returns, or these calls fail.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        // Tapping the like count does the same as tapping the like icon.
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PersonSpaceActivity.start(getContext(), data.createuid);

            }
        });
        // The name area opens the organization page for org-name releases and the poster's
        // personal page for all other releases.
        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isOrgNameRelease()) {
                    OrgDetailActivity.start(getContext(), data.rbiid);
                } else {
                    PersonSpaceActivity.start(getContext(), data.createuid);
                }
            }
        });
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        // The follow icon and the follow text share one action, so a tap on either toggles the
        // follow state the same way.
        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        // This listener is empty, but setting it makes the time view clickable, so it keeps the
        // tap and the tap does not reach itemView's DynamicClick. llBottom below does the same.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(final TabRecommendBean.ListBean bean) {
        // data has to be set before hideNoUseWeigets, because that method reads data rather than
        // its parameter.
        data = bean;

        //隐藏关注、多图和视频布局
        hideNoUseWeigets();

        //文本
        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.content);
        }

        //以下设置头像
        //机构logo默认不展示
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        //在机构动态
        if (bean.isAtOrgRelease()) {
            setAtOrgReleaseStyle(bean);

        } else if (bean.isPersonalRelease()) {
            //个人动态
            setPersonalReleaseStyle(bean);

        } else if (bean.isOrgNameRelease()) {
            setOrgNameStyle(bean);
        }

        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            //设置show_all和原文样式
            Layout layout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(bean.content), tvDesc);
            int maxLinesNow = layout.getLineCount();
            if (maxLinesNow > 5) {

                //截取五行以内的文本
                String showWordAdd = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(bean.content), "...全文", 5, tvDesc);
                String showWord = showWordAdd + "...全文";
                TextViewUtil.setDynamicContent(tvDesc, showWord, new TextViewUtil.spannableCallBack() {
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
                tvDesc.setText(bean.content);
                // Short text gets a plain click listener, so a tap anywhere on the description
                // opens the item just like the "全文" link does.
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.DynamicClick(bean, getAdapterPosition());
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);

        }


        //点赞数
        tvLikeCount.setText(String.valueOf(bean.zannum));
        // The like icon changes with isFinishZan, showing a filled icon once the user has liked
        // the post.
        if (bean.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        //评论数
        tvCommentCount.setText(String.valueOf(bean.lunnum));


        if (TextUtils.isEmpty(bean.createtime)) {
            // INVISIBLE rather than GONE, so the bottom row keeps its layout when there is no
            // time.
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        }
        // The description can be at most half the screen width. For example, a 1080-pixel-wide
        // phone gives 540 pixels, which leaves room for the rest of the header row.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
    }

    /**
     * 机构行为动态
     */
    private void setOrgNameStyle(TabRecommendBean.ListBean bean) {
        // In this style the organization logo replaces the avatar, the organization name is the
        // title, uname becomes the second line, and the VIP mark is hidden.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // An empty logo shows the default image.
        if (!TextUtils.isEmpty(bean.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, bean.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (TextUtils.isEmpty(bean.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(bean.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 个人或机构员工动态
     */
    private void setPersonalReleaseStyle(TabRecommendBean.ListBean bean) {
        llOrgName.setVisibility(View.GONE);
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
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 机构员工动态
     */
    private void setAtOrgReleaseStyle(TabRecommendBean.ListBean bean) {
        // Works like the personal style, but also shows the organization row. When that name is
        // empty, placeholder text appears instead of a blank row.
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(bean.rbioname);
        }
        //添加昵称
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
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Beyond hiding views, this sets the follow button. A followed poster gets grey normal "已关注"
     * text and no icon, while any other poster gets blue bold "关注" text plus the icon. When
     * isShowAttention is false, both are hidden.
     */
    private void hideNoUseWeigets() {
        //关注按钮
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

        //隐藏多图和视频的布局
        llImagesAndVideo.setVisibility(View.GONE);
    }


    //处理个性签名
    private void processLid() {
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            List<String> lidList = Arrays.asList(data.lid.split(","));
            // split drops trailing empty strings, so an lid of just "," gives an empty list and
            // shows the placeholder.
            if (lidList == null || lidList.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            } else {
                String lid = "";
                for (int i = 0; i < lidList.size(); i++) {
                    // The separator goes in only once some text has built up, so no "、" comes
                    // before the first non-empty name.
                    if (!TextUtils.isEmpty(lid)) {
                        lid = lid.concat("、");
                    }
                    lid = lid.concat(CategoryUtil.getCategoryName(lidList.get(i)));
                    // The loop breaks after index 2, which keeps only the first three ids.
                    if (i >= 2) {
                        break;
                    }
                }

                // The size check counts every id, even those after the third. For example,
                // "a,b,c,d" shows the names for a, b and c followed by "...".
                if (lidList.size() > 3) {
                    lid = lid.concat("...");
                }

                tvUserDesc.setVisibility(View.VISIBLE);
                // If every name comes back empty, lid stays empty and the placeholder is shown
                // instead of a blank line.
                if (TextUtils.isEmpty(lid)) {
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(lid);
                }
            }
        }

    }

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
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
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Tapping this area opens the organization or the personal page, as decided in the
     * constructor.
     */
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;
}
