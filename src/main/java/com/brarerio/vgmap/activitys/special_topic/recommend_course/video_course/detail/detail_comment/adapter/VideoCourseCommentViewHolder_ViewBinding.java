/*
 * Looks up every annotated view of VideoCourseCommentViewHolder by id in the row's root and
 * resolves its three colors from the row's context, then clears the view fields again in unbind().
 * Each lookup is required: a missing id or a view of another type makes the constructor throw,
 * with the field name in the message. The fields must be set before the holder's constructor body
 * uses them.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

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
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCourseCommentViewHolder_ViewBinding implements Unbinder {

    private VideoCourseCommentViewHolder target;

    @UiThread
    public VideoCourseCommentViewHolder_ViewBinding(VideoCourseCommentViewHolder target, View source) {
        this.target = target;

        // Each quoted field name is only used in the exception message, so a mismatch between it
        // and the real field does not affect binding.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header,
                "field 'imgHeader'", CircleImageView.class);
        target.tvMainname = Utils.findRequiredViewAsType(source, R.id.tv_mainname,
                "field 'tvMainname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                "field 'tvTime'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top,
                "field 'llTop'", LinearLayout.class);
        target.tvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content,
                "field 'tvMainContent'", TextView.class);
        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments,
                "field 'rvComments'", RecyclerView.class);
        target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all,
                "field 'tvSeeAll'", TextView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan,
                "field 'imgZan'", ImageView.class);
        target.tvZnnnum = Utils.findRequiredViewAsType(source, R.id.tv_znnnum,
                "field 'tvZnnnum'", TextView.class);
        target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist,
                "field 'llAssist'", LinearLayout.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment,
                "field 'tvComment'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply,
                "field 'llReply'", LinearLayout.class);
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom,
                "field 'relBottom'", RelativeLayout.class);


        // Colors are resolved through the row view's context, so color resources are chosen for
        // that view's configuration; ContextCompat also covers platform versions that lack
        // Context.getColor.
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context, R.color.color_006);
        target.greyColor = ContextCompat.getColor(context,R.color.color_102);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCourseCommentViewHolder target = this.target;
        // unbind() may run once per binding: the target reference is dropped before the fields are
        // cleared, so a second call fails here instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are nulled; the int color fields keep their values.
        target.imgHeader = null;
        target.tvMainname = null;
        target.tvTime = null;
        target.llTop = null;
        target.tvMainContent = null;
        target.rvComments = null;
        target.tvSeeAll = null;
        target.imgZan = null;
        target.tvZnnnum = null;
        target.llAssist = null;
        target.tvComment = null;
        target.llReply = null;
        target.relBottom = null;
    }
}
