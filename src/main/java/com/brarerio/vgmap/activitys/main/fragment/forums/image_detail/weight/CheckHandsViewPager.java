/*
 * Inspects touches in dispatchTouchEvent and then passes each one on to PhotoViewViewPager, so
 * normal paging is unchanged. A press stores the local x and y and the raw screen y. The matching
 * release compares the movement with that start point. A mostly horizontal swipe that pushes past
 * the last page calls leftMove, and one that pushes past the first page calls rightMove. Nothing
 * fires when there is no callback or no adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

/**
 * 检测翻到头之后的横向滑动：最后一页继续向左滑回调 leftMove（参数为按下时在屏幕上的纵坐标），
 * 第一页继续向右滑回调 rightMove
 */
public class CheckHandsViewPager extends PhotoViewViewPager {

    private MoveCallBack mCallBack;
    private float mDownX;
    private float mDownY;
    /**
     * The raw y is relative to the screen, unlike mDownY, and it is the value that leftMove
     * receives.
     */
    private float mDownRawY;

    public CheckHandsViewPager(Context context) {
        super(context);
    }

    public CheckHandsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(MoveCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // 横向滑动超过 50dp 且横向距离大于纵向距离才算
                if (mCallBack != null && getAdapter() != null && Math.abs(dx) > Math.abs(dy)
                        && Math.abs(dx) > ViewUtils.dp2px(getContext(), 50)) {
                    // A negative dx means the finger moved left, toward a page beyond the last.
                    // Example: with 5 pages on item 4, a swipe from x=600 to x=300 gives dx of
                    // -300 and fires leftMove, provided 50dp is under 300px and the vertical drift
                    // is under 300.
                    if (dx < 0 && getCurrentItem() == getAdapter().getCount() - 1) {
                        mCallBack.leftMove((int) mDownRawY);
                    } else if (dx > 0 && getCurrentItem() == 0) {
                        mCallBack.rightMove();
                    }
                }
                break;
            default:
                break;
        }
        // Every event is still delegated, so the callbacks run alongside the normal page handling
        // and never replace it.
        return super.dispatchTouchEvent(ev);
    }

    public interface MoveCallBack {
        void leftMove(int position);

        void rightMove();
    }
}
