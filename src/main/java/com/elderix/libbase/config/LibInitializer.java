/*
 * Holds a lazily created singleton whose settings map is shared with ContextConfig and records
 * whether setup has finished, and wires the global HTTP setup. initialize builds a RequestBuilder
 * with a version-code header, two interceptors, a response handler and a Gson converter. It then
 * hands that builder to HttpClient as its global config and sets debug logging.
 */
package com.elderix.libbase.config;

import android.content.Context;

import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.config.RequestBuilder;
import com.elderix.libbase.http.converter.json.JsonConverterFactory;
import com.elderix.libbase.json.JsonUtils;
import com.elderix.libbase.http.model.HttpHeaders;
import com.elderix.libbase.http.response.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

public class LibInitializer {
    /**
     * Static but assigned in the constructor, so it exists only once getInstance has run;
     * IS_CONFIG starts false until markConfigured.
     */
    private static Map<Object, Object> settings;

    private LibInitializer() {
        settings = new HashMap<>();
        settings.put(ConfigKey.IS_CONFIG.name(), false);
    }

    public static LibInitializer getInstance() {
        return InstanceHolder.instance;
    }

    Map<Object, Object> getSettings() {
        return settings;
    }

    public void markConfigured() {
        this.settings.put(ConfigKey.IS_CONFIG.name(), true);
    }

    /**
     * 网络库初始化
     *
     * @param context         上下文
     * @param baseUrl         全局 BaseUrl 地址
     * @param debug           是否开启调试模式
     * @param interceptors    拦截器，需传入两个
     * @return LibInitializer
     */
    public LibInitializer initialize(Context context, String baseUrl, boolean debug, Interceptor... interceptors) {
        // interceptors must hold at least two entries: only the first two are added, and fewer
        // throws ArrayIndexOutOfBoundsException while the builder is assembled.
        HttpHeaders headers = new HttpHeaders();
        headers.put("vc", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
        // 初始化全局请求配置
        RequestBuilder builder = new RequestBuilder(context)
                .baseUrl(baseUrl)
                .headers(headers)
                .addInterceptor(interceptors[0])
                .addInterceptor(interceptors[1])
                .responseHandler(new ResponseHandler(context))
                .converterFactory(new JsonConverterFactory(JsonUtils.getGson()));
        builder.reset();
        builder.options(new RequestBuilder.Options())
                .apply();
        // 初始化 HttpClient 配置全局请求
        HttpClient.getInstance().setGlobalConfig(builder).enableDebug(debug);
        return this;
    }

    /**
     * Holder idiom: the JVM creates the instance once, on first access to this class, under
     * class-initialization locking.
     */
    private static final class InstanceHolder {
        private static final LibInitializer instance = new LibInitializer();
    }
}
