/*
 * Binds one top-level comment of an interaction into a row, showing at most two of its replies
 * inline plus a "see all" link when there are more. The constructor receives the publishing
 * organisation id and the interaction's anonymity flag. Together they decide when the "楼主" badge
 * is shown and when a reply target's name is masked. bindData rebuilds the reply area on every
 * call because holders are recycled. The reply button reports whichever comment was bound last
 * through ClickReplyCallBack.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.List;

/**
 * 互动详情中的一条评论（一级），下面最多显示两条回复，点击整条进入评论详情。
 */
public class DetailReplyBigViewHolder extends SimpleViewHolder<OrgInteractDetailBean.MapBean.CommentBean> {

    /**
     * 点击评论上的“回复”
     */
    public interface ClickReplyCallBack {
        /**
         * Receives the whole comment bean, so the handler can address a reply to its author.
         */
        void onUserClickReply(OrgInteractDetailBean.MapBean.CommentBean commentBean);
    }

    /**
     * These fields are filled by DetailReplyBigViewHolder_ViewBinding when the base holder binds
     * the item view.
     */
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_louzhu)
    ImageView imgLouZhu;
    @BindView(R.id.tv_course_tag)
    TextView tvCourseTag;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_main_time)
    TextView tvMainTime;
    @BindView(R.id.tv_main_reply)
    TextView tvMainReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_more_reply)
    TextView tvMoreReply;

    /**
     * 发布该互动的机构，和该互动是否匿名
     */
    private int mRbiid;
    /**
     * Compared with "01" to mark the interaction as anonymous.
     */
    private String mAnsta;
    private ClickReplyCallBack mReplyCallBack;
    private OrgInteractDetailBean.MapBean.CommentBean mData;
    /**
     * Three colours, one for each span segment: author name, the " 回复 " verb, then the target and
     * text.
     */
    private int[] colors;
    /**
     * Used for private replies; only the middle segment's colour differs from colors.
     */
    private int[] ncolors;

    public DetailReplyBigViewHolder(int rbiid, String ansta, View itemView, SimpleRecyclerAdapter<OrgInteractDetailBean.MapBean.CommentBean> adapter, ClickReplyCallBack replyCallBack) {
        super(itemView, adapter);
        mRbiid = rbiid;
        mAnsta = ansta;
        mReplyCallBack = replyCallBack;
        // Colours are resolved once per holder, not on every bind.
        colors = new int[]{ContextCompat.getColor(getContext(), R.color.color_004), ContextCompat.getColor(getContext(), R.color.color_100), ContextCompat.getColor(getContext(), R.color.color_100)};
        ncolors = new int[]{ContextCompat.getColor(getContext(), R.color.color_004), ContextCompat.getColor(getContext(), R.color.color_006), ContextCompat.getColor(getContext(), R.color.color_100)};
        // The listener reads mData when clicked rather than when created, so after recycling it
        // reports the row currently shown; the null check covers a click before the first bind.
        tvMainReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mReplyCallBack != null && mData != null) {
                    mReplyCallBack.onUserClickReply(mData);
                }
            }
        });
    }

    @Override
    protected void bindData(OrgInteractDetailBean.MapBean.CommentBean data) {
        mData = data;
        // An anosta of "01" masks the commenter's name and replaces the logo with the fixed
        // anonymous image.
        if (TextUtils.equals(data.anosta, "01")) {
            tvOrgName.setText(CommonUtil.getAnonyName(data.rbioname));
            Glide.with(getContext()).load(R.mipmap.niming_img).transform(new GlideRoundTransform(getContext(), 5)).into(imgOrgLogo);
        } else {
            tvOrgName.setText(data.rbioname);
            Glide.with(getContext()).load(data.rbilogosurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image)
                    .transform(new GlideRoundTransform(getContext(), 5)).into(imgOrgLogo);
        }
        // 评论者就是发布互动的机构时显示楼主
        imgLouZhu.setVisibility(data.rbiid == mRbiid ? View.VISIBLE : View.GONE);
        // Shows the commenter's organisation type with a line style from CategoryUtil.
        tvCourseTag.setText(CategoryUtil.getOtypeWithLine(data.rbiotype));
        tvMain.setText(data.content);
        tvMainTime.setText(TimeUtils.informationTime(data.createtime));

        // Clearing first is required; without it a recycled holder would keep the previous
        // comment's reply rows.
        llReply.removeAllViews();
        List<OrgInteractDetailBean.MapBean.CommentBean.ReplyBean> replys = data.replys;
        // A null or empty reply list hides both the reply block and the "see all" link, then
        // returns early.
        if (replys == null || replys.size() == 0) {
            llReply.setVisibility(View.GONE);
            tvMoreReply.setVisibility(View.GONE);
            return;
        }
        llReply.setVisibility(View.VISIBLE);
        // 最多显示两条回复，更多的进入评论详情查看
        int count = replys.size() < 2 ? replys.size() : 2;
        for (int i = 0; i < count; i++) {
            OrgInteractDetailBean.MapBean.CommentBean.ReplyBean reply = replys.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_small, llReply, false);
            TextView tvSmall = (TextView) view.findViewById(R.id.tv_small);
            // The reply author is masked by the reply's own anosta, independent of the
            // interaction's flag.
            String srcName = TextUtils.equals(reply.anosta, "01") ? CommonUtil.getAnonyName(reply.rbioname) : reply.rbioname;
            // 匿名互动中，回复对象是发布机构时隐藏其名称
            String toName = TextUtils.equals(mAnsta, "01") && reply.torbiid == mRbiid ? CommonUtil.getAnonyName(reply.torbioname) : reply.torbioname;
            // Null target or content becomes an empty string, so a null target gives "：content"
            // instead of the text "null".
            String text = (toName == null ? "" : toName).concat("：").concat(reply.content == null ? "" : reply.content);
            tvSmall.setText(TextUtils.equals(reply.prista, "01")
                    ? ViewUtils.getDiffColorSpan(null, new String[]{srcName, " 私密回复 ", text}, ncolors)
                    : ViewUtils.getDiffColorSpan(null, new String[]{srcName, " 回复 ", text}, colors));
            llReply.addView(view);
        }
        // Takes the larger of the server count and the list size. With repcnt 0 and three replies
        // in the list, total is 3, so the link reads "查看全部3条回复".
        int total = data.repcnt > replys.size() ? data.repcnt : replys.size();
        // Two or fewer replies are already fully shown inline, so the link is hidden.
        if (total > 2) {
            tvMoreReply.setVisibility(View.VISIBLE);
            tvMoreReply.setText("查看全部" + total + "条回复");
        } else {
            tvMoreReply.setVisibility(View.GONE);
        }
    }
}
