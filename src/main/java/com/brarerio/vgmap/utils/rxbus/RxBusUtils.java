/*
 * Ties an RxBus subscription to a LifecycleOwner. The subscription is stored in RxBus under the
 * tag's string, and a lifecycle observer asks RxBus to unsubscribe that key when the owner reaches
 * ON_DESTROY.
 */
package com.brarerio.vgmap.utils.rxbus;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.brarerio.vgmap.event.RxBus;

import rx.Subscription;

public class RxBusUtils {



    /**
     * 在lifecycleOwner销毁时自动取消订阅
     *
     * @param lifecycleOwner 被观察者
     * @param tag            订阅的标识值
     * @param subscription   订阅的实体
     */
    public static void registerWithOnDestoryRelease(LifecycleOwner lifecycleOwner, Object tag, Subscription subscription) {
        registerWithAutoRelease(lifecycleOwner, tag, subscription, Lifecycle.Event.ON_DESTROY);
    }



    /**
     * 按照事件类型自动处理
     *
     * @param lifecycleOwner lifecycleOwner对象
     * @param tag            订阅的标识值
     * @param subscription   订阅的实体
     * @param eventType      生命周期
     */
    private static void registerWithAutoRelease( LifecycleOwner lifecycleOwner, Object tag, Subscription subscription, final Lifecycle.Event eventType) {
        // Any null argument returns without storing the subscription or adding an observer.
        if (lifecycleOwner == null || subscription == null || tag == null || eventType == null){
            return;
        }

        lifecycleOwner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Only the chosen event acts, and the observer removes itself first so it fires
                // once. Keys come from tag.toString(), so tags with equal strings share one entry.
                if (eventType.equals(event)){
                    //只响应一次，随后移除观察者
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    RxBus.getInstance().unSubscribe(tag.toString());
                }
            }
        });
        RxBus.getInstance().addSubscription(tag.toString(),subscription);
    }


}
