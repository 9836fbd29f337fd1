/*
 * Measures and lays out a row whose first child fills the row and whose other children sit in a
 * line just past its right edge, so they appear only as the view's scrollX grows. Scrolling
 * happens in two ways: dragTo sets scrollX directly while a finger moves, and open or close
 * animate it with a Scroller that computeScroll steps on each frame. OnSwipeItemTouchListener
 * keeps the gesture state across rows. It finds the row under a touch, drags it, and snaps it open
 * or shut on release. It also remembers the one open row, so the next touch elsewhere closes it.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单条目：第一个子View是条目内容，占满宽度；其余子View（删除等按钮）排在它右边，向左滑出。
 * The dragging itself is done by OnSwipeItemTouchListener, added to the RecyclerView that holds the
 * rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private static final int SCROLL_DURATION = 250;

    private final Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        // The row is exactly as tall as the first child, whatever height the parent offered.
        int height = main.getMeasuredHeight();
        // Menu buttons take their own width and the row's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed pixel width gets exactly that; wrap or match widths are measured
            // at most the row width.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        // Example: a 1080px row with menus 200 and 150 wide places them at 1080 to 1280 and 1280
        // to 1430, off screen while scrollX is 0.
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
            left += menu.getMeasuredWidth();
        }
    }

    /**
     * Total width of the visible menu buttons, the farthest the row can slide.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                width += menu.getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        // Any partial offset counts as open, not just a fully slid row.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Stopping the running animation first lets a new open or close start from where the row
        // is now.
        mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, SCROLL_DURATION);
        // The invalidate triggers a draw, which calls computeScroll to start the movement.
        invalidate();
    }

    /**
     * Follows the finger; the offset stays between closed and fully open.
     */
    void dragTo(int x) {
        mScroller.abortAnimation();
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Each step asks for another frame until computeScrollOffset returns false at the end
            // of the animation.
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Finds the swipe row at or under the given item view.
     */
    static SwipeItemLayout findSwipeItemLayout(View view) {
        // Depth-first in child order, so the first SwipeItemLayout found wins; null if the item
        // holds none.
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findSwipeItemLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Added to a RecyclerView whose rows contain a SwipeItemLayout: a sideways drag slides the row
     * under the finger open or shut, and a touch anywhere else first closes the row left open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The scaled distance a finger must travel before a move counts as a drag.
         */
        private final int mTouchSlop;
        /**
         * mCaptured is the row touched in the current gesture; mOpened is the row left open by an
         * earlier one.
         */
        private SwipeItemLayout mCaptured;
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private int mDownScrollX;
        private boolean mIsDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mIsDragging = false;
                    mDownX = e.getX();
                    mDownY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mCaptured = child == null ? null : findSwipeItemLayout(child);
                    // Touching the open row itself falls through, so that row can be dragged shut.
                    if (mOpened != null && mOpened != mCaptured && mOpened.isOpen()) {
                        // The touch only closes the open row; it does not reach the rows.
                        mOpened.close();
                        mOpened = null;
                        mCaptured = null;
                        // With mCaptured null, onTouchEvent ignores the rest of this gesture.
                        return true;
                    }
                    mDownScrollX = mCaptured == null ? 0 : mCaptured.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mCaptured != null && !mIsDragging) {
                        float dx = e.getX() - mDownX;
                        float dy = e.getY() - mDownY;
                        // Only a mostly sideways move past the slop starts a drag: with slop 16,
                        // dx -20 and dy 5 does, while dx -20 and dy 30 leaves the vertical scroll
                        // to the list.
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                            mIsDragging = true;
                            // Stops the RecyclerView's parents from taking the gesture once the
                            // row is being dragged.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
            return mIsDragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mCaptured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left slides the menu in: starting closed at 0, a finger going from x
                    // 500 to 380 gives dragTo(120), and dragTo clamps it to the menu width.
                    mCaptured.dragTo(mDownScrollX - (int) (e.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the menu width the row opens, otherwise it shuts.
                    if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                        // Example: with a 350px menu, releasing at scrollX 200 opens the row, and
                        // releasing at 150 closes it.
                        mCaptured.open();
                        mOpened = mCaptured;
                    } else {
                        mCaptured.close();
                        mOpened = null;
                    }
                    mIsDragging = false;
                    mCaptured = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
