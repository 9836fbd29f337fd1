/*
 * Shows one experience post in a list row: author avatar and name, follow button, text clipped
 * when long, a video cover or up to three pictures, like and comment counts, time and alias.
 * Because holders are reused, bindData resets every view's state on each call. It then hands media
 * to makeVideoLoad when a video is present, or to makePicLoad otherwise. Click listeners are
 * attached once in the constructor; they read the last bound item from mData and report the
 * adapter position to ClickCallBack.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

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

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExperienceViewHolder extends SimpleViewHolder<ExperienceBean.ListBean> {

    /**
     * Receives each row action with getAdapterPosition(), which is RecyclerView.NO_POSITION (-1)
     * while the holder has no current position.
     */
    private ClickCallBack mClickCallBack;

    //   暂时默认是科技机构蓝色

    @BindColor(R.color.color_004)
    int onameColor;

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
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
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    /**
     * tvOname is bound to R.id.tv_time and shows the alias, while tvTime is bound to
     * R.id.tv_user_desc and shows the post time.
     */
    @BindView(R.id.tv_time)
    TextView tvOname;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_user_desc)
    TextView tvTime;
    @BindView(R.id.lt_comment)
    LinearLayout ltComment;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;

    /**
     * Last item passed to bindData; the like listeners read it at click time, so it must be bound
     * before they fire.
     */
    private ExperienceBean.ListBean mData;

    public ExperienceViewHolder(View itemView, ClickCallBack clickCallBack, @Nullable SimpleRecyclerAdapter<ExperienceBean.ListBean> addapter) {
        super(itemView, addapter);

        this.mClickCallBack = clickCallBack;

//        初始化事件
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post whose likeStatus already equals HAS_PRISE ignores further clicks, so this
                // row never sends a second like; the count text below behaves the same as the
                // icon.
                if (!TextUtils.equals(mData.likeStatus, HAS_PRISE)) {
                    mClickCallBack.onClickPrise(getAdapterPosition());
                }
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.equals(mData.likeStatus, HAS_PRISE)) {
                    mClickCallBack.onClickPrise(getAdapterPosition());
                }
            }
        });
//        暂时没有设置分享
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastCenter(getContext(),"敬请期待~");
            }
        });

        // Both the icon and the text report onClickAttend, whether the row currently shows the
        // followed or the unfollowed state.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.onClickAttend(getAdapterPosition());
            }
        });

        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.onClickAttend(getAdapterPosition());
            }
        });

        tvAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.showAllComment(getAdapterPosition());
            }
        });

        // The comment icon and the count both open the comment dialog, while tvAllComment opens
        // the full comment list.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.showCommentDialog(getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.showCommentDialog(getAdapterPosition());
            }
        });

    }

    @Override
    protected void bindData(final ExperienceBean.ListBean bean) {
        // A null bean returns here and leaves the previous binding on screen.
        if (bean == null) return;
        super.bindData(bean);

        mData = bean;

        // Defaults that the later branches build on; the media helpers may hide llImgs again.
        llImgs.setVisibility(View.VISIBLE);
        llOrgName.setVisibility(View.GONE);

        // Sales accounts and the post's own author see no follow button. Otherwise, follerflg "01"
        // shows the grey, normal-weight followed label without an icon, and any other value shows
        // the blue, bold label with the icon.
        if (UserRepository.getInstance().isSaleIdenty()||TextUtils.equals(bean.createuid,UserRepository.getInstance().getUid())){
            imgGuanzhuButton.setVisibility(View.GONE);
            tvGuanzhuButton.setVisibility(View.GONE);
        }else{
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (TextUtils.equals(bean.follerflg, "01")) {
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
        }
//        设置 用户名
        tvUserName.setText(bean.uname);
        // This first content check is overridden by the clipping block below, which sets the text
        // and visibility again.
        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.content);
        }

