/*
 * Shows one top-level comment with its author, avatar, text, time, like count and a nested reply
 * list, and forwards taps to three callback interfaces. The constructor sets every click listener
 * once; they read mData and getAdapterPosition at click time, so they act on whatever item
 * bindData stored last. bindData stores the item, resets each conditional view, then fills the
 * header and the reply section in that order. The nested CommentBottomAdapter belongs to this
 * holder and is refilled on each bind.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MonthDynamicCommenViewHodler extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {


    @BindView(R.id.img_header)
    CircleImageView imgHeader;

    @BindView(R.id.tv_mainname)
    TextView tvMainname;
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
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;

    @BindColor(R.color.color_006)
    int redColor;

    @BindColor(R.color.color_102)
    int greyColor;


    /**
     * Item from the latest bindData; null until the first bind, so the click handlers depend on
     * the holder having been bound.
     */
    private ForumsPostDetailBean.CommenListBean mData;

    /**
     * Created once per holder and reused across recycled items.
     */
    private CommentBottomAdapter mAdapter;

    private CommentListCallBack callBack;
    private CommentReplyCallBack mReplyCallBack;

    private AssistClickCallBack assistCallBack;


    public MonthDynamicCommenViewHodler(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter, CommentListCallBack callBack, CommentReplyCallBack replyCallBack, AssistClickCallBack assistClickCallBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.mReplyCallBack = replyCallBack;
        this.assistCallBack = assistClickCallBack;
        mAdapter = new CommentBottomAdapter();

        // Tapping a reply pairs the parent comment's id with the tapped reply's user id and name,
        // and reports the outer row's position rather than the reply's own index.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean.ReplyListBean item, int position) {
                mReplyCallBack.clickCenterItemReply(mData.commentId, item.uid, item.name, getAdapterPosition());
            }
        });
        // Long-pressing a reply hands over the whole parent comment plus the reply's own
        // commentId.
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean.ReplyListBean item, int position) {
                MonthDynamicCommenViewHodler.this.callBack.longClickItemReply(mData, item.commentId);
            }
        });
        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCommentList.setAdapter(mAdapter);
        // Tapping the time-and-reply strip reports the parent comment and its row position to
        // clickItemReply.
        llTimeReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthDynamicCommenViewHodler.this.callBack.clickItemReply(mData, getAdapterPosition());
            }
        });
        // Like taps go to clickAssist; setTopInfo disables this view once the like has been made,
        // so no further taps are delivered.
        tvZansum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assistCallBack.clickAssist(mData, getAdapterPosition());
            }
        });
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),mData.userUid);
            }
        });
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean object) {
        super.bindData(object);
        this.mData = object;
        // Reset runs before the fill steps because holders are recycled: without it, a row that
        // last showed replies or a liked state would keep them for an item that has neither.
        resetView();
        setTopInfo(mData);
        setReplyList(mData);
    }

    private void resetView() {
        rvCommentList.setVisibility(View.GONE);
        tvSeeAll.setVisibility(View.GONE);
        viewCenter.setVisibility(View.GONE);
        tvZansum.setActivated(false);
        tvZansum.setTextColor(greyColor);
        tvZansum.setEnabled(true);
    }

    private void setTopInfo(ForumsPostDetailBean.CommenListBean mData) {
        tvMainname.setText(mData.userName);
        GlideUtils.displayImage(imgHeader, mData.userLogo, R.mipmap.pre_default_image);
        tvMainContent.setText(mData.content);
        tvTime.setText(TimeUtils.informationTime(mData.createTime) + " · ");
        // When assistHasMade is true the like view is activated, turned red and disabled;
        // otherwise it keeps the grey, enabled state set in resetView.
        if (mData.assistHasMade()) {
            tvZansum.setActivated(true);
            tvZansum.setTextColor(redColor);
            tvZansum.setEnabled(false);
        }
        CommonUtil.setCountWithoutZero(tvZansum,mData.praiseCount);
    }

    private void setReplyList(ForumsPostDetailBean.CommenListBean mData) {
        // With a replyCount of zero or less the section stays hidden as resetView left it, and the
        // nested adapter keeps its previous list unseen.
        if (mData.replyCount > 0) {
            viewCenter.setVisibility(View.VISIBLE);
            rvCommentList.setVisibility(View.VISIBLE);
            // Counts above two add a "more" line with replyCount minus two, e.g. replyCount 5
            // gives 更多3条回复; the nested list itself shows whatever replyList holds.
            if (mData.replyCount > 2) {
                tvSeeAll.setVisibility(View.VISIBLE);
                tvSeeAll.setText("更多" + (mData.replyCount - 2) + "条回复");
            } else {
                tvSeeAll.setVisibility(View.GONE);
            }
            mAdapter.setListData(mData.replyList);
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Receives comment-level taps and reply long-presses; supplied through
     * MonthDynamicCommentAdapter.setCallBack.
     */
    public interface CommentListCallBack {
        void clickItemReply(ForumsPostDetailBean.CommenListBean commenListBean, int pos);

        void longClickItemReply(ForumsPostDetailBean.CommenListBean commenListBean, String mCommentid);
    }

    public interface CommentReplyCallBack {
        void clickCenterItemReply(String commentId, String replyedUserId, String replyName, int postion);
    }

    public interface AssistClickCallBack {
        void clickAssist(ForumsPostDetailBean.CommenListBean mData, int adapterPosition);
    }
}
