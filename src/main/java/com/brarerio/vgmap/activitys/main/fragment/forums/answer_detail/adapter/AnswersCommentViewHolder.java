/*
 * Shows one reply row. Binding stores the entry, then fills in the avatar, the verified badge, the
 * content, the time and a coloured name line whose wording depends on who replies to whom. The
 * reply flag and the two user ids are fixed for each holder when it is built. The avatar click
 * reads whichever entry was bound last and opens that user's space.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswersCommentViewHolder extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {


    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_time_reply)
    LinearLayout llTimeReply;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    private boolean showReply;
    private CommentDetailBean.ReplyListBean data;
    private String mainUserId;
    private String lordUserId;

    /**
     * imgHeader is used as soon as super returns, so the base constructor must already have
     * injected the views.
     */
    public AnswersCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter, boolean showReply, String mainUserId, String lordUserId) {
        super(itemView, adapter);
        this.showReply = showReply;
        this.mainUserId = mainUserId;
        this.lordUserId = lordUserId;
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the data field at click time rather than capturing an entry, so after the
                // holder is recycled it opens the user of the row now bound.
                PersonSpaceActivity.start(getContext(), data.uid);
            }
        });
    }

    @Override
    protected void bindData(CommentDetailBean.ReplyListBean data) {
        // Keeps the entry for the avatar click listener, then lets the base class do its own
        // binding before the row is filled.
        this.data = data;
        super.bindData(data);

        setAllInfo(data);

    }

    private void setAllInfo(CommentDetailBean.ReplyListBean data) {
        // Both branches set the badge's visibility, so a recycled row never keeps a badge from the
        // entry it showed before.
        if (CommonUtil.isHasV(data.vflg)) {
            imgLzV.setVisibility(View.VISIBLE);
        } else {
            imgLzV.setVisibility(View.GONE);
        }
        tvReply.setVisibility(showReply ? View.VISIBLE : View.GONE);
        SpannableString spannableString;
        GlideUtils.displayImage(imgHeader, data.logo, R.mipmap.pre_default_image);
        tvContent.setText(data.content);
        // The " · " separator is added only when the reply control is visible, so the time is not
        // followed by a dangling dot when replies are hidden.
        tvTime.setText(TimeUtils.informationTime(data.createTime) + (showReply ? " · " : ""));
        // One span object is created on each bind and attached to the single string that the
        // branches below build.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        // nameLength is 0 for a null or empty name, or when TextViewUtil.getStrWithoutLineFeed
        // returns empty; otherwise it is that result's length. For example, a result of "Tom"
        // gives 3, so characters 0 to 3 of the name line are coloured.
        int nameLength = TextUtils.isEmpty(data.name)? 0:(TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.name))?0:TextViewUtil.getStrWithoutLineFeed(data.name).length());
        int toNameLength = TextUtils.isEmpty(data.toName)? 0:(TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.toName))?0:TextViewUtil.getStrWithoutLineFeed(data.toName).length());
        // A reply to the main comment shows only the replier's name, with three trailing spaces
        // when the replier is lordUserId. Any other reply shows "name 回复 toName".
        if (TextUtils.equals(data.toUid, mainUserId)) { //回复主评论
            if (TextUtils.equals(data.uid, lordUserId)) {
                String text = data.name + "   ";
                spannableString = new SpannableString(text);
                spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String text =  data.name == null ? "" : data.name;
                spannableString = new SpannableString(text);
                spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (TextUtils.equals(data.uid, lordUserId)) {
                if (TextUtils.equals(data.toUid, lordUserId)) {
                    // For name Ann and toName Bob this gives "Ann   回复 Bob", and only the first 3
                    // characters are coloured, so the target name keeps the view's default colour.
                    String text = data.name + "   回复 " + data.toName;
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String text = data.name + "   回复 " + data.toName;
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (TextUtils.equals(data.toUid, lordUserId)) {
                    // Here 回复 has one space on each side and two spaces follow the target name,
                    // for example "Ann 回复 Bob  ". The span still covers only the replier's name.
                    String text = data.name + " 回复 " + data.toName + "  ";
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String text = data.name + " 回复 " + data.toName;
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(foregroundColorSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvName.setText(spannableString);
    }
}
