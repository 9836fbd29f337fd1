/*
 * Keeps a separate header view pinned over the top of an ExpandableListView, showing the group
 * that owns the first visible row. Every scroll step calls configureHeaderView, which asks the
 * adapter (through HeaderAdapter) for a state and then hides the header, shows it at the top, or
 * slides it up and fades it. The header is never added as a child. It is measured in onMeasure,
 * placed in onLayout and drawn last in dispatchDraw. onTouchEvent catches taps in the header's
 * area and toggles that group. mHeaderVisible, set by configureHeaderView, decides whether the
 * header is drawn and whether it takes touches.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose current group title stays pinned at the top while its children scroll
 * by; the next group's title pushes it up. Tapping the pinned title collapses or expands that
 * group. The adapter implements HeaderAdapter to say how the header looks at a position.
 */
public class CustomExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Header states returned by HeaderAdapter.getHeaderState.
     */
    public static final int PINNED_HEADER_GONE = 0;
    /**
     * The header sits at the top at full opacity.
     */
    public static final int PINNED_HEADER_VISIBLE = 1;
    /**
     * The header moves up with the first row's bottom edge and fades as it goes.
     */
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * Opacity passed to configureHeader; a pushed-up header gets a proportional share of it.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * Null when the adapter given to setAdapter is not a HeaderAdapter; configureHeaderView and
     * onLayout then leave the header alone.
     */
    private HeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderVisible;
    /**
     * Measured size from onMeasure, used both for layout and as the tap area.
     */
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    /**
     * Touch-down point, compared against the ACTION_UP point.
     */
    private float mDownX;
    private float mDownY;

    public CustomExpandListview(Context context) {
        super(context);
        registerListener();
    }

    public CustomExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public CustomExpandListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerListener();
    }

    private void registerListener() {
        // AbsListView keeps only one scroll listener, so a later setOnScrollListener call replaces
        // this one and the header stops following scrolls.
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Starts a new measure and layout pass so the new header gets its size and position.
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any adapter is accepted, but only a HeaderAdapter enables the pinned header.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured with the list's own specs, as if it were a row, because this class never
            // adds it to the hierarchy.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null && mAdapter != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Re-run after every layout so the header matches the rows that were just placed.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible && mHeaderView != null) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderVisible && mHeaderView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Consuming a down inside the header area keeps the row underneath from
                    // receiving the press.
                    if (mDownX <= mHeaderViewWidth && mDownY <= mHeaderViewHeight) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    float offsetX = Math.abs(x - mDownX);
                    float offsetY = Math.abs(y - mDownY);
                    // A tap on the pinned title toggles its group.
                    if (x <= mHeaderViewWidth && y <= mHeaderViewHeight && offsetX <= mHeaderViewWidth && offsetY <= mHeaderViewHeight) {
                        headerViewClick();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void headerViewClick() {
        // The header always stands for the group of the first visible row.
        long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        // Negative when the first visible position maps to no group row or child row.
        if (groupPosition < 0) {
            return;
        }
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
        } else {
            expandGroup(groupPosition);
        }
        // Scrolls so the toggled group's row sits at the top under the header.
        setSelectedGroup(groupPosition);
    }

    /**
     * Positions the pinned header for the first visible list position.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        long packedPosition = getExpandableListPosition(position);
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
        // The child position is -1 when the first visible row is the group row itself.
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case PINNED_HEADER_GONE:
                mHeaderVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                // The header is only laid out again if a push-up left it shifted.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                // The last child of the group is leaving: the header slides up with it.
                View firstView = getChildAt(0);
                // With no child row yet, bottom equals the header height, so the header is not
                // shifted.
                int bottom = firstView == null ? mHeaderViewHeight : firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // Example: a header 40 high with the first row ending at 10 gives y = -30 and
                // alpha = 255 * 10 / 40 = 63; max(…, 1) prevents division by zero for an empty
                // header.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / Math.max(headerHeight, 1);
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderVisible = true;
                break;
            // An unknown state leaves mHeaderVisible unchanged.
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll step, so the header's content, offset and alpha stay in step with
        // the first visible row.
        configureHeaderView(firstVisibleItem);
    }

    /**
     * Implemented by the adapter that feeds the pinned header.
     */
    public interface HeaderAdapter {
        /**
         * One of PINNED_HEADER_GONE, PINNED_HEADER_VISIBLE or PINNED_HEADER_PUSHED_UP.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * alpha runs from 0 to MAX_ALPHA; the adapter decides how to apply it to the header.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }
}
