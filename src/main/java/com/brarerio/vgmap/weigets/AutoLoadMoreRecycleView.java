package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks for the next page by itself: once the user scrolls down so far that no
 * more than the given number of items are left below the last visible one, the listener is
 * called.
 */
public class AutoLoadMoreRecycleView extends RecyclerView {

    private OnScrollToBottomListener onScrollToBottomListener;
    private int remainCount;

    public AutoLoadMoreRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can reach the bottom.
                if (dy <= 0 || onScrollToBottomListener == null) {
                    return;
                }
                LayoutManager layoutManager = getLayoutManager();
                // Covers LinearLayoutManager and its subclasses, such as GridLayoutManager. Other
                // layout managers never trigger a load.
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // For example 20 items and a remainder of 5: item 14 coming into view loads.
                    if (itemCount > 0 && lastVisible >= itemCount - 1 - remainCount) {
                        // Fires on every downward scroll event inside the threshold, so the
                        // listener is called repeatedly. It must ignore calls while a page is
                        // loading. A list that fits on screen never scrolls, so it never fires.
                        onScrollToBottomListener.onScrollToBottomListener();
                    }
                }
            }
        });
    }

    /**
     * remainCount is how many items may still be left below the last visible one when loading
     * starts.
     */
    public void setOnscrollToBottmListener(OnScrollToBottomListener listener, int remainCount) {
        this.onScrollToBottomListener = listener;
        this.remainCount = remainCount;
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottomListener();
    }
}
