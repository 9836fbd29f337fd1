/*
 * Turns one reply under a course comment into a single styled TextView line: sender, the reply
 * word, recipient, colon, content, then time. It also shows a see-more label when that text would
 * need more than five lines. bindData first restores default margins on the layout params shared
 * with tvContent. setTvContent may then shrink the bottom margin for position 1, and colors and
 * sizes parts of the text by offsets built from each part's length.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.util.PostDetailUtil;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class VideoCourseReplyViewHolder extends SimpleViewHolder<VideoCourseCommentBean.ListBean.ReplyListBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;

    /**
     * The same object tvContent returns from getLayoutParams; it is changed in place and reapplied
     * on every bind.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Reply count passed in by the adapter; used only to decide the position 1 margin case.
     */
    private int maxReplyCount;

    public VideoCourseReplyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<VideoCourseCommentBean.ListBean.ReplyListBean> adapter
                                      ,int replyCount) {
        super(itemView, adapter);
        this.maxReplyCount = replyCount;
        // Reads tvContent, so the views must already be bound once the super constructor returns.
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
    }

    @Override
    protected void bindData(VideoCourseCommentBean.ListBean.ReplyListBean item) {
        super.bindData(item);
        // Holders are reused, so the defaults must come back first; otherwise the 6 dp bottom
        // margin given at position 1 would stay on the next reply bound here.
        resetView();
        setTvContent(item);
    }
    private void resetView() {
        //上 下的间距
        layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12f),ViewUtils.dp2px(getContext(), 4f),ViewUtils.dip2px(getContext(), 10f),ViewUtils.dip2px(getContext(), 7f));
    }

    private void setTvContent(VideoCourseCommentBean.ListBean.ReplyListBean item) {
        //处理多条回复的上下间距显示问题   回复大于两条  且position 为1  单独处理间距
        if(getAdapterPosition()==1 && maxReplyCount>2 ) {
            layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12f),ViewUtils.dp2px(getContext(), 4f),ViewUtils.dip2px(getContext(), 10f),ViewUtils.dip2px(getContext(), 6f));
        }
        tvContent.setLayoutParams(layoutParams);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        AbsoluteSizeSpan textSize1 = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
        AbsoluteSizeSpan textSize2 = new AbsoluteSizeSpan(11, true);
        ForegroundColorSpan timeSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        String tContent = TextViewUtil.getStrWithoutLineFeed(item.name) + " 回复 " + TextViewUtil.getStrWithoutLineFeed(item.toName) + " : " + item.content + "  " + TimeUtils.informationTime( item.createTime);
        SpannableString spannable = new SpannableString(tContent);
        // The offsets depend on fixed separator lengths: 4 for the reply word with its spaces, 3
        // for the colon part and 2 for the gap before the time. For name "Al", recipient "Bo",
        // content "hi" and a two-character time, the 17-character text gets the name color on 0–2,
        // the content style on 3–13 and the time style on 13–17.
        int startLengthNo = TextUtils.isEmpty(item.name) ? 0 : (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(item.name)) ? 0:TextViewUtil.getStrWithoutLineFeed(item.name).length());
        int startLengthTo = TextUtils.isEmpty(item.toName) ? 0 : (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(item.toName)) ? 0:TextViewUtil.getStrWithoutLineFeed(item.toName).length());
        int contentLength = TextUtils.isEmpty(item.content) ? 0 :  item.content.length();
        int timeLength = TextUtils.isEmpty(item.createTime) ? 0 : TimeUtils.informationTime( item.createTime).length();
        spannable.setSpan(nameSpan, 0, startLengthNo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts one past the name, so the content style also covers the reply word, the recipient
        // and the colon, and it ends right after the content.
        spannable.setSpan(contentSpan, startLengthNo + 1, startLengthNo + startLengthTo + contentLength + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(textSize1, startLengthNo + 1, startLengthNo + startLengthTo + contentLength + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(textSize2, startLengthNo + startLengthTo + contentLength + 7, startLengthNo + startLengthTo + contentLength + timeLength + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(timeSpan, startLengthNo + startLengthTo + contentLength + 7, startLengthNo + startLengthTo + contentLength + timeLength + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
        // Measured with " 全部 " appended, so text that fits in five lines only without that suffix
        // still shows the see-more label.
        Layout textLayout = PostDetailUtil.makeTextLayout(getContext(), tContent + " 全部 ", tvContent, 94);
        if (textLayout.getLineCount() > 5) {
            tvSeeMore.setVisibility(View.VISIBLE);
        } else {
            tvSeeMore.setVisibility(View.GONE);
        }
        tvContent.setText(spannable);
    }
}
