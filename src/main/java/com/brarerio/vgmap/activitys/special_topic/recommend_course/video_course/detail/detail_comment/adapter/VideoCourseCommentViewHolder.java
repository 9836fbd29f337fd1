/*
 * Shows one top-level comment: its author, time, text, like state and count, plus the replies sent
 * with it in a nested list. The constructor wires the nested reply adapter and all click listeners
 * once. bindData then resets the row, fills the top section and fills the reply list, in that
 * order, because rows are reused across comments. Listeners read mData when clicked, so they act
 * on whichever comment was bound last; every action goes to the VideoCourseCommentCallBack except
 * an avatar tap, which opens the author's PersonSpaceActivity.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCourseCommentViewHolder extends SimpleViewHolder<VideoCourseCommentBean.ListBean> {

    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_mainname)
    TextView tvMainname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_main_content)
    TextView tvMainContent;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_znnnum)
    TextView tvZnnnum;
    @BindView(R.id.ll_assist)
    LinearLayout llAssist;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;

    /**
     * redColor marks a like already given, while blackColor is the default count color that
     * resetView() restores.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;
    @BindColor(R.color.color_100)
    int blackColor;

    /**
     * Holds the comment last passed to bindData; it is null until the first bind and is read by
     * every click listener at click time.
     */
    private VideoCourseCommentBean.ListBean mData;
    private VideoCourseReplyAdapter mAdapter;
    private VideoCourseCommentCallBack mCallBack;

    public VideoCourseCommentViewHolder(final View itemView, final SimpleRecyclerAdapter adapter, VideoCourseCommentCallBack callBack) {
        super(itemView, adapter);
        mCallBack = callBack;
        // This runs after super, so the bound views exist; the nested adapter is therefore made
        // once per holder and kept across binds.
        refreshCallBack();
    }

    @Override
    protected void bindData(VideoCourseCommentBean.ListBean data) {
        super.bindData(data);
        this.mData = data;

        // The reset must come first: setTopInfo only sets the liked state and reply count when
        // they apply, and setReplyList only shows the reply views when there are replies. Skipping
        // the reset would leave values from the comment this row showed before.
        resetView();
        setTopInfo(data);
        setReplyList(data);
    }

    /**
     * 复原view
     */
    private void resetView(){
        //隐藏回复
        rvComments.setVisibility(View.GONE);
        tvSeeAll.setVisibility(View.GONE);

        //恢复赞的状态
        imgZan.setActivated(false);
        tvZnnnum.setTextColor(blackColor);
        llAssist.setEnabled(true);

        // This label shows when there are no replies; setTopInfo replaces it with the count.
        tvComment.setText("回复");
    }

    private void setTopInfo(VideoCourseCommentBean.ListBean data){
        // For example, a replyCount of 4 shows "4" instead of the reply label.
        if(data.replyCount > 0){
            tvComment.setText(data.replyCount+"");
        }
        tvMainname.setText(data.userName);
        GlideUtils.displayImage(imgHeader,data.userLogo, R.mipmap.pre_default_image);
        tvMainContent.setText(data.content);
        tvTime.setText(TimeUtils.informationTime(data.createTime)+ " · ");

        // A liked comment also disables the like area, so onClickPrise cannot fire again until the
        // row is rebound to an unliked comment.
        if(data.assistHasMade()){
            imgZan.setActivated(true);
            tvZnnnum.setTextColor(redColor);
            llAssist.setEnabled(false);
        }

        CommonUtil.setCountWithoutZero(tvZnnnum,data.praiseCount);
    }

    private void setReplyList(VideoCourseCommentBean.ListBean data){
        if(data.replyCount > 0) {
            rvComments.setVisibility(View.VISIBLE);
            // The count must be set before reply rows are created, because the reply adapter
            // passes it to each reply row only at creation time.
            mAdapter.setMaxReplyCount(data.replyCount);
            //回复
            if(data.replyCount > 2){
                tvSeeAll.setVisibility(View.VISIBLE);
                tvSeeAll.setText("更多"+(data.replyCount - 2)+"条回复");
            }else {
                tvSeeAll.setVisibility(View.GONE);
            }

            // replyList is passed as is; nothing here trims it to two items.
            mAdapter.setListData(data.replyList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void refreshCallBack(){

        mAdapter = new VideoCourseReplyAdapter();
        // The context comes from the row, so the nested list uses the same context as its host.
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(mAdapter);

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<VideoCourseCommentBean.ListBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(VideoCourseCommentBean.ListBean.ReplyListBean data, int position) {
                mCallBack.onLongClickReply(mData,data);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<VideoCourseCommentBean.ListBean.ReplyListBean>() {
            @Override
            public void onItemClick(VideoCourseCommentBean.ListBean.ReplyListBean data, int position) {
               mCallBack.onClickReplyCommtent(data);
            }
        });

        llAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time and can be RecyclerView.NO_POSITION
                // while the row is being removed or rebound.
                mCallBack.onClickPrise(mData,getAdapterPosition());
            }
        });

        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onClickReply(mData);
            }
        });

        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is taken from mData at tap time, so it follows the latest bind.
                PersonSpaceActivity.start(getContext(),mData.userUid);
            }
        });
    }

    /**
     * Lists the actions a comment row reports to its host: a tap or long press on a reply, the
     * reply button on the comment, and the like button together with the row's position.
     */
    public interface VideoCourseCommentCallBack{

        void onClickReplyCommtent(VideoCourseCommentBean.ListBean.ReplyListBean data);

        void onLongClickReply(VideoCourseCommentBean.ListBean data,VideoCourseCommentBean.ListBean.ReplyListBean reply);

        void onClickReply(VideoCourseCommentBean.ListBean data);

        void onClickPrise(VideoCourseCommentBean.ListBean data,int position);
    }
}
