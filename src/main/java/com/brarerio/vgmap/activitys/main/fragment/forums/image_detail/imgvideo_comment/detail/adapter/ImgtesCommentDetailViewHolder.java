/*
 * Renders one reply row as a single line: the name, " 回复 ", the target name, " : ", then the
 * content. Spans style the line so that both names can be tapped, and a formatted creation time
 * sits below. A tap on either name goes to an ImgtesCommentCallBack with the reply and the row's
 * current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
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

public class ImgtesCommentDetailViewHolder extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {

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

    private ImgtesCommentCallBack callBack;
    private CommentDetailBean.ReplyListBean mData;

    public ImgtesCommentDetailViewHolder(View view, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter, ImgtesCommentCallBack callBack) {
        super(view, adapter);
        this.callBack = callBack;
    }

    @Override
    protected void bindData(CommentDetailBean.ReplyListBean data) {
        super.bindData(data);

        mData = data;
        setContent(mData);
    }

    private void setContent(final CommentDetailBean.ReplyListBean reply) {
        //名字蓝色
        ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        //评论内容大小
        AbsoluteSizeSpan contentSizeSpan = new AbsoluteSizeSpan(13, true);
        //评论内容Color
        ForegroundColorSpan contentColorSpan = new ForegroundColorSpan(Color.parseColor("#222222"));

        // The span offsets below depend on this exact layout. The separator before the target name
        // is 4 characters and the one before the content is 3, so the total length is nml + tnml +
        // cml + 7.
        String text = TextViewUtil.getStrWithoutLineFeed(reply.name) +
                " 回复 " +
                TextViewUtil.getStrWithoutLineFeed(reply.toName) +
                " : " +
                reply.content;

        SpannableString spannable = new SpannableString(text);

        // Name lengths are measured after line feeds are removed, so they match the strings placed
        // in text; an empty result counts as 0.
        int nml = TextUtils.isEmpty(reply.name) ? 0 :
                TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(reply.name)) ? 0 : TextViewUtil.getStrWithoutLineFeed(reply.name).length();
        int tnml = TextUtils.isEmpty(reply.toName) ? 0 :
                TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(reply.toName)) ? 0 : TextViewUtil.getStrWithoutLineFeed(reply.toName).length();
        int cml = TextUtils.isEmpty(reply.content) ? 0 : reply.content.length();

        ClickableSpan leftNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The callback may be null, and getAdapterPosition is read at tap time, so it
                // reflects where the row is now.
                if (callBack != null) {
                    callBack.clickLeftName(reply, getAdapterPosition());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#576B95"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan rightNameSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null) {
                    callBack.clickRightName(reply, getAdapterPosition());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The target name is drawn in the content colour, not the name blue. Only the
                // sender's name looks like a link, though both names respond to taps.
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        };

        spannable.setSpan(nameColorSpan, 0, nml, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content colour starts one character after the sender's name and covers the
        // separator, target name and content. The size span covers the whole text at 13dp.
        spannable.setSpan(contentColorSpan, nml + 1, nml + tnml + cml + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(contentSizeSpan, 0, nml + tnml + cml + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(leftNameSpan, 0, nml, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: name "Ann", toName "Bo" and content "hi" give "Ann 回复 Bo : hi", of length 14.
        // The sender span runs from 0 to 3, and this span runs from 6 to 9: the space before "Bo"
        // plus "Bo".
        spannable.setSpan(rightNameSpan, nml + 3, nml + tnml + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; the fully transparent
        // highlight hides the background of a pressed span.
        tvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvReplyContent.setHighlightColor(Color.parseColor("#00000000"));
        tvReplyContent.setText(spannable);

        tvReplyTime.setText(TimeUtils.informationTime(reply.createTime));
    }

    /**
     * The int passed to each method is the holder's adapter position at the moment of the tap.
     */
    public interface ImgtesCommentCallBack {
        void clickLeftName(CommentDetailBean.ReplyListBean dataBean, int position);
        void clickRightName(CommentDetailBean.ReplyListBean dataBean, int position);
    }
}
