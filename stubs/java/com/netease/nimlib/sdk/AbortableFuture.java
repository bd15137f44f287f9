package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's AbortableFuture (a login's pending result).
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
