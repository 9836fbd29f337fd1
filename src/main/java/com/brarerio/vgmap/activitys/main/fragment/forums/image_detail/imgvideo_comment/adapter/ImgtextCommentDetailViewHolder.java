/*
 * Renders one reply as a single styled line, "name 回复 toName : content  time", in one TextView,
 * with both names clickable. bindData first resets the TextView's bottom margin. setReplyView then
 * builds the string, colours and sizes its ranges by index arithmetic on the part lengths, and
 * adjusts the margin for position 1. Taps on the names go to the CommentReplyCallBack passed in by
 * the adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class ImgtextCommentDetailViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The TextView's own layout params, cast once in the constructor and edited in place on every
     * bind; the cast requires the parent to supply margin layout params.
     */
    ViewGroup.MarginLayoutParams marginParams;

    private CommentReplyCallBack callBack;

    private int maxReplyCount;

    public ImgtextCommentDetailViewHolder(View view, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> adapter, int maxReplyCount,CommentReplyCallBack callBack) {
        super(view, adapter);
        this.callBack = callBack;
        this.maxReplyCount = maxReplyCount;
        // Relies on tvContent already being bound by the time the super constructor returns.
        marginParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean.ReplyListBean bean) {
        super.bindData(bean);
        // Holders are reused, so the margin goes back to 10dp first; otherwise the smaller margin
        // set for position 1 would stay on a row later bound at another position.
        resetView();
        setReplyView(bean);
    }

    private void resetView() {
        marginParams.setMargins(0, 0, ViewUtils.dip2px(getContext(), 10f), ViewUtils.dip2px(getContext(), 10));
    }

    private void setReplyView(ForumsPostDetailBean.CommenListBean.ReplyListBean bean) {
        ForegroundColorSpan fcsLeftName = new ForegroundColorSpan(Color.parseColor("#576B95"));
        // The true flag means the size is in dp, so names and content draw at 13dp and the time at
        // 11dp.
        AbsoluteSizeSpan spNameText = new AbsoluteSizeSpan(13,true);

        ForegroundColorSpan fcsContent = new ForegroundColorSpan(Color.parseColor("#222222"));

        ForegroundColorSpan fcsTime = new ForegroundColorSpan(Color.parseColor("#999999"));
        AbsoluteSizeSpan spTimeText = new AbsoluteSizeSpan(11,true);
        // The fixed separators are " 回复 " (4 chars), " : " (3 chars) and the two spaces before the
        // time (2 chars), 9 chars in all; the +3, +4, +7 and +9 offsets below come from these.
        String allStr = TextViewUtil.getStrWithoutLineFeed(bean.name) + " 回复 " + TextViewUtil.getStrWithoutLineFeed(bean.toName) + " : " + bean.content + "  " + TimeUtils.informationTime(bean.createTime);
        SpannableString spannableString = new SpannableString(allStr);
        // Lengths of the parts as they appear in allStr, with 0 for empty ones; name and toName
        // are measured after line feeds are stripped, because that is the form that was
        // concatenated.
        int nameLength = TextUtils.isEmpty(bean.name)?0:TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(bean.name))?0:TextViewUtil.getStrWithoutLineFeed(bean.name).length();
        int toNameLength = TextUtils.isEmpty(bean.toName)?0:TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(bean.toName))?0:TextViewUtil.getStrWithoutLineFeed(bean.toName).length();
        int contentLength = TextUtils.isEmpty(bean.content)?0:bean.content.length();
        int postTimeLength = TextUtils.isEmpty(bean.createTime)?0:TimeUtils.informationTime(bean.createTime).length();

        ClickableSpan leftNameClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null) {
                    // The position is read at click time, not bind time, so it stays current if
                    // rows shift after binding.
                    callBack.clickLeftName(bean,getAdapterPosition());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look so the name keeps its colour and has no
                // underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#576B95"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan rightNameClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null) {
                    callBack.clickRightName(bean,getAdapterPosition());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(fcsLeftName, 0, nameLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Worked example with name "Al", toName "Bo", content "hi" and a 5-char time: allStr is 20
        // chars and the name is [0,2). This range is [3,13), covering everything up to the end of
        // the content, and the time ranges below are [13,20), ending at the end of the string.
        spannableString.setSpan(fcsContent, nameLength+1, nameLength+toNameLength + contentLength + 7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spNameText, nameLength+1,nameLength+toNameLength+contentLength+7,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(spTimeText,nameLength+toNameLength+contentLength+7,nameLength+toNameLength+contentLength+postTimeLength+9,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fcsTime, nameLength+toNameLength + contentLength + 7,contentLength+nameLength+toNameLength+postTimeLength+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(leftNameClick, 0, nameLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts at nameLength+3, the space just before toName, and ends at the end of toName; in
        // the example above that is [5,8).
        spannableString.setSpan(rightNameClick, nameLength+3, nameLength+toNameLength+4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans receive no touch events.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//必须要
        // A fully transparent highlight, so tapping a name shows no selection background.
        tvContent.setHighlightColor(Color.parseColor("#00000000"));
        tvContent.setText(spannableString);
        // Only the row at adapter position 1 gets a smaller bottom margin: 6dp when maxReplyCount
        // is above 2, otherwise 3.5dp.
        if (getAdapterPosition() == 1) {
            if (maxReplyCount > 2) {
                marginParams.setMargins(0, 0, ViewUtils.dip2px(getContext(), 10f), ViewUtils.dip2px(getContext(), 6));
            }else {
                marginParams.setMargins(0, 0, ViewUtils.dip2px(getContext(), 10f), ViewUtils.dip2px(getContext(), 3.5f));

            }
        }
    }

    /**
     * pos is the holder's adapter position at the moment of the tap.
     */
    public interface CommentReplyCallBack {
        void clickLeftName(ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int pos);
        void clickRightName(ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int pos);
    }
}
