/*
 * Binds the views of a feed-entry row layout to the fields of a DynamicViewHolder, and reads three
 * colors from resources into that holder. The constructor looks up each view by id under the row's
 * root view. Ten of those views get a click listener, and every listener forwards to the holder's
 * one onViewClicked method. unbind then clears every bound field and detaches those ten listeners.
 * Construction must come first, and unbind may run only once per instance; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind, and unbind uses that null to detect a
     * repeated call.
     */
    private DynamicViewHolder target;
    /**
     * The ten *Clickable fields keep the raw views that received listeners. unbind can then detach
     * those listeners even after it has cleared the holder's own fields.
     */
    private View imgLogoClickable;
    private View tvNameClickable;
    private View imgMoreOperatingClickable;
    private View rlOneBigImgClickable;
    private View tvLocationnClickable;
    private View rlCollectClickable;
    private View rlShareClickable;
    private View rlPraiseClickable;
    private View rlCommentClickable;
    private View imgChatClickable;

    /**
     * Runs on the UI thread with source as the row's root view. If any id below is missing, or a
     * view has an unexpected type, the library throws and names the field from the description
     * string.
     */
    @UiThread
    public DynamicViewHolder_ViewBinding(final DynamicViewHolder target, View source) {
        this.target = target;

        // Views with no click handling are looked up and cast in one call.
        target.rlHotDynamic = Utils.findRequiredViewAsType(source, R.id.rl_hot_dynamic, "field 'rlHotDynamic'", RelativeLayout.class);
        target.rlRealTimeDynamic = Utils.findRequiredViewAsType(source, R.id.rl_real_time_dynamic, "field 'rlRealTimeDynamic'", RelativeLayout.class);
        // For clickable views the lookup and the cast are split, so the uncast View is kept for
        // the listener and for the *Clickable field. The description also names onViewClicked, so
        // an error message covers both uses.
        View viewimgLogo = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
        target.imgLogo = Utils.castView(viewimgLogo, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        imgLogoClickable = viewimgLogo;
        // The debouncing listener filters rapid repeated taps. It passes the tapped view through,
        // so onViewClicked must tell the ten sources apart by that view, since all of them share
        // the handler.
        viewimgLogo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewtvName = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(viewtvName, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameClickable = viewtvName;
        viewtvName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The topping marker and the distance/time text are display-only, so they get no listener.
        target.imgTopping = Utils.findRequiredViewAsType(source, R.id.img_topping, "field 'imgTopping'", ImageView.class);
        target.tvDistanceAndTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_and_time, "field 'tvDistanceAndTime'", TextView.class);
        View viewimgMoreOperating = Utils.findRequiredView(source, R.id.img_more_operating, "field 'imgMoreOperating' and method 'onViewClicked'");
        target.imgMoreOperating = Utils.castView(viewimgMoreOperating, R.id.img_more_operating, "field 'imgMoreOperating'", ImageView.class);
        imgMoreOperatingClickable = viewimgMoreOperating;
        viewimgMoreOperating.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
        // The image list and the single large image are both bound here. Which one is shown is
        // left to the holder.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.imgOneBigImage = Utils.findRequiredViewAsType(source, R.id.img_one_big_image, "field 'imgOneBigImage'", ImageView.class);
        target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
        // The large-image container is the click target rather than the image itself. The play
        // icon inside it gets no listener of its own, so taps on it reach onViewClicked only if
        // they fall through to the container.
        View viewrlOneBigImg = Utils.findRequiredView(source, R.id.rl_one_big_img, "field 'rlOneBigImg' and method 'onViewClicked'");
        target.rlOneBigImg = Utils.castView(viewrlOneBigImg, R.id.rl_one_big_img, "field 'rlOneBigImg'", RelativeLayout.class);
        rlOneBigImgClickable = viewrlOneBigImg;
        viewrlOneBigImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgTopic = Utils.findRequiredViewAsType(source, R.id.img_topic, "field 'imgTopic'", ImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicLookAndContentCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_look_and_content_count, "field 'tvTopicLookAndContentCount'", TextView.class);
        // The topic block's container gets no listener, unlike the other containers.
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        View viewtvLocationn = Utils.findRequiredView(source, R.id.tv_locationn, "field 'tvLocationn' and method 'onViewClicked'");
        target.tvLocationn = Utils.castView(viewtvLocationn, R.id.tv_locationn, "field 'tvLocationn'", TextView.class);
        tvLocationnClickable = viewtvLocationn;
        viewtvLocationn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For collect, share, praise and comment, the icon or text is bound plain. Only the
        // enclosing layout receives clicks.
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        View viewrlCollect = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
        target.rlCollect = Utils.castView(viewrlCollect, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        rlCollectClickable = viewrlCollect;
        viewrlCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        View viewrlShare = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(viewrlShare, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareClickable = viewrlShare;
        viewrlShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        View viewrlPraise = Utils.findRequiredView(source, R.id.rl_praise, "field 'rlPraise' and method 'onViewClicked'");
        target.rlPraise = Utils.castView(viewrlPraise, R.id.rl_praise, "field 'rlPraise'", RelativeLayout.class);
        rlPraiseClickable = viewrlPraise;
        viewrlPraise.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        View viewrlComment = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
        target.rlComment = Utils.castView(viewrlComment, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentClickable = viewrlComment;
        viewrlComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both divider lines stay as plain View, so no cast is applied and any view type under
        // these ids is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        // Here the field names differ from the ids (ll_review becomes review, txt_all_review
        // becomes allReview). The description strings use the field names.
        target.review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'review'", LinearLayout.class);
        target.allReview = Utils.findRequiredViewAsType(source, R.id.txt_all_review, "field 'allReview'", TextView.class);
        target.sanjiao = Utils.findRequiredViewAsType(source, R.id.img_sanjiao, "field 'sanjiao'", ImageView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        // Clickable field and holder field names differ here (imgChatClickable against mImgChat).
        // Both refer to the same view with id img_chat.
        View viewmImgChat = Utils.findRequiredView(source, R.id.img_chat, "field 'mImgChat' and method 'onViewClicked'");
        target.mImgChat = Utils.castView(viewmImgChat, R.id.img_chat, "field 'mImgChat'", ImageView.class);
        imgChatClickable = viewmImgChat;
        viewmImgChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
        // Colors are resolved once per holder from the row's context. ContextCompat.getColor
        // handles the platform-version difference in looking up a color resource.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
        target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    }

    /**
     * Clears everything the constructor set, so the holder no longer references the row's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicViewHolder target = this.target;
        // A second unbind finds target already null and fails here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so even a partial failure below
        // leaves this binding marked as used.
        this.target = null;

        // Only the view fields are cleared. The three color ints assigned in the constructor keep
        // their values.
        target.rlHotDynamic = null;
        target.rlRealTimeDynamic = null;
        target.imgLogo = null;
        target.tvName = null;
        target.imgTopping = null;
        target.tvDistanceAndTime = null;
        target.imgMoreOperating = null;
        target.tvDynamicTitle = null;
        target.rvImage = null;
        target.imgOneBigImage = null;
        target.iconPlay = null;
        target.rlOneBigImg = null;
        target.imgTopic = null;
        target.tvTopicTitle = null;
        target.tvTopicLookAndContentCount = null;
        target.rlTopic = null;
        target.tvLocationn = null;
        target.imgCollect = null;
        target.rlCollect = null;
        target.tvShare = null;
        target.rlShare = null;
        target.tvPraise = null;
        target.rlPraise = null;
        target.tvComment = null;
        target.rlComment = null;
        target.viewLine = null;
        target.viewBottomLine = null;
        target.review = null;
        target.allReview = null;
        target.sanjiao = null;
        target.llComment = null;
        target.mImgChat = null;
        target.relHeader = null;

        // Each anonymous listener captured the holder. Removing them breaks the view-to-holder
        // link that nulling the fields alone would leave. This step relies on the constructor
        // having set all ten *Clickable fields, or it would throw a NullPointerException.
        imgLogoClickable.setOnClickListener(null);
        imgLogoClickable = null;
        tvNameClickable.setOnClickListener(null);
        tvNameClickable = null;
        imgMoreOperatingClickable.setOnClickListener(null);
        imgMoreOperatingClickable = null;
        rlOneBigImgClickable.setOnClickListener(null);
        rlOneBigImgClickable = null;
        tvLocationnClickable.setOnClickListener(null);
        tvLocationnClickable = null;
        rlCollectClickable.setOnClickListener(null);
        rlCollectClickable = null;
        rlShareClickable.setOnClickListener(null);
        rlShareClickable = null;
        rlPraiseClickable.setOnClickListener(null);
        rlPraiseClickable = null;
        rlCommentClickable.setOnClickListener(null);
        rlCommentClickable = null;
        imgChatClickable.setOnClickListener(null);
        imgChatClickable = null;
    }
}
