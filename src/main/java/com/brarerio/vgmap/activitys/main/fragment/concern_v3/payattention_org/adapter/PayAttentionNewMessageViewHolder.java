/*
 * Shows a "new messages" row: a round logo loaded by Glide and a count text. Tapping the row hands
 * the last bound item and the row's current position to PayAttentionAdapter. bindData must run
 * before any tap, because it stores the item the tap reports.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAttentionNewMessageViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.img_new_message_logo)
    CircleImageView imgNewMessageLogo;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @BindView(R.id.view_head_gray)
    View viewHeadGray;
    /**
     * Last item passed to bindData; it is null until the first bind.
     */
    private ConcernBean.ListBean data;
    private PayAttentionAdapter adapter;

    public interface NewMessageListener {
        void onClickNewMessage(ConcernBean.ListBean bean, int position);
    }

    public PayAttentionNewMessageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernBean.ListBean> adapter) {
        super(itemView, adapter);
        // The cast requires the adapter to be a PayAttentionAdapter; any other
        // SimpleRecyclerAdapter throws ClassCastException here.
        this.adapter = (PayAttentionAdapter) adapter;
    }

    @Override
    protected void bindData(ConcernBean.ListBean bean) {
        this.data = bean;

        viewHeadGray.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        Glide.with(getContext())
                .load(bean.newMessageLogo)
                .error(R.mipmap.huati_ico_fujin)
                .into(imgNewMessageLogo);
        // Example: newCount 5 gives "5条新消息".
        tvNewMessage.setText(bean.newCount + "条新消息");

    }


    /**
     * The binding class attaches this to rl_new_message through a debouncing listener.
     */
    @OnClick(R.id.rl_new_message)
    public void onViewClicked() {
        adapter.dispatchNewMessageClick(data, getAdapterPosition());
    }
}
