/*
 * Broadcast receiver that rebuilds an incoming SMS from its PDUs, finds the first standalone
 * six-digit number in the text and hands it to a listener set through setOnReceiveSMSListener;
 * with no listener set it does nothing.
 */
package com.brarerio.vgmap.activitys.forget_pwd.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信，取出短信里的6位验证码自动填入
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Lookarounds keep the six digits from being part of a longer number: "code 123456." matches,
     * "1234567" does not.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private OnReceiveSMSListener mOnReceiveSMSListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || mOnReceiveSMSListener == null) {
            return;
        }
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null) {
            return;
        }
        String format = bundle.getString("format");
        StringBuilder body = new StringBuilder();
        // Parts of a long message are joined in order before matching, so a code is found even
        // when it spans two PDUs.
        for (Object pdu : pdus) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu, format);
            if (smsMessage != null && smsMessage.getMessageBody() != null) {
                body.append(smsMessage.getMessageBody());
            }
        }
        Matcher matcher = CODE_PATTERN.matcher(body);
        if (matcher.find()) {
            mOnReceiveSMSListener.onReceived(matcher.group());
        }
    }

    public void setOnReceiveSMSListener(OnReceiveSMSListener onReceiveSMSListener) {
        this.mOnReceiveSMSListener = onReceiveSMSListener;
    }

    public interface OnReceiveSMSListener {
        /**
         * @param message 短信里的6位验证码
         */
        void onReceived(String message);
    }
}
