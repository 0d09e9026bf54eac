package com.elderix.tutuyue.base;

/**
 * Envelope of the ApiService replies: code 200 carries data, any other code a message
 * (BaseObserver.onNext).
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
