/*
 * Runs a fling on a LoopView as repeated timer ticks. On each tick, totalScrollY moves by speed ×
 * 10 / 1000, speed drops 20 towards zero, and message 1000 goes to the view's handler. Once the
 * speed magnitude is 20 or less, the task cancels its timer and sends message 2000 instead. When
 * the view does not loop, scrolling is clamped to the first and last items.
 */
package com.brarerio.vgmap.weigets;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 循环计时任务
 */
final class LoopTimerTask extends TimerTask {

    final LoopView loopView;
    final float initialSpeed;
    final Timer timer;
    float speed;

    LoopTimerTask(LoopView loopview, float velocity, Timer timer1) {
        loopView = loopview;
        initialSpeed = velocity;
        timer = timer1;
        // Sentinel value: speed is taken from initialSpeed on the first run
        speed = 2.147484E+009F;
    }

    public final void run() {
        if (speed == 2.147484E+009F) {
            // The starting speed is capped at ±2000. For example, 3500 becomes 2000 and -2500
            // becomes -2000.
            if (Math.abs(initialSpeed) > 2000F) {
                if (initialSpeed > 0.0F) {
                    speed = 2000F;
                } else {
                    speed = -2000F;
                }
            } else {
                speed = initialSpeed;
            }
        }
        if (Math.abs(speed) >= 0.0F && Math.abs(speed) <= 20F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // Example: a speed of 1500 gives i = 15, so totalScrollY drops by 15 on this tick. A
            // positive speed moves towards smaller offsets.
            int i = (int) (((float) 10 * speed) / 1000F);
            loopView.totalScrollY = loopView.totalScrollY - i;
            if (!loopView.isLoop) {
                // Hitting either bound pins totalScrollY to that bound and sets the speed to ±40.
                // The friction step below cuts that to ±20, so the next tick ends the fling.
                if (loopView.totalScrollY <= (int) ((float) (-loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
                    speed = 40F;
                    loopView.totalScrollY = (int) ((float) (-loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                } else if (loopView.totalScrollY >= (int) ((float) (loopView.arrayList.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
                    loopView.totalScrollY = (int) ((float) (loopView.arrayList.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                    speed = -40F;
                }
            }
            // Friction moves the speed 20 closer to zero on every tick, whatever its sign.
            if (speed < 0.0F)
                speed = speed + 20F;
            else
                speed = speed - 20F;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
