package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Stand-in for the NIM UIKit's TViewHolder: makes the view of one list cell and refreshes it with
 * an item.
 */
public abstract class TViewHolder {

    protected Context context;
    protected BaseAdapter adapter;
    protected View view;
    protected int position;

    public View getView(Context context, BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        view = inflate();
        view.setTag(this);
        return view;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected abstract View inflate();

    protected abstract void refresh(Object item);

    public void bind(Object item) {
        refresh(item);
    }
}
