package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.util.List;

/**
 * Stand-in for the NIM UIKit's BaseQuickAdapter: a RecyclerView adapter over a list whose rows are
 * made per view type and bound by a RecyclerViewHolder of that type, under an optional header
 * view; row clicks go to a listener.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    protected final List<T> data;
    private OnItemClickListener<T> onItemClickListener;
    private View headerView;

    public BaseQuickAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract int getViewType(T item);

    protected abstract View createItemView(ViewGroup parent, int viewType);

    protected abstract RecyclerViewHolder createBinder(int viewType);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** A view shown above the rows. */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public T getItem(int position) {
        return data.get(position - headerCount());
    }

    @Override
    public int getItemCount() {
        return data.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return getViewType(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // the header may still hang in the list of an earlier screen
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            // the header spans the list's width, as in the UIKit's header layout
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(headerView);
        }
        BaseViewHolder holder = new BaseViewHolder(createItemView(parent, viewType));
        holder.setBinder(createBinder(viewType));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        final T item = getItem(position);
        if (holder.getBinder() != null) {
            holder.getBinder().convert(holder, item, position, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, holder.getAdapterPosition() - headerCount());
                }
            }
        });
    }
}
