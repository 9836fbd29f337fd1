/*
 * Binds one organization comment row: avatar, name, text, time, like count and state, a new
 * marker, a manager badge, a reply action, and a nested list of replies. The adapter creates the
 * holder and then sets the callback and the manager flag. Binding and the click handlers read
 * both, so both must be set before bindData runs. Each bind stores the bean, rebuilds the nested
 * reply adapter, and points one reused like listener at the bean. Like toggles update the bean and
 * views before reporting, while reply deletion first asks for confirmation; both report an id and
 * a position through CommentClick, which the host implements.
 */
package com.brarerio.vgmap.activitys.org_detail.comments.adapter;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.bean.OrgCommentReplyBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrgCommentsViewHolder extends SimpleViewHolder<OrgCommentBean.ListBean> {

    /**
     * The orgstatus value that shows the manager badge; any other non-empty value hides it.
     */
    private static final String ORG_STATUS = "01";
    /**
     * Like-state codes kept in likestatus. When binding, COMMENT_HAVE_PRISE draws the red like
     * icon and any other non-empty value draws the grey one.
     */
    public static final String COMMENT_HAVE_PRISE = "01";
    public static final String COMMENT_NOT_PRISE = "00";
    @BindView(R.id.v_comment_new)
    View commentNew;
    @BindView(R.id.img_comment_pic)
    CircleImageView imgComment;
    @BindView(R.id.tv_pl_name)
    TextView tvCommentName;
    @BindView(R.id.img_org_manager)
    ImageView imgOrgManager;
    @BindView(R.id.tv_pl_sum)
    TextView tvCommentSum;
    @BindView(R.id.tv_pl_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_pl_time)
    TextView tvCommentTime;
    @BindView(R.id.img_pl_delete)
    ImageView imgCommentDelete;
    @BindView(R.id.img_pl_prise)
    ImageView imgCommentPrise;
    @BindView(R.id.tv_comment_reply)
    TextView tvCommentReply;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    /**
     * Set by the adapter right after construction. The nested reply holders, which are inner
     * classes of this holder, also read it.
     */
    private boolean isOrgManager = false;

    //机构回复评论内容
    private TextView tvOrgReplyContent;
    private TextView tvOrgReplyTime;
    private ImageView imgReplyDelete;
    private RelativeLayout rlOrgReply;
    /**
     * The nested reply list, looked up by id here rather than through the binding class.
     */
    private RecyclerView relReply;
    private OrgCommentReplyAdapter orgCommentReplyAdapter;
    /**
     * The last bean passed to bindData. The avatar listener reads it at click time, so it follows
     * whatever row this recycled holder now shows.
     */
    private OrgCommentBean.ListBean data;

    private CommentClick commentClick;

    public void setOrgManager(boolean orgManager) {
        isOrgManager = orgManager;
    }

    public void setCommentClick(CommentClick commentClick) {
        this.commentClick = commentClick;
    }

    /**
     * The bound view fields must already be filled when super returns, because imgComment is used
     * right after it.
     */
    public OrgCommentsViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgCommentBean.ListBean> adapter) {
        super(view, adapter);
        relReply = (RecyclerView) view.findViewById(R.id.rel_reply);
        // One like listener per holder, reused across binds; only its comment field changes.
        mPriseClickListener = new PriseClickListener();
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A comment with an empty uid opens no profile.
                if (!TextUtils.isEmpty(data.getUid()))
                    PersonSpaceActivity.start(getContext(), data.getUid());
            }
        });
    }

    private PriseClickListener mPriseClickListener;

    /**
     * Order matters here: the manager badge visibility must be settled before the reply-action
     * check further down reads it.
     */
    @Override
    protected void bindData(OrgCommentBean.ListBean bean) {
        data = bean;
        List<OrgCommentReplyBean> replyList = bean.getReplyList();
        // A fresh reply adapter and layout manager are made on every bind, so the nested list
        // shows only this bean's replies.
        orgCommentReplyAdapter = new OrgCommentReplyAdapter();
        orgCommentReplyAdapter.setListData(replyList);
        relReply.setLayoutManager(new LinearLayoutManager(getContext()));
        relReply.setAdapter(orgCommentReplyAdapter);

        // A comstatus of "01" shows the new-comment marker; any other value, null included, hides
        // it.
        if (TextUtils.equals(bean.getComstatus(), "01")) {
            commentNew.setVisibility(View.VISIBLE);
        } else {
            commentNew.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getUname())) {
            tvCommentName.setText(bean.getUname());
        } else {
            // Fallback label for a comment with no nickname.
            tvCommentName.setText("暂无昵称");
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvCommentContent.setText(bean.getContent());
        }
        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            tvCommentTime.setText(TimeUtils.informationTime(bean.getCreatetime()));
        }

        // Glide shows the default avatar when the picture fails to load.
        Glide.with(getContext()).load(bean.getPicsurl()).error(R.mipmap.touxiang_login).into(imgComment);
        tvCommentSum.setText(String.valueOf(bean.getLikecount()));

        // When orgstatus is empty, the badge keeps whatever visibility it had before.
        if (!TextUtils.isEmpty(bean.getOrgstatus())) {
            if (TextUtils.equals(ORG_STATUS, bean.getOrgstatus())) {
                imgOrgManager.setVisibility(View.VISIBLE);
            } else {
                imgOrgManager.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(bean.getLikestatus())) {
            if (TextUtils.equals(COMMENT_HAVE_PRISE, bean.getLikestatus())) {
                imgCommentPrise.setImageResource(R.mipmap.zan_little_r);
            } else {
                imgCommentPrise.setImageResource(R.mipmap.zan_little_g);
            }
        }
        // The reply action shows only when the viewer is a manager and this comment has no manager
        // badge. For example, isOrgManager true with orgstatus "00" leaves the badge GONE and
        // shows the action, while orgstatus "01" hides it. Both else branches hide the action, so
        // replycontent does not change the result.
        if (isOrgManager && imgOrgManager.getVisibility() == View.GONE) {
            tvCommentReply.setVisibility(View.VISIBLE);
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(bean.getReplycontent())) {
                tvCommentReply.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            } else {
                tvCommentReply.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            }
        }
        // The shared like listener is pointed at this bean before it can fire for this row; both
        // the icon and the count text toggle the like.
        mPriseClickListener.comment = bean;
        imgCommentPrise.setOnClickListener(mPriseClickListener);
        tvCommentSum.setOnClickListener(mPriseClickListener);
        tvCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole bean to the host so it can build a reply to this comment.
                commentClick.addReply(
                        bean
                );
            }
        });
    }

    /**
     * Toggles a like on the client first: the icon, the count and the bean's likestatus change,
     * and then the host is told the comment id and this holder's position.
     */
    class PriseClickListener implements View.OnClickListener {
        OrgCommentBean.ListBean comment;

        @Override
        public void onClick(View view) {
            // Only the exact COMMENT_NOT_PRISE value counts as not liked; null, empty or any other
            // value takes the unlike branch. For example, count 5 with status "00" becomes 6 with
            // "01", and then addCommentLike runs.
            if (TextUtils.equals(COMMENT_NOT_PRISE, comment.getLikestatus())) {//点赞
                imgCommentPrise.setImageResource(R.mipmap.zan_little_r);
                comment.setLikecount(comment.getLikecount() + 1);
                comment.setLikestatus(COMMENT_HAVE_PRISE);
                tvCommentSum.setText(String.valueOf(comment.getLikecount()));
                commentClick.addCommentLike(comment.getCoid(), getPosition());
            } else {//取消赞
                imgCommentPrise.setImageResource(R.mipmap.zan_little_g);
                // Keeps the count from going below zero. At 0 it stays 0, but the status still
                // flips and removeCommentLike is still called.
                if (comment.getLikecount() >= 1) {
                    comment.setLikecount(comment.getLikecount() - 1);
                }
                comment.setLikestatus(COMMENT_NOT_PRISE);
                tvCommentSum.setText(String.valueOf(comment.getLikecount()));
                commentClick.removeCommentLike(comment.getCoid(), getPosition());
            }
        }
    }

    /**
     * Inner class; each reply holder keeps its own reply view fields, so every reply row binds
     * into its own views.
     */
    public class OrgCommentReplyViewHolder extends SimpleViewHolder<OrgCommentReplyBean> {
        private TextView tvOrgReplyContent;
        private TextView tvOrgReplyTime;
        private ImageView imgReplyDelete;
        private RelativeLayout rlOrgReply;

        /**
         * Reply views are looked up by id directly, not through a binding class.
         */
        public OrgCommentReplyViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgCommentReplyBean> adapter) {
            super(view, adapter);
            tvOrgReplyContent = (TextView) view.findViewById(R.id.tv_org_reply_content);
            tvOrgReplyTime = (TextView) view.findViewById(R.id.tv_org_reply_time);
            imgReplyDelete = (ImageView) view.findViewById(R.id.img_reply_delete);
            rlOrgReply = (RelativeLayout) view.findViewById(R.id.rl_org_reply);
        }

        @Override
        protected void bindData(OrgCommentReplyBean bean) {
            if(bean!=null)
                rlOrgReply.setVisibility(View.VISIBLE);
            String createtime = bean.getCreatetime();
            String content = bean.getContent();
            // Captured as final so the delete dialog's callback can use it.
            final int coid = bean.getCoid();

            // The content is shown after a fixed label prefix.
            tvOrgReplyContent.setText("机构回复：" + content);
            tvOrgReplyTime.setText(TimeUtils.informationTime(createtime));
            imgReplyDelete.setVisibility(View.VISIBLE);
            // isOrgManager belongs to the enclosing comment holder, so the delete icon shows only
            // for managers; the VISIBLE set just above is always overridden.
            if (isOrgManager) {
                imgReplyDelete.setVisibility(View.VISIBLE);
            } else {
                imgReplyDelete.setVisibility(View.GONE);
            }
            imgReplyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deletion goes through a confirmation dialog, and the host is called only
                    // from the dialog's listener.
                    new IOSStyleDialog(getContext(), "您确认删除该条回复吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The position is the reply's place in the nested reply list, not the
                            // comment's place in the outer list. getAdapterPosition returns
                            // NO_POSITION (-1) if the row is no longer in the adapter.
                            commentClick.removeReply(coid,getAdapterPosition());
                        }
                    }).show();

                }
            });
        }
    }

    /**
     * An inner class, so the reply holders it creates can reach the enclosing holder's
     * isOrgManager flag and commentClick.
     */
    public class OrgCommentReplyAdapter extends SimpleRecyclerAdapter<OrgCommentReplyBean> {

        @Override
        public SimpleViewHolder<OrgCommentReplyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrgCommentReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_pinglunkuang, null), this);
        }
    }

    //评论的点击事件
    public interface CommentClick {
        //删除评论
        void removeComment(int coid, int position);

        //评论的点赞
        void addCommentLike(int coid, int position);

        //取消评论的点赞
        void removeCommentLike(int coid, int position);

        //回复评论
        void addReply(OrgCommentBean.ListBean bean);

        //删除回复评论
        void removeReply(int coid, int position);
    }
}
