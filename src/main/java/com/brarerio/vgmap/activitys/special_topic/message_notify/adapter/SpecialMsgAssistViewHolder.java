/*
 * Binds one like notification to a row: avatar, unread dot, name, relative time, a label for what
 * was liked, and a right-hand preview that is either a picture or text. bindData runs a series of
 * type checks in order, and each one overwrites views set by the ones before it, so the last
 * matching check decides what shows. The bound item is kept in a field so that the avatar
 * listener, created once per holder, opens the person space of whichever user is bound at click
 * time.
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
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgAssistBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialMsgAssistViewHolder extends SimpleViewHolder<SpecialMsgAssistBean.ListBean> {
    /**
     * A redsta value equal to this marks an unread item and shows the red dot.
     */
    public static final String IS_NEW = "01";
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red)
    View viewRed;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private SpecialMsgAssistBean.ListBean mData;
    private LogoCallBack callBack;

    public SpecialMsgAssistViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialMsgAssistBean.ListBean> adapter,LogoCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        // mData is null until the first bindData; the listener reads it when clicked, not when it
        // is created.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),mData.uid);
            }
        });
    }

    @Override
    protected void bindData(SpecialMsgAssistBean.ListBean mData) {
        super.bindData(mData);
        this.mData = mData;
        // An empty or null picsurl falls back to the default avatar resource instead of a URL.
        Glide.with(getContext()).load(TextUtils.isEmpty(mData.picsurl) ? R.mipmap.user_default :
                mData.picsurl).into(imgUserLogo);
        viewRed.setVisibility(TextUtils.equals(mData.redsta, IS_NEW) ? View.VISIBLE : View.GONE);
        tvName.setText(mData.uname);
        tvTime.setText(TimeUtils.informationTime(mData.createtime));

        // For liked articles and courses, a non-empty showPic shows the picture and hides the
        // text; otherwise the title is shown as text.
        if (mData.isAssistMonth()){
            if (TextUtils.isEmpty(mData.showPic)){
                imgRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(mData.title);
            }else {
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight,mData.showPic,R.mipmap.pre_default_image);
                tvRight.setVisibility(View.GONE);
            }
        }
        if (mData.isAssistCource()){
            if (TextUtils.isEmpty(mData.showPic)){
                imgRight.setVisibility(View.GONE);
                tvRight.setText(mData.title);
                tvRight.setVisibility(View.VISIBLE);
            }else {
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight,mData.showPic,R.mipmap.pre_default_image);
                tvRight.setVisibility(View.GONE);
            }
        }
        // Liked teacher entries always show the picture slot and hide the text, even when showPic
        // is empty.
        if (mData.isAssistTec()) {
            tvRight.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgRight, mData.showPic, R.mipmap.pre_default_image);
        }

        // Reply types decide by content instead: empty content shows the picture, otherwise the
        // content is shown as text.
        if (mData.isReplyMonth() || mData.isReplyCource()) {
            if (TextUtils.isEmpty(mData.content)) {
                imgRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                GlideUtils.displayImage(imgRight, mData.showPic, R.mipmap.pre_default_image);
            } else {
                imgRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(mData.content);
            }
        }

        // Sets the liked-your-comment label; tvRight gets content again, the same as in the branch
        // above.
        if (mData.isReplyMonth() || mData.isReplyCource()) {
            tvType.setText("赞了你的评论");
            tvRight.setText(mData.content);
        }

        // If more than one assist flag were true, the later check would win, so teacher beats
        // course and course beats article; the right text is set to the title here even when the
        // picture is the visible part.
        if (mData.isAssistTec() || mData.isAssistMonth() || mData.isAssistCource()) {
            String assisType = "";
            if (mData.isAssistMonth()) {
                assisType = "赞了你的好文";
            }
            if (mData.isAssistCource()) {
                assisType = "赞了你的好课";
            }
            if (mData.isAssistTec()) {
                assisType = "赞了你发布的名师";
            }
            tvType.setText(assisType);
            tvRight.setText(mData.title);
        }
    }

    /**
     * Receives the bound item and its adapter position.
     */
    public interface LogoCallBack{
        void logoClick(SpecialMsgAssistBean.ListBean data,int position);
    }
}
