/*
 * Shows one reply under a comment: bindData first runs the base binding, then setContent writes a
 * two-coloured line with the replier's name, the reply target and the text, plus a formatted
 * creation time.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class CommentBottomViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> {
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    public CommentBottomViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean.ReplyListBean object) {
        // The base binding runs first, then both text views are rewritten on every bind, so a
        // recycled row never keeps a previous reply's text.
        super.bindData(object);
        setContent(object);
    }
    private void setContent(ForumsPostDetailBean.CommenListBean.ReplyListBean object){
        // The two string segments pair with the two colours by index: the name in color_004, then
        // the literal 回复 separator, the target name, a full-width colon and the content in
        // color_100; e.g. name A, toName B, content hi gives "A 回复 B ：hi".
        SpannableStringBuilder spannableStringBuilder = ViewUtils.getDiffColorSpan(null, new String[]{object.name, " 回复 " + object.toName + " ："+object.content}, new int[]{ContextCompat.getColor(getContext(), R.color.color_004), ContextCompat.getColor(getContext(), R.color.color_100)});
        tvReplyContent.setText(spannableStringBuilder);
        tvReplyTime.setText(TimeUtils.informationTime(object.createTime));
    }

}
