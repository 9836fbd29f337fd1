/*
 * Wires the view fields of TopicVideoViewHolder to the children of a row view, and clears them
 * again. It matches the holder's @BindView fields one to one, with one lookup in the constructor
 * and one nulling in unbind per field. Unlike the image row's binding, it has no RecyclerView
 * field. The constructor must finish before unbind, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Handed out as an Unbinder so the owner can release the holder's views through that interface
 * alone.
 */
public class TopicVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on it.
     */
    private TopicVideoViewHolder target;

    /**
     * Expects the row root as source and must run on the main thread, as marked; the holder is
     * stored before any lookup.
     */
    @UiThread
    public TopicVideoViewHolder_ViewBinding(TopicVideoViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this throw with the quoted field name in
        // the message, so a broken layout stops construction with an error rather than yielding a
        // null field.
        target.rlHotDynamic = Utils.findRequiredViewAsType(source, R.id.rl_hot_dynamic, "field 'rlHotDynamic'", RelativeLayout.class);
        target.rlRealTimeDynamic = Utils.findRequiredViewAsType(source, R.id.rl_real_time_dynamic, "field 'rlRealTimeDynamic'", RelativeLayout.class);
        // img_logo must be a CircleImageView in the layout, since that is the class checked here.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgTopping = Utils.findRequiredViewAsType(source, R.id.img_topping, "field 'imgTopping'", ImageView.class);
        target.tvDistanceAndTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_and_time, "field 'tvDistanceAndTime'", TextView.class);
        target.imgMoreOperating = Utils.findRequiredViewAsType(source, R.id.img_more_operating, "field 'imgMoreOperating'", ImageView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'imgChat'", ImageView.class);
        target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
        target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
        target.imgOneBigImage = Utils.findRequiredViewAsType(source, R.id.img_one_big_image, "field 'imgOneBigImage'", ImageView.class);
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
        target.rlOneBigImg = Utils.findRequiredViewAsType(source, R.id.rl_one_big_img, "field 'rlOneBigImg'", RelativeLayout.class);
        target.imgTopic = Utils.findRequiredViewAsType(source, R.id.img_topic, "field 'imgTopic'", ImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicLookAndContentCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_look_and_content_count, "field 'tvTopicLookAndContentCount'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        // The layout id tv_locationn is the one bound to tvLocation; the two names have to change
        // together.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_locationn, "field 'tvLocation'", TextView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.rlPraise = Utils.findRequiredViewAsType(source, R.id.rl_praise, "field 'rlPraise'", RelativeLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        // Plain View field, so the lookup without a class argument is used and nothing is cast.
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.imgSanjiao = Utils.findRequiredViewAsType(source, R.id.img_sanjiao, "field 'imgSanjiao'", ImageView.class);
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
        target.txtAllReview = Utils.findRequiredViewAsType(source, R.id.txt_all_review, "field 'txtAllReview'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicVideoViewHolder target = this.target;
        // A repeated call sees the cleared target and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first is what the check above reads on any later call.
        this.target = null;

        // Each field set in the constructor is nulled here; keep both lists in step when adding or
        // removing a bound view.
        target.rlHotDynamic = null;
        target.rlRealTimeDynamic = null;
        target.imgLogo = null;
        target.tvName = null;
        target.imgTopping = null;
        target.tvDistanceAndTime = null;
        target.imgMoreOperating = null;
        target.imgChat = null;
        target.relHeader = null;
        target.tvDynamicTitle = null;
        target.imgOneBigImage = null;
        target.iconPlay = null;
        target.rlOneBigImg = null;
        target.imgTopic = null;
        target.tvTopicTitle = null;
        target.tvTopicLookAndContentCount = null;
        target.rlTopic = null;
        target.tvLocation = null;
        target.imgCollect = null;
        target.rlCollect = null;
        target.tvShare = null;
        target.rlShare = null;
        target.tvPraise = null;
        target.rlPraise = null;
        target.tvComment = null;
        target.rlComment = null;
        target.viewBottomLine = null;
        target.imgSanjiao = null;
        target.llReview = null;
        target.txtAllReview = null;
        target.llComment = null;
        // The holder stays usable as an object, but only without its view references, so bindData
        // must not run on it afterwards.
        target.imgVip = null;
    }
}
