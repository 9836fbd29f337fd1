/*
 * Process-wide event bus built on one serialized PublishSubject: post pushes any object in,
 * tObservable narrows the stream to one class, and doSubscribe delivers that class on the Android
 * main thread. Subscriptions are grouped per owner under the owner's toString() by addSubscription
 * and released together by unSubscribe. A subscriber only gets events posted while it is attached;
 * nothing is replayed.
 */
package com.brarerio.vgmap.event;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {
    private SerializedSubject<Object, Object> mSubject;
    /**
     * Created lazily on first use; owners with equal toString() values share one group.
     */
    private HashMap<String, CompositeSubscription> mSubscriptionMap;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built bus.
     */
    private static volatile RxBus mInstance;

    private RxBus() {
        mSubject = new SerializedSubject<Object, Object>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送一个新事件
     */
    public void post(Object o) {
        mSubject.onNext(o);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> tObservable(final Class<T> type) {
        // ofType filters and casts, so a subclass event also reaches superclass subscribers;
        // tObservable(Object.class) sees every post.
        return mSubject.ofType(type);
    }

    /**
     * onBackpressureBuffer queues events without bound if the main thread falls behind; if next
     * throws, RxJava hands the exception to error and this subscription stops receiving.
     */
    @SuppressWarnings("unchecked")
    public <T> Subscription doSubscribe(Class<T> type, Action1<T> next, Action1<Throwable> error) {
        //背压
        return tObservable(type).onBackpressureBuffer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next, error);
    }

    /**
     * @param o            观察者
     * @param subscription 被观察者
     */
    public void addSubscription(Object o, Subscription subscription) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        String key = o.toString();
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(subscription);
        } else {
            CompositeSubscription subscriptionItem = new CompositeSubscription();
            subscriptionItem.add(subscription);
            mSubscriptionMap.put(key, subscriptionItem);
        }
    }

    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = o.toString();
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }
        // Removing the key matters: an unsubscribed CompositeSubscription also unsubscribes
        // anything added later, so a reused key would end new subscriptions at once.
        mSubscriptionMap.remove(key);
    }
}
