package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's InvocationFuture: the pending result of a call, handed to a callback.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
