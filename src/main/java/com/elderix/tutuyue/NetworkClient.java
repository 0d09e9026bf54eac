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

import u5e6e.u5d2d;
import u5e6e.u5d85;
import u5e6e.u5d89;
import u5e6e.u5d8c;
import u5e6e.u5d8e;

import u5e70.u5d83;
import u5e70.u5e69.u5e69.u5e71;

/**
 * Process-wide Retrofit and HTTP client singletons, built on first use.
 */
public class NetworkClient {

    private static ApiService apiService;

    /**
     * volatile so other threads see a fully built instance under double-checked locking.
     */
    private static volatile u5d83 retrofit;
    private static u5d89 client;

    public static ApiService getApiService(){
        if (apiService == null){
            apiService = getRetrofit().巕(ApiService.class);
        }
        return apiService;
    }

    private static u5d85 createTokenInterceptor(){
        return new u5d85() {
            @Override
            public u5d8e 幩(u5d85.u5e69_2 chain) throws IOException {
                u5d8c request = chain.anS();
                u5d2d oldCookie = request.ans().aox().aoz();
                return chain.幯(request.apc().幭(oldCookie).ape());
            }
        };
    }
    private static u5d85 createHeaderInterceptor(){
        // The user id is read once, when the client is first built; later changes are not picked
        // up.
        String userID = SharedPrefsUtils.getString("user_ID", "");

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("userid", userID);
        return new u5d85() {
            @Override
            public u5d8e 幩(u5d85.u5e69_2 chain) throws IOException {
                u5d8c request = chain.anS();
                return chain.幯(request
                    .apc()
                    .幩(request.method(), request.apb())
                    .ape());
            }
        };
    }

    public static u5d83 getRetrofit(){
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, makes sure only one thread builds it.
        if (retrofit == null){
            synchronized (NetworkClient.class){
                if (retrofit == null){
                    u5e6e.u5e6a.u5e69_2 interceptor = new u5e6e.u5e6a.u5e69_2();
                    interceptor.幩(u5e6e.u5e6a.u5e69_2.u5e69_3.BODY);

                    // Needs MyApp.onCreate to have run, since the app context comes from there.
                    // The cache is 1024*1024*50 = 52,428,800 bytes (50 MiB) in the app cache dir.
                    File cacheFile = new File(MyApp.getAppContext().getCacheDir(), "cache");
                    u5e6e.u5e31_2 cache = new u5e6e.u5e31_2(cacheFile, 1024*1024*50);

                    client = new u5d89.u5e69_2()
                        .幪(createTokenInterceptor())
                        .幪(createHeaderInterceptor())
                            //设置缓存目录和缓存大小
                            .幩(cache)
                            //设置超时时间
                        .幰(10, TimeUnit.SECONDS)
                        .幱(10, TimeUnit.SECONDS)
                        .嵸(10, TimeUnit.SECONDS)
                        .aoT();

                    Gson gson = new GsonBuilder()
                            .LR()
                            .create();

                    retrofit = new u5d83.u5e69_2()
                            .gz(ApiConfig.BASE_URL)
                            .幩(client)
                            .幩(u5e71.asZ())
                            .幩(GsonConverterFactory.create(gson))
                            .asY();
                }
            }
        }
        return retrofit;
    }
}
