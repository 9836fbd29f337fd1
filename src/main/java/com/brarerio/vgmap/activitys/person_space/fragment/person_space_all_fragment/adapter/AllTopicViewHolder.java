/*
 * Fills a list row for a topic post from a PersonSpaceAllBean.ListBean and routes the row's taps
 * back through PersonSpaceAllAdapter's callback. Each bindData call first installs fresh click
 * listeners: the whole row opens the topic, the praise text likes it, the collect layout collects
 * it, and the share text only shows a centred toast. It then copies the item's fields into the
 * views. Empty text becomes an empty string, and like, collect and verified states are shown
 * through activated flags and visibility.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllTopicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {

    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_locationn)
    TextView tvLocation;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.txt_all_review)
    TextView txtAllReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * Root of the row layout; the topic click listener is attached to it.
     */
    View rootView;

    /**
     * Shared callback from the adapter. It receives topicClick, topicAndTopicDynamicLike and
     * topicAndTopicDynamicCollectClick, each with the item and the adapter position read at tap
     * time.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;

    public AllTopicViewHolder(View rootView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(rootView,adapter);
        this.callBack = callBack;
        this.rootView = rootView;
    }

    /**
     * Text fields fall back to an empty string when empty. The distance-and-time line joins
     * CommonUtil.getDistance(juli) and the formatted createtime with " · ", so a missing time
     * leaves the distance followed by a trailing " · ". imgMoreOperating is always made invisible.
     * imgVip becomes invisible rather than gone when isHasV is false, so both keep their space in
     * the layout.
     */
    @Override
    protected void bindData(PersonSpaceAllBean.ListBean item) {
        // Listeners are re-created on every bind so each captures the current item.
        // getAdapterPosition is read when tapped, giving the row's position at that moment.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item !=null) {
                    callBack.topicClick(item,getAdapterPosition());
                }
            }
        });

        // Sharing only shows a toast here, though sharenum is still displayed on this same view
        // further down.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.toastCenter(getContext(),"敬请期待");
            }
        });

        // The like tap only goes through the callback; this holder does not change tvPraise
        // itself, so its count and activated state change only when the item is bound again.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item !=null) {
                    callBack.topicAndTopicDynamicLike(item,getAdapterPosition());
                }
            }
        });

        // Collect taps are taken on rlCollect, while imgCollect only reflects the state through
        // its activated flag.
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item !=null) {
                    callBack.topicAndTopicDynamicCollectClick(item,getAdapterPosition());
                }
            }
        });

        //头像
        GlideUtils.displayImage(imgLogo,TextUtils.isEmpty(item.picsurl) ? "" : item.picsurl,R.color.color_107);
        //昵称
        tvName.setText(TextUtils.isEmpty(item.uname) ? "" : item.uname);
        //距离时间
        tvDistanceAndTime.setText(CommonUtil.getDistance(item.juli)+" · "+(TextUtils.isEmpty(item.createtime) ? "" : TimeUtils.informationTime(item.createtime)));
        //话题图片
        GlideUtils.displayImage(imgTopic,TextUtils.isEmpty(item.picurl) ? "" : item.picurl,R.mipmap.huati_ico_fujin,5);
        //话题浏览内容数
        tvTopicLookAndContentCount.setText(item.readnum+"人浏览·"+item.topicdynum+"条内容");
        //话题正文
        tvTopicTitle.setText(TextUtils.isEmpty(item.content) ?"" : item.content);
        //话题发在哪里
        tvLocation.setText(TextUtils.isEmpty(item.lname) ? "" : item.lname);
        //话题分享人数
        tvShare.setText(String.valueOf(item.sharenum));
        //话题点赞人数
        tvPraise.setText(String.valueOf(item.zannum));
        // The activated flag lets a state-list drawable or colour on tvPraise show the liked state
        // from isFinishZan. imgCollect below does the same with isTopicCollect. All counts are
        // shown as plain integers via String.valueOf.
        tvPraise.setActivated(item.isFinishZan());
        //话题评论人数
        tvComment.setText(String.valueOf(item.lunnum));
        //话题收藏状态
        imgCollect.setActivated(item.isTopicCollect());
        //话题编辑按钮
        imgMoreOperating.setVisibility(View.INVISIBLE);
        //认证用户标识
        imgVip.setVisibility(item.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }
}
