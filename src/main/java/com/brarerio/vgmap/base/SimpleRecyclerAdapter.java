/*
 * Generic RecyclerView adapter over a list of T. It hands binding to SimpleViewHolder and forwards
 * item clicks and long clicks to optional listeners. The list is set from outside and stored as
 * given.
 */
package com.brarerio.vgmap.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    protected List<T> data;

    public SimpleRecyclerAdapter() {
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> mOnItemLongClickListener){
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Package-private, and a no-op when no listener is set.
     */
    void dispatchItemClick(T data, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(data, position);
        }
    }

    void dispatchItemLongClick(T data, int position){
        if(mOnItemLongClickListener != null){
            mOnItemLongClickListener.onItemLongClick(data, position);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemLongClickListener<T>{
        void onItemLongClick(T data, int position);
    }

    /**
     * Stores the reference only; the caller must notify the adapter after setting or changing the
     * list.
     */
    public void setListData(List<T> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refresh(data.get(position), position);
    }

    /**
     * Empty payloads mean a full rebind; otherwise only the changed widgets are refreshed, e.g.
     * after notifyItemChanged with a payload.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            holder.refresh(data.get(position), position);
        } else {
            holder.refreshItemWidget(data.get(position), position,payloads);
        }
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
