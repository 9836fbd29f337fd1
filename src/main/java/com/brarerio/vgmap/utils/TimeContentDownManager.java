/*
 * Countdown that drives a TextView button. While it runs, each tick disables clicks, shows the
 * remaining whole seconds and sets the waiting background. On finish it restores the default text,
 * re-enables clicks and sets the active background. As with any CountDownTimer, nothing happens
 * until start() is called.
 */
package com.brarerio.vgmap.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.brarerio.vgmap.R;

public class TimeContentDownManager extends CountDownTimer {

    private TextView mTextView;
    private String mDefaultText = "获取验证码";

    /**
     * @param millisInFuture    倒计时时长
     * @param countDownInterval 计时间隔
     */
    public TimeContentDownManager(long millisInFuture, long countDownInterval, TextView
            textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }


    public TimeContentDownManager(long millisInFuture, long countDownInterval, TextView
            textView, String defaultText) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mDefaultText = defaultText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors, so 59999 ms shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setBackgroundResource(R.drawable.bg_d1d9df_r_2);
    }

    @Override
    public void onFinish() {
        mTextView.setText(mDefaultText);
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_coloraccent_r_2);
    }
}
