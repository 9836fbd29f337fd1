package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's RequestCallback: success with a result, failure with the server's
 * code, or an exception.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
