/*
 * Item clicks report the item last bound to this holder: refresh and refreshItemWidget store it in
 * mData before calling the bindData or bindPayloads hook. Both hooks are empty by default, so a
 * subclass overrides the one it needs.
 */
package com.brarerio.vgmap.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Base holder of SimpleRecyclerAdapter: binds its views with ButterKnife, forwards item clicks to
 * the adapter's listeners, and hands each item to bindData.
 */
public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    @Nullable
    protected SimpleRecyclerAdapter<T> adapter;
    /**
     * Holds the item last passed to refresh or refreshItemWidget; it is null until the first bind,
     * so a click before then dispatches null.
     */
    private T mData;

    public SimpleViewHolder(View itemView) {
        // With no adapter, no click or long-click listeners are attached.
        this(itemView, null);
    }

    public SimpleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        this.adapter = adapter;
        // Binding runs in the constructor, so a subclass's annotated view fields are filled before
        // any bind hook is called.
        ButterKnife.bind(this, itemView);
        if (adapter != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the holder's current
                    // place rather than the one it was bound at; during layout changes it can be
                    // RecyclerView.NO_POSITION.
                    SimpleViewHolder.this.adapter.dispatchItemClick(mData, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SimpleViewHolder.this.adapter.dispatchItemLongClick(mData, getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * The position argument is not used here; only the item is stored and bound.
     */
    void refresh(T data, int position) {
        mData = data;
        bindData(data);
    }

    /**
     * Same as refresh but routes to bindPayloads for a partial update; position is again unused.
     */
    void refreshItemWidget(T data, int position, List<Object> payloads) {
        mData = data;
        bindPayloads(data, payloads);
    }

    /**
     * 绑定数据
     */
    protected void bindData(T data) {
    }

    /**
     * 局部刷新，payloads不为空
     */
    protected void bindPayloads(T data, List<Object> payloads) {
    }
}
