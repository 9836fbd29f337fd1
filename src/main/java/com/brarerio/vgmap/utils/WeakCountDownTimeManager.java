package com.brarerio.vgmap.utils;

import android.os.CountDownTimer;

/**
 * 倒计时封装，通过监听回调每次计时和结束。
 */

public class WeakCountDownTimeManager extends CountDownTimer {

    private CountDownTimerListener mListener;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public WeakCountDownTimeManager(long millisInFuture, long countDownInterval,CountDownTimerListener listener) {
        // onTick and onFinish are delivered by CountDownTimer on the thread that created it, which
        // needs a Looper.
        super(millisInFuture, countDownInterval);
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
       // The listener is strongly held despite the class name; null listeners are allowed and
       // simply ignored.
       if(mListener!=null)  mListener.onTimeTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
     if(mListener!=null) mListener.onTimeFinish();
    }

    public interface CountDownTimerListener {
        void onTimeTick(long mills);

        void onTimeFinish();
    }
}
