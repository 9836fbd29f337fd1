/*
 * Binds one comment or reply notification to a row: avatar, unread dot, name, an action label
 * joined to a relative time, the message text and a right-hand preview. bindData checks three
 * groups in order: comments on an article or course, comments on a teacher, and replies. Each
 * group sets the label and picks a picture or text for the preview. Two listeners set up in the
 * constructor read the bound item from a field: the avatar opens that user's person space, and the
 * right area passes the item and its position to the callback.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialMsgCommentViewHolder extends SimpleViewHolder<SpecialMsgCommentBean.ListBean> {
    public static final String IS_NEW = "01";
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red_point)
    View viewRedPoint;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type_and_time)
    TextView tvTypeAndTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right_info)
    TextView tvRightInfo;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    private SpecialMsgCommentBean.ListBean mData;
    private LogoCallBack callBack;

    public SpecialMsgCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialMsgCommentBean.ListBean> adapter, LogoCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        relRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is the row's current position in the adapter and can be
                // RecyclerView.NO_POSITION (-1) while a layout is pending; callBack must be
                // non-null here.
                SpecialMsgCommentViewHolder.this.callBack.logoClick(mData,getAdapterPosition());
            }
        });
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),mData.uid);
            }
        });
    }

    @Override
    protected void bindData(SpecialMsgCommentBean.ListBean mData) {
        super.bindData(mData);
        this.mData = mData;
        // An empty or null picsurl uses the default avatar resource.
        Glide.with(getContext()).load(TextUtils.isEmpty(mData.picsurl) ? R.mipmap.user_default :
                mData.picsurl).into(imgUserLogo);
        viewRedPoint.setVisibility(mData.isNewSta() ? View.VISIBLE : View.GONE);
        tvUserName.setText(mData.uname);

        if (mData.isCommentMonth() || mData.isCommentCource()) {
            // Label and time share one view: the commented-on-you text, two spaces, then the
            // formatted createtime.
            tvTypeAndTime.setText("评论了你" + "  " + TimeUtils.informationTime(mData.createtime));
            if (TextUtils.isEmpty(mData.showPic)){
                tvRightInfo.setVisibility(View.VISIBLE);
                tvRightInfo.setText(mData.title);
                imgRight.setVisibility(View.GONE);
            }else {
                tvRightInfo.setVisibility(View.GONE);
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight,mData.showPic,R.mipmap.pre_default_image);
            }
        }
        // Teacher comments never show the text preview, and the picture shows only when showPic is
        // non-empty.
        if (mData.isCommentTec()) {
            tvTypeAndTime.setText("评论了你" + "  " + TimeUtils.informationTime(mData.createtime));
            tvRightInfo.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mData.showPic)) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight, mData.showPic, R.mipmap.pre_default_image);
            }
        }
        // When there is no picture, replies show tocontent as the text preview, whereas comment
        // types show title.
        if (mData.isReplyMonth() || mData.isReplyCource()) {
            tvTypeAndTime.setText("回复了你" + "  " + TimeUtils.informationTime(mData.createtime));
            if (TextUtils.isEmpty(mData.showPic)){
                tvRightInfo.setVisibility(View.VISIBLE);
                tvRightInfo.setText(mData.tocontent);
                imgRight.setVisibility(View.GONE);
            }else {
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight,mData.showPic,R.mipmap.pre_default_image);
                tvRightInfo.setVisibility(View.GONE);
            }
        }
        // The message text is set for every row, whatever its type.
        tvContent.setText(mData.content);
    }

    public interface LogoCallBack{
        void logoClick(SpecialMsgCommentBean.ListBean data,int position);
    }
}
