/*
 * Holds one server reply as parsed by Gson, with msg also read from a "message" key, and reports
 * success when code parses to 200.
 */
package com.elderix.libbase.http.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> implements ApiResult<T> {

    private T data;

    private String code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private boolean cancelled;
        
    @Override
    public boolean isSuccess() {
        // code must be a decimal integer string, or parseInt throws; "200" and "0200" both count
        // as success.
        return Integer.parseInt(code) == 200;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
