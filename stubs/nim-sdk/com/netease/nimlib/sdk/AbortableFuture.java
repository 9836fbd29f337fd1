package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's AbortableFuture: a pending request that can be abandoned, after which
 * its callback is not called.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
