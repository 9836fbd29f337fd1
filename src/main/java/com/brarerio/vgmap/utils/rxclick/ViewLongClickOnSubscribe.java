/*
 * Adapts a view's long presses to an Observable. Subscribing sets an OnLongClickListener that
 * emits null for each long press and replaces any earlier one.
 */
package com.brarerio.vgmap.utils.rxclick;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

/**
 * 将View的长按转为Observable事件
 */
public class ViewLongClickOnSubscribe implements Observable.OnSubscribe<Void> {

    final View view;

    ViewLongClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        View.OnLongClickListener listener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
                // Returning true consumes the long press, so no click follows it, even after
                // unsubscription.
                return true;
            }
        };
        view.setOnLongClickListener(listener);
    }
}
