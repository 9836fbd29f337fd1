/*
 * Fills one comment row and routes its taps. bindData stores the bean, loads the avatar with
 * Glide, sets the name, time and text, picks which badge to show, and inflates one child row per
 * reply into llReply. The stored bean is what the avatar tap passes to PersonSpaceActivity.start
 * and what the reply button passes to the OnClickReplyCallBack given at construction. The
 * annotated views must already be bound when super returns, because the constructor uses
 * imgCommentPic straight away.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InfoOrEntryCommentsViewHolder extends SimpleViewHolder<InfoOrEntryCommentsBean.ListBean>  {

    @BindView(R.id.img_comment_pic)
    CircleImageView imgCommentPic;
    @BindView(R.id.rl_img_logo)
    RelativeLayout rlImgLogo;
    @BindView(R.id.tv_comments_name)
    TextView tvCommentsName;
    @BindView(R.id.tv_org_user_mark)
    TextView tvOrgUserMark;
    @BindView(R.id.img_real_student)
    ImageView imgRealStudent;
    @BindView(R.id.tv_comments_content)
    TextView tvCommentsContent;
    @BindView(R.id.tv_comments_time)
    TextView tvCommentsTime;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_comment_reply)
    TextView tvCommentReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindColor(R.color.color_004) int darkBlue;
    @BindColor(R.color.color_100) int normalBlack;
    /**
     * Last bound comment, null until the first bindData; the click handlers read it when tapped,
     * so they act on whatever comment the recycled row shows now.
     */
    private InfoOrEntryCommentsBean.ListBean mBean;
    private OnClickReplyCallBack onClickReplyCallBack;

    /**
     * The adapter argument may be null; the reply callback is kept as given and is not checked
     * here.
     */
    public InfoOrEntryCommentsViewHolder(View view, @Nullable InfoOrEntryCommentsAdapter callBack, OnClickReplyCallBack onClickReplyCallBack) {
        super(view, callBack);
        this.onClickReplyCallBack = onClickReplyCallBack;
        // Registered once per holder rather than per bind, which works because the uid is taken
        // from mBean at tap time.
        imgCommentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonSpaceActivity.start(getContext(),mBean.uid);
            }
        });
    }

    @Override
    protected void bindData(InfoOrEntryCommentsBean.ListBean bean) {
        this.mBean = bean;
        Glide.with(getContext()).load(bean.picsurl).into(imgCommentPic);
        tvCommentsName.setText(bean.uname);
        tvCommentsTime.setText(TimeUtils.informationTime(bean.createtime));
        tvCommentsContent.setText(bean.content);
        // Every branch sets both the mark and the badge, so a recycled row keeps nothing from a
        // previous comment.
        if (TextUtils.equals(bean.admsta, "01")) {
            // admsta is tested before stusta, so a bean with both equal to "01" shows only the org
            // mark.
            tvOrgUserMark.setVisibility(View.VISIBLE);
            imgRealStudent.setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.stusta, "01")) {
            tvOrgUserMark.setVisibility(View.GONE);
            imgRealStudent.setVisibility(View.VISIBLE);
        } else {
            tvOrgUserMark.setVisibility(View.GONE);
            imgRealStudent.setVisibility(View.GONE);
        }
        // Rebuild the reply rows from scratch for each bind
        llReply.removeAllViews();
        List<InfoOrEntryCommentsBean.ListBean.ReplysBean> replyBean = bean.replys;
        // A null or empty replys list hides the container, and the removeAllViews above leaves it
        // with no children either way.
        if (replyBean != null && replyBean.size() > 0) {
            llReply.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.replys.size(); i++) {
                InfoOrEntryCommentsBean.ListBean.ReplysBean replysBean = replyBean.get(i);
                // Inflating with a null parent means the reply layout's own root layout_
                // attributes are not applied; llReply gives the child its default params when it
                // is added.
                View reply = LayoutInflater.from(getContext()).inflate(R.layout.list_item_info_or_entry_comments_reply, null);
                TextView tvReplyContent = (TextView) reply.findViewById(R.id.tv_reply_content);
                TextView tvReplyCommentTime = (TextView) reply.findViewById(R.id.tv_reply_time);
                RelativeLayout rlReply = (RelativeLayout) reply.findViewById(R.id.rl_reply);
                rlReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // The four parts are coloured in step with the four colours, e.g. uname "A",
                // touname "B", content "hi" gives "A 回复 B: hi", with both names in darkBlue and
                // the rest in normalBlack.
                tvReplyContent.setText(ViewUtils.getDiffColorSpan(null,new String[]{replysBean.uname," 回复 ",replysBean.touname,": "+replysBean.content},new int[]{darkBlue,normalBlack,darkBlue,normalBlack}));
                tvReplyCommentTime.setText(TimeUtils.informationTime(replysBean.createtime));

                llReply.addView(reply);
            }
        } else {
            llReply.setVisibility(View.GONE);
        }
    }

    /**
     * onUserClickReply receives the whole bound comment; onUserClickReplytoReply takes a single
     * reply item.
     */
    public interface OnClickReplyCallBack{
        void onUserClickReply(InfoOrEntryCommentsBean.ListBean replyBean);
        void onUserClickReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean replyBean);
    }



    /**
     * Wired through the binding's debouncing listener on tv_comment_reply; a callback must have
     * been supplied, since it is invoked without a null check.
     */
    @OnClick(R.id.tv_comment_reply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_reply:
                onClickReplyCallBack.onUserClickReply(mBean);
                break;
        }
    }
}
