package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's Observer: told of each event it is registered for.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
