/*
 * Shows one topic dynamic that carries a video cover, filled from a PersonSpaceTopicBean.ListBean
 * item. bindData sets the header, content text, location and counters, then calls processVideo,
 * which shows the cover and opens PhotoVideoBrowserActivity when it is tapped. Taps on the row and
 * on the share, like and collect controls go to the
 * PersonSpaceTopicAdapter.PersonSpaceTopicCallBack given to the constructor, along with the
 * position read at tap time.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.content.Intent;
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
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TopicVideoViewHolder extends SimpleViewHolder<PersonSpaceTopicBean.ListBean> {
    @BindView(R.id.rl_hot_dynamic)
    RelativeLayout rlHotDynamic;//热门话题顶部
    @BindView(R.id.rl_real_time_dynamic)
    RelativeLayout rlRealTimeDynamic;//实时动态顶部
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_topping)
    ImageView imgTopping;//置顶
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;//距离时间
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;//右上角可操作的地方
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;//头部
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;//动态标题
    @BindView(R.id.img_one_big_image)
    ImageView imgOneBigImage;//动态里面的图片
    @BindView(R.id.icon_play)
    ImageView iconPlay;//icon播放
    @BindView(R.id.rl_one_big_img)
    RelativeLayout rlOneBigImg;//一张图布局
    @BindView(R.id.img_topic)
    ImageView imgTopic;//关联话题前面的图片
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;//话题名字
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;//话题查看人数，话题消息数
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.tv_locationn)
    TextView tvLocation;//位置
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.txt_all_review)
    TextView txtAllReview;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.img_vip)
    ImageView imgVip;

    /**
     * Row root from the constructor; its listener reports the item as a dynamic click for taps
     * that no child handles.
     */
    private View itemView;
    /**
     * Receives every click this holder forwards, always with the item and the current adapter
     * position.
     */
    private PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack;

    public TopicVideoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceTopicBean.ListBean> adapter, PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }


    /**
     * Runs on each bind of a possibly recycled row, so any view whose state varies per item must
     * be set on every path here; otherwise it keeps the previous item's state.
     */
    @Override
    protected void bindData(final PersonSpaceTopicBean.ListBean item) {


        // setOnClickListener replaces the listener of the previous bind, so taps refer to the item
        // bound last; getAdapterPosition is read on tap, so it reflects moves made after binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    callBack.topicDynamicClick(item, getAdapterPosition());
                }
            }
        });

        //分享
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    callBack.topicShareClick(item, getAdapterPosition());
                }
            }
        });

        //点赞
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    callBack.topicAndTopicDynamicLike(item, getAdapterPosition());
                }
            }
        });

        //收藏
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    callBack.topicAndTopicDynamicCollectClick(item, getAdapterPosition());
                }
            }
        });


        //头像
        GlideUtils.displayImage(imgLogo, TextUtils.isEmpty(item.picsurl) ? "" : item.picsurl, R.color.color_107);
        //名字
        tvName.setText(TextUtils.isEmpty(item.uname) ? "" : item.uname);
        //距离和时间
        tvDistanceAndTime.setText(CommonUtil.getDistance(item.juli) + " · " + (TextUtils.isEmpty(item.createtime) ? "" : TimeUtils.informationTime(item.createtime)));
        //动态标题
        if (TextUtils.isEmpty(item.content)) {
            // The VISIBLE branch matters as much as this one, because a recycled row may arrive
            // with the title hidden.
            tvDynamicTitle.setVisibility(View.GONE);
        } else {
            tvDynamicTitle.setVisibility(View.VISIBLE);
            // The ToDBC form of the content is laid out with the title view's settings only to
            // count its lines; nothing is shown yet.
            Layout textSize = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDynamicTitle);


            //超过5行时截断并追加“全文”
            if (textSize.getLineCount() > 5) {

                // tailorText gets the same converted content, the suffix and the limit 5; its
                // result has the suffix appended, so a cut title always ends in "...全文".
                String tailorText = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDynamicTitle);
                String finalContent = tailorText + "...全文";

                // Both callbacks report a dynamic click, so either clickable part of a cut title
                // leads to the same place as tapping the row.
                TextViewUtil.setDynamicContent(tvDynamicTitle, finalContent, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.topicDynamicClick(item, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.topicDynamicClick(item, getAdapterPosition());
                    }
                });

            } else {
                // With five lines or fewer, the content is shown as stored, not in the ToDBC form
                // used for counting.
                tvDynamicTitle.setText(item.content);
            }
        }

        //位置
        tvLocation.setText(TextUtils.isEmpty(item.lname) ? "" : item.lname);


        //分享数
        tvShare.setText(String.valueOf(item.sharenum));
        //点赞数
        tvPraise.setText(String.valueOf(item.zannum));
        //是否点赞设置
        tvPraise.setActivated(item.isFinishZan());
        //评论数
        tvComment.setText(String.valueOf(item.lunnum));
        //是否收藏设置
        imgCollect.setActivated(item.isTopicCollect());

        //右上角可操作的更多
        imgMoreOperating.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the badge's space whether or not item.isHasV() is true.
        imgVip.setVisibility(item.isHasV() ? View.VISIBLE : View.INVISIBLE);


        // 视频播放
        processVideo(item);

    }


    /**
     * Called last in bindData; sets up the cover block and the tap that opens the video.
     */
    private void processVideo(final PersonSpaceTopicBean.ListBean item) {
        // For a null item nothing changes, so the block keeps its state from the previous bind.
        if (item != null) {
            //视频
            if (TextUtils.isEmpty(item.picurl)) {
                // Without a cover URL the block is hidden; a listener from an earlier bind stays
                // set, but the gone block cannot be tapped.
                rlOneBigImg.setVisibility(View.GONE);
            } else {
                rlOneBigImg.setVisibility(View.VISIBLE);
                // 234 and pre_default_image are passed to GlideUtils unchanged; sizing of the
                // image view happens in that helper.
                GlideUtils.adjustViewAutoSetSizeImage(item.picurl, imgOneBigImage, 234, R.mipmap.pre_default_image);
                rlOneBigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser receives one cover and one video, so position 0 selects the
                        // only entry.
                        Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("describe", item.picdesc);
                        // A raw ArrayList holding item.video goes in through putExtra as a
                        // Serializable, while the cover list uses the String-list extra; the
                        // receiving activity must read each with the matching getter.
                        ArrayList videoList = new ArrayList<>();
                        videoList.add(item.video);
                        intent.putExtra("video", videoList);
                        ArrayList<String> picList = new ArrayList<>();
                        picList.add(item.picurl);
                        intent.putStringArrayListExtra("list", picList);
                        // Started with the holder's context as a plain start, so no result comes
                        // back to this row.
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }
}
