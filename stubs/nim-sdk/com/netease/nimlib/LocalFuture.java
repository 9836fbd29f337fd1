package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Stand-in for the NIM SDK's request futures: the in-memory server has already answered when the
 * future is made; the answer (200 with a result, or an error code) reaches the callback later on
 * the main thread unless the request was aborted.
 */
public final class LocalFuture<T> implements AbortableFuture<T> {

    private final int code;
    private final T result;
    private boolean aborted;

    private LocalFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> LocalFuture<T> success(T result) {
        return new LocalFuture<>(200, result);
    }

    public static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
