/*
 * Renders one reply as a single styled line made of the replier name, a separator, the replied-to
 * name, the reply text and a relative time, with colour and size spans laid over computed
 * character ranges. Each bind first restores the default margins and may then tighten the bottom
 * margin for the row at adapter position 1. It then measures the text to decide whether the
 * see-more view shows. The margin params object is fetched once in the constructor and mutated on
 * every bind.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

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
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean.CommenListBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class GoodCourseCommentDetailViewHolder extends SimpleViewHolder<CommenListBean.ReplyListBean> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;
    private ViewGroup.MarginLayoutParams layoutParams;
    private int maxReplyCount;
    public String lordId;

    public GoodCourseCommentDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CommenListBean.ReplyListBean> adapter, String lordId, int maxReplyCount) {
        super(itemView, adapter);
        this.lordId = lordId;
        this.maxReplyCount = maxReplyCount;
        // tvContent must already be bound when this runs. The same params object is kept and
        // mutated on each bind.
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
    }

    @Override
    protected void bindData(CommenListBean.ReplyListBean data) {
        super.bindData(data);

        // Holders are recycled, so the default margins (12, 4, 10 and 7 dp) are restored before
        // setTvContent runs. Without this, a row that once sat at position 1 would keep its 6 dp
        // bottom margin.
        resetView();
        setTvContent(data);
    }

    private void resetView() {
        layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12f), ViewUtils.dp2px(getContext(), 4f), ViewUtils.dip2px(getContext(), 10f), ViewUtils.dip2px(getContext(), 7f));
    }

    private void setTvContent(CommenListBean.ReplyListBean detailBean) {


        // Only the row at adapter position 1, and only when maxReplyCount exceeds 2, gets a 6 dp
        // bottom margin instead of 7 dp.
        if (getAdapterPosition() == 1) {
            if (maxReplyCount > 2) {
                layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12f), ViewUtils.dp2px(getContext(), 4f), ViewUtils.dip2px(getContext(), 10f), ViewUtils.dip2px(getContext(), 6f));
            }
        }
        // Reapplies the mutated params so that the margin change takes effect.
        tvContent.setLayoutParams(layoutParams);
        String content = detailBean.name + " 回复 " + detailBean.toName + "：" + detailBean.content + "  " + TimeUtils.informationTime(detailBean.createTime);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(11, true);

        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        SpannableString spannableString = new SpannableString(content);

        int nameLength;
        int toNameLength;
        int conteneLength;

        // Each length is taken from the line-feed-stripped form, which is the same form used to
        // build the final text below. An empty or null value counts as 0.
        if (TextUtils.isEmpty(detailBean.name)) {
            nameLength = 0;
        } else if (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(detailBean.name))) {
            nameLength = 0;
        } else {
            nameLength = TextViewUtil.getStrWithoutLineFeed(detailBean.name).length();
        }

        if (TextUtils.isEmpty(detailBean.toName)) {
            toNameLength = 0;
        } else if (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(detailBean.toName))) {
            toNameLength = 0;
        } else {
            toNameLength = TextViewUtil.getStrWithoutLineFeed(detailBean.toName).length();
        }

        if (TextUtils.isEmpty(detailBean.content)) {
            conteneLength = 0;
        } else if (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(detailBean.content))) {
            conteneLength = 0;
        } else {
            conteneLength = TextViewUtil.getStrWithoutLineFeed(detailBean.content).length();
        }

        // Offsets in the final text are as follows: the name spans [0, n), the four-character
        // separator [n, n+4), toName [n+4, n+4+t), the colon sits at n+4+t, the content spans
        // [n+5+t, n+5+t+c), two spaces follow, and the time starts at n+t+c+7. For example, name
        // "Amy", toName "Bo" and content "hi" put the time at index 3+2+2+7 = 14.
        content = TextViewUtil.getStrWithoutLineFeed(detailBean.name + " 回复 " + detailBean.toName + "：" + detailBean.content + "  " + TimeUtils.informationTime(detailBean.createTime));
        spannableString = new SpannableString(content);
        // The name colour runs one character past the name, into the separator's leading space.
        spannableString.setSpan(redSpan, 0, nameLength + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 0, nameLength + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(sizeSpan, nameLength + 1, nameLength + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Black covers everything between the name colour and the time: the separator, toName, the
        // colon, the content and the two trailing spaces.
        spannableString.setSpan(blackSpan, nameLength + 1, nameLength + toNameLength + conteneLength + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The time gets 11 dip text and gray colour, from index n+t+c+7 to the end of the string.
        spannableString.setSpan(sizeSpan1, nameLength + toNameLength + conteneLength + 7, nameLength + toNameLength + conteneLength + TimeUtils.informationTime(detailBean.createTime).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(graySpan, nameLength + toNameLength + conteneLength + 7, nameLength + toNameLength + conteneLength + TimeUtils.informationTime(detailBean.createTime).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // The measured text has " 全部 " appended, so the line count leaves room for that trailing
        // label. Only the measurement uses it, not the displayed text.
        Layout layout = PostDetailUtil.makeTextLayout(getContext(), content + " 全部 ", tvContent, 94);

        // Six or more lines show tvSeeMore. Five or fewer hide it again, which also clears the
        // state left by a recycled row.
        if (layout.getLineCount() > 5) {
            tvSeeMore.setVisibility(View.VISIBLE);
        } else {
            tvSeeMore.setVisibility(View.GONE);
        }

        tvContent.setText(spannableString);
    }
}
