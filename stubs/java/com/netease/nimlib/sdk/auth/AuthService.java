package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Stand-in for the NIM SDK's AuthService. login answers code 200 (on the main thread) when account
 * and token are non-empty, else 404.
 */
public interface AuthService {

    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
