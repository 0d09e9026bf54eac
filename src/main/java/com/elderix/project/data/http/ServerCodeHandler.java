/*
 * Parses the body of each HTTP 200 response as an ApiResponse and shows a short toast when its
 * code is "500". It returns the response it was given without changing it, and other status codes
 * skip parsing entirely.
 */
package com.elderix.project.data.http;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.interceptor.BaseResponseInterceptor;
import com.elderix.libbase.json.JsonUtils;
import com.elderix.libbase.http.model.ApiResponse;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServerCodeHandler extends BaseResponseInterceptor {
    @Override
    public Response interceptBody(Interceptor.Chain chain, Request request, Response response, String body) throws IOException {
        if (response.code() == 200) {
            ApiResponse result;
            try {
                result = JsonUtils.fromJson(body, ApiResponse.class);
            } catch (JsonParseException e) {
                result = null;
            }
            // A body that fails to parse, or one with no code, maps to the empty string and falls
            // to default, so the switch never runs on null.
            switch (result == null || result.getCode() == null ? "" : result.getCode()) {
                case "501":
                    break;
                case "301":
                    break;
                case "500":
                    ToastUtils.showShort("系统异常,稍后重试");
                    break;
                default:
                    break;
            }
        }
        return response;
    }
}
