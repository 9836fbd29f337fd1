/*
 * Changes AppBarLayout scrolling so that a fling started by a nested scroll stops at once instead
 * of carrying on. Through reflection it puts its own OverScroller into the private mScroller field
 * two classes up. On each non-touch nested pre-scroll it aborts that scroller and, when the bar's
 * offset is 0, stops the nested scroll on the target before the normal handling runs.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {

    /**
     * 父类 HeaderBehavior 中的 mScroller 属性是private，无法直接set，这里通过反射替换为此对象
     */
    private OverScroller mScroller1;

    /**
     * Without the context constructor the reflection is deferred until the first fling step
     * reaches onNestedPreScroll.
     */
    public FixBounceV26Behavior() {
    }

    /**
     * 覆盖回弹
     *
     * @param context
     * @param attrs
     */
    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindScrollerValue(context);
    }

    /**
     * 反射
     *
     * @param context
     */
    private void bindScrollerValue(Context context) {
        // Does the lookup only once: mScroller1 is set before the reflection, so later calls do
        // not retry even when the lookup throws and the error is ignored.
        if (mScroller1 == null) {
            mScroller1 = new OverScroller(context);
            try {
                // The two getSuperclass steps start from the runtime class, so they reach the
                // grandparent of whatever class this object is.
                Field superField = this.getClass().getSuperclass().getSuperclass()
                        .getDeclaredField("mScroller");//逐层获取类型
                superField.setAccessible(true);
                superField.set(this, mScroller1);
            } catch (Exception bye) {

            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {//惯性滑动
            bindScrollerValue(coordinatorLayout.getContext());
            if (mScroller1.computeScrollOffset()) {
                mScroller1.abortAnimation();
            }
            // At offset 0 the bar is fully expanded, and stopping the nested scroll here ends the
            // fling on the target.
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
