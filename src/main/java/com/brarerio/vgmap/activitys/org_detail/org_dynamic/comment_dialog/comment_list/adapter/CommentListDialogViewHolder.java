/*
 * Binds one top-level comment row: avatar, name, content, like state and count, a time line ending
 * in a tappable reply link, and each reply in repList inflated into mLlReply. User gestures are
 * forwarded to the CallBack. Tapping the reply link or a reply starts a reply, long-pressing a
 * reply asks about deleting it, and tapping the comment body likes it once. Liking edits the item
 * in place and asks the adapter to redraw that position, so bindData runs again for the same item.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentListDialogViewHolder extends SimpleViewHolder<DynamicCommentBean.ListBean> {
    @BindView(R.id.img_header)
    CircleImageView mImgHeader;
    @BindView(R.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R.id.tv_org_user_mark)
    TextView mTvOrgUserMark;
    @BindView(R.id.view_reply_gray)
    View mViewReplyGray;
    /**
     * Supplied by the adapter; every click handler below calls it, so it must be non-null before
     * the user interacts with the row.
     */
    private CallBack mCallBack;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.img_zan)
    ImageView mImgZan;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.tv_time_reply)
    TextView mTvTimeReply;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;

    @BindView(R.id.tv_more_comment)
    TextView mTvMoreComment;
    @BindView(R.id.view_gray)
    View mViewGray;

    /**
     * Filled by the binding class from color resources and used as the two colors for each reply
     * line.
     */
    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_100)
    int blackColor;


    /**
     * Implemented by the owner of the list; the holder only gathers ids and names from the item
     * and the reply, and leaves every request and dialog to the implementation.
     */
    public interface CallBack {
        /**
         * 点击回复评论
         *
         * @param commenId
         * @param repuid
         * @param repuName
         * @param repeduName
         * @param item
         */
        void replyComment(String commenId, String repuid, String repuName, String repeduName, DynamicCommentBean.ListBean item);

        /**
         * 点击回复二级评论
         *
         * @param commentId
         * @param repuid
         * @param repuName
         * @param repedName
         * @param item
         */
        void replySecLevComment(String commentId, String repuid, String repuName, String repedName, DynamicCommentBean.ListBean item);

        /**
         * 设置是否可以删除动态评论
         *
         * @param coid
         * @param repuid
         * @param needAdmin
         */
        void setDeleteReply(String coid, String repuid, boolean needAdmin);

        /**
         * 点赞
         *
         * @param coid
         * @param item
         * @param replyZan
         */
        void setCommentZan(String coid, DynamicCommentBean.ListBean item, boolean replyZan);
    }

    /**
     * adapter is annotated nullable, but the like handler calls notifyItemChanged on it, so a row
     * that can be liked needs a real adapter.
     */
    public CommentListDialogViewHolder(View view, @Nullable SimpleRecyclerAdapter<DynamicCommentBean.ListBean> adapter, CallBack callBack) {
        super(view, adapter);
        mCallBack = callBack;
    }

    @Override
    protected void bindData(DynamicCommentBean.ListBean item) {
        super.bindData(item);

        // Holders are reused, so these views are reset to hidden on every bind; nothing in this
        // method shows the like row again.
        mTvOrgUserMark.setVisibility(View.GONE);
        mLlZan.setVisibility(View.GONE);

        // Glide binds the load to this image view, so rebinding the holder to another item
        // replaces the earlier avatar request.
        Glide.with(getContext())
                .load(item.picsurl)
                .into(mImgHeader);

        // A null or empty name or content falls back to a placeholder text.
        if (!TextUtils.isEmpty(item.uname)) {
            mTvCommentName.setText(item.uname);
        } else {
            mTvCommentName.setText("暂无");
        }

        if (!TextUtils.isEmpty(item.content)) {
            mTvCommentContent.setText(item.content);
        } else {
            mTvCommentContent.setText("暂无");
        }

        //点赞状态 01：已点赞
        if (TextUtils.equals(item.liksta, "01")) {
            mImgZan.setImageResource(R.mipmap.zan_red_little_ico);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_little_ico);
        }

        mTvZanNum.setText(String.valueOf(item.likcnt));

        // The link counts repcnt minus 2: for example, repcnt 5 gives "更多3条回复", while repcnt 2 or
        // less hides the link.
        if (item.repcnt > 2) {
            mTvMoreComment.setVisibility(View.VISIBLE);
            mTvMoreComment.setText("更多" + String.valueOf(item.repcnt - 2) + "条回复");
        } else {
            mTvMoreComment.setVisibility(View.GONE);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The appended suffix is a space, a dot, a space and two characters, and the spans start
        // at length+3, so only the last two characters are clickable and colored. Example: a
        // 5-character time gives a 10-character text with spans over indices 8 to 10.
        final String addCommentStr = TimeUtils.informationTime(item.createtime);
        builder.append(addCommentStr.concat(" · 回复"));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Every branch passes the same arguments: the comment's coid, its author uid, and
                // the author name as both replier and replied-to name.
                if (TextUtils.isEmpty(item.cid)) {
                    if (TextUtils.equals(item.orgsta, "01")) {
                        mCallBack.replyComment(item.coid, item.uid, item.uname, item.uname, item);
                    } else {
                        mCallBack.replyComment(item.coid, item.uid, item.uname, item.uname, item);
                    }
                } else {
                    if (TextUtils.equals(item.orgsta, "01")) {
                        mCallBack.replyComment(item.coid, item.uid, item.uname, item.uname, item);
                    } else {
                        mCallBack.replyComment(item.coid, item.uid, item.uname, item.uname, item);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline so the reply word shows only its color.
                ds.setUnderlineText(false);
            }
        }, addCommentStr.length() + 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1aa1fb")), addCommentStr.length() + 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTimeReply.setText(builder);

        //一级评论点击
        mLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a toast and the login screen, and no like is sent.
                if (!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    getContext().startActivity(intent);
                    return;
                }

                // A comment can be liked only once from here: an item already at "01" ignores
                // later taps, and nothing in this handler unlikes it.
                if (!TextUtils.equals(item.liksta, "01")) {
                    mCallBack.setCommentZan(item.coid, item, true);
                    // The item is marked liked and its count raised as soon as the request is
                    // sent, and notifyItemChanged rebinds the row so the red icon and new count
                    // appear.
                    item.liksta = "01";
                    item.likcnt = item.likcnt + 1;
                    // getAdapterPosition gives the holder's current position, so the redraw
                    // targets this row even if items shifted after it was bound.
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            }
        });

        // Clears reply views left from the previous bind; without this, a recycled or rebound row
        // would stack old replies above the new ones.
        mLlReply.removeAllViews();

        List<DynamicCommentBean.ListBean.RepListBean> list = item.repList;
        // A null or empty repList hides both the reply block and its gray divider.
        if (list == null || list.size() <= 0) {
            mViewReplyGray.setVisibility(View.GONE);
            mLlReply.setVisibility(View.GONE);
        } else {
            mLlReply.setVisibility(View.VISIBLE);
            mViewReplyGray.setVisibility(View.VISIBLE);

            for (int i = 0; i < item.repList.size(); i++) {
                final DynamicCommentBean.ListBean.RepListBean reply = list.get(i);

                // Inflated with no parent, then added to mLlReply at the end of each pass through
                // the loop.
                View replyItem = LayoutInflater.from(getContext()).inflate(R.layout.item_reply_dynamic_comment, null);

                TextView tvReplyContent = (TextView) replyItem.findViewById(R.id.tv_reply_content);
                TextView tvReplyTime = (TextView) replyItem.findViewById(R.id.tv_reply_time);
                RelativeLayout rlParent = (RelativeLayout) replyItem.findViewById(R.id.rl_body);
                // Long-pressing either the reply body or its text reports the reply's coid and
                // author, with the comment's canDelete() as needAdmin. Returning true consumes the
                // gesture, so no click follows it.
                rlParent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(reply.coid, reply.repuid, item.canDelete());
                        return true;
                    }
                });

                // Passed together with the two text pieces below: the replier's name and the rest
                // of the line.
                int[] colorWindow = {this.darkBlueColor, this.blackColor};

                // With no replied-to name, the reply is addressed to the comment author, so
                // item.uname fills that slot. Both orgsta branches below build the same text from
                // repeduname.
                if (TextUtils.isEmpty(reply.repeduname)) {
                    //一级
                    tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{reply.repuname, " 回复 " + item.uname + ": " + reply.content},
                            colorWindow
                    ));
                } else {
                    if (TextUtils.equals(reply.orgsta, "01")) {
                        tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{reply.repuname, " 回复 " + reply.repeduname + ": " + reply.content}, colorWindow
                        ));
                    } else {
                        tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{reply.repuname, " 回复 " + reply.repeduname + ": " + reply.content},
                                colorWindow
                        ));
                    }
                }
                tvReplyTime.setText(TimeUtils.informationTime(reply.createtime));

                tvReplyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply to a reply sends the parent comment's coid along with the
                        // reply's author and replied-to names.
                        if (TextUtils.equals(item.orgsta, "01")) {
                            mCallBack.replySecLevComment(item.coid, reply.repuid, reply.repuname, reply.repeduname, item);
                        } else {
                            mCallBack.replySecLevComment(item.coid, reply.repuid, reply.repuname, reply.repeduname, item);
                        }
                    }
                });

                tvReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(reply.coid, reply.repuid, item.canDelete());
                        return true;
                    }
                });

                mLlReply.addView(replyItem);
            }

        }
    }
}
