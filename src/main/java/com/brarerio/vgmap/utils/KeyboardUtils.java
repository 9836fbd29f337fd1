/*
 * Shows, hides and detects the soft keyboard through InputMethodManager. operatingSoftInput
 * toggles it by asking isSoftShowing, a height heuristic, and then calling hideInputForce or
 * showKeyBoard. requestForceAndShowKeyBoard gives the field focus first and shows the keyboard
 * shortly afterwards.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 显示输入法输入框
     * @param context
     * @param editText
     */
    public static void showKeyBoard(Context context, EditText editText){
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // editText should already hold focus, as requestForceAndShowKeyBoard arranges before
        // calling this.
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * 关闭输入法输入框
     * @param context
     * @param editText
     */
    public static void hideKeyBoard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏输入法
     * @param act
     */
    public static void hideInputForce(Activity act) {
        if (act == null || act.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves open a keyboard the user forced open; with no activity or no
        // focused view nothing happens.
        inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开或关闭软键盘
     * @param act
     * @param editText
     */
    public static void operatingSoftInput(Activity act, EditText editText){
        if (isSoftShowing(act)){
            hideInputForce(act);
        }else {
            showKeyBoard(act, editText);
        }
    }

    /**
     * 判断是否显示了输入法
     * @param act
     * @return
     */
    public static boolean isSoftShowing(Activity act) {
        if (act == null || act.getCurrentFocus() == null) {
            return false;
        }
        // Counts the keyboard as showing when the visible frame ends above two thirds of the decor
        // height. With height 1920 the limit is 1280, so a bottom of 1100 returns true and 1920
        // returns false.
        int screenHeight = act.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //Rect.bottom 是指当前可见区域的底部
        int keyboard = 2 * screenHeight / 3;
        if (keyboard > rect.bottom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取焦点并显示输入法
     * @param activity
     * @param editText
     */
    public static void requestForceAndShowKeyBoard(final Activity activity, final EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Moves the cursor to the end of the existing text.
        editText.setSelection(editText.getText().toString().length());
        // The 100 ms delay lets the focus request take effect before showSoftInput is called.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyBoard(activity, editText);
            }
        }, 100);
    }
}
