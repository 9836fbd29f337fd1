/*
 * Fills one consultation row from a ListBean with the time, organization name and message text, a
 * marker for unread new items, and up to three replies in a nested list. When replies exist, the
 * row also shows a total count and, if there are more than three, a footer. RecyclerView reuses
 * holders, so each branch sets every view it touches to visible or gone; a recycled row therefore
 * never keeps the previous item's state. Taps on the reply area go to the ClickReplyCallBack that
 * NormalAuditionAdapter passes in.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.CustomListView;

public class NormalAuditionViewHolder extends SimpleViewHolder<OrgAuditionListBean.ListBean> {

    @BindView(R.id.img_is_new)           ImageView imgIsNew;
    @BindView(R.id.tv_time)              TextView tvTime;
    @BindView(R.id.tv_oname)             TextView tvOname;
    @BindView(R.id.tv_consult_content)   TextView tvConsultContent;
    @BindView(R.id.divier1)              View divier1;
    @BindView(R.id.tv_new_replay)        TextView tvNewReplay;
    @BindView(R.id.tv_all_replay)        TextView tvAllReplay;
    @BindView(R.id.ll_replay_count)      LinearLayout llReplayCount;
    @BindView(R.id.listview_replay)      CustomListView listviewReplay;
    @BindView(R.id.rl_count_replay)      RelativeLayout rlCountReplay;
    @BindView(R.id.tv_foot)              TextView tvFoot;
    @BindView(R.id.rl_foot)              RelativeLayout rlFoot;
    @BindView(R.id.ll_replay)            LinearLayout llReplay;
    
    
    /**
     * Must be non-null by the time a row is tapped, because the click listener calls it without a
     * check.
     */
    private ClickReplyCallBack callBack;
    
    public NormalAuditionViewHolder(View itemView,
                                    @Nullable SimpleRecyclerAdapter<OrgAuditionListBean.ListBean> adapter,
                                    ClickReplyCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
    }
    
    @Override
    protected void bindData(final OrgAuditionListBean.ListBean bean) {
        super.bindData(bean);
        // A null or empty reply list takes the else branch, which hides the count row, the nested
        // list, the total and the footer.
        if (bean.reply != null && bean.reply.size() > 0) {
            tvAllReplay.setText("共".concat(String.valueOf(bean.reply.size())).concat("条"));
            tvAllReplay.setVisibility(View.VISIBLE);
            listviewReplay.setVisibility(View.VISIBLE);
            ReplyListAdapter adapter;
            // Example: 5 replies show "共5条" (5 in total), the first 3 through subList (a view
            // backed by bean.reply) and the footer. 2 replies show both and hide the footer.
            if (bean.reply.size() > 3) {
                adapter = new ReplyListAdapter(bean.reply.subList(0, 3));
                tvFoot.setVisibility(View.VISIBLE);
            } else {
                adapter = new ReplyListAdapter(bean.reply);
                tvFoot.setVisibility(View.GONE);
            }
            listviewReplay.setAdapter(adapter);
            rlCountReplay.setVisibility(View.VISIBLE);
            // A noreadcnt of 0 or less hides the notice; 4 gives "有4条新回复," (4 new replies).
            if (bean.noreadcnt > 0) {
                tvNewReplay.setVisibility(View.VISIBLE);
                tvNewReplay.setText("有".concat(String.valueOf(bean.noreadcnt).concat("条新回复,")));
            } else {
                tvNewReplay.setVisibility(View.GONE);
            }
            
        } else {
            rlCountReplay.setVisibility(View.GONE);
            listviewReplay.setVisibility(View.GONE);
            
            tvAllReplay.setVisibility(View.GONE);
            tvFoot.setVisibility(View.GONE);
        }
        // Uses the new-status constant from OrgAuditionViewHolder, so both row types agree on what
        // counts as new.
        if (TextUtils.equals(OrgAuditionViewHolder.NEW_FLG, bean.rstatus)) {
            imgIsNew.setVisibility(View.VISIBLE);
        } else {
            imgIsNew.setVisibility(View.GONE);
        }
        tvTime.setText(TimeUtils.informationTime(bean.createtime));
        tvOname.setText(bean.oname);
        // Empty or null content shows "暂无留言" (no message yet).
        tvConsultContent.setText(TextUtils.isEmpty(bean.content) ? "暂无留言" : bean.content);
        // The listener is replaced on each bind, so the callback receives the bean shown now and
        // not one from an earlier use of this holder.
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onClickReply(bean);
            }
        });
    }
    
    public interface ClickReplyCallBack {
        void onClickReply(OrgAuditionListBean.ListBean bean);
    }
}
