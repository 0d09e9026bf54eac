/*
 * Read side of a server reply: success flag, data, code, message.
 */
package com.elderix.libbase.http.model;

public interface ApiResult<T> {

    boolean isSuccess();

    T getData();

    String getCode();

    String getMsg();

    void setCancelled(boolean cancelled);
}
