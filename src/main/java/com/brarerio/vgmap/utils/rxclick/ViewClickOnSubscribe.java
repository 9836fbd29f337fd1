/*
 * Adapts a view's clicks to an Observable. Subscribing sets an OnClickListener that emits null for
 * each click, and the stream never completes.
 */
package com.brarerio.vgmap.utils.rxclick;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

/**
 * 将View的点击转为Observable事件
 */
public class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {

    final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After unsubscription the listener stays on the view but emits nothing.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };
        view.setOnClickListener(listener);
    }
}
