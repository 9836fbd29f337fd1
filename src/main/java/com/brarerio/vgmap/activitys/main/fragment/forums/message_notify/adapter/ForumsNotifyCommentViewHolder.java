/*
 * Fills one comment-notification row from a CommentBean: avatar, unread dot, name, the comment
 * text, an action-and-time line, and a preview on the right. The constructor wires the avatar to
 * open the commenter's PersonSpaceActivity using mData, which bindData replaces on each bind.
 * isComment chooses between a comment or answer on your post and a reply to your comment. That
 * choice also decides whether the preview text is the post title or the replied-to text.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyCommentBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 一条评论通知：评论了你的帖子或回复了你的评论，右侧显示被评论内容的图片或文字
 */
public class ForumsNotifyCommentViewHolder extends SimpleViewHolder<ForumsNotifyCommentBean.CommentBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red_point)
    View viewRedPoint;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type_and_time)
    TextView tvTypeAndTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right_info)
    TextView tvRightInfo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    /**
     * Holds the last bound bean for the avatar click. Recycling swaps it, so a click follows the
     * row currently shown.
     */
    private ForumsNotifyCommentBean.CommentBean mData;

    public ForumsNotifyCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsNotifyCommentBean.CommentBean> adapter) {
        super(itemView, adapter);
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.uid);
            }
        });
    }

    @Override
    protected void bindData(ForumsNotifyCommentBean.CommentBean data) {
        super.bindData(data);
        mData = data;
        // A null or empty picsurl falls back to the bundled default avatar.
        Glide.with(getContext()).load(TextUtils.isEmpty(data.picsurl) ? R.mipmap.user_default : data.picsurl)
                .into(imgUserLogo);
        // The dot is decided on every bind, so a recycled row does not keep another row's unread
        // state.
        viewRedPoint.setVisibility(data.unRead() ? View.VISIBLE : View.GONE);
        tvUserName.setText(data.uname);
        tvContent.setText(data.content);
        // 评论：右侧为帖子标题；回复：右侧为被回复的评论内容
        String rightText;
        if (data.isComment()) {
            // Example: an answer on your post shows the answered label, two spaces, then
            // createtime formatted by informationTime.
            tvTypeAndTime.setText((data.isAnsReply() ? "回答了你" : "评论了你") + "  " + TimeUtils.informationTime(data.createtime));
            rightText = data.title;
        } else {
            tvTypeAndTime.setText("回复了你" + "  " + TimeUtils.informationTime(data.createtime));
            rightText = data.tocontent;
        }
        // When showPic is set, the picture replaces rightText entirely; the text is shown only
        // when showPic is null or empty.
        if (TextUtils.isEmpty(data.showPic)) {
            imgRight.setVisibility(View.GONE);
            tvRightInfo.setVisibility(View.VISIBLE);
            tvRightInfo.setText(rightText);
        } else {
            imgRight.setVisibility(View.VISIBLE);
            tvRightInfo.setVisibility(View.GONE);
            GlideUtils.displayImage(imgRight, data.showPic, R.mipmap.pre_default_image);
        }
    }
}