//        根据后台给定的数据 判断 用户 和 机构
//        暂时是全部是用户
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        GlideUtils.displayImage(imgUserLogo, bean.userLogos, R.mipmap.pre_default_image);

        /**
         * 设置 文本的显示 ，超过 5 行时显示 全文
         */
        if (TextUtils.isEmpty(bean.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The content is passed through ToDBC and measured against tvDesc's layout; more than
            // five lines triggers the clipped form.
            Layout layout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(bean.content), tvDesc);
            if (layout.getLineCount() > 5) {
//                拼接字符
                String showTxt = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(bean.content),
                        "..." + "全文", 5, tvDesc);
                // showTxt ends with the "...全文" marker. setDynamicContent makes it clickable, and
                // completeClick replaces the clipped text with the full original content.
                showTxt += "...全文";
//                拼接处理
                TextViewUtil.setDynamicContent(tvDesc, showTxt, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void leftTextClick() {
                    }

                    @Override
                    public void completeClick() {
//                        展示全文
                        tvDesc.setText(bean.content);
                    }
                });

            } else {
//                       没有多行 直接赋值 content
                tvDesc.setText(bean.content);
            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        tvLikeCount.setText(String.valueOf(bean.likeCount));
        tvCommentCount.setText(String.valueOf(bean.commentCount));

        // The like icon is set in both branches, so a reused row never keeps another item's like
        // state.
        if (TextUtils.equals(bean.likeStatus, HAS_PRISE)) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        // INVISIBLE rather than GONE keeps the view's space in the layout when no createtime is
        // present.
        if (TextUtils.isEmpty(bean.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        }
        // A non-empty video takes precedence, and picurl is ignored in that case.
        if (!TextUtils.isEmpty(bean.video)) {
//                    设置视频的地址

            makeVideoLoad(bean);
        } else {
            makePicLoad(bean);
        }
//        默认是科技 这里是蓝色
        tvOname.setTextColor(onameColor);

//        设置别名
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOname.setText(bean.rbioname);
        } else {
            tvOname.setText("蔚来地图");
        }

        // ltComment is hidden in both branches. The summary link appears only when commentCount is
        // positive and comlist is non-empty; for example, commentCount 12 gives "查看全部12条评论".
        if (bean.commentCount > 0 && (bean.comlist != null && !bean.comlist.isEmpty())) {
            ltComment.setVisibility(View.GONE);
            tvAllComment.setText("查看全部" + bean.commentCount + "条评论");
            tvAllComment.setVisibility(View.VISIBLE);

        } else {
            ltComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        }
    }

    /**
     * 评论展示
     */
    public interface ClickCallBack {
        void showCommentDialog(int position);

        void showAllComment(int position);

        void onClickPrise(int position);

        void onClickAttend(int position);
    }


    /**
     * likeStatus value for a post the user has liked; the like listeners and bindData compare
     * against it.
     */
    public static final String HAS_PRISE = "01";
    public static final String  NO_PRISE = "00";

    /**
     * Needs both video and videocover. With both, only the first slot is shown, with the play
     * icon; imgTwo is INVISIBLE to hold its space and the third slot is GONE, and tapping the
     * strip plays the single video. Without a cover, the whole strip is hidden.
     */
    private void makeVideoLoad(ExperienceBean.ListBean bean) {
        if (!TextUtils.isEmpty(bean.video) && !TextUtils.isEmpty(bean.videocover)) {
            llImgs.setVisibility(View.VISIBLE);
//            显示播放 按钮
            rlImgThree.setVisibility(View.GONE);
            imgTwo.setVisibility(View.INVISIBLE);
            rlImgOne.setVisibility(View.VISIBLE);
            imgVideoPlay.setVisibility(View.VISIBLE);
//                       注册事件
            llImgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                                跳转播放视频
                    MediaBrowerActivity.startSingleVideo(getContext(), bean.video, bean.videocover);
                }
            });
            GlideUtils.displayImage(imgOne, bean.videocover, R.mipmap.pre_default_image);
        } else {
            llImgs.setVisibility(View.GONE);
        }
    }


    /**
     * Converts picurl through StringUtils.oldImgDataTransToNew into items and lays out up to three
     * thumbnails. imgVideoPlay is hidden because a reused holder may still show it from a video
     * item.
     */
    private void makePicLoad(final ExperienceBean.ListBean bean) {

        if (TextUtils.isEmpty(bean.picurl)) {
            llImgs.setVisibility(View.GONE);
        } else {
//                     新旧数据处理
            final List<ImageVideoItem> images = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");

            if (images == null || images.size() == 0) {
                llImgs.setVisibility(View.GONE);
            } else {
                llImgs.setVisibility(View.VISIBLE);
                imgVideoPlay.setVisibility(View.GONE);

                // Three or more images fill all slots. Above three, tvMoreImgNumber shows the
                // total (for example, 5 images gives "5图"); exactly three hides the label but
                // keeps its space.
                if (images.size() >= 3) {
                    rlImgThree.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);

                    if (images.size() > 3) {
                        tvMoreImgNumber.setVisibility(View.VISIBLE);
                        tvMoreImgNumber.setText(images.size() + "图");
                    } else {
                        tvMoreImgNumber.setVisibility(View.INVISIBLE);
                    }

                    GlideUtils.displayImage(imgOne, images.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, images.get(1).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgThree, images.get(2).picUrl, R.mipmap.pre_default_image);

                } else if (images.size() == 2) {
                    rlImgThree.setVisibility(View.INVISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);

                    GlideUtils.displayImage(imgOne, images.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, images.get(1).picUrl, R.mipmap.pre_default_image);

                } else if (images.size() == 1) {
                    rlImgThree.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.INVISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);

                    GlideUtils.displayImage(imgOne, images.get(0).picUrl, R.mipmap.pre_default_image);
                } else {
                    llImgs.setVisibility(View.GONE);
                }
                // Tapping the strip serializes the whole list with Gson and opens the browser at
                // index 0, whichever thumbnail was tapped. This listener replaces any video
                // listener set earlier on the same holder.
                llImgs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                                    点击跳转图集
                        String json = new Gson().toJson(images);
                        MediaBrowerActivity.start(getContext(), json, 0);
                    }
                });
            }
        }

    }
}
