/*
 * Binds one comment and its replies to a row, and forwards each user action to the host through
 * CallBack. bindData fills the avatar, name, content and like state. It also builds a time line
 * whose trailing "回复" is a tappable link, shows a "more replies" hint, and inflates one inline row
 * per entry in repList. Replying to the comment, replying to a reply, liking and asking to delete
 * a reply are all handed to CallBack together with the comment bean. The holder keeps the last
 * bound bean in data, plus four colors resolved when the views are bound.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicCommentViewHolder extends SimpleViewHolder<DynamicCommentBean.ListBean> {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_org_user_mark)
    TextView tvOrgUserMark;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_time_reply)
    TextView tvTimeReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.view_reply_gray)
    View viewReplyGray;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;

    /**
     * Receives every reply, like and delete request from this row.
     */
    private CallBack mCallBack;
    /**
     * The last bean passed to bindData, read later by the avatar click listener.
     */
    private DynamicCommentBean.ListBean data;

    @BindColor(R.color.color_004)
    int darkBlueColor;//深蓝色
    @BindColor(R.color.color_100)
    int blackColor;//黑色
    @BindColor(R.color.color_006)
    int redColor;//红色
    @BindColor(R.color.color_102)
    int grayColor;//灰色

    /**
     * imgHeader must already be bound when super returns, because the next lines attach a listener
     * to it.
     */
    public DynamicCommentViewHolder(View itemView, CallBack callBack, DynamicCommentAdapter adapter) {
        super(itemView, adapter);
        this.mCallBack = callBack;

        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at click time, so it opens the space of whichever comment is bound at
                // the moment of the click.
                PersonSpaceActivity.start(getContext(), data.uid);
            }
        });
    }

    @Override
    protected void bindData(final DynamicCommentBean.ListBean bean) {
        super.bindData(bean);
        data = bean;

        if (TextUtils.equals(bean.orgsta, "01")) {
            tvOrgUserMark.setVisibility(View.GONE);
        } else {
            tvOrgUserMark.setVisibility(View.GONE);
        }
        // Glide loads picsurl into the circular avatar, and each rebind starts a new load for the
        // new URL.
        Glide.with(getContext()).load(bean.picsurl).into(imgHeader);

        if (!TextUtils.isEmpty(bean.uname)) {
            tvCommentName.setText(bean.uname);
        } else {
            // A missing or empty name or content falls back to the placeholder "暂无".
            tvCommentName.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.content)) {
            tvCommentContent.setText(bean.content);
        } else {
            tvCommentContent.setText("暂无");
        }

        // liksta "01" is drawn as liked with the red icon and red count. Any other value gets the
        // gray icon and gray count.
        if (TextUtils.equals(bean.liksta, "01")) {
            imgZan.setImageResource(R.mipmap.zan_red_little_ico);
            tvZanNum.setTextColor(redColor);
        } else {
            imgZan.setImageResource(R.mipmap.zan_little_ico);
            tvZanNum.setTextColor(grayColor);
        }
        tvZanNum.setText(String.valueOf(bean.likcnt));

        //有更多评论
        if (bean.repcnt > 2) {
            tvMoreComment.setVisibility(View.VISIBLE);
            tvMoreComment.setText("更多".concat(String.valueOf(bean.repcnt-2)).concat("条回复"));
        } else {
            tvMoreComment.setVisibility(View.GONE);
        }

        SpannableStringBuilder replyBuilder = new SpannableStringBuilder();
        // The text is the time plus " · 回复", and the spans start at the time length plus 3, past "
        // · ", so only "回复" is clickable and colored. For example, a 4-character time gives a span
        // from 7 to 9. This relies on informationTime returning the same string each time it is
        // called here.
        replyBuilder.append(TimeUtils.informationTime(bean.createtime).concat(" · 回复"));
        replyBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(bean.cid)) {
                    // When orgsta is "01", the admin suffix is added only to the display name. The
                    // plain uname is still passed as the reply name.
                    if (TextUtils.equals(bean.orgsta, "01")) {
                        // uname is joined as a string, so a null uname does not throw here.
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, ("" + bean.uname).concat("(机构管理员)"),bean);
                    } else {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname,bean);
                    }
                } else {
                    if (TextUtils.equals(bean.orgsta, "01")) {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, ("" + bean.uname).concat("(机构管理员)"),bean);
                    } else {
                        mCallBack.replyComment(bean.coid, bean.uid, bean.uname, bean.uname,bean);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, TimeUtils.informationTime(bean.createtime).length() + 3, replyBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors the same range as the clickable span.
        replyBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1aa1fb")), TimeUtils.informationTime(bean.createtime).length() + 3, replyBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        tvTimeReply.setText(replyBuilder);

        // The listener is set again on every bind so it captures the current bean. A logged-out
        // user gets a toast and LoginActivity. An already liked comment ("01") does nothing.
        // Otherwise the host is asked to like it.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    getContext().startActivity(intent);

                } else if (!TextUtils.equals(bean.liksta, "01")) {
                    mCallBack.setCommentZan(bean.coid, bean, true);
                }
            }
        });

        // Holders are recycled, so the reply rows from the previously bound comment must be
        // removed before adding this comment's rows.
        llReply.removeAllViews();
        final List<DynamicCommentBean.ListBean.RepListBean> replyList = bean.repList;
        if (replyList != null && replyList.size() > 0) {
            llReply.setVisibility(View.VISIBLE);
            viewReplyGray.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.repList.size(); i++) {
                final DynamicCommentBean.ListBean.RepListBean repBean = replyList.get(i);
                View replyView = LayoutInflater.from(getContext()).inflate(R.layout.item_reply_dynamic_comment, null);
                TextView tvReplyContent = (TextView) replyView.findViewById(R.id.tv_reply_content);
                TextView tvReplyTime = (TextView) replyView.findViewById(R.id.tv_reply_time);
                RelativeLayout rlBody= (RelativeLayout) replyView.findViewById(R.id.rl_body);

                // A long press on the reply body and a long press on its text both lead to the
                // same delete request for that reply.
                rlBody.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(bean,repBean.coid,repBean.repuid);
                        return true;
                    }
                });

                // The name piece and the remaining text are passed to getDiffColorSpan alongside
                // these two colors.
                int[] replyColor = {darkBlueColor, blackColor};
                // With no repeduname, the reply is shown as addressed to the comment author
                // bean.uname. With a repeduname, that name is the target, and orgsta "01" adds the
                // admin suffix after the replier's name.
                if (TextUtils.isEmpty(repBean.repeduname)) {
                    tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname, " 回复 ".concat("" + bean.uname).concat(": ").concat("" + repBean.content)}, replyColor));
                } else {
                    if (TextUtils.equals(repBean.orgsta, "01")) {
                        tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname + "(机构管理员) 回复 ", repBean.repeduname + ": ".concat("" + repBean.content)}, replyColor));
                    } else {
                        tvReplyContent.setText(ViewUtils.getDiffColorSpan(null, new String[]{repBean.repuname, " 回复 ".concat("" + repBean.repeduname).concat(": ").concat("" + repBean.content)}, replyColor));
                    }
                }

                // Each reply row shows its own time, formatted by the same helper as the comment's
                // time.
                tvReplyTime.setText(TimeUtils.informationTime(repBean.createtime));

                tvReplyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(repBean.orgsta, "01")) {
                            // Admin suffix depends on the reply's orgsta.
                            mCallBack.replySecLevComment(bean.coid,repBean.repuid,repBean.repuname,("" + repBean.repuname).concat("(机构管理员)"),bean);
                        } else {
                            // When repuname is null, the display name falls back to repeduname.
                            mCallBack.replySecLevComment(bean.coid,repBean.repuid,repBean.repuname,repBean.repuname==null?repBean.repeduname:repBean.repuname,bean);
                        }


                    }
                });

                tvReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mCallBack.setDeleteReply(bean,repBean.coid,repBean.repuid);
                        return true;
                    }
                });
                llReply.addView(replyView);

            }
        } else {
            // With no replies, both the container and its gray divider are hidden.
            viewReplyGray.setVisibility(View.GONE);
            llReply.setVisibility(View.GONE);
        }
    }


    /**
     * Host-side actions for a comment row. Every method also receives the comment bean it
     * concerns.
     */
    public interface CallBack {
        void replyComment(String coId, String replyId, String replyName, String showName,DynamicCommentBean.ListBean commentbean);
        void replySecLevComment(String coId, String replyId, String replyName, String showName,DynamicCommentBean.ListBean commentbean);
        void setCommentZan(String coId, DynamicCommentBean.ListBean commentbean, boolean zan);
        void setDeleteReply(DynamicCommentBean.ListBean listBean, String coid, String repuid);
    }


}
