/*
 * Row holder that shows a gray text label whose wording is picked from flags on a
 * NearByGrayTextItem.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 灰字
 */

public class GrayTextItemViewHolder extends SimpleViewHolder<NearByItem> {
    @BindView(R.id.tv_content)
    TextView tvContent;

    public GrayTextItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(NearByItem item) {
        // The cast throws ClassCastException if the adapter routes any other NearByItem type here.
        // isTopic is tested first, so it wins when both flags are set. With neither flag set, the
        // text is left unchanged, which can show a recycled row's old label.
        NearByGrayTextItem m = (NearByGrayTextItem) item;
        if (m.isTopic) {
            tvContent.setText("话题");
        } else if (m.isDynamic) {
            tvContent.setText("动态");
        }
    }
}
