/*
 * Wheel state is initPosition plus the pixel offset totalScrollY; updateSelectedItem turns these
 * into selectedItem, and onDraw uses them to place the rows. Touches go through a GestureDetector:
 * a press stops any running fling, a drag moves the offset (bounded when looping is off), and a
 * fling starts a Timer. When the finger lifts with no fling running, a settle message is sent;
 * settling snaps to a row and then reports the item to the listener. A main-looper Handler runs
 * every redraw and settle on the UI thread, including those sent from the Timer thread.
 * setArrayList and setCurrentItem both reset the offset to zero.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择器：竖直排列的一列文字，中间一行为选中项，可拖动、甩动，停下时对齐到最近一项。
 * totalScrollY is the offset from initPosition in pixels; one item is
 * lineSpacingMultiplier * maxTextHeight high. Flings run as a LoopTimerTask that steps the offset
 * and posts message 1000 (redraw) and finally 2000 (settle); settling posts 3000 (report the item
 * through LoopRunnable).
 */
public class LoopView extends View {

    /**
     * Handler message codes, used for work that must reach the UI thread.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    static final int MSG_SELECTED = 3000;

    /**
     * Number of rows drawn, the selected one in the middle.
     */
    private static final int ITEMS_VISIBLE = 7;

    /**
     * setArrayList stores the caller's list itself, so later changes to that list change what the
     * wheel draws.
     */
    List<String> arrayList = new ArrayList<>();
    Paint textPaint;
    Paint centerTextPaint;
    Paint linePaint;
    /**
     * Only ever grow: measureItemBounds raises them and never lowers them, so a shorter list keeps
     * the earlier row size.
     */
    int maxTextWidth;
    int maxTextHeight;
    /**
     * A row is twice the text height. For 40px text, rows are 80px high and the wheel asks for
     * 560px plus padding.
     */
    float lineSpacingMultiplier = 2.0f;
    /**
     * Looping is on by default: indexes wrap and clampScroll leaves the offset unbounded.
     * setNotLoop turns this off.
     */
    boolean isLoop = true;
    int initPosition;
    int totalScrollY;
    LoopListener loopListener;
    Handler handler;

    private GestureDetector gestureDetector;
    private Timer timer;
    private int selectedItem;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#AFAFAF"));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(Color.parseColor("#222222"));
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#E0E0E0"));

        // Bound to the main looper, so invalidate() and settle() run on the UI thread even when
        // the message comes from the Timer thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INVALIDATE:
                        invalidate();
                        break;
                    case MSG_SETTLE:
                        settle();
                        break;
                    case MSG_SELECTED:
                        if (loopListener != null) {
                            // The report is posted rather than run directly, so it happens after
                            // the current message finishes. Nothing is posted when there is no
                            // listener.
                            post(new LoopRunnable(LoopView.this));
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new press stops any running fling. Returning true lets the detector receive
                // the rest of the gesture.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // selects later items. With initPosition 2, 80px rows and an offset of 170,
                // round(2.125) = 2, so index 4 is selected.
                totalScrollY = clampScroll((int) (totalScrollY + distanceY));
                updateSelectedItem();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
        measureItemBounds();
    }

