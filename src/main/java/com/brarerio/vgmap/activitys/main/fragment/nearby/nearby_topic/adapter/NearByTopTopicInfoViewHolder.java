/*
 * Shows the summary row for a topic, made up of its logo, its text, and one line that combines the
 * view count and the participant count.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopTopicInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NearByTopTopicInfoViewHolder extends SimpleViewHolder<NearByItem> {
    @BindView(R.id.img_topic_logo)
    ImageView imgTopicLogo;
    @BindView(R.id.tv_topic_content)
    TextView tvTopicContent;
    @BindView(R.id.tv_look_and_join_count)
    TextView tvLookAndJoinCount;

    public NearByTopTopicInfoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter) {
        super(itemView, adapter);
    }

    /**
     * The cast is unchecked, so this holder must only receive a NearByTopTopicInfoItem, which the
     * adapter ensures by mapping that class to TOP_TOPIC_INFO_ITEM. Glide loads toppicsurl into
     * the logo and falls back to the local topic icon when the load fails.
     */
    @Override
    protected void bindData(NearByItem item) {
        NearByTopTopicInfoItem data = (NearByTopTopicInfoItem) item;
        Glide.with(getContext())
                .load(data.toppicsurl)
                .error(R.mipmap.huati_ico_fujin)
                .into(imgTopicLogo);
        tvTopicContent.setText(data.topcontent);
        // Example: readnum 120 and ndynum 8 produce "120次浏览 · 8人参与", with the view count first and
        // the participant count second.
        tvLookAndJoinCount.setText(data.readnum + "次浏览 · " + data.ndynum + "人参与");
    }
}
