/*
 * Shows one top-level comment of a post in a list row, with a nested list of its replies
 * underneath. The constructor creates the inner reply adapter and sets up the click listeners
 * once. bindData then fills the row for each bound CommenListBean, running resetView, setTopInfo
 * and setReplyList in that order. The listeners read the mData field at click time, so they always
 * report the comment bound most recently. Reply taps, like taps and reply-name taps go to the
 * three callbacks passed in, and avatar taps open PersonSpaceActivity.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

import android.support.annotation.Nullable;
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
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImgtextCommentViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {

    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_mainname)
    TextView tvMainname;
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
    @BindView(R.id.tv_zansum)
    TextView tvZansum;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_102)
    int greyColor;

    /**
     * One reply adapter per holder, created in the constructor and given new data on each bind
     * rather than replaced.
     */
    private ImgtextCommentDetailAdapter mAdapter;

    private CommentListCallBack callBack;

    private CommentReplyCallBack mreplyCallBack;

    private AssistClickCallBack assistCallBack;

    public ImgtextCommentViewHolder(View view,
                                    @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter,
                                    CommentListCallBack callBack,
                                    CommentReplyCallBack callBack2,
                                    AssistClickCallBack assistCallBack) {
        super(view, adapter);
        this.callBack = callBack;
        this.mreplyCallBack = callBack2;
        this.assistCallBack = assistCallBack;
        this.mAdapter = new ImgtextCommentDetailAdapter();
        // Name taps inside the reply list are reported with the parent comment's commentId and
        // this row's adapter position; the inner position argument is ignored. The left name
        // passes the reply's author (uid, name) and the right name passes the reply's target
        // (toUid, toName).
        mAdapter.setCallBack(new ImgtextCommentDetailViewHolder.CommentReplyCallBack() {
            @Override
            public void clickLeftName(ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int position) {
                mreplyCallBack.clickCenterItemReply(mData.commentId, bean.uid, bean.name, getAdapterPosition());
            }

            @Override
            public void clickRightName(ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int position) {
                mreplyCallBack.clickCenterItemReply(mData.commentId, bean.toUid, bean.toName, getAdapterPosition());
            }
        });

        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCommentList.setAdapter(mAdapter);


        // Tapping the time/reply area hands the whole bound comment to the list callback so the
        // caller can start a reply to it.
        llTimeReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.clickItemReply(mData, getAdapterPosition());
            }
        });
        // Like taps only reach the callback while tvZansum is enabled; setTopInfo disables it for
        // comments already liked.
        tvZansum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assistCallBack.clickAssist(mData, getAdapterPosition());
            }
        });
        // mData is read when the tap happens, not when the listener is attached, so the avatar
        // opens the space of the comment currently bound.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.userUid);
            }
        });
    }

    /**
     * Null until the first bindData call, then replaced on every bind; all listeners above depend
     * on it.
     */
    private ForumsPostDetailBean.CommenListBean mData;

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean mData) {
        super.bindData(mData);
        this.mData = mData;

        // The reset has to come first because holders are recycled. Without it, a row reused from
        // a comment that had replies or a like would keep showing the reply list and the red,
        // disabled counter.
        resetView();
        setTopInfo(mData);
        setReplyList(mData);
    }

    private void resetView() {
        rvCommentList.setVisibility(View.GONE);
        tvSeeAll.setVisibility(View.GONE);
        viewCenter.setVisibility(View.GONE);

        // Restores the not-yet-liked look (grey, clickable) as the default that setTopInfo may
        // override.
        tvZansum.setActivated(false);
        tvZansum.setTextColor(greyColor);
        tvZansum.setEnabled(true);
    }

    private void setTopInfo(ForumsPostDetailBean.CommenListBean bean) {
        imgLzV.setVisibility(CommonUtil.isHasV(bean.vflg) ? View.VISIBLE : View.GONE);

        tvMainname.setText(bean.userName);
        GlideUtils.displayImage(imgHeader,
                bean.userLogo, R.mipmap.pre_default_image);
        tvMainContent.setText(bean.content);
        tvTime.setText(TimeUtils.informationTime(bean.createTime) + " · ");


        // An already-liked comment gets the activated red counter and is disabled, so it cannot be
        // liked twice from this row.
        if (bean.assistHasMade()) {
            tvZansum.setActivated(true);
            tvZansum.setTextColor(redColor);
            tvZansum.setEnabled(false);
        }

        CommonUtil.setCountWithoutZero(tvZansum, bean.praiseCount);
    }

    private void setReplyList(ForumsPostDetailBean.CommenListBean bean) {
        // The first call only lasts when commentCount is zero or less; in that case the reply
        // views stay hidden from resetView and nothing else is updated.
        mAdapter.setMaxReplyCount(bean.commentCount);
        if (bean.commentCount > 0) {
            viewCenter.setVisibility(View.VISIBLE);
            rvCommentList.setVisibility(View.VISIBLE);
            // Example: commentCount 5 shows the see-all text with 5 - 2 = 3 and sets the max to 3;
            // commentCount 2 hides see-all and sets the max to 1.
            if (bean.commentCount > 2) {
                tvSeeAll.setVisibility(View.VISIBLE);

                tvSeeAll.setText("更多" + (bean.commentCount - 2) + "条回复");
                mAdapter.setMaxReplyCount(3);
            } else {
                tvSeeAll.setVisibility(View.GONE);
                mAdapter.setMaxReplyCount(1);
            }
            // The replyList is passed through unchanged; how many rows appear depends on the max
            // count set just above.
            mAdapter.setListData(bean.replyList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Implemented by the owner of the comment list to start a reply to a whole comment.
     */
    public interface CommentListCallBack {
        void clickItemReply(ForumsPostDetailBean.CommenListBean bean, int position);
    }

    /**
     * highId is the parent comment's commentId; uid and name identify the person tapped in a reply
     * line.
     */
    public interface CommentReplyCallBack {
        void clickCenterItemReply(String highId , String uid, String name, int oPostion);
    }

    public interface AssistClickCallBack {
        void clickAssist(ForumsPostDetailBean.CommenListBean bean, int position);
    }


}
