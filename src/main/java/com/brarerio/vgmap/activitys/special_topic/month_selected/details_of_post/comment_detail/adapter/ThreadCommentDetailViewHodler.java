/*
 * Renders one reply row: avatar, content, time, praise count and a name line whose colored part
 * marks the replier. Click listeners are attached once in the constructor and read mData, which
 * bindData replaces on each rebind. Praise clicks go out through CommentDetailCallBack with the
 * row's adapter position, and avatar taps open the replier's PersonSpaceActivity.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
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
import com.brarerio.vgmap.weigets.ImageSpanCentre;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreadCommentDetailViewHodler extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_allname)
    TextView tvAllname;
    @BindView(R.id.tv_zansum)
    TextView tvZansum;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.tv_main_content)
    TextView tvMainContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_time_reply)
    LinearLayout llTimeReply;
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;
    private CommentDetailBean.ReplyListBean mData;
    private String mainUserId;
    private CommentDetailCallBack commentCaqllBack;
    public ThreadCommentDetailViewHodler(View itemView, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter, CommentDetailCallBack callBack,String mainUserId) {
        super(itemView, adapter);
        commentCaqllBack = callBack;
        this.mainUserId = mainUserId;
        // The views are used right after super(), so they must already be bound by that point.
        tvZansum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row's data and current adapter position; the presenter's
                // clickZanWithItem uses that position to index its reply list.
                commentCaqllBack.assistClick(mData,getAdapterPosition());
            }
        });

        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),mData.uid);
            }
        });
    }

    @Override
    protected void bindData(final CommentDetailBean.ReplyListBean data) {
        super.bindData(data);
        mData = data;
        // Holders are recycled, so the praised look from an earlier row is cleared before the new
        // data is applied.
        resetView();
        setReplyBean(data);
    }

    private void resetView() {
        tvZansum.setActivated(false);
        tvZansum.setTextColor(greyColor);
        tvZansum.setEnabled(true);
    }

    private void setReplyBean(CommentDetailBean.ReplyListBean dataBean) {
        GlideUtils.displayImage(imgHeader, dataBean.logo, R.mipmap.pre_default_image);
        tvMainContent.setText(dataBean.content);
        // The trailing " · " separates the time from the reply label that follows it.
        tvTime.setText(TimeUtils.informationTime(dataBean.createTime) + " · ");
        // A praised reply gets the activated red style and a disabled control, so it cannot be
        // clicked again.
        if (dataBean.assistHasMade()) {
            tvZansum.setActivated(true);
            tvZansum.setTextColor(redColor);
            tvZansum.setEnabled(false);
        }
        CommonUtil.setCountWithoutZero(tvZansum, dataBean.praiseCount);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.louzhu_lable_blue);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//此为必须写的
        ImageSpanCentre imgspan = new ImageSpanCentre(drawable, 2);
        ImageSpanCentre imgspanuser = new ImageSpanCentre(drawable, 2);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        SpannableString spannableString = null;
        // Length of the name with line feeds stripped, or 0 when it is empty, so the color span
        // never runs past the text, e.g. "Ann" colors characters 0 to 3.
        int namelenth = TextUtils.isEmpty(dataBean.name) ? 0 : (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(dataBean.name)) ? 0 : TextViewUtil.getStrWithoutLineFeed(dataBean.name).length());
        int tonamelenth = TextUtils.isEmpty(dataBean.toName) ? 0 : (TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(dataBean.toName)) ? 0 : TextViewUtil.getStrWithoutLineFeed(dataBean.toName).length());
        // A reply addressed to the top comment's author shows only the replier's name; any other
        // reply reads "name 回复 toName". Only the leading name is colored in either case.
        if (TextUtils.equals(dataBean.toUid, mainUserId)) {
            String useRname = dataBean.name == null ? "" : dataBean.name;
            spannableString = new SpannableString(useRname);
            spannableString.setSpan(blueSpan, 0, namelenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String useRname = dataBean.name + " 回复 " + dataBean.toName;
            spannableString = new SpannableString(useRname);
            spannableString.setSpan(blueSpan, 0, namelenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAllname.setText(spannableString);
    }

    /**
     * Implemented by the screen to receive praise clicks for a row.
     */
    public interface CommentDetailCallBack{
        void assistClick(CommentDetailBean.ReplyListBean mData, int adapterPosition);
    }
}
