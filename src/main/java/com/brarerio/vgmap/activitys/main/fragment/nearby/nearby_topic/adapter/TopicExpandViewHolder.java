/*
 * Binds the expand or collapse footer row of the nearby-topic list and passes taps on its small
 * pack-up button to a listener. bindData casts the generic item to NearByExpandTopicItem, stores
 * it in data and picks the visible state from its status code. onViewClicked later hands that same
 * stored item and the row's current adapter position to TopicPackUpListener.
 * TopicExpandViewHolder_ViewBinding fills the view fields and routes the click here.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TopicExpandViewHolder extends SimpleViewHolder<NearByItem> {

    @BindView(R.id.tv_expand_topic)
    TextView tvExpandTopic;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rl_expand_topic)
    RelativeLayout rlExpandTopic;
    private TopicPackUpListener listener;
    private NearByExpandTopicItem data;

    public TopicExpandViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter, TopicPackUpListener listener) {
        super(itemView, adapter);
        this.listener = listener;
    }

    @Override
    protected void bindData(NearByItem nearByItem) {
        // The cast throws ClassCastException if any other NearByItem subtype reaches this holder.
        // The item is kept so the click handler can report the one last bound.
        data = (NearByExpandTopicItem) nearByItem;
        // Status 00 shows the expand label (展开更多话题) inactive. 01 shows the collapse label (收起全部话题)
        // activated. 02 hides the label and shows the progress row instead, leaving the label's
        // text and activated state as they were.
        if (TextUtils.equals(data.status, "00")) {
            tvExpandTopic.setVisibility(View.VISIBLE);
            tvExpandTopic.setText("展开更多话题");
            tvExpandTopic.setActivated(false);
            llProgress.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.status, "01")) {
            tvExpandTopic.setVisibility(View.VISIBLE);
            tvExpandTopic.setText("收起全部话题");
            tvExpandTopic.setActivated(true);
            llProgress.setVisibility(View.GONE);
            // Clearing the flag on the item itself hides the small pack-up button whenever the
            // full collapse label is shown. The flag also stays cleared if this item is rebound
            // later.
            data.isShowRightSmallPackUpBtn = false;
        } else if (TextUtils.equals(data.status, "02")) {
            tvExpandTopic.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
        }

        tvPackUp.setVisibility(data.isShowRightSmallPackUpBtn ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_pack_up)
    public void onViewClicked() {
        if (listener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is removed or
            // a layout is pending, and the listener receives that value unchanged.
            listener.onClickPackUpTopic(data, getAdapterPosition());
        }
    }

    public interface TopicPackUpListener {
        void onClickPackUpTopic(NearByExpandTopicItem data, int pos);
    }
}
