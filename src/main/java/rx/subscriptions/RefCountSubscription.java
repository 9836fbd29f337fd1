package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a subscription which shares an underlying subscription
 * and keeps count of its subscribers and unsubscribes from the underlying
 * subscription if the reference count reached zero.
 * <p>
 * The class is thread safe.
 *
 */
public final class RefCountSubscription implements Subscription {
    /** State of the reference counted subscription with a past of unsubscription and current count. */
    static final class State {
        /** Indicates the main subscription has been unsubscribed. */
        final boolean    unsubscribed;
        /** The current number of subscribers. */
        final int   count;
        /**
         * States are immutable. Every change builds a new State and publishes it with
         * compareAndSet, so the flag and the count always change together.
         */
        State(boolean unsubscribed, int count) {
            this.unsubscribed = unsubscribed;
            this.count = count;
        }
        
        State increment() {
            return new State(unsubscribed, count + 1);
        }
        State decrement() {
            return new State(unsubscribed, count - 1);
        }
        State markUnsubscribed() {
            return new State(true, count);
        }
    }
    static final State INITIAL_STATE = new State(false, 0);
    /** The current state. */
    final AtomicReference<State> state = new AtomicReference<State>(INITIAL_STATE);
    /** The actual subscription. */
    private final Subscription actual;
    /**
     * Constructor which shares the underlying subscription.
     * @param s the shared subscription
     */
    public RefCountSubscription(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        this.actual = s;
    }
    /**
     * Returns a subscription which represents one reference to the underlying subscription.
     * @return the subscription representing the reference
     */
    public Subscription get() {
        for (;;) {
            State oldState = state.get();
            // Once unsubscribed, no new references are counted. Callers get an
            // already-unsubscribed subscription instead.
            if (oldState.unsubscribed) {
                return Subscriptions.unsubscribed();
            } else {
                State newState = oldState.increment();
                // A failed compareAndSet means another thread changed the state first, so the loop
                // rereads it and retries.
                if (state.compareAndSet(oldState, newState)) {
                    return new InnerSubscription(this);
                }
            }
        }
    }
    @Override
    public boolean isUnsubscribed() {
        return state.get().unsubscribed;
    }
    @Override
    public void unsubscribe() {
        for (;;) {
            State oldState = state.get();
            if (oldState.unsubscribed) {
                return;
            } else {
                final State newState = oldState.markUnsubscribed();
                if (state.compareAndSet(oldState, newState)) {
                    unsubscribeActualIfApplicable(newState);
                    return;
                }
            }
        }
    }
    /** 
     * Unsubscribes the actual subscription if the state indicates it.
     * @param state the state to check
     */
    private void unsubscribeActualIfApplicable(State state) {
        // Both conditions are required. Example: get() twice gives count 2; unsubscribe() marks
        // the state; the two releases drop the count to 1 and then 0, and only the last release
        // unsubscribes actual.
        if (state.unsubscribed && state.count == 0) {
            actual.unsubscribe();
        }
    }
    /**
     * Decrements the count and checks if the actual should be unsubscribed.
     */
    void release() {
        for (;;) {
            State oldState = state.get();
            State newState = oldState.decrement();
            if (state.compareAndSet(oldState, newState)) {
                unsubscribeActualIfApplicable(newState);
                return;
            }
        }
    }
    /**
     * The individual subscription with awareness of the parent.
     */
    static final class InnerSubscription extends AtomicInteger implements Subscription {
        private static final long serialVersionUID = 7005765588239987643L;
        /** The parent reference counted object. */
        final RefCountSubscription parent;
        public InnerSubscription(RefCountSubscription parent) {
            this.parent = parent;
        }
        @Override
        public void unsubscribe() {
            // The flag flips from 0 to 1 only once, so repeated or concurrent unsubscribe calls
            // release the parent a single time.
            if (compareAndSet(0, 1)) {
                parent.release();
            }
        }
        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }
    }
}
