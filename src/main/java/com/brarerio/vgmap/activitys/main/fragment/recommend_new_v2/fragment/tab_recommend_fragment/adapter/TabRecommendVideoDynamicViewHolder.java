/*
 * Shows one recommended feed entry that carries a video: the author header, the text body, like
 * and comment counts, the post time and a single cover image with a play icon, all read from a
 * TabRecommendBean.ListBean. Click listeners are attached once in the constructor and read the
 * data field when clicked, and bindData replaces that field on every bind, so a click always acts
 * on the item bound last. Most taps go to TabRecommendCallBack together with the current adapter
 * position, while avatar, name and logo taps open PersonSpaceActivity or OrgDetailActivity
 * directly. bindData resets the follow control first, then picks one of three header styles, then
 * fills the body, counters and the video cover.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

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

public class TabRecommendVideoDynamicViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {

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
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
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
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;

    private View itemView;
    /**
     * Holds the item from the latest bindData; every listener reads it at click time rather than
     * capturing an item of its own.
     */
    private TabRecommendBean.ListBean data;
    /**
     * Receives the row's clicks; the constructor never checks it for null.
     */
    private TabRecommendCallBack callBack;

    public TabRecommendVideoDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> parent, TabRecommendCallBack callBack) {
        super(itemView, parent);
        this.callBack = callBack;
        this.itemView = itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not stored at bind time, so it
                // follows any later inserts or removals in the list.
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });

        // The like icon and the like count both send the same like callback.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });

        // bindData leaves only one of imgUserLogo and imgOrgLogo VISIBLE, and an INVISIBLE view
        // takes no touches, so a tap reaches whichever logo the current header style shows.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });

        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items whose name line shows an organisation open that organisation's detail page
                // by rbiid; personal and at-organisation items open the creator's space by
                // createuid.
                if (data.isOrgNameRelease()) {
                    OrgDetailActivity.start(getContext(), data.rbiid);
                } else {
                    PersonSpaceActivity.start(getContext(), data.createuid);
                }
            }
        });
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });
        // The follow icon and the follow text both send the same follow callback; hideNoUseWeigets
        // decides which of them are visible.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dynamicAttentionClick(data, getAdapterPosition());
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
        // The comment icon and the comment count open the same detail callback as a tap on the row
        // itself.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });

        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This block is only shown when both video and videocover are non-empty, so here
                // the callback gets two non-empty values.
                callBack.videoClick(data.video, data.videocover);
            }
        });
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean item) {
        // data has to be set before anything else, because hideNoUseWeigets and processLid read
        // the field rather than the parameter.
        data = item;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(item.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.content);
        }
        // Both logos go back to the personal layout before a style is applied; if none of the
        // three predicates holds, no style method runs and the name, description, VIP and org-row
        // views keep whatever the previously bound item left in them.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        // The predicates are tried in this order and only the first one that holds is applied.
        if (item.isAtOrgRelease()) {
            setAtOrgReleaseStyle(item);
        } else if (item.isPersonalRelease()) {
            setPersonalReleaseStyle(item);
        } else if (item.isOrgNameRelease()) {
            setOrgNameStyle(item);
        }
        if (TextUtils.isEmpty(item.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The content is measured after ToDBC using tvDesc's own layout; above 5 lines it is
            // cut down so that the text plus the suffix fits in 5 lines, and the suffix is then
            // appended, so an 8-line post shows 5 lines ending in the suffix.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDesc).getLineCount() > 5) {
                String text = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDesc);
                text = text + "...全文";

                TextViewUtil.setDynamicContent(tvDesc, text, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        // In the shortened text, both clickable parts open the same detail
                        // callback as a tap on the row.
                        callBack.DynamicClick(item, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }

                });
            } else {
                // Text of 5 lines or fewer is shown whole, and a tap anywhere on it opens the
                // detail.
                tvDesc.setText(item.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        //动态下面操作功能
        tvLikeCount.setText(String.valueOf(item.zannum));
        if (item.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        tvCommentCount.setText(String.valueOf(item.lunnum));
        if (TextUtils.isEmpty(item.createtime)) {
            // INVISIBLE rather than GONE keeps the time's space in the bottom bar when createtime
            // is empty.
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }
        //设置个人状态的个性签名为最大宽度为屏幕的1/2
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
        makePicLoad(item);
    }

    /**
     * Shows the media block only when the item has both a video URL and a cover URL; if either is
     * empty the whole block is hidden.
     */
    private void makePicLoad(TabRecommendBean.ListBean item) {
        if (TextUtils.isEmpty(item.video) || TextUtils.isEmpty(item.videocover)) {
            llImagesAndVideo.setVisibility(View.GONE);
        } else {
            llImagesAndVideo.setVisibility(View.VISIBLE);
            // hideNoUseWeigets made llImgs visible on every bind, so it is hidden again here to
            // leave only the single cover and its play icon.
            llImgs.setVisibility(View.GONE);
            rlSingleImageVideo.setVisibility(View.VISIBLE);
            imgSingleVideoPlay.setVisibility(View.VISIBLE);
            GlideUtils.adjustViewAutoSetSizeImage(item.videocover, imgSingleImageVideo, 234,R.mipmap.pre_default_image);
        }
    }

    /**
     * 昵称显示机构名
     */
    private void setOrgNameStyle(TabRecommendBean.ListBean item) {
        // Shows the organisation name as the display name and the poster's uname as the
        // description, and always hides the VIP mark; an empty or null rbioname clears the name.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(item.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // With an empty rbilogo no load is started, and the default image is shown instead.
        if (!TextUtils.isEmpty(item.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, item.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        //设置机构logo后面的用户名
        if (TextUtils.isEmpty(item.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(item.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        //隐藏Vip标志
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 昵称显示用户
     */
    private void setPersonalReleaseStyle(TabRecommendBean.ListBean bean) {
        // Shows the poster's own name and avatar, hides the organisation row, and shows the VIP
        // mark only when isHasV holds.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // As with the organisation logo, an empty picsurl falls back to the default image.
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        //如果有V号，并显示用户个性签名--》为空则处理lid
        //如果没V号，并显示用户个性签名--》为空则处理lid
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {//有V号
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(bean.intro)) {
                processLid();
            } else {
                tvUserDesc.setText(bean.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }

        }
        //显示Vip标志
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 昵称显示用户 用户为At机构发布
     */
    private void setAtOrgReleaseStyle(TabRecommendBean.ListBean bean) {
        // Same as the personal style, but the organisation row is shown with rbioname, or with a
        // fixed placeholder text when rbioname is empty.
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
        //如果有V号，并显示用户个性签名--》为空则处理lid
        //如果没V号，并显示用户个性签名--》为空则处理lid
        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {//有V号
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(bean.intro)) {
                processLid();
            } else {
                tvUserDesc.setText(bean.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }

        }
        //显示Vip标志
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据返回的数据判断关注标志和部分控件是否隐藏
     */
    private void hideNoUseWeigets() {
        //控制关注按钮的显示，和当前关注状态显示
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {//已经关注了
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {//还未关注
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }
        // The image row is turned back on for every bind, and makePicLoad may hide it again
        // afterwards.
        llImgs.setVisibility(View.VISIBLE);
    }


    /**
     * lid形式显示个性签名
     */
    private void processLid() {
        // Reads lid as comma-separated category ids and shows the names of the first three joined
        // with "、", adding "..." when there are more than three. For example, "a,b,c,d" gives
        // name(a)、name(b)、name(c)... and "a" gives just name(a). A lid of "," splits to an empty
        // list and shows the placeholder text.
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            List<String> list = Arrays.asList(data.lid.split(","));
            if (list == null || list.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
                return;
            }
            String categoryName = "";
            for (int i = 0; i < list.size(); i++) {
                // The separator is added only once some text is already there, so a category name
                // that is empty adds neither text nor a separator.
                if (!TextUtils.isEmpty(categoryName)) {
                    categoryName = categoryName.concat("、");
                }
                categoryName = categoryName.concat(CategoryUtil.getCategoryName(list.get(i)));
                // The loop stops after the third name has been appended, at index 2.
                if (i >= 2) {
                    break;
                }
            }
            if (list.size() > 3) {
                categoryName = categoryName.concat("...");
            }
            tvUserDesc.setVisibility(View.VISIBLE);
            // If every looked-up name was empty, the placeholder text is shown instead of an empty
            // description.
            if (TextUtils.isEmpty(categoryName)) {
                tvUserDesc.setText("暂无个性签名");
            } else {
                tvUserDesc.setText(categoryName);
            }
        }
    }
}
