package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's Observer: receives events pushed by the chat server.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
