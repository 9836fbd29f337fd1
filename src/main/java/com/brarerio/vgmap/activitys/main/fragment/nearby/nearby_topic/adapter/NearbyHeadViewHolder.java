/*
 * Shows the head row of the nearby list: the total topic count, a search entry, a manage entry and
 * an optional new-message banner. bindData keeps the bound NearByHeadItem so a tap on the banner
 * can hand that same item to the NewMessageListener the adapter supplied. A tap on search opens
 * NearBySearchActivity from the row's context.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByHeadItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search.NearBySearchActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyHeadViewHolder extends SimpleViewHolder<NearByItem> {
    @BindView(R.id.tv_topic_count)
    TextView tvTopicCount;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.img_new_message_logo)
    CircleImageView mImgNewMessageLogo;
    @BindView(R.id.tv_new_message)
    TextView mTvNewMessage;
    @BindView(R.id.rl_new_message)
    RelativeLayout mRlNewMessage;
    @BindView(R.id.rl_new_message_parent)
    RelativeLayout mRlNewMessageParent;

    /**
     * May be null if the adapter had no listener set when this holder was created. onViewClicked
     * checks for null before calling it.
     */
    private NewMessageListener mNewMessageListener;
    /**
     * Replaced on every bind and read on each banner click. It stays null until the first bind.
     */
    private NearByHeadItem data;

    public NearbyHeadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter, NewMessageListener newMessageListener) {
        super(itemView, adapter);
        mNewMessageListener = newMessageListener;
    }

    /**
     * The banner parent is shown only when newCount is above zero and is set to GONE otherwise, so
     * a recycled row that once showed messages does not keep stale ones. Example: newCount 3 shows
     * "3条新消息" with the item's picture, or the local icon if loading fails. newCount 0 collapses
     * the banner so it takes no space.
     */
    @Override
    protected void bindData(NearByItem item) {
        data = (NearByHeadItem) item;
        // Example: a topicItemCount of 12 shows "全部话题 · 12".
        tvTopicCount.setText("全部话题" + " · " + data.topicItemCount);
        if (data.newCount > 0) {
            mRlNewMessageParent.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(data.picsurl)
                    .error(R.mipmap.huati_ico_fujin)
                    .into(mImgNewMessageLogo);
            mTvNewMessage.setText(data.newCount + "条新消息");
        } else {
            mRlNewMessageParent.setVisibility(View.GONE);
        }
    }

    /**
     * Receives clicks from the three bound views and branches on the ID of the view that was
     * clicked.
     */
    @OnClick({R.id.tv_search, R.id.tv_manage, R.id.rl_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                getContext().startActivity(new Intent(getContext(), NearBySearchActivity.class));
                break;
            case R.id.tv_manage:
                break;
            case R.id.rl_new_message:
                if (mNewMessageListener != null) {
                    mNewMessageListener.onClickNewMessage(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback that receives the currently bound head item when the new-message banner is tapped.
     */
    public interface NewMessageListener {
        void onClickNewMessage(NearByHeadItem item);
    }
}
