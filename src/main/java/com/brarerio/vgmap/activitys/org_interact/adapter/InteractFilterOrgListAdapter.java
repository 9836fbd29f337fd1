/*
 * Recycler adapter for organisation entries shown as checkboxes, sharing one list of selected
 * organisation ids with its holders. Each holder fetches the list through getSelectedList on bind.
 * When a box is toggled the holder adds or removes the id in place and then calls
 * notifyCheckBoxChange, which forwards the checked state to the registered listener. The list
 * passed in is the one that gets edited.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

import java.util.List;

public class InteractFilterOrgListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    /**
     * Modified in place by holders, so callers must pass a mutable list.
     */
    private List<String> mSelectedList;

    private OnItemCheckBoxChangeListener mOnItemCheckBoxChangeListener;


    public InteractFilterOrgListAdapter(List<String> selectedList) {
        mSelectedList = selectedList;
    }

    @Override
    public InteractFilterOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractFilterOrgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_filter, parent,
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
     * Does nothing when no listener is set. Holders call it only after the selection list has
     * changed.
     */
    void notifyCheckBoxChange(boolean isChecked) {
        if (mOnItemCheckBoxChangeListener != null)
            mOnItemCheckBoxChangeListener.onItemCheckBoxChange(isChecked);
    }

    public interface OnItemCheckBoxChangeListener {
        void onItemCheckBoxChange(boolean isChecked);
    }
}
