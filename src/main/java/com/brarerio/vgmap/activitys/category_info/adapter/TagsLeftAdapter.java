/*
 * Adapter for the left column of tag categories, where one row at a time is marked as selected.
 * The adapter keeps the selected position, and each row's holder compares its item's index in the
 * data list against it when binding to choose the marker visibility and the colours. Callers
 * change the selection through setSelectedPosition, which rebinds both the old and the new row.
 */
package com.brarerio.vgmap.activitys.category_info.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CateV2Bean;

/**
 * 类说明：选择标签左侧（中类）adapter
 */
public class TagsLeftAdapter extends SimpleRecyclerAdapter<CateV2Bean.DescBean> {

    /**
     * Starts at 0, so the first row shows as selected until a caller picks another.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<CateV2Bean.DescBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false), this);
    }

    public void setSelectedPosition(int position) {
        int last = mSelectedPosition;
        mSelectedPosition = position;
        // Both rows are refreshed so the old one loses its highlight; if position equals last, the
        // same row is simply refreshed twice.
        notifyItemChanged(last);
        notifyItemChanged(position);
    }

    private boolean isSelected(CateV2Bean.DescBean item) {
        // Compares by the item's index in the adapter's data, not by the holder's adapter
        // position.
        return data.indexOf(item) == mSelectedPosition;
    }

    private class LeftViewHolder extends SimpleViewHolder<CateV2Bean.DescBean> {

        private TextView tvName;
        private View view;

        LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CateV2Bean.DescBean> adapter) {
            super(itemView, adapter);
            tvName = (TextView) itemView.findViewById(R.id.tv_left);
            view = itemView.findViewById(R.id.view);
        }

        @Override
        protected void bindData(CateV2Bean.DescBean item) {
            tvName.setText(item.lname);
            if (isSelected(item)) {
                view.setVisibility(View.VISIBLE);
                tvName.setBackgroundResource(R.color.color_109);
                tvName.setTextColor(getContext().getResources().getColor(R.color.color_001));
            } else {
                view.setVisibility(View.GONE);
                tvName.setBackgroundResource(R.color.color_108);
                tvName.setTextColor(getContext().getResources().getColor(R.color.color_100));
            }
        }
    }
}
