/*
 * Binds one reply into a recycled list row. bindData stores the reply, clears the like state left
 * by an earlier reply, then fills in the avatar, badge, content, time, like count and a styled
 * name line. The name line is built by comparing the reply's uid and toUid with the lordUserId and
 * mainUserId given to the constructor, colouring the sender's name and sometimes inserting a badge
 * image. Taps on the like count go to CommentDetailCallBack with the current reply and position,
 * and taps on the avatar open PersonSpaceActivity for that reply's uid.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean.ReplyListBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ImageSpanCentre;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailItemViewHolder extends SimpleViewHolder<ReplyListBean> {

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
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;

    /**
     * Reply last bound to this holder. The listeners read it at click time, so after the row is
     * reused they act on its current reply.
     */
    private ReplyListBean mData;
    private CommentDetailCallBack commentCallBack;
    private String lordUserId;//楼主uid
    private String mainUserId;

    /**
     * Callers pass mainUserId before lordUserId, the reverse of the field order. tvZansum and
     * imgHeader must already be bound when super returns, because they are used right below.
     */
    public CommentDetailItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ReplyListBean> adapter,
                                       CommentDetailCallBack commentCallBack, String mainUserId, String lordUserId) {
        super(itemView, adapter);
        this.commentCallBack = commentCallBack;
        this.mainUserId = mainUserId;
        this.lordUserId = lordUserId;
        tvZansum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition can be RecyclerView.NO_POSITION if the tap comes while the
                // list is updating, and the callback gets that value unchanged.
                commentCallBack.assistClick(mData, getAdapterPosition());
            }
        });
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonSpaceActivity.start(getContext(),mData.uid);
            }
        });
    }

    @Override
    protected void bindData(ReplyListBean data) {
        super.bindData(data);
        this.mData = data;
        // Reset has to run first, because setReplyBean only turns the liked state on and never
        // off. Without it, a reused row could still show an earlier reply as liked.
        resetView();
        setReplyBean(data);
    }

    /*
     * 清空数据
     **/
    private void resetView() {
        tvZansum.setActivated(false);
        tvZansum.setTextColor(greyColor);
        tvZansum.setEnabled(true);
    }

    private void setReplyBean(ReplyListBean data) {
        //是否显示v
        imgLzV.setVisibility(CommonUtil.isHasV(data.vflg) ? View.VISIBLE : View.GONE);
        //加载头像
        GlideUtils.displayImage(imgHeader, data.logo, R.mipmap.pre_default_image);
        //加载评论内容
        tvMainContent.setText(data.content);
        //加载时间
        tvTime.setText(TimeUtils.informationTime(data.createTime) + " · ");

        //判断点赞是否已经点赞
        if (data.assistHasMade()) {
            // A liked reply is activated, red and disabled, so a second tap can't call assistClick
            // again.
            tvZansum.setActivated(true);
            tvZansum.setTextColor(redColor);
            tvZansum.setEnabled(false);
        }

        //设置点赞数量
        CommonUtil.setCountWithoutZero(tvZansum, data.praiseCount);

        Drawable mDrawableLogo;
        int imgSize = 2;
        mDrawableLogo = ContextCompat.getDrawable(getContext(), R.mipmap.louzhu_lable_blue);
        // ImageSpan draws the drawable within its bounds, so they are set to its minimum size
        // first.
        mDrawableLogo.setBounds(0, 0, mDrawableLogo.getMinimumWidth(), mDrawableLogo.getMinimumHeight());
        ImageSpanCentre span0 = new ImageSpanCentre(mDrawableLogo, imgSize);

        ImageSpanCentre span1 = new ImageSpanCentre(mDrawableLogo, imgSize);

        //跟文字颜色有关
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#576B95"));

        //长度
        int nameLength = 0;
        int toNameLength = 0;
        // nameLength is the length of what TextViewUtil.getStrWithoutLineFeed returns for the
        // name. It stays 0 when the name or that result is empty, and it ends the colour span in
        // every branch below.
        if (!TextUtils.isEmpty(data.name)) {
            if (!TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.name))) {
                nameLength = TextViewUtil.getStrWithoutLineFeed(data.name).length();
            }
        }
        if (!TextUtils.isEmpty(data.toName)) {
            if (!TextUtils.isEmpty(TextViewUtil.getStrWithoutLineFeed(data.toName))) {
                toNameLength = TextViewUtil.getStrWithoutLineFeed(data.toName).length();
            }
        }
        String str;
        SpannableString spannableString;
        // Reply addressed to mainUserId: only the sender's name is shown, with no "回复" target. The
        // badge is added when the sender is lordUserId.
        if (TextUtils.equals(data.toUid, mainUserId)) {
            if (TextUtils.equals(data.uid, lordUserId)) {
                str = data.name + "   ";
                spannableString = new SpannableString(str);
                // For name "Tom", str is "Tom   " and nameLength is 3. The colour covers 0..3 and
                // the badge covers 4..5, replacing the middle of the three spaces so one space
                // stays on each side.
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span0, nameLength + 1, nameLength + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // A null name becomes empty text here, so nameLength is 0 and the colour span
                // covers nothing.
                str = data.name == null ? "" : data.name;
                spannableString = new SpannableString(str);
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (TextUtils.equals(data.uid, lordUserId)) {
            if (TextUtils.equals(data.toUid, lordUserId)) {
                str = data.name + "   回复 " + data.toName;
                spannableString = new SpannableString(str);
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span0, nameLength + 1, nameLength + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                str = data.name + "   回复 " + data.toName;
                spannableString = new SpannableString(str);
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span0, nameLength + 1, nameLength + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Other senders: "name 回复 toName" with only the name coloured and no badge span.
            if (TextUtils.equals(data.toUid, lordUserId)) {
                str = data.name + " 回复 " + data.toName + "  ";
                spannableString = new SpannableString(str);
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                str = data.name + " 回复 " + data.toName;
                spannableString = new SpannableString(str);
                spannableString.setSpan(colorSpan1, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tvAllname.setText(spannableString);
    }

    /**
     * Implemented by the list's owner to handle like taps. It receives the bound reply and its
     * adapter position.
     */
    public interface CommentDetailCallBack {
        /**
         * 点赞
         */
        void assistClick(ReplyListBean replyBean, int childpostion);
    }
}
