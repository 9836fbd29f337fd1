/*
 * Renders one reply under a comment as a single styled line: sender name, the reply word, target
 * name, content and a time string from TimeUtils.informationTime. Spans give the names, content
 * and time their own colors and sizes. bindData first restores the default margins, then
 * setTvContent adjusts them for the second row and builds the text. Span offsets come from
 * line-feed-free lengths, so they line up with the stripped string that is actually shown. A
 * layout measured with a see-more suffix decides whether tvSeeMore is visible.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class ThreadCommentDetailViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;

    /**
     * Taken from tvContent once in the constructor and reused on every bind, so each bind has to
     * reset it.
     */
    private ViewGroup.MarginLayoutParams layoutParams;
    public String lordId;
    /**
     * Copied from the adapter at creation; it decides the tighter bottom margin on the second row.
     */
    private int maxReplyCount;


    public ThreadCommentDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> adapter, String lordId,int maxReplyCount) {
        super (itemView, adapter);

        this.lordId = lordId;
        this.maxReplyCount = maxReplyCount;
        // tvContent is used right after super, so it must already be bound by then.
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams ();
    }



    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean.ReplyListBean data) {
        super.bindData (data);
        // Order matters: resetView restores the 7dp bottom margin before setTvContent may lower it
        // to 6dp; without it, a recycled holder that once sat at position 1 would keep 6dp.
        resetView ();
        setTvContent(data);

    }

    //复位布局间距
    private void resetView() {
        layoutParams.setMargins (ViewUtils.dip2px (getContext (),12), ViewUtils.dp2px (getContext (),4), ViewUtils.dip2px (getContext (),10), ViewUtils.dip2px (getContext (),7));
    }

    //设置内容 + 设置间距
    private void setTvContent(ForumsPostDetailBean.CommenListBean.ReplyListBean bean) {
        // Example: with maxReplyCount 3, the row at adapter position 1 gets a 6dp bottom margin;
        // at position 0 or 2, or with maxReplyCount 2, it keeps 7dp.
        if (getAdapterPosition () == 1 && maxReplyCount > 2){
            //如果是第二条数据且其子级回复条数大于2
            //设置间距
            layoutParams.setMargins (ViewUtils.dip2px (getContext (),12), ViewUtils.dp2px (getContext (),4), ViewUtils.dip2px (getContext (),10), ViewUtils.dip2px (getContext (),6));
        }

        // The params object is the view's own, and reapplying it is what makes the changed margins
        // take effect.
        tvContent.setLayoutParams (layoutParams);

        // Layout: name, a four-character reply word with a space on each side, toName, a
        // full-width colon, content, two spaces, then the time.
        String str = bean.name+ " 回复 "+bean.toName+"："+bean.content+"  "+ TimeUtils.informationTime (bean.createTime);
        ForegroundColorSpan blackNameBlueUname = new ForegroundColorSpan (Color.parseColor ("#576B95"));
        AbsoluteSizeSpan name11 = new AbsoluteSizeSpan (13,true);

        ForegroundColorSpan content222 = new ForegroundColorSpan (Color.parseColor ("#222222"));

        AbsoluteSizeSpan time11 = new AbsoluteSizeSpan (11,true);
        ForegroundColorSpan time999 = new ForegroundColorSpan (Color.parseColor ("#999999"));

        SpannableString spannable = new SpannableString (str);
        // Lengths are taken from the line-feed-free text so they match finalStr; null or empty
        // parts count as 0.
        int nameLength = TextUtils.isEmpty(bean.name) ? 0: TextUtils.isEmpty (TextViewUtil.getStrWithoutLineFeed (bean.name)) ? 0 : TextViewUtil.getStrWithoutLineFeed (bean.name).length ();
        int toNameLength = TextUtils.isEmpty(bean.toName) ? 0: TextUtils.isEmpty (TextViewUtil.getStrWithoutLineFeed (bean.toName)) ? 0 : TextViewUtil.getStrWithoutLineFeed (bean.toName).length ();
        int contentLength = TextUtils.isEmpty(bean.content) ? 0: TextUtils.isEmpty (TextViewUtil.getStrWithoutLineFeed (bean.content)) ? 0 : TextViewUtil.getStrWithoutLineFeed (bean.content).length ();
        String finalStr = TextViewUtil.getStrWithoutLineFeed (str);
        // Worked offsets: name "Al", toName "Bo" and content "hi" give 2+4+2+1+2+2 = 13 characters
        // before the time, which matches nameLength+toNameLength+contentLength+7 = 13; the time
        // spans run from 13 to 13 plus the time's length.
        SpannableString spannableString = new SpannableString (finalStr);

        //内层蓝名字
        spannableString.setSpan (blackNameBlueUname,0,nameLength+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan (name11,0,nameLength+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //黑回复
        spannableString.setSpan (name11,nameLength+1,nameLength+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //回复的内容黑
        spannableString.setSpan (content222,nameLength+1,nameLength+toNameLength+contentLength+7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //留言时间
        spannableString.setSpan (time11,nameLength+toNameLength+contentLength+7,nameLength+toNameLength+contentLength+TimeUtils.informationTime (bean.createTime).length ()+7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan (time999,nameLength+toNameLength+contentLength+7,nameLength+toNameLength+contentLength+TimeUtils.informationTime (bean.createTime).length ()+7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



        //判断有没有全部
        String strWithSeeMore = finalStr + " 全部 ";
        // The suffix is used only for measuring: tvContent still gets the full text below, and
        // more than five measured lines only makes tvSeeMore visible.
        StaticLayout staticLayout = PostDetailUtil.makeTextLayout (getContext (), strWithSeeMore, tvContent, 94);
        //执行收缩
        if (staticLayout.getLineCount () > 5){
            //执行收缩逻辑
            tvSeeMore.setVisibility (View.VISIBLE);
        }else {
            //不执行收缩逻辑
            tvSeeMore.setVisibility (View.GONE);
        }

        tvContent.setText (spannableString);
    }
}
