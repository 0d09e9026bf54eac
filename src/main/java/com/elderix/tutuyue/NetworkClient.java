/*
 * Holds one lazily created Retrofit instance and the ApiService proxy built from it. The first
 * getRetrofit call builds an OkHttpClient with two interceptors, a 50 MB disk cache, a full-body
 * logger and 10-second timeouts, and adds a lenient Gson converter and an RxJava2 call adapter.
 * getApiService reuses that Retrofit, so the first call of either method fixes the settings for
 * the life of the process.
 */
package com.elderix.tutuyue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elderix.tutuyue.api.ApiConfig;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkClient {

    private static ApiService apiService;

    private static volatile Retrofit retrofit;
    private static OkHttpClient client;

    /**
     * The proxy is created on first use from the shared Retrofit and then reused.
     */
    public static ApiService getApiService(){
        if (apiService == null){
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    private static Interceptor createTokenInterceptor(){
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Headers headers = request.headers().newBuilder().build();
                return chain.proceed(request.newBuilder().headers(headers).build());
            }
        };
    }
    private static Interceptor createHeaderInterceptor(){
        // The user id is read once, when the shared client is first built, not per request.
        String userID = SharedPrefsUtils.getString("user_ID", "");

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("userid", userID);
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request
                    .newBuilder()
                    .method(request.method(), request.body())
                    .build());
            }
        };
    }

    public static Retrofit getRetrofit(){
        // Double-checked locking. The volatile field makes a fully built Retrofit visible to other
        // threads, and the second null check stops two threads from both building one.
        if (retrofit == null){
            synchronized (NetworkClient.class){
                if (retrofit == null){
                    okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    // At BODY level, the logger records request and response headers and bodies,
                    // and that logging is set up here but not added to the client.
                    interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

                    // This needs MyApp.onCreate to have already set the app context, or
                    // getCacheDir fails on null.
                    File cacheFile = new File(MyApp.getAppContext().getCacheDir(), "cache");
                    // 1024*1024*50 = 52,428,800 bytes, the most the response cache may hold on
                    // disk.
                    okhttp3.Cache cache = new okhttp3.Cache(cacheFile, 1024*1024*50);

                    client = new OkHttpClient.Builder()
                        .addInterceptor(createTokenInterceptor())
                        .addInterceptor(createHeaderInterceptor())
                            //设置缓存目录和缓存大小
                            .cache(cache)
                            //设置超时时间
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();

                    Gson gson = new GsonBuilder()
                            .setLenient()
                            .create();

                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConfig.BASE_URL)
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build();
                }
            }
        }
        return retrofit;
    }
}
