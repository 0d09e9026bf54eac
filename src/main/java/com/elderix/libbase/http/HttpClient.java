/*
 * Keeps one process-wide RequestBuilder as the global request configuration and hands out request
 * objects built by its request manager. setGlobalConfig must run first, since getGlobalConfig,
 * enableDebug and the getApi, getService and getRepository factories all read that config through
 * a null check. enableDebug can attach an HTTP logging interceptor to the config's client builder.
 */
package com.elderix.libbase.http;

import android.util.Log;

import com.elderix.libbase.http.config.RequestBuilder;
import com.elderix.libbase.http.interceptor.LoggingInterceptor;
import com.elderix.libbase.http.request.BodyRequest;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.libbase.http.utils.Checks;
import com.elderix.libbase.http.utils.HttpLog;
import com.ihsanbal.logging.Level;

/**
 * <pre>
 *     desc   : 网络请求客户端（单例模式）
 * </pre>
 */
public final class HttpClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile HttpClient instance;
    /**
     * Static, so every caller shares it regardless of instance; null until setGlobalConfig.
     */
    private static RequestBuilder globalConfig;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public HttpClient setGlobalConfig(RequestBuilder config) {
        globalConfig = Checks.checkNotNull(config, "globalConfig = null");
        return this;
    }

    public HttpClient enableDebug(boolean debug) {
        return enableDebug(debug, LoggingInterceptor.Level.BODY);
    }

    /**
     * Each call with isDebug true adds another logging interceptor, so calling it twice logs each
     * exchange twice; false adds nothing and leaves HttpLog.isDebug as it was.
     */
    public HttpClient enableDebug(boolean isDebug, LoggingInterceptor.Level logLevel) {
        String requestTag = "Request";
        String responseTag = "Response";
        if (isDebug) {
            com.ihsanbal.logging.LoggingInterceptor loggingInterceptor = new com.ihsanbal.logging.LoggingInterceptor.Builder()
                    .loggable(isDebug)
                    .setLevel(toLogLevel(logLevel))
                    .log(Log.INFO)
                    .request(requestTag)
                    .response(responseTag)
                    .build();
            getGlobalConfig().getClientBuilder().addInterceptor(loggingInterceptor);
            HttpLog.isDebug = isDebug;
        }
        HttpLog.d("PPHttp Debug: " + isDebug);
        return this;
    }

    /**
     * Matches by enum name: BODY becomes the library Level named BODY if one exists; a null level
     * or an unmatched name falls back to BASIC.
     */
    private static Level toLogLevel(LoggingInterceptor.Level logLevel) {
        for (Level level : Level.values()) {
            if (level.name().equals(String.valueOf(logLevel))) {
                return level;
            }
        }
        return Level.BASIC;
    }

    /**
     * 获取全局设置
     *
     * @return {@link #globalConfig}
     */
    public static RequestBuilder getGlobalConfig() {
        return Checks.checkNotNull(globalConfig, "you must be setGlobalConfig ...");
    }

    /**
     * @param baseUrl 请求地址
     * @return {@link BodyRequest}
     */
    public static BodyRequest getApi(String baseUrl) {
        // Like getService and getRepository, this goes through the current global config and fails
        // its null check if none was set.
        return getGlobalConfig().getRequestManager().createApi(baseUrl);
    }

    /**
     * @param baseUrl 请求地址
     * @return {@link JsonRequest}
     */
    public static JsonRequest getService(String baseUrl) {
        return getGlobalConfig().getRequestManager().createService(baseUrl);
    }

    public static JsonRequest getRepository(String baseUrl) {
        return getGlobalConfig().getRequestManager().createRepository(baseUrl);
    }

}
