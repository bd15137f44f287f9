package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's RequestCallback: the outcome of an asynchronous call.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
