/*
 * Renders one reply as "name 回复 toName : content" with colored and sized spans plus a formatted
 * time. Taps and long presses on the text go to an ImgtesCommentCallBack, with the item last bound
 * and the current adapter position.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class MonthCommentDetailViewHolder extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {

    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;


    /**
     * Set on every bind, so the click listeners always report the item that is shown now, not the
     * one present when the listeners were created.
     */
    private CommentDetailBean.ReplyListBean mData;
    private ImgtesCommentCallBack callBack;

    public MonthCommentDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter,
                                        final ImgtesCommentCallBack listener) {
        super(itemView, adapter);
        this.callBack = listener;
        // The listeners use tvReplyContent right after super, so the view binding must already
        // have filled that field.
        tvReplyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickLeftName(mData,getAdapterPosition());
            }
        });

        tvReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.longClickOperate(mData,getAdapterPosition());
                // Returning false means the long press is not reported as handled.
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

    private void setContent(CommentDetailBean.ReplyListBean item) {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#576B95"));
        AbsoluteSizeSpan sizespan = new AbsoluteSizeSpan(13,true);
        ForegroundColorSpan darkspan = new ForegroundColorSpan(Color.parseColor("#222222"));

        String str;
        str = TextViewUtil.getStrWithoutLineFeed(item.name) + " 回复 " + TextViewUtil.getStrWithoutLineFeed(item.toName) + " : " + item.content;
        SpannableString spannableString = new SpannableString(str);

        // Each length stays 0 when its text is empty or becomes empty after line feeds are
        // removed.
        int length = 0;
        int toNameLength = 0;
        int contentLen = 0;

        if (!TextUtils.isEmpty(item.name)) {
            if (!TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(item.name))) {
                length = TextViewUtil.getStrWithoutLineFeed(item.name).length();
            }
        }


        if (!TextUtils.isEmpty(item.toName)) {
            if (!TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(item.toName))) {
                toNameLength = TextViewUtil.getStrWithoutLineFeed(item.toName).length();

            }
        }
        if (!TextUtils.isEmpty(item.content)) {
            contentLen = item.content.length();
        }
        // 7 = length of " 回复 " plus " : "
        spannableString.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With name "Amy", toName "Bob" and content "hi", the text is 15 chars. The name color
        // covers 0 to 3, the dark color covers 4 to 15, and the size span covers 0 to 15.
        spannableString.setSpan(darkspan, length + 1, length + toNameLength + contentLen + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true makes the 13 a size in dip, not in pixels.
        spannableString.setSpan(sizespan, 0, length + toNameLength + contentLen + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The ARGB alpha is zero, so a press leaves no visible highlight.
        tvReplyContent.setHighlightColor(Color.parseColor("#00000000"));
        tvReplyContent.setText(spannableString);
        tvReplyTime.setText(com.brarerio.vgmap.utils.TimeUtils.informationTime(item.createTime));


    }

    /**
     * Supplied through the adapter's setCallBack and called from both text listeners.
     */
    public interface ImgtesCommentCallBack {

        void clickLeftName(CommentDetailBean.ReplyListBean item, int pos);

        void longClickOperate(CommentDetailBean.ReplyListBean item, int pos);
    }



}
