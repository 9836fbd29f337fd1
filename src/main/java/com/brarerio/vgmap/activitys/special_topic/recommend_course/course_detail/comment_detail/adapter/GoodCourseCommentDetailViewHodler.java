/*
 * Binds one reply row: avatar, text, relative time, like count and a name line that shows either
 * just the replier or "name 回复 toName". The adapter creates it with a fixed callback and main
 * author id; bindData stores the current reply in mData, resets the like button and then fills the
 * views. The like button's click listener reads mData and the current adapter position at tap
 * time.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ImageSpanCentre;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodCourseCommentDetailViewHodler extends SimpleViewHolder<CommentDetailBean.ReplyListBean> {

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
    private CommentDetailBean.ReplyListBean mData;
    private CommentDetailCallBack commentCaqllBack;

    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;

    private String mainUserId;
    /**
     * The click listener is set once here but reads mData when tapped, so it reports the reply
     * bound last; tvZansum must already be bound when super returns.
     */
    public GoodCourseCommentDetailViewHodler(View itemView, @Nullable SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> adapter, CommentDetailCallBack commentCaqllBack, String mainUserId) {
        super(itemView, adapter);
        this.commentCaqllBack = commentCaqllBack;
        this.mainUserId = mainUserId;
        tvZansum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCaqllBack.assistClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(CommentDetailBean.ReplyListBean data) {
        super.bindData(data);
        mData = data;
        // resetView runs before filling because holders are recycled: without it a row that last
        // showed a liked reply would stay red and disabled.
        resetView();
        setReplyBean(data);
    }

    private void setReplyBean(CommentDetailBean.ReplyListBean data) {
        GlideUtils.displayImage(imgHeader, data.logo, R.mipmap.pre_default_image);
        tvMainContent.setText(data.content);
        tvTime.setText(TimeUtils.informationTime(data.createTime) + " · ");
        // Liked replies turn the count red and disable it, which blocks a second tap from this
        // row.
        if (data.assistHasMade()) {
            tvZansum.setActivated(true);
            tvZansum.setTextColor(redColor);
            tvZansum.setEnabled(false);
        }
        CommonUtil.setCountWithoutZero(tvZansum, data.praiseCount);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.louzhu_lable_blue);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ImageSpanCentre imageSpanCentre = new ImageSpanCentre(drawable, 2);
        ImageSpanCentre imageSpanreply = new ImageSpanCentre(drawable, 2);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#576B95"));
        SpannableString sp;
        int nameLength;
        int replyNameLength;
        // Lengths come from the name with line feeds removed; null or empty gives 0, so the blue
        // span is then empty. Example: name "Ann" gives 3, coloring just those characters.
        nameLength = TextUtils.isEmpty(data.name)?0: TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.name)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.name).length();
        replyNameLength =  TextUtils.isEmpty(data.toName)?0: TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.toName)) ? 0 : TextViewUtil.getStrWithoutLineFeed(data.toName).length();
        //如果被回复人的id==主贴作者id，回复模板不同
        if (TextUtils.equals(data.toUid,mainUserId) ) {
            String strMake = data.name == null ? "" : data.name;
            sp = new SpannableString(strMake);
            sp.setSpan(blueSpan, 0, nameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            // Example: name "Ann" and toName "Bob" give "Ann 回复 Bob", with only "Ann" blue.
            String strMake = data.name + " 回复 " + data.toName;
            sp = new SpannableString(strMake);
            sp.setSpan(blueSpan, 0, nameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAllname.setText(sp);
    }

    private void resetView() {
        tvZansum.setActivated(false);
        tvZansum.setTextColor(greyColor);
        tvZansum.setEnabled(true);
    }

    /**
     * Receives like taps with the bound reply and its adapter position, which is
     * RecyclerView.NO_POSITION if the row is no longer in the adapter.
     */
    public interface CommentDetailCallBack {
        void assistClick(CommentDetailBean.ReplyListBean bean,int positon);

    }
}
