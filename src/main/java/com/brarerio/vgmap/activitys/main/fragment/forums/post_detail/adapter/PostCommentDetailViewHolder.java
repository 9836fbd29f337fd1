/*
 * Renders one reply under a forum comment as one styled line in tvContent: replier name, the reply
 * word, the addressee, the content and a relative time. bindData first restores the default
 * margins. setTvContent then picks one of four text formats by comparing uid and toUid against
 * lordId, and colors and sizes the parts with spans at computed offsets. It also shows tvSeeMore
 * when a measured layout of the text reaches the line limit. lordId and maxReplyCount come from
 * the adapter once, at construction.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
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
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ImageSpanCentre;

public class PostCommentDetailViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;
    /**
     * Compared with each reply's uid and toUid; a match on uid selects the formats that carry the
     * inline badge.
     */
    public String lordId;
    /**
     * This is the view's own params object, cast once from getLayoutParams, so margin changes are
     * written into it and applied by setLayoutParams on every bind.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Read only for the row at adapter position 1: above 2, that row gets a 6dp bottom margin
     * instead of 7dp.
     */
    private int maxReplyCount;

    public PostCommentDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> adapter, String lordId, int maxReplyCount) {
        super(itemView, adapter);
        this.lordId = lordId;
        this.maxReplyCount = maxReplyCount;
        // Reads tvContent right after super, so the base constructor must already have bound the
        // views. The cast throws if the parent does not supply margin params.
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean.ReplyListBean data) {
        super.bindData(data);
        // Margins are reset on every bind because holders are recycled. Without this, a row that
        // once sat at position 1 would keep the 6dp bottom margin.
        resetView();
        setTvContent(data);
    }

    private void resetView() {
        layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dp2px(getContext(), 4), ViewUtils.dip2px(getContext(), 10), ViewUtils.dip2px(getContext(), 7));

    }

    private void setTvContent(ForumsPostDetailBean.CommenListBean.ReplyListBean data) {

        // For example, with maxReplyCount 3 the second row gets a 6dp bottom margin, and every
        // other row keeps the 7dp set by resetView.
        if (getAdapterPosition() == 1 && maxReplyCount > 2) {
            layoutParams.setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dp2px(getContext(), 4), ViewUtils.dip2px(getContext(), 10), ViewUtils.dip2px(getContext(), 6));
        }

        tvContent.setLayoutParams(layoutParams);

        Drawable btmDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.louzhu_lable_blue);
        // The drawable needs bounds before an image span can draw it. The span replaces the one
        // character it covers rather than inserting a new one.
        btmDrawable.setBounds(0, 0, btmDrawable.getMinimumWidth(), btmDrawable.getMinimumHeight());
        ImageSpanCentre imageSpanCentre = new ImageSpanCentre(btmDrawable, 2);

        imageSpanCentre = new ImageSpanCentre(btmDrawable, 2);

        String text = data.name + "   回复  " + data.toName + "：" + data.content + "  " + TimeUtils.informationTime(data.createTime);

        ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.parseColor("#576B95"));
        AbsoluteSizeSpan nameSize = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.parseColor("#222222"));
        AbsoluteSizeSpan timeSize = new AbsoluteSizeSpan(11, true);
        ForegroundColorSpan timeColor = new ForegroundColorSpan(Color.parseColor("#999999"));

        SpannableString spannableString = new SpannableString(text);

        // Each length is measured after the same getStrWithoutLineFeed that is applied to the
        // assembled text, so span offsets line up with it; a null or empty part counts as 0.
        int nameLen = TextUtils.isEmpty(data.name) ? 0 : TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.name)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.name).length();
        int replyToNameLen = TextUtils.isEmpty(data.toName) ? 0 : TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.toName)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.toName).length();
        int contentLen = TextUtils.isEmpty(data.content) ? 0 : TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.content)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.content).length();
        int timeLen = TextUtils.isEmpty(data.createTime) ? 0 : TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.createTime)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.createTime).length();


        // Separator offsets relative to nameLen and the part lengths; each branch sets values that
        // match its own separator strings.
        int spiltLen1 = 0;
        int spiltLen2 = 0;
        int spiltLen3 = 0;
        int spiltLen5 = 0;
        // Caps display at five lines; the same limit drives the trimming and the tvSeeMore checks
        // below.
        tvContent.setMaxLines(5);
        if (TextUtils.equals(data.uid, lordId)) {
            if (TextUtils.equals(data.toUid, lordId)) {
                //楼主回复楼主
                spiltLen1 = 1;
                spiltLen2 = 3;
                spiltLen3 = 2;
                // Worked example: name "Ann", toName "Bo", content "hi". The badge covers index 4,
                // the middle of three spaces. The name color covers 0 to 3, the content color
                // starts at 6 with the reply word, and the time spans start at 3+2+2+9 = 16, the
                // space just before the time at 17.
                spiltLen5 = 9;
                String textContent = data.name + "   回复 " + data.toName + " ：" + data.content + "  " + TimeUtils.informationTime(data.createTime);
                textContent = TextViewUtil.getStrWithoutLineFeed(textContent);
                spannableString = new SpannableString(textContent);
                //超过5行时裁剪文字
                StaticLayout layout = PostDetailUtil.makeTextLayout(getContext(), textContent + "楼主", tvContent, 94);
                if (layout.getLineCount() > 5) {
                    // When the text exceeds 5 lines, it is trimmed through tailorText with a
                    // suffix and the 5-line limit, then gets 全部 appended. Only the badge span is
                    // set on the trimmed text.
                    String tailoredText = PostDetailUtil.tailorText(getContext(), textContent, "楼主  全部", 5, tvContent, 94);
                    tailoredText = tailoredText + "全部";
                    spannableString = new SpannableString(tailoredText);
                    // setSpan throws for an end past the text, so the badge end nameLen+2 must
                    // fit; a 3-character name needs a trimmed text of at least 5 characters.
                    if (nameLen + spiltLen3 <= tailoredText.length())
                        spannableString.setSpan(imageSpanCentre, nameLen + spiltLen1, nameLen + spiltLen3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(imageSpanCentre, nameLen + spiltLen1, nameLen + spiltLen3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(nameColor, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(nameSize, 0, nameLen + replyToNameLen + contentLen + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(contentColor, nameLen + spiltLen2, nameLen + replyToNameLen + contentLen + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(timeSize, nameLen + replyToNameLen + contentLen + spiltLen5, nameLen + replyToNameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(timeColor, nameLen + replyToNameLen + contentLen + spiltLen5, replyToNameLen + nameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // Measured again with the badge and expand words appended, and here exactly 5
                // lines already shows tvSeeMore.
                layout = PostDetailUtil.makeTextLayout(getContext(), textContent + " 楼主  全部 ", tvContent, 94);
                if (layout.getLineCount() >= 5) {
                    tvSeeMore.setVisibility(View.VISIBLE);
                } else {
                    tvSeeMore.setVisibility(View.GONE);
                }
            } else {
                //楼主回复其它人
                spiltLen1 = 1;
                spiltLen2 = 3;
                spiltLen3 = 2;
                // The colon has no leading space here, so the time offset is one smaller. For
                // "Ann", "Bo", "hi" the time spans begin at 3+2+2+8 = 15, and the content color
                // ends just after the content, at index 13.
                spiltLen5 = 8;
                String textContent = data.name + "   回复 " + data.toName + "：" + data.content + "  " + TimeUtils.informationTime(data.createTime);
                textContent = TextViewUtil.getStrWithoutLineFeed(textContent);
                spannableString = new SpannableString(textContent);
                spannableString.setSpan(imageSpanCentre, nameLen + spiltLen1, nameLen + spiltLen3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(nameColor, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(nameSize, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(contentColor, nameLen + spiltLen2, nameLen + replyToNameLen + contentLen + spiltLen5 - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(timeSize, nameLen + replyToNameLen + contentLen + spiltLen5, nameLen + replyToNameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(timeColor, nameLen + replyToNameLen + contentLen + spiltLen5, replyToNameLen + nameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StaticLayout layout = PostDetailUtil.makeTextLayout(getContext(), textContent + " 楼主  全部 ", tvContent, 94);
                if (layout.getLineCount() >= 5) {
                    tvSeeMore.setVisibility(View.VISIBLE);
                } else {
                    tvSeeMore.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals(data.toUid, lordId)) {
            // Non-owner formats use one space on each side of the reply word and no badge. For
            // "Ann", "Bo", "hi" the text has the reply word at 4 to 5, a space and colon at 9 to
            // 10, and the content at 11 to 12. The time spans start at 3+2+2+7+1 = 15, exactly
            // where the time begins.
            spiltLen1 = 1;
            spiltLen3 = 5;
            spiltLen5 = 7;
            String textContent = data.name + " 回复 " + data.toName + " ：" + data.content + "  " + TimeUtils.informationTime(data.createTime);
            textContent = TextViewUtil.getStrWithoutLineFeed(textContent);
            spannableString = new SpannableString(textContent);
            spannableString.setSpan(nameColor, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(nameSize, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(nameSize, nameLen + spiltLen1, nameLen + spiltLen3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(contentColor, nameLen + spiltLen1, nameLen + replyToNameLen + contentLen + spiltLen5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(timeSize, nameLen + replyToNameLen + contentLen + spiltLen5 + 1, nameLen + replyToNameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(timeColor, nameLen + replyToNameLen + contentLen + spiltLen5 + 1, replyToNameLen + nameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + 1 + spiltLen5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StaticLayout layout = PostDetailUtil.makeTextLayout(getContext(), textContent + " 全部 ", tvContent, 94);
            // Unlike the owner branches, no trimming is done, and tvSeeMore appears only above 5
            // measured lines.
            if (layout.getLineCount() > 5) {
                tvSeeMore.setVisibility(View.VISIBLE);
            } else {
                tvSeeMore.setVisibility(View.GONE);
            }
        } else {
            // As above but without the space before the colon, so the time starts one index
            // earlier. For "Ann", "Bo", "hi" it begins at 3+2+2+7 = 14, which is why these time
            // spans drop the +1.
            spiltLen1 = 1;
            spiltLen3 = 5;
            spiltLen5 = 7;
            String textContent = data.name + " 回复 " + data.toName + "：" + data.content + "  " + TimeUtils.informationTime(data.createTime);
            textContent = TextViewUtil.getStrWithoutLineFeed(textContent);
            spannableString = new SpannableString(textContent);
            spannableString.setSpan(nameColor, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(nameSize, 0, nameLen + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(nameSize, nameLen + spiltLen1, nameLen + spiltLen3 + spiltLen1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(contentColor, nameLen + spiltLen1, nameLen + replyToNameLen + contentLen + spiltLen5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(timeSize, nameLen + replyToNameLen + contentLen + spiltLen5, nameLen + replyToNameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(timeColor, nameLen + replyToNameLen + contentLen + spiltLen5, replyToNameLen + nameLen + contentLen + TimeUtils.informationTime(data.createTime).length() + spiltLen5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StaticLayout layout = PostDetailUtil.makeTextLayout(getContext(), textContent + " 全部 ", tvContent, 94);
            if (layout.getLineCount() > 5) {
                tvSeeMore.setVisibility(View.VISIBLE);
            } else {
                tvSeeMore.setVisibility(View.GONE);
            }
        }

        tvContent.setText(spannableString);
    }

}
