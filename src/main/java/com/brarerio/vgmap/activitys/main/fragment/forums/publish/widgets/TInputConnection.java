/*
 * Input methods delete text either through a DEL key event or by asking to delete characters
 * around the cursor. Both routes go through this wrapper, so one listener sees every backspace.
 * Without a listener, or when the listener returns false, each call goes to the wrapped connection
 * unchanged.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.widgets;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 输入法连接的包装：退格键（按键事件或删除光标前一个字符）先交给 BackspaceListener，
 * 它返回true时这次退格被消费，不再交给输入框。
 */
public class TInputConnection extends InputConnectionWrapper {

    private BackspaceListener mBackspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.mBackspaceListener = backspaceListener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the deletion of exactly one character before the cursor counts as a backspace. For
        // example, deleteSurroundingText(2, 0) or (1, 1) goes straight to super without asking the
        // listener.
        if (mBackspaceListener != null && beforeLength == 1 && afterLength == 0 && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down is offered to the listener. The matching ACTION_UP always reaches
        // super, even when the down was consumed.
        if (mBackspaceListener != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    public interface BackspaceListener {
        /**
         * @return true 消费这次退格
         */
        boolean onBackspace();
    }
}
