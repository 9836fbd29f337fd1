/*
 * Detects a downward swipe on a full-screen PhotoView. onTouch saves the finger's y on press, and
 * on release it passes both y values to isDownDrawTouch. That method calls DownListener.moveDown
 * only when the photo is at scale 1 and the finger moved down by more than 100dp.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.brarerio.vgmap.utils.ViewUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏向下滑动：图片未放大且下滑超过 100dp 时通知调用方（如关闭页面）
 */
public class MyDownFinishListener implements View.OnTouchListener {

    private Context mContext;
    private PhotoView photoView;
    private DownListener mListener;

    /**
     * The y of the last ACTION_DOWN in view pixels, truncated to an int; it is read on the
     * following ACTION_UP.
     */
    private int downY;

    public MyDownFinishListener(Context context, PhotoView photoView, DownListener listener) {
        mContext = context;
        this.photoView = photoView;
        mListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                isDownDrawTouch(downY, (int) event.getY());
                break;
            default:
                break;
        }
        // 返回 false，缩放、单击和长按仍由 PhotoView 处理
        return false;
    }

    private void isDownDrawTouch(int downY, int upY) {
        // The exact comparison with 1 means that any zoom, however slight, suppresses the
        // callback.
        if (photoView != null && photoView.getScale() == 1) {
            // Example: if 100dp comes to 300px, a press at y=200 and a release at y=550
            // (difference 350) fires. An upward swipe gives a negative difference and never fires.
            if (upY - downY > ViewUtils.dp2px(mContext, 100) && mListener != null) {
                mListener.moveDown();
            }
        }
    }

    public interface DownListener {
        void moveDown();
    }
}
