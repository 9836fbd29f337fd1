package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Stand-in for the NIM UIKit's BaseViewHolder: a RecyclerView row that finds (and remembers) its
 * views by id, and the RecyclerViewHolder that binds its data.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    RecyclerViewHolder binder;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder getBinder() {
        return binder;
    }

    public void setBinder(RecyclerViewHolder binder) {
        this.binder = binder;
    }
}
