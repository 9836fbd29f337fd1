/*
 * Binds one reply into a row as a single line "name 回复 toName: content" with the replier's name
 * tinted, plus its formatted time; fields and color come from ExperReplyViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperCommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;

public class ExperReplyViewHolder extends SimpleViewHolder<ExperCommentDetailBean.ListBean> {


    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindColor(R.color.color_004)
    int darkBlueColor;

    public ExperReplyViewHolder(View view, SimpleRecyclerAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(ExperCommentDetailBean.ListBean bean) {
        super.bindData(bean);
        // Builds "name 回复 toName: content". Null parts are treated as empty.
        String comuname = bean.comuname == null ? "" : bean.comuname;
        String toName = bean.toName == null ? "" : bean.toName;
        String content = bean.content == null ? "" : bean.content;
        SpannableString span = new SpannableString(comuname.concat(" 回复 ").concat(toName).concat(": ").concat(content));
        // The tint covers the name plus the following space: comuname "Ann" gives indices 0 to 4,
        // "Ann ". With an empty name it still covers index 0, the leading space of " 回复 ".
        span.setSpan(new ForegroundColorSpan(darkBlueColor),0,comuname.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvReplyContent.setText(span);
        tvReplyTime.setText(TimeUtils.informationTime(bean.createtime));
    }
}
