/*
 * Shows one reply row. bindData joins repuname, " 回复 ", a second name, ": " and content into a
 * SpannableString, colors the leading name darkBlueColor and puts the result in tvReplyContent.
 * tvReplyTime gets createtime formatted by TimeUtils.informationTime.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CommentReplyDetailBean;
import com.brarerio.vgmap.utils.TimeUtils;

/**
 * 动态评论详情
 */

public class DynamicCommentReplyViewHolder extends SimpleViewHolder<CommentReplyDetailBean.ListBean> {
  @BindView(R.id.tv_reply_content)
  TextView tvReplyContent;
  @BindView(R.id.tv_reply_time)
  TextView  tvReplyTime;

  /**
   * Resolved to an int during binding and used as the span color.
   */
  @BindColor(R.color.color_004)
  int darkBlueColor;

  public DynamicCommentReplyViewHolder(View itemView, DynamicCommentReplyAdapter adapter) {
    super(itemView, adapter);
  }

  @Override
  protected void bindData(CommentReplyDetailBean.ListBean bean) {
    // The base bindData runs first with the same bean.
    super.bindData(bean);
    SpannableString ss=null;
    // When repeduname is empty, the second name slot also uses repuname.
    if(TextUtils.isEmpty(bean.repeduname)){
      // concat throws on null, so both repuname and content must be non-null here.
      ss=new SpannableString(bean.repuname.concat(" 回复 ".concat(bean.repuname).concat(": ").concat(bean.content)));
      // The span covers repuname plus the space after it. For repuname "Amy" (length 3), it spans
      // indexes 0 to 4, which is "Amy ". INCLUSIVE_EXCLUSIVE means text inserted at the start
      // would take the color and text at the end would not.
      ss.setSpan(new ForegroundColorSpan(darkBlueColor), 0, bean.repuname.length() + 1 ,
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }else{
      if(TextUtils.equals(bean.orgsta,"01")){
        ss=new SpannableString(bean.repuname.concat(" 回复 ".concat(bean.repeduname).concat(": ").concat(bean.content)));
        ss.setSpan(new ForegroundColorSpan(darkBlueColor), 0, bean.repuname.length() + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }else{
        ss=new SpannableString(bean.repuname.concat(" 回复 ".concat(bean.repeduname).concat(": ").concat(bean.content)));
        ss.setSpan(new ForegroundColorSpan(darkBlueColor), 0, bean.repuname.length() + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    tvReplyContent.setText(ss);

    tvReplyTime.setText(TimeUtils.informationTime(bean.createtime));
  }
}