    /**
     * Keeps initPosition but resets the offset; DatePickerDialog follows each call with
     * setCurrentItem.
     */
    public void setArrayList(List<String> list) {
        arrayList = list == null ? new ArrayList<String>() : list;
        measureItemBounds();
        totalScrollY = 0;
        updateSelectedItem();
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    public void setCurrentItem(int position) {
        cancelTimer();
        if (arrayList.isEmpty()) {
            initPosition = 0;
        } else {
            // Clamps the position into the list, so an out-of-range request selects the nearest
            // end.
            initPosition = Math.max(0, Math.min(position, arrayList.size() - 1));
        }
        totalScrollY = 0;
        updateSelectedItem();
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * The index the wheel shows in its middle row.
     */
    static int getSelectedItem(LoopView loopView) {
        return loopView.selectedItem;
    }

    /**
     * Sizes a row from the widest and the tallest item.
     */
    public void measureItemBounds() {
        Rect rect = new Rect();
        // A sample of a tall Chinese character keeps rows of digits as high as rows of words.
        String sample = "星期";
        textPaint.getTextBounds(sample, 0, sample.length(), rect);
        if (rect.height() > maxTextHeight) {
            maxTextHeight = rect.height();
        }
        for (int i = 0; i < arrayList.size(); i++) {
            String item = arrayList.get(i);
            if (item == null) {
                continue;
            }
            textPaint.getTextBounds(item, 0, item.length(), rect);
            if (rect.width() > maxTextWidth) {
                maxTextWidth = rect.width();
            }
            if (rect.height() > maxTextHeight) {
                maxTextHeight = rect.height();
            }
        }
    }

    private int itemHeight() {
        return (int) (lineSpacingMultiplier * maxTextHeight);
    }

    /**
     * Without looping, limits the offset so the middle row stays within the list. With
     * initPosition 2, 5 items and 80px rows, the offset stays within -160..160.
     */
    private int clampScroll(int scrollY) {
        if (isLoop || arrayList.isEmpty()) {
            return scrollY;
        }
        int itemHeight = itemHeight();
        int min = -initPosition * itemHeight;
        int max = (arrayList.size() - 1 - initPosition) * itemHeight;
        return Math.max(min, Math.min(scrollY, max));
    }

    private void updateSelectedItem() {
        int size = arrayList.size();
        int itemHeight = itemHeight();
        if (size == 0 || itemHeight == 0) {
            selectedItem = initPosition;
            return;
        }
        // Rounds to the nearest row, so the selection changes once the offset passes half a row.
        int offset = Math.round((float) totalScrollY / itemHeight);
        int index = initPosition + offset;
        if (isLoop) {
            // Double modulo so negative indexes wrap too: -1 with 12 items becomes 11.
            index = ((index % size) + size) % size;
        } else {
            index = Math.max(0, Math.min(index, size - 1));
        }
        selectedItem = index;
    }

    private void startFling(float velocityY) {
        cancelTimer();
        timer = new Timer();
        // The task scrolls against the finger's velocity: a downward fling (positive velocity)
        // lowers totalScrollY.
        timer.schedule(new LoopTimerTask(this, velocityY, timer), 0, 10);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Snaps to the nearest row and reports it.
     */
    private void settle() {
        cancelTimer();
        int itemHeight = itemHeight();
        if (itemHeight > 0) {
            // Snaps the offset to a whole row. An offset of 130 with 80px rows rounds 1.625 to 2,
            // giving 160, which is then clamped to the list.
            totalScrollY = clampScroll(Math.round((float) totalScrollY / itemHeight) * itemHeight);
        }
        updateSelectedItem();
        invalidate();
        handler.sendEmptyMessage(MSG_SELECTED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // The detector runs first, so a fling on this lift has already created the timer; settling
        // is then left to the fling's final settle message instead of happening here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && timer == null) {
            handler.sendEmptyMessage(MSG_SETTLE);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall, so three rows show above and three below the middle one.
        int wantedHeight = itemHeight() * ITEMS_VISIBLE + getPaddingTop() + getPaddingBottom();
        int wantedWidth = maxTextWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = arrayList.size();
        int itemHeight = itemHeight();
        if (size == 0 || itemHeight == 0) {
            return;
        }
        // Recomputed here because a fling changes totalScrollY without calling updateSelectedItem.
        updateSelectedItem();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Offset of the scroll within the current row, so rows move smoothly between snaps.
        int change = Math.round((float) totalScrollY / itemHeight);
        // The part of the offset within the current row, in the range of about plus or minus half
        // a row. It shifts every row so motion looks smooth between snaps.
        float remainder = totalScrollY - change * itemHeight;
        int half = ITEMS_VISIBLE / 2;
        // One extra row is drawn above and below the seven visible ones, so rows sliding in at the
        // edges are already drawn.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selectedItem + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - remainder;
            // Places the text baseline half a text height below the row center, which roughly
            // centers each row vertically.
            float baseline = rowCenter + maxTextHeight / 2f;
            String text = arrayList.get(index);
            if (text == null) {
                continue;
            }
            canvas.drawText(text, centerX, baseline, i == 0 ? centerTextPaint : textPaint);
        }
        // Lines above and below the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any running fling so its timer does not keep stepping a wheel that is off screen.
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
