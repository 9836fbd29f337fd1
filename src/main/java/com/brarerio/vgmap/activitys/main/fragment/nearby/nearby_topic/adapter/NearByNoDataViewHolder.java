/*
 * Holds the empty-state row of the nearby list and stretches its inner layout to fill most of the
 * list's height.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class NearByNoDataViewHolder extends SimpleViewHolder<NearByItem> {

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Runs once per holder. The height passed by the adapter minus 140dp becomes the height of
     * llNoData. llNoData is read right after super returns, so the base constructor must already
     * have bound it. Example: if the list is 1200px tall and dp2px turns 140dp into 420px, the
     * layout gets 780px.
     */
    public NearByNoDataViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter, int recyclerViewHeight) {
        super(itemView, adapter);
        ViewGroup.LayoutParams layoutParams =  llNoData.getLayoutParams();
        layoutParams.height = recyclerViewHeight - ViewUtils.dp2px(getContext(), 140.0F);
    }

    @Override
    protected void bindData(NearByItem item) {

    }
}
