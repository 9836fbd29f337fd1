/*
 * Subscription that runs an optional action at most once when it is unsubscribed. A single atomic
 * reference holds the pending action, and swapping in the shared empty action marks the instance
 * as unsubscribed.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class BooleanSubscription implements Subscription {

    final AtomicReference<Action0> action;
    static final Action0 EMPTY_ACTION = new Action0() {
        @Override
        public void call() {
        }
    };

    public BooleanSubscription() {
        action = new AtomicReference<Action0>();
    }

    private BooleanSubscription(Action0 action) {
        this.action = new AtomicReference<Action0>(action);
    }

    public static BooleanSubscription create() {
        return new BooleanSubscription();
    }

    public static BooleanSubscription create(Action0 onUnsubscribe) {
        return new BooleanSubscription(onUnsubscribe);
    }

    @Override
    public boolean isUnsubscribed() {
        // A null action, from the no-argument constructor, still counts as subscribed until
        // unsubscribe swaps in the empty action.
        return action.get() == EMPTY_ACTION;
    }

    @Override
    public void unsubscribe() {
        Action0 v = action.get();
        if (v != EMPTY_ACTION) {
            // getAndSet lets only one of several racing callers receive the real action, so the
            // action runs once.
            v = action.getAndSet(EMPTY_ACTION);
            if (v != null && v != EMPTY_ACTION) {
                v.call();
            }
        }
    }
}
