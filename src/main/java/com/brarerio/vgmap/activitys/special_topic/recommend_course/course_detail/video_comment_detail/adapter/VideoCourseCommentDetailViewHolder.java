/*
 * View holder for one reply row: it renders "name 回复 toName : content" with colored and sized
 * spans, plus a formatted time. Tap and long-press on the text are forwarded to the callback with
 * the bound item and its adapter position. The listeners read mData when they fire, so they always
 * act on the item most recently bound to this recycled holder.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class VideoCourseCommentDetailViewHolder extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;

    private ImgtesCommentCallBack callBack;
    /**
     * Set in bindData and read by the listeners when they fire. It stays null until the first
     * bind.
     */
    private CommentDetailBean.ReplyListBean mData;

    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;

    public VideoCourseCommentDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter, ImgtesCommentCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        // The click listeners call the callback without a null check, so a holder built with a
        // null callback fails on tap.
        tvReplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.clickLeftName(mData, getAdapterPosition());
            }
        });
        tvReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callBack.longClickOperate(mData, getAdapterPosition());
                // Returning false leaves the long press unconsumed, so the normal click listener
                // can also run when the finger lifts.
                return false;
            }
        });
    }

    @Override
    protected void bindData(CommentDetailBean.ReplyListBean data) {
        super.bindData(data);
        mData = data;

        setContent(data);

    }

    private void setContent(CommentDetailBean.ReplyListBean bean) {
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#576B95"));
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#222222"));
        // The built text has length len1 + 4 + len2 + 3 + len3, since " 回复 " is 4 characters and "
        // : " is 3. This gives the 5 + 2 used in the span ends below.
        String cs = TextViewUtil.getStrWithoutLineFeed(bean.name) + " 回复 " + TextViewUtil.getStrWithoutLineFeed(bean.toName) + " : " + bean.content;
        SpannableString ss = new SpannableString(cs);
        // The name lengths are measured on the same line-feed-stripped strings used in the text,
        // so the span bounds match the built string.
        int len1 = 0;
        if (!TextUtils.isEmpty(bean.name)) {
            if (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(bean.name))) {
                len1 = 0;
            } else {
                len1 = TextViewUtil.getStrWithoutLineFeed(bean.name).length();
            }
        }
        int len2 = 0;
        if (!TextUtils.isEmpty(bean.toName)) {
            if (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(bean.toName))) {
                len2 = 0;
            } else {
                len2 = TextViewUtil.getStrWithoutLineFeed(bean.toName).length();
            }
        }
        int len3 = 0;
        if (!TextUtils.isEmpty(bean.content)) {
            len3 = bean.content.length();
        }
        // For example, with name "Ann", toName "Bo" and content "hi" the text has length 14. The
        // name color covers [0,3), the body color covers [4,14) and skips the space after the
        // name, and the 13dp size covers all 14 characters.
        ss.setSpan(color1, 0, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(color2, len1 + 1, len1 + len2 + 5 + 2 + len3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(size, 0, len1 + len2 + 5 + 2 + len3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());//可以监听TextView里面的点击事件,SpannableString里面的点击事件，必须启用此属性才能触发
        // A fully transparent highlight hides the press highlight the movement method would
        // otherwise draw over the tapped text.
        tvReplyContent.setHighlightColor(Color.parseColor("#00000000"));
        tvReplyContent.setText(ss);

        tvReplyTime.setText(TimeUtils.informationTime(bean.createTime));
    }


    /**
     * Both methods get the bound item and getAdapterPosition(), which is RecyclerView.NO_POSITION
     * when the holder has no current adapter position.
     */
    public interface ImgtesCommentCallBack {
        void clickLeftName(CommentDetailBean.ReplyListBean data, int adapterPosition);

        void longClickOperate(CommentDetailBean.ReplyListBean data, int adapterPosition);
    }
}
