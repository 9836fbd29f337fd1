/*
 * Binds a feed row holding a text-and-video post. The constructor installs click listeners once,
 * and they read the data field, which bindData replaces on every bind, so each tap acts on the
 * item currently shown. bindData stores that field first, picks one of three header styles (person
 * at an organisation, person, organisation name), then fills the text, like and comment counts and
 * time, and finally shows the video cover. Most taps go to the shared adapter callback with the
 * position read at tap time, while avatar and name taps open profile or organisation screens
 * directly.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 *  纯视频动态的item viewholder
 */

public class TabCircleVideoDynamicViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    /**
     * The listeners call it without a null check, so a non-null callback is a precondition.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    private View itemView;
    /**
     * The item from the last bindData call; it is null until the first bind and is read by every
     * listener at click time.
     */
    private TabCircleBean.ListBean data;

    public TabCircleVideoDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter, TabCircleAdapter.CircleClickCallBack
            callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;

        // Tapping the row, the comment icon, the comment count or the text all lead to the same
        // DynamicClick call.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicClick(data, getAdapterPosition());
            }
        });

        // Share taps pass the current item and position to DynamicAndCallShareClick.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });

        // The like icon and the like count both send the same like call.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });

        // There are three outcomes. If there is no item, or a server item has no dyid, an expired
        // toast appears. A local item that is still uploading shows an uploading toast. Otherwise
        // the creator's personal space opens with createuid.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data == null || (TextUtils.isEmpty(data.dyid) && !data.localDataFlag)){
                    ToastUtil.toastCenter(getContext(),"该推荐动态已失效！");
                }else {
                    if(data.localDataFlag){
                        ToastUtil.toastCenter(getContext(),"动态正在上传中...");
                    }else{
                        PersonSpaceActivity.start(getContext(), data.createuid);
                    }
                }

            }
        });

        // These are the same checks as the avatar, but a post published under an organisation name
        // opens the organisation detail by rbiid instead of the creator's space.
        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data == null || (TextUtils.isEmpty(data.dyid) && !data.localDataFlag)){
                    ToastUtil.toastCenter(getContext(),"该推荐动态已失效！");
                }else {
                    if(data.localDataFlag){
                        ToastUtil.toastCenter(getContext(),"动态正在上传中...");
                    }else{
                        if(data.isOrgNameRelease()){
                            OrgDetailActivity.start(getContext(), data.rbiid);
                        }else{
                            PersonSpaceActivity.start(getContext(), data.createuid);
                        }
                    }
                }
            }
        });

        // The organisation logo opens the detail for rbiid directly, without the expiry or upload
        // checks the name row applies.
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });


        // The follow icon and the follow text both forward to dynamicAttentionClick;
        // hideNoUseWeigets decides which of them is visible.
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

        // The empty listeners make these views consume their taps, so tapping the time or the
        // bottom bar does not trigger the row's own click.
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

        /**
         * 点击视频打开播放页播放
         */
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            // The video and cover URLs are read from the current item at tap time.
            @Override
            public void onClick(View v) {
                callBack.videoClick(data.video, data.videocover);
            }
        });
    }

    @Override
    protected void bindData(TabCircleBean.ListBean data) {
        // This must come first, because hideNoUseWeigets and processLid read the field rather than
        // the parameter.
        this.data = data;
        hideNoUseWeigets();

        //内容
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }


        //隐藏、显示控件
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // The avatars are reset before styling because setOrgNameStyle swaps them and a recycled
        // row may still hold that state; if no style predicate matches, the name, description and
        // VIP views keep what the previous bind left.
        imgUserLogo.setVisibility(View.VISIBLE);
        // The checks run in this order, so an item matching more than one predicate gets the first
        // matching style.
        if (data.isAtOrgRelease()) {
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonalRelease()) {
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameRelease()) {
            setOrgNameStyle(data);
        }

        /**
         * 超过5行时截断并显示全文
         */
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The text is laid out at the view's width after ToDBC conversion. For example,
            // content that wraps to 7 lines is cut so that 5 lines fit including the appended
            // "...全文" marker, and both spans then open the post.
            int lines = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc).getLineCount();
            if (lines > 5) {
                String text = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "...全文", 5, tvDesc);
                String des = text + "...全文";

                TextViewUtil.setDynamicContent(tvDesc, des, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.DynamicClick(data, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.DynamicClick(data, getAdapterPosition());
                    }
                });
            } else {
                // Short text gets a plain click listener instead of spans and still opens the
                // post.
                tvDesc.setText(data.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.DynamicClick(data, getAdapterPosition());
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }


        //点赞数
        tvLikeCount.setText(String.valueOf(data.zannum));

        // The like icon reflects isFinishZan, and the count shows zannum as given.
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        //评论数
        tvCommentCount.setText(String.valueOf(data.lunnum));


        // An empty createtime hides the time but keeps its space in the layout.
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }

        // This runs after the time is set, so a local item that is still uploading always shows
        // the uploading label, even when createtime is empty.
        if (data.localDataFlag) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("正在上传");
        }


        // Caps the subtitle at half the screen width, for example 540 on a screen 1080 wide.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);


        //加载图片视频
        makePicLoad(data);

    }

    /**
     * 加载图片和视频
     *
     * @param data
     */
    private void makePicLoad(TabCircleBean.ListBean data) {
        /**
         * 视频单图显示方式
         */
        if (TextUtils.isEmpty(data.video) || TextUtils.isEmpty(data.videocover)) {
            // The cover block shows only when both the video and its cover URL are present;
            // otherwise the whole images-and-video area is gone.
            llImagesAndVideo.setVisibility(View.GONE);
        } else {
            llImagesAndVideo.setVisibility(View.VISIBLE);
            // Hides the multi-image row that hideNoUseWeigets made visible, leaving only the
            // single cover with its play icon.
            llImgs.setVisibility(View.GONE);
            rlSingleImageVideo.setVisibility(View.VISIBLE);
            imgSingleVideoPlay.setVisibility(View.VISIBLE);
            GlideUtils.adjustViewAutoSetSizeImage(
                    data.videocover,
                    imgSingleImageVideo,
                    234, R.mipmap.pre_default_image);

        }

    }


    /**
     * 组织名称动态
     *
     * @param data
     */
    private void setOrgNameStyle(TabCircleBean.ListBean data) {
        llOrgName.setVisibility(View.GONE);    //该布局不用

        //机构名称
        if (TextUtils.isEmpty(data.rbioname)) {
            // Organisation-name posts put rbioname in the title slot that the other styles use for
            // the user's name.
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.rbioname);
        }

        //头像
        imgOrgLogo.setVisibility(View.VISIBLE);
        // The organisation logo takes the avatar's place here, and the subtitle below names the
        // operator from uname or is gone when uname is empty.
        imgUserLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.rbilogo)) {
            // With no logo the default image is shown instead.
            GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }

        //副标题显示操作者名称
        if (TextUtils.isEmpty(data.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(data.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        // The VIP mark stays hidden for organisation posts but keeps its space.
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 个人名称动态
     *
     * @param data
     */
    private void setPersonalReleaseStyle(TabCircleBean.ListBean data) {
        llOrgName.setVisibility(View.GONE);    //该布局不用

        //name
        if (TextUtils.isEmpty(data.uname)) {
            // Empty values are written as empty text, so a recycled row does not show the previous
            // user's name.
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        //logo
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        // An empty picsurl sets the default image rather than leaving the recycled avatar in
        // place.
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        //显示其他
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            // The subtitle priority is verified info when the user has V and vinformations is set,
            // then intro, then the category names from processLid.
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            //个性签名  显示lid;即个性                   intro为空
            if (TextUtils.isEmpty(data.intro)) {
                processLid();
            } else {
                tvUserDesc.setText(data.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }
        }

        //v图标显示
        if (data.isHasV()) {
            // INVISIBLE rather than GONE keeps the name row's layout the same with or without the
            // V mark.
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 机构上班动态
     *
     * @param data
     */
    private void setAtOrgReleaseStyle(TabCircleBean.ListBean data) {
        // Only this style shows the organisation-name row; the other two hide it.
        llOrgName.setVisibility(View.VISIBLE);

        //机构名称
        if (TextUtils.isEmpty(data.rbioname)) {
            // An empty organisation name shows a placeholder here, whereas setOrgNameStyle leaves
            // the title blank.
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(data.rbioname);
        }

        //动态创造者姓名
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        //头像
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        //行业和人的个性签名
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            // The subtitle follows the same priority as a personal post.
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else {
            //个性签名  显示lid
            if (TextUtils.isEmpty(data.intro)) {
                processLid();
            } else {
                tvUserDesc.setText(data.intro);
                tvUserDesc.setVisibility(View.VISIBLE);
            }
        }

        //v图标显示
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 隐藏不用控件
     */
    private void hideNoUseWeigets() {
        // When the follow control is shown, a followed item gets the followed text in normal
        // weight without the icon; otherwise it gets the follow text in bold plus the icon. When
        // it is not shown, both views are gone.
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
        llImgs.setVisibility(View.VISIBLE);
    }


    /**
     * 处理及个性签名
     */
    private void processLid() {
        // Builds the subtitle from the comma-separated lid codes mapped through CategoryUtil. For
        // example, "a,b,c,d" gives three names joined by "、" followed by "...", while "a,b" gives
        // two names and no ellipsis.
        String lidStr = "";
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            String[] lids = data.lid.split(",");
            List<String> lidlist = Arrays.asList(lids);
            // A lid made only of commas, such as ",", splits into an empty array and lands here.
            if (lidlist == null || lidlist.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            } else {
                //处理lid不为空的情况
                for (int i = 0; i < lidlist.size(); i++) {
                    String newStr = "";
                    // No separator goes before the first non-empty name.
                    if (!TextUtils.isEmpty(lidStr)) {
                        newStr = newStr.concat("、");
                    }
                    newStr = newStr.concat(CategoryUtil.getCategoryName(lidlist.get(i)));
                    lidStr = lidStr.concat(newStr);
                    //三个停
                    if (i >= 2) {
                        // The loop stops after index 2, so at most three names are joined.
                        break;
                    }
                }

                //数据大于三个情况
                if (lidlist.size() > 3) {
                    lidStr = lidStr.concat("...");
                }

                //显示处理后的数据
                tvUserDesc.setVisibility(View.VISIBLE);
                // If the mapped names are all empty and there were at most three codes, the
                // fallback text is shown instead of an empty subtitle.
                if (TextUtils.isEmpty(lidStr)) {
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(lidStr);
                }

            }
        }
    }
}
