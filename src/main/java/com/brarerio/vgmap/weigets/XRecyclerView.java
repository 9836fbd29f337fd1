/*
 * A RecyclerView that pauses Glide image loading while the list is dragged or flinging and resumes
 * it when scrolling stops. The listener is registered in the constructor path and reads the outer
 * view's context on each state change.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Every constructor ends here, so each instance gets exactly one such listener.
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }
    /**
     * xrecycleview滑动时 暂停图片加载
     * 滑动结束 重新加载图片
     */
    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Adds nothing to the default behaviour.
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING://手指按住没有松开
                    try {
                        if (getContext() != null) {
                            // Glide.with for a context returns the request manager Glide keeps for
                            // that context, so requests started elsewhere under the same host
                            // pause as well. Exceptions from Glide are printed and swallowed so a
                            // scroll event never crashes the list.
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_IDLE://静止
                    try {
                        if (getContext() != null) {
                            // Idle is the only state that resumes, so a drag followed by a fling
                            // keeps loads paused until the list comes to rest.
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://松手后惯性滑动
                    try {
                        if (getContext() != null) {
                            // Settling pauses too, covering a fling that starts without a
                            // preceding drag state.
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
