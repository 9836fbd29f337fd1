/*
 * Shows short Toast messages, either in the system style placed 40% down the screen or with custom
 * layouts inflated from resources and centred. Static fields carry state across calls. toastCenter
 * reuses one Toast and drops a repeat of the same text for two seconds using a Handler-posted
 * reset, and toastMaxSevenPrise keeps its own reusable Toast. cancelToast hides the two cached
 * custom toasts. Most display methods return early when ContextUtils reports the context as
 * finishing, and the factory methods return a configured Toast without showing it.
 */
package com.brarerio.vgmap.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.vgmap.R;

public class ToastUtil {
    private static Toast priseTosst;
    private static long oneTime = 0;// 防止toast 频繁提示 一次
    private static long twoTime = 0;
    private static String oldMsg;
    private static boolean isShowing = false;
    private static Toast toast = null;

    /**
     * A Handler built without a Looper binds to the looper of the thread that first loads this
     * class, so the reset posted by toastCenter runs there.
     */
    private static Handler handler = new Handler();

    @SuppressLint("ServiceCast")
    public static void toastCenter(Context context, String msg){
        if(msg==null) return;
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        // The Toast and its position are created once with the first caller's context and reused
        // afterwards; later calls only change its text.
        if(toast==null){
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight(); //屏幕的高度
            // The vertical offset is 40% of the display height from the top, e.g. 768 px on a
            // 1920-px screen.
            toast.setGravity(Gravity.TOP, 0,(int)(height*0.4));
        }
        // The same message within two seconds of being shown is dropped; a different message is
        // shown at once and posts a new two-second reset.
        if(isShowing&& TextUtils.equals(msg,oldMsg)){
            return;
        }
        toast.setText(msg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowing = false;
            }
        },2000);
        isShowing = true;
        oldMsg = msg;
        toast.show();
    }

    public static void showDialogUtil(Context context,String msg){
        // Builds a new Toast on every call, with neither the duplicate check nor the
        // finishing-context check.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight(); //屏幕的高度
        toast.setGravity(Gravity.TOP, 0,(int)(height*0.4));
        toast.show();
    }

    private static Toast roundToast;

    public static Toast makeText(Context context, CharSequence text, int duration)
    {
        Toast toast = new Toast(context);

        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_commit, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_commit);
        // Padding here is converted from 16 dp, while the layouts below pass 16 raw pixels.
        tv.setPadding(0,ViewUtils.dp2px(context,16f),0,ViewUtils.dp2px(context,16f));
        tv.setTextSize(16);
        tv.setText(text);
        toast.setView(v);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;

    }
    //加入机构信息 toast
    public static Toast orgEntryToast(Context context, CharSequence text, int duration)
    {
        Toast toast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_orgentry, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_commit);
        tv.setPadding(0,16,0,16);
        tv.setTextSize(16);
        tv.setText(text);
        toast.setView(v);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
    //加入机构后填写偏好信息 toast
    public static Toast userPreferenceToast(Context context, CharSequence text, int duration){
        Toast toast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_red_head, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_commit);
        tv.setPadding(0,16,0,16);
        tv.setTextSize(16);
        tv.setText(text);
        toast.setView(v);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * 红色背景提示信息
     * */
    public static Toast toastRedBackgroundHint(Context context, CharSequence text, int duration){
        Toast toast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_commit, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_commit);
        ImageView img = (ImageView) v.findViewById(R.id.img_commit);
        RelativeLayout rl_toast_red_bg = (RelativeLayout) v.findViewById(R.id.rl_toast_commit);
        // Reuses the commit layout but swaps in the red background and the white tip icon.
        rl_toast_red_bg.setBackgroundResource(R.drawable.bg_r_5_f_red);
        img.setImageResource(R.mipmap.tip_success_ico_w);
        tv.setPadding(0,16,0,16);
        tv.setTextSize(16);
        tv.setText(text);
        toast.setView(v);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }


    public static void toastMaxSevenPrise(Context context,String msg){
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        // The first call builds, shows and times the Toast. Later calls reuse it and show it again
        // when the message differs from oldMsg, or, for a repeat, when the clock has moved on
        // since the last recorded time.
        if(priseTosst==null){
            priseTosst = new Toast(context);
            LayoutInflater inflate = LayoutInflater.from(context);
            View v = inflate.inflate(R.layout.toast_max_prise, null);
            TextView tv = (TextView) v.findViewById(R.id.tv_commit);
            tv.setPadding(0,16,0,16);
            tv.setTextSize(16);
            tv.setText(msg);
            priseTosst.setView(v);
            priseTosst.setDuration(Toast.LENGTH_SHORT);
            priseTosst.setGravity(Gravity.CENTER, 0, 0);
            priseTosst.show();
            oneTime = System.currentTimeMillis();
        }else {
            twoTime = System.currentTimeMillis();
            // oldMsg is the same static field that toastCenter uses for its duplicate check.
            if(msg.equals(oldMsg)){
                if(twoTime - oneTime > 0){
                    priseTosst.show();
                }
            }else {
                oldMsg = msg;
                priseTosst.show();
            }
        }
        oneTime = twoTime;
    }
    public static void  toastRoundCorner(Context context,String msg){
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        // A fresh Toast replaces roundToast on each call, so cancelToast reaches only the most
        // recent one.
        roundToast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.toast_bottom, null);
        ((TextView)v.findViewById(R.id.tv_hint)).setText(msg);
        roundToast.setView(v);
        roundToast.setDuration(Toast.LENGTH_SHORT);
        roundToast.setGravity(Gravity.CENTER, 0, 0);
        roundToast.show();
    }

    public static void cancelToast(){
        if(roundToast!=null)roundToast.cancel();
        if(priseTosst!=null)priseTosst.cancel();
    }

    public static void normalToastCenter(Context context,String msg){
        if(msg==null) return;
        if(ContextUtils.isContextFinishing(context)){
            return;
        }
        // Same placement as toastCenter, but a new Toast is built on each call, so repeats are not
        // suppressed.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight(); //屏幕的高度
        toast.setGravity(Gravity.TOP, 0,(int)(height*0.4));
        toast.show();
    }
}
