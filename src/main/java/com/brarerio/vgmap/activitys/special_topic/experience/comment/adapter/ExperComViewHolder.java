/*
 * Binds one top-level comment into a row: avatar, name and text, a tappable "回复" link after the
 * time, a count of extra replies, and an inline list of its replies rebuilt on each bind. Every
 * tap and long press is forwarded through CallBack with ids and names from the bound comment or
 * reply.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExperComViewHolder extends SimpleViewHolder<ExperComBean.ListBean> {


    private CallBack mCallBack;
    @BindView(R.id.img_header)
    CircleImageView mImgHeader;
    @BindView(R.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R.id.tv_org_user_mark)
    TextView mTvOrgUserMark;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.img_zan)
    ImageView mImgZan;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.tv_time_reply)
    TextView mTvTimeReply;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.view_reply_gray)
    View mViewReplyGray;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.tv_more_comment)
    TextView mTvMoreComment;
    @BindView(R.id.view_gray)
    View mViewGray;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_100)
    int blackColor;

    /**
     * Receives the row's actions: replyComment gets the comment id, author id and author name
     * twice; setDeleteReply gets a reply's id and author id; replySecLevComment gets the parent
     * comment id plus the reply's author id, name and target name.
     */
    public interface CallBack {

        void replyComment(String comId, String mComId, String comName, String commentName, ExperComBean.ListBean bean );

        void setCommentZan(String comId,ExperComBean.ListBean bean,boolean isZan);

        void setDeleteReply(String comId, String userId);

        void replySecLevComment(String comId, String uId, String comuname, String toName, ExperComBean.ListBean bean);
    }

    /**
     * The callback is stored without a null check, and the listeners call it directly.
     */
    public ExperComViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ExperComBean.ListBean> adapter,CallBack callBack) {
        super(itemView, adapter);
        mCallBack = callBack;
    }

    /**
     * Sets every part of the row from bean, since a recycled holder still shows the previous
     * comment.
     */
    @Override
    protected void bindData(ExperComBean.ListBean bean) {
        super.bindData(bean);
        mTvOrgUserMark.setVisibility(View.GONE);
        mLlZan.setVisibility(View.GONE);
        Glide.with(getContext()).load(bean.compicsurl).into(mImgHeader);
        // An empty or null name or content falls back to the placeholder "暂无".
        if(!TextUtils.isEmpty(bean.comuname)){
            mTvCommentName.setText(bean.comuname);
        }else{
            mTvCommentName.setText("暂无");
        }
        if(!TextUtils.isEmpty(bean.comcontent)){
            mTvCommentContent.setText(bean.comcontent);
        }else{
            mTvCommentContent.setText("暂无");
        }
        // Shows the count beyond two: commentCount 5 gives "更多3条回复", while 0 to 2 hides the label.
        if(bean.commentCount > 2){
            mTvMoreComment.setVisibility(View.VISIBLE);
            mTvMoreComment.setText("更多"+(bean.commentCount -2)+"条回复");
        }else{
            mTvMoreComment.setVisibility(View.GONE);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TimeUtils.informationTime(bean.createtime).concat(" · 回复"));
        // The span starts after the time string plus the 3 characters of " · ", so a 5-character
        // time puts it at indices 8 to 10. informationTime is called again for each offset, so the
        // offsets rely on it returning the same length.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mCallBack.replyComment(bean.coid,bean.uid,bean.comuname,bean.comuname,bean);
            }

            // Clears the underline; skipping super also drops ClickableSpan's link color, so the
            // color comes from the ForegroundColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },TimeUtils.informationTime(bean.createtime).length()+3,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1aa1fb")), TimeUtils.informationTime(bean.createtime).length()+3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mTvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTimeReply.setText(builder);

        // Clears reply views from the previous bind; otherwise they pile up on each reuse.
        mLlReply.removeAllViews();
        List<ExperComBean.ListBean.ToComlistBean> mToComlist = bean.toComlist;
        if (mToComlist != null && mToComlist.size() > 0) {
            mLlReply.setVisibility(View.VISIBLE);
            mViewReplyGray.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.toComlist.size(); i++) {
                ExperComBean.ListBean.ToComlistBean reply = mToComlist.get(i);
                // Inflated with no parent, so the root's XML layout params are not applied.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reply_dynamic_comment, null);

                TextView tvReplyContent = view.findViewById(R.id.tv_reply_content);
                TextView tvReplyTime = view.findViewById(R.id.tv_reply_time);

                //长按删除评论回复
                RelativeLayout rlReply = view.findViewById(R.id.rl_body);
                // Long-press on the body or on the text both request deletion; returning true
                // consumes the event so no click follows.
                rlReply.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(reply.coid,reply.uid);
                        return true;
                    }
                });
                // keyword and colororId are parallel arrays for getDiffColorSpan: the replier's
                // name pairs with darkBlueColor, the rest with blackColor.
                String[] keyword = {reply.comuname, " 回复 " + bean.comuname + ": " + reply.content};
                int[] colororId = {darkBlueColor, blackColor};
                // With no replier name the line names the parent comment's author; otherwise
                // reply.toName.
                if (TextUtils.isEmpty(reply.comuname)) {
                    SpannableStringBuilder span = ViewUtils.getDiffColorSpan(null, keyword, colororId);
                    tvReplyContent.setText(span);
                } else {
                    keyword[0] = reply.comuname;
                    keyword[1] = " 回复 " + reply.toName + ": " + reply.content;
                    SpannableStringBuilder span = ViewUtils.getDiffColorSpan(null, keyword, colororId);
                    tvReplyContent.setText(span);
                }
                tvReplyTime.setText(TimeUtils.informationTime(reply.createtime));
                tvReplyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.replySecLevComment(bean.coid,reply.uid,reply.comuname,reply.toName,bean);
                    }
                });

                tvReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(reply.coid,reply.uid);
                        return true;
                    }
                });
                mLlReply.addView(view);
            }
        } else {
            mViewReplyGray.setVisibility(View.GONE);
            mLlReply.setVisibility(View.GONE);
        }
    }
}
