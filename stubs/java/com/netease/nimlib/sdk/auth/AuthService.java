// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.auth.AuthService.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
