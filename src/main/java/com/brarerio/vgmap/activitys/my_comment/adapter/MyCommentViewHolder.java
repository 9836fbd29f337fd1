/*
 * Fills one row of the comment-reply list from a CommentReplyBean.ListBean: the replier's logo, a
 * name prefix, the reply, the user's own comment, the reply time and a new-reply marker. Its views
 * and keyColor are set by MyCommentViewHolder_ViewBinding, which must have run before bindData.
 * Clicks on the four text views go through onViewClicked.
 */
package com.brarerio.vgmap.activitys.my_comment.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CommentReplyBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCommentViewHolder extends SimpleViewHolder<CommentReplyBean.ListBean> {
    /**
     * Compared with replystatus; only this value shows the new-reply marker, and any other value
     * or null hides it.
     */
    static String replyStatusNew = "01";
    @BindView(R.id.img_reply_pic)
    CircleImageView imgOrgPic;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_reply)
    TextView tvOrgReply;
    @BindView(R.id.tv_my_comment)
    TextView tvMyComment;
    @BindView(R.id.tv_org_reply_time)
    TextView tvOrgReplyTime;
    @BindView(R.id.v_reply_new)
    View newReply;

    @BindColor(R.color.color_001)
    int keyColor;

    static String replyStatusRead = "00";
    static String replyDeletedFlag = "01";

    public MyCommentViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bindData(CommentReplyBean.ListBean data) {
        super.bindData(data);
        // Memory and disk caching are both off, so each bind loads the logo again; a failed load
        // shows pre_default_image.
        Glide.with(getContext()).load(data.getRbilogosurl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.pre_default_image).into(imgOrgPic);
        String rbioname = data.getRbioname();
        if(!TextUtils.isEmpty(rbioname)){
            // Names over 12 characters are cut: a 15-character name becomes its first 12
            // characters plus "...", 15 in all. The color span below covers those 15 characters
            // but not the trailing " 回复：" text.
            if(rbioname.length()>12){
                rbioname = rbioname.substring(0,12)+"...";
            }
            String text = rbioname+" "+"回复"+"：";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(keyColor);
            spannableString.setSpan(foregroundColorSpan,0,rbioname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvOrgName.setText(spannableString);
        }else {
            tvOrgName.setText("");
        }
        // Empty fields clear the old text, so a recycled row does not show text from a
        // previous item.
        if(!TextUtils.isEmpty(data.getReplycontent())){
            tvOrgReply.setText(data.getReplycontent());
        }else {
            tvOrgReply.setText("");
        }
        if(!TextUtils.isEmpty(data.getCommcontent())){
            tvMyComment.setText(data.getCommcontent());
        }else {
            tvMyComment.setText("");
        }
        if(!TextUtils.isEmpty(data.getReplytime())){
            tvOrgReplyTime.setText(TimeUtils.informationTime(data.getReplytime()));
        }else {
            tvOrgReplyTime.setText("");
        }
        if(TextUtils.equals(data.getReplystatus(),replyStatusNew)){
            newReply.setVisibility(View.VISIBLE);
        }else {
            newReply.setVisibility(View.GONE);
        }
        // Runs after the comment text is set, so for a deleted comment this notice overrides
        // whatever commcontent held.
        if(TextUtils.equals(replyDeletedFlag,data.getReplydelflg())){
            tvMyComment.setText("该评论已被删除");
        }
    }

    @OnClick({R.id.tv_org_name, R.id.tv_org_reply, R.id.tv_org_reply_time, R.id.tv_my_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_org_name:
                break;
            case R.id.tv_org_reply:
                break;
            case R.id.tv_my_comment:
                break;
            case R.id.tv_org_reply_time:
                break;
        }
    }
}
