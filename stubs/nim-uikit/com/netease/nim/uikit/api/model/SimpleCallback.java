package com.netease.nim.uikit.api.model;

/**
 * Stand-in for the NIM UIKit's SimpleCallback: one answer with success, result and code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
