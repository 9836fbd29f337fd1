/*
 * Binds one topic entry from a person's space list to a recycled row view and passes user taps to
 * a callback. The constructor keeps the callback and the row's root view. The companion binding
 * class fills the annotated fields from the same layout. bindData first sets click listeners for
 * the whole row, share, praise and collect, each passing the bean and the holder's current adapter
 * position to the callback. It then copies the bean's text, counts, images and flag states onto
 * the views.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicViewHolder extends SimpleViewHolder<PersonSpaceTopicBean.ListBean> {
    /**
     * Receives every tap passed on from this row; the four listeners set in bindData share this
     * one instance.
     */
    private PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.tv_locationn)
    TextView tvLocation;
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
     * The row's item view, kept so bindData can put the whole-row click listener on it.
     */
    View rootView;

    public TopicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceTopicBean.ListBean> adapter, PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.rootView = itemView;
    }

    @Override
    protected void bindData(final PersonSpaceTopicBean.ListBean bean) {
        // Listeners are set again on every bind, so a recycled row reports taps for the bean it
        // now shows; getAdapterPosition is read when the tap happens, not when the row was bound.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    callBack.topicClick(bean, getAdapterPosition());
                }
            }
        });

        // Share listens on the text view tvShare, while collect below listens on its container
        // rlCollect.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    callBack.topicShareClick(bean, getAdapterPosition());
                }
            }
        });
        // This listener does not change the praise view itself; its activated state comes from
        // zanflg the next time the row is bound.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    callBack.topicAndTopicDynamicLike(bean, getAdapterPosition());
                }
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    callBack.topicAndTopicDynamicCollectClick(bean, getAdapterPosition());
                }
            }
        });


        // A null or empty picsurl becomes an empty string, so the image helper never gets null;
        // R.color.color_107 is passed as its third argument.
        GlideUtils.displayImage(imgLogo, TextUtils.isEmpty(bean.picsurl) ? "" : bean.picsurl, R.color.color_107);
        tvName.setText(TextUtils.isEmpty(bean.uname) ? "" : bean.uname);
        // Joins the distance text and the formatted creation time with a middle dot; if createtime
        // is null or empty, the time part is blank and the text ends with " · " after the
        // distance.
        tvDistanceAndTime.setText(CommonUtil.getDistance(bean.juli) + " · " + (TextUtils.isEmpty(bean.createtime) ? "" : TimeUtils.informationTime(bean.createtime)));
        GlideUtils.displayImage(imgTopic, TextUtils.isEmpty(bean.picurl) ? "" : bean.picurl, R.mipmap.huati_ico_fujin, 5);
        // The ints go straight into the label: readnum 12 and topicdynum 3 give "12人浏览·3条内容".
        tvTopicLookAndContentCount.setText(bean.readnum + "人浏览·" + bean.topicdynum + "条内容");
        tvTopicTitle.setText(TextUtils.isEmpty(bean.content) ? "" : bean.content);
        tvLocation.setText(TextUtils.isEmpty(bean.lname) ? "" : bean.lname);
        // Counts are ints, so String.valueOf always gives text; a count of 0 shows as "0".
        tvShare.setText(String.valueOf(bean.sharenum));
        tvPraise.setText(String.valueOf(bean.zannum));
        // setActivated lets state-based drawables show liked or collected; both flags come from
        // bean helpers that return false for unknown codes.
        tvPraise.setActivated(bean.isFinishZan());
        tvComment.setText(String.valueOf(bean.lunnum));
        imgCollect.setActivated(bean.isTopicCollect());
        // INVISIBLE keeps the icon's space in the layout; the VIP badge below does the same when
        // isHasV is false.
        imgMoreOperating.setVisibility(View.INVISIBLE);
        imgVip.setVisibility(bean.isHasV() ? View.VISIBLE : View.INVISIBLE);
    }
}
