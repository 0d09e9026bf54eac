package com.elderix.libbase.http.exception;

import com.elderix.libbase.http.model.ApiResult;

import java.io.IOException;

/**
 * A failed request: the envelope's code and msg when the server answered with a code other than
 * 200, the HTTP status for an HTTP error, "-1" when no usable answer came.
 */
public class ApiException extends Exception {

    private final String code;
    private final ApiResult<?> result;

    public ApiException(String code, String message, ApiResult<?> result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    public static ApiException from(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException http = (retrofit2.HttpException) e;
            return new ApiException(String.valueOf(http.code()), http.message(), null);
        }
        String message = e instanceof IOException ? "网络错误" : String.valueOf(e.getMessage());
        return new ApiException("-1", message, null);
    }

    public String getCode() {
        return code;
    }

    /**
     * The envelope of a business failure, null otherwise.
     */
    public ApiResult<?> getResult() {
        return result;
    }
}
