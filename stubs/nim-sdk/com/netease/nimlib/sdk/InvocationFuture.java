package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's InvocationFuture: the pending answer of a request to the chat server.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
