/*
 * Shows one comment row with the author's avatar, name, comment text, like icon and count, a time
 * line ending in a tappable reply link, and the nested replies the bean carries inflated into a
 * container. bindData fills every view from the bean and wires listeners that pass likes, replies
 * and delete requests to the CallBack given by the adapter. The bean of the last bind is kept in a
 * field so that the avatar listener, set once in the constructor, can use it. Liking changes the
 * bean in place and asks the adapter to redraw the row.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 动态评论 viewholder
 */

public class CallCommentViewHolder extends SimpleViewHolder<DynamicCommentBean.ListBean> {

    @BindView(R.id.img_header)
    CircleImageView mImgHeader;
    @BindView(R.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R.id.tv_org_user_mark)
    TextView mTvOrgUserMark;
    @BindView(R.id.ll_topInfo)
    LinearLayout mLlTopInfo;
    @BindView(R.id.img_zan)
    ImageView mImgZan;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.ll_userinfo)
    LinearLayout mLlUserinfo;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.tv_time_reply)
    TextView mTvTimeReply;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.view_reply_gray)
    View mViewReplyGray;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.tv_more_comment)
    TextView mTvMoreComment;
    @BindView(R.id.view_gray)
    View mViewGray;

    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_100)
    int blackColor;
    /**
     * Receives every like, reply and delete action from this row; the holder itself only opens
     * profiles and the login screen.
     */
    private CallBack mCallBack;
    private DynamicCommentBean.ListBean data;

    public CallCommentViewHolder(View itemView, @Nullable
            SimpleRecyclerAdapter<DynamicCommentBean.ListBean> adapter,
                                 CallBack callBack) {
        super(itemView, adapter);

        mCallBack = callBack;

        mImgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at click time instead of capturing a bean, so a recycled holder opens
                // the profile of the row it currently shows.
                PersonSpaceActivity.start(getContext(), data.uid);

            }
        });
    }

    @Override
    protected void bindData(final DynamicCommentBean.ListBean bean) {
        // Stored before anything else so the avatar listener sees this bean as soon as it is
        // bound.
        data = bean;
        super.bindData(bean);

        // Always hidden here; nothing in this holder shows it again.
        mTvOrgUserMark.setVisibility(View.GONE);

        Glide.with(getContext()).load(bean.picsurl).into(mImgHeader);
        if (!TextUtils.isEmpty(bean.uname)) {
            mTvCommentName.setText(bean.uname);
        } else {
            mTvCommentName.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.content)) {
            mTvCommentContent.setText(bean.content);
        } else {
            mTvCommentContent.setText("暂无");
        }

        // Only the exact string "01" in liksta shows the red icon; null or any other value shows
        // the plain one.
        if (TextUtils.equals(bean.liksta, "01")) {
            mImgZan.setImageResource(R.mipmap.zan_red_little_ico);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_little_ico);
        }

        mTvZanNum.setText(String.valueOf(bean.likcnt));

        // Example: repcnt 5 shows the more-replies text with 3 in it, while a count of 2 or less
        // hides the view.
        if (bean.repcnt > 2) {
            mTvMoreComment.setVisibility(View.VISIBLE);
            mTvMoreComment.setText("更多" + String.valueOf(bean.repcnt - 2) + "条回复");
        } else {
            mTvMoreComment.setVisibility(View.GONE);
        }

        // The time line is the formatted creation time followed by a fixed suffix whose last two
        // characters become the reply link.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(TimeUtils.informationTime(bean.createtime).concat(" · 回复"));

        // Every branch below calls replyComment with the comment's coid and uid, its author name
        // for both name parameters, and the bean itself.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(bean.cid)) {
                    if (TextUtils.equals(bean.orgsta, "01")) {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname, bean);
                    } else {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname, bean);
                    }
                } else {
                    if (TextUtils.equals(bean.orgsta, "01")) {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname, bean);
                    } else {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname, bean);
                    }
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the underline from the link text; its color comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };

        // The start offset skips the time plus the first three suffix characters. Example: a
        // 5-character time gives a 10-character line, and the span runs from index 8 up to 10,
        // covering the last two characters. informationTime is called again here, so it must
        // return the same text it returned for the append above.
        builder.setSpan(clickableSpan, TimeUtils.informationTime(bean.createtime).length() + 3,
                builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor
                ("#1aa1fb"));

        builder.setSpan(foregroundColorSpan, TimeUtils.informationTime(bean.createtime).length() +
                        3,
                builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mTvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTimeReply.setText(builder);

        mLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a toast and the login screen instead of a like.
                if (!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    getContext().startActivity(intent);
                    return;
                }
                // Only an unliked comment can be liked here, so a second tap does nothing. The
                // callback gets isAdd true, then the bean is updated locally and the row rebound
                // so the red icon and the raised count show without a reload.
                if (!TextUtils.equals(bean.liksta, "01")) {
                    mCallBack.setCommentZan(bean.coid, bean, true);
                    bean.liksta = "01";
                    bean.likcnt++;
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            }
        });

        // Holders are recycled, so reply rows from the previous bind are removed first; otherwise
        // they would pile up.
        mLlReply.removeAllViews();

        final List<DynamicCommentBean.ListBean.RepListBean> repList = bean.repList;
        // A null or empty list hides both the reply container and its gray divider.
        if (repList != null && repList.size() > 0) {
            mLlReply.setVisibility(View.VISIBLE);
            mViewReplyGray.setVisibility(View.VISIBLE);


            for (int i = 0; i < bean.repList.size(); i++) {
                final DynamicCommentBean.ListBean.RepListBean repBean = repList.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout
                        .item_reply_dynamic_comment, null);
                TextView replyContentTv = (TextView) view.findViewById(R.id.tv_reply_content);

                TextView replyTimeTv = (TextView) view.findViewById(R.id.tv_reply_time);
                RelativeLayout rlBody = (RelativeLayout) view.findViewById(R.id.rl_body);
                // A long press on the row body or on the reply text asks to delete this reply by
                // its coid and the replier's uid; returning true consumes the press so no click
                // follows.
                rlBody.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(repBean.coid, repBean.repuid);

                        return true;
                    }
                });

                // Two text parts get two colors: the replier name, and the rest of the line.
                int[] colors = new int[]{darkBlueColor, blackColor};//设置颜色方案
                // The addressee is repeduname, or the top comment's author when repeduname is
                // empty. The + "" turns a null name or content into the text null instead of
                // letting concat throw.
                replyContentTv.setText(TextUtils.isEmpty(repBean.repeduname) ? ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname, " 回复 ".concat(bean.uname + "").concat(": ").concat(repBean.content + "")}, colors) : TextUtils.equals(repBean.orgsta, "01") ? ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname, " 回复 ".concat(repBean.repeduname + "").concat(": ").concat(repBean.content + "")}, colors) : ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname, " 回复 ".concat(repBean.repeduname + "").concat(": ").concat(repBean.content + "")}, colors));

                replyTimeTv.setText(TimeUtils.informationTime(repBean.createtime));
                replyContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to a nested reply passes the top comment's coid, the replier's
                        // uid and name, the name that reply was addressed to, and the top comment
                        // bean.
                        if (TextUtils.equals(bean.orgsta, "01")) {
                            mCallBack.replySecLevComment(bean.coid, repBean.repuid, repBean.repuname,
                                    repBean.repeduname, bean);
                        } else {
                            mCallBack.replySecLevComment(bean.coid, repBean.repuid, repBean.repuname,
                                    repBean.repeduname, bean);
                        }
                    }
                });
                replyContentTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(repBean.coid, repBean.repuid);

                        return true;
                    }
                });

                mLlReply.addView(view);
            }
        } else {
            mViewReplyGray.setVisibility(View.GONE);
            mLlReply.setVisibility(View.GONE);
        }

    }


    /**
     * Actions this row reports; apart from the like, the holder does not change the bean itself.
     */
    public interface CallBack {

        /**
         * Called here only with isAdd true, just before the holder marks the bean as liked.
         */
        void setCommentZan(String coid, DynamicCommentBean.ListBean bean, boolean isAdd);

        void replyComment(String coid, String uid, String uName, String cName, DynamicCommentBean
                .ListBean bean);

        void setDeleteReply(String coid, String uid);

        void replySecLevComment(String coid, String repUid, String repName, String repedName,
                                DynamicCommentBean.ListBean bean);
    }

}
