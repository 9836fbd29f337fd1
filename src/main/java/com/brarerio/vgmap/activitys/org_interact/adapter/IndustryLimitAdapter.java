/*
 * Shows industries as checkboxes for a multi-select industry limit. It writes each selection
 * straight into a list that the caller owns. Checking a box adds the item's lid once, and
 * unchecking removes it. bindData restores each box's state from that same list, so selections
 * survive scrolling and recycling.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.List;

/**
 * 行业限制中的行业多选列表。选中的行业（lid）直接加入或移出调用者传入的列表。
 */
public class IndustryLimitAdapter extends SimpleRecyclerAdapter<CateV2Bean.DescBean> {

    /**
     * Shared with the caller and changed in place; the caller reads the selection from its own
     * reference.
     */
    private List<String> mSelectedList;

    public IndustryLimitAdapter(List<String> selectedList) {
        mSelectedList = selectedList;
    }

    @Override
    public SimpleViewHolder<CateV2Bean.DescBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndustryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_industry_limit, parent, false));
    }

    /**
     * An inner class, so each holder reaches the adapter's shared selection list.
     */
    class IndustryViewHolder extends SimpleViewHolder<CateV2Bean.DescBean> {
        private CheckBox checkBox;
        private CateV2Bean.DescBean mData;

        IndustryViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // mData is null while bindData sets the box's state, so that programmatic
                    // change is ignored here.
                    if (mData == null) return;
                    if (isChecked) {
                        // The contains check keeps duplicates out even if the same lid fires
                        // twice.
                        if (!mSelectedList.contains(mData.lid)) {
                            mSelectedList.add(mData.lid);
                        }
                    } else {
                        // lid is passed as an object, so this removes the first matching element,
                        // and does nothing if the lid is absent.
                        mSelectedList.remove(mData.lid);
                    }
                }
            });
        }

        /**
         * Order matters: mData is cleared before setChecked and restored after it. Otherwise,
         * restoring a recycled box's state would fire the listener and add or remove the previous
         * item's lid.
         */
        @Override
        protected void bindData(CateV2Bean.DescBean data) {
            // 先清空数据，避免复用时设置选中状态触发上一条数据的增删
            mData = null;
            checkBox.setText(data.lname);
            checkBox.setChecked(mSelectedList.contains(data.lid));
            mData = data;
        }
    }
}
