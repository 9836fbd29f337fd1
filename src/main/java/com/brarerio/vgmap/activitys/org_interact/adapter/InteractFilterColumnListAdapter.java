/*
 * Recycler adapter for column entries shown as checkboxes, sharing one list of selected column
 * values with its holders. Each holder re-reads that list through getSelectedList when it binds.
 * When a box is toggled the holder edits the list in place and then calls notifyCheckBoxChange, so
 * the registered listener learns the new checked state. Changes made by rows appear directly in
 * the list the caller passed in.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractColumnBean;

import java.util.List;

public class InteractFilterColumnListAdapter extends SimpleRecyclerAdapter<InteractColumnBean.ListBean> {
    /**
     * Holders add and remove column values here, so the list must be modifiable.
     */
    private List<String> mSelectedList;

    private OnItemCheckBoxChangeListener mOnItemCheckBoxChangeListener;


    public InteractFilterColumnListAdapter(List<String> selectedList) {
        mSelectedList = selectedList;
    }

    @Override
    public InteractFilterColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractFilterColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_filter_column, parent,
                false), this, mSelectedList);
    }


    /**
     * Holders read the list again on every bind, so a replaced list reaches rows on screen once the
     * list is refreshed.
     */
    public void setSelectedListData(List<String> data) {
        mSelectedList = data;
    }

    List<String> getSelectedList() {
        return mSelectedList;
    }

    public void setOnCheckBoxChangeListener(OnItemCheckBoxChangeListener onItemCheckBoxChangeListener) {
        mOnItemCheckBoxChangeListener = onItemCheckBoxChangeListener;
    }

    /**
     * Does nothing when no listener is set. Holders call it after they have already updated the
     * selection.
     */
    void notifyCheckBoxChange(boolean isChecked) {
        if (mOnItemCheckBoxChangeListener != null)
            mOnItemCheckBoxChangeListener.onItemCheckBoxChange(isChecked);
    }

    public interface OnItemCheckBoxChangeListener {
        void onItemCheckBoxChange(boolean isChecked);
    }
}
