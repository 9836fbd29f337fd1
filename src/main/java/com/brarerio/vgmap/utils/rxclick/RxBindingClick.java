/*
 * Turns a view's clicks or long clicks into an RxJava Observable through ViewClickOnSubscribe or
 * ViewLongClickOnSubscribe. Each stream is throttled with throttleLast, and the listener is called
 * on the main thread. Every helper returns the Subscription so the caller can stop delivery, for
 * example through RxBusUtils. Subscribing sets the view's listener, so the latest call for a view
 * replaces earlier ones.
 */
package com.brarerio.vgmap.utils.rxclick;

import android.support.annotation.NonNull;
import android.view.View;

import com.brarerio.vgmap.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 防止View控件的多次快速点击操作
 */
public class RxBindingClick {

    /**
     * 自定义时间限制View控件点击
     *
     * @param view            View子类
     * @param seconds        seconds秒内不能多次点击
     * @param listener          OnActionListener
     */
    public static Subscription clicks(@NonNull final View view ,int seconds ,final RxAction.OnActionListener listener) {
        // A one-second request goes to the two-argument overload, whose window is 300 ms and which
        // logs errors through LogUtils.
        if (seconds == 1){
            return clicks(view,listener);
        }
        Preconditions.checkNotNull(view,"view == null");
        // throttleLast emits only the latest click in each window, at the window's end. With
        // seconds 2, three clicks inside one 2-second window call the listener once, up to 2
        // seconds after the first click.
        return Observable.create(new ViewClickOnSubscribe(view))
                .throttleLast(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        listener.onAction(view);
                    }
                });
    }

    public static Subscription clicks(@NonNull final View view , final RxAction.OnActionListener listener) {
        Preconditions.checkNotNull(view,"view == null");
        // Clicks inside one 300 ms window collapse into a single onAction call, delivered when the
        // window closes.
        return Observable.create(new ViewClickOnSubscribe(view)).throttleLast(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The checks in onNext call this directly, so those problems are only
                        // logged and the listener is skipped.
                        LogUtils.e("RxBindingClicks", "------onError-----" + e.getMessage() + "-----");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        if (listener == null) {
                            onError(new Exception("listener为空"));
                        }
                        if (view == null) {
                            onError(new Exception("view为空"));
                        }
                        if (listener != null && view != null) {
                            listener.onAction(view);
                        }
                    }
                });
    }

    /**
     * Same handling as the 300 ms overload, but with a one-second throttle window.
     */
    public static Subscription click(@NonNull final View view , final RxAction.OnActionListener listener) {
        Preconditions.checkNotNull(view,"view == null");
        // This returns the Subscription so the caller can release it, for example through
        // RxBusUtils, as the other overloads do.
        return Observable.create(new ViewClickOnSubscribe(view)).throttleLast(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("RxBindingClicks", "------onError-----" + e.getMessage() + "-----");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        if (listener == null) {
                            onError(new Exception("listener为空"));
                        }
                        if (view == null) {
                            onError(new Exception("view为空"));
                        }
                        if (listener != null && view != null) {
                            listener.onAction(view);
                        }
                    }
                });
    }

    public static Subscription longClicks(@NonNull final View view , final RxAction.OnLongActionListener listener) {
        Preconditions.checkNotNull(view,"view == null");
        // Long presses are throttled to the latest one per one-second window before onLongAction
        // runs on the main thread.
        return Observable.create(new ViewLongClickOnSubscribe(view)).throttleLast(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        listener.onLongAction(view);
                    }
                });
    }

}
