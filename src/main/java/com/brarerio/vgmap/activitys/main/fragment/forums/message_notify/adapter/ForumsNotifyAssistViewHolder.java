/*
 * Fills one like-notification row from an AssistBean: avatar, unread dot, name, relative time, a
 * line naming what was liked, and a preview on the right. bindData keeps the bean in mData, so the
 * avatar click set up in the constructor opens that user's PersonSpaceActivity. The label depends
 * on isComment, isImgtex and isAnsReply. The preview shows showPic when it is present and text
 * otherwise.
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
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyAssistBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 一条点赞通知：点赞人、点赞的是帖子还是评论，右侧显示被赞内容的图片或文字
 */
public class ForumsNotifyAssistViewHolder extends SimpleViewHolder<ForumsNotifyAssistBean.AssistBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red)
    View viewRed;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Replaced on every bind as the holder is recycled, so the avatar listener, which reads it
     * when tapped, uses the bean currently shown.
     */
    private ForumsNotifyAssistBean.AssistBean mData;

    public ForumsNotifyAssistViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsNotifyAssistBean.AssistBean> adapter) {
        super(itemView, adapter);
        // The listener is created once per holder, not once per bind.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.uid);
            }
        });
    }

    @Override
    protected void bindData(ForumsNotifyAssistBean.AssistBean data) {
        super.bindData(data);
        mData = data;
        // A null or empty picsurl loads the bundled default avatar instead of a URL.
        Glide.with(getContext()).load(TextUtils.isEmpty(data.picsurl) ? R.mipmap.user_default : data.picsurl)
                .into(imgUserLogo);
        // Set on every bind so that a recycled row does not keep another row's red dot.
        viewRed.setVisibility(data.unRead() ? View.VISIBLE : View.GONE);
        tvName.setText(data.uname);
        tvTime.setText(TimeUtils.informationTime(data.createtime));

        // When isComment is true the like was on a post: the image-text label takes precedence
        // over the Q&A label, and the plain post label comes last. Otherwise the like was on a
        // comment or an answer.
        if (data.isComment()) {
            if (data.isImgtex()) {
                tvType.setText("赞了你的图文");
            } else if (data.isAnsReply()) {
                tvType.setText("赞了你的问答");
            } else {
                tvType.setText("赞了你的帖子");
            }
        } else {
            tvType.setText(data.isAnsReply() ? "赞了你的回答" : "赞了你的评论");
        }

        // 有图片显示图片，否则显示被赞的标题（帖子）或内容（评论）
        if (TextUtils.isEmpty(data.showPic)) {
            imgRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            // Example: a like on a post shows the title. A like on a comment whose content is "ok"
            // shows "ok". A like on a comment with empty content falls back to the title.
            tvRight.setText(data.isComment() || TextUtils.isEmpty(data.content) ? data.title : data.content);
        } else {
            imgRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            // The picture replaces the text entirely; GlideUtils is given the default preview
            // image resource along with the URL.
            GlideUtils.displayImage(imgRight, data.showPic, R.mipmap.pre_default_image);
        }
    }
}
