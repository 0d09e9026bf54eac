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

/**
 * Process-wide Retrofit and HTTP client singletons, built on first use.
 */
public class NetworkClient {

    private static ApiService apiService;

    /**
     * volatile so other threads see a fully built instance under double-checked locking.
     */
    private static volatile Retrofit retrofit;
    private static OkHttpClient client;

    public static ApiService getApiService(){
        if (apiService == null){
            apiService = getRetrofit().巕(ApiService.class);
        }
        return apiService;
    }

    private static Interceptor createTokenInterceptor(){
        return new Interceptor() {
            @Override
            public Response 幩(Interceptor.Chain chain) throws IOException {
                Request request = chain.anS();
                Headers oldCookie = request.ans().aox().aoz();
                return chain.幯(request.apc().幭(oldCookie).ape());
            }
        };
    }
    private static Interceptor createHeaderInterceptor(){
        // The user id is read once, when the client is first built; later changes are not picked
        // up.
        String userID = SharedPrefsUtils.getString("user_ID", "");

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("userid", userID);
        return new Interceptor() {
            @Override
            public Response 幩(Interceptor.Chain chain) throws IOException {
                Request request = chain.anS();
                return chain.幯(request
                    .apc()
                    .幩(request.method(), request.apb())
                    .ape());
            }
        };
    }

    public static Retrofit getRetrofit(){
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, makes sure only one thread builds it.
        if (retrofit == null){
            synchronized (NetworkClient.class){
                if (retrofit == null){
                    okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    interceptor.幩(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);

                    // Needs MyApp.onCreate to have run, since the app context comes from there.
                    // The cache is 1024*1024*50 = 52,428,800 bytes (50 MiB) in the app cache dir.
                    File cacheFile = new File(MyApp.getAppContext().getCacheDir(), "cache");
                    okhttp3.Cache cache = new okhttp3.Cache(cacheFile, 1024*1024*50);

                    client = new OkHttpClient.Builder()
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

                    retrofit = new Retrofit.Builder()
                            .gz(ApiConfig.BASE_URL)
                            .幩(client)
                            .幩(RxJava2CallAdapterFactory.asZ())
                            .幩(GsonConverterFactory.create(gson))
                            .asY();
                }
            }
        }
        return retrofit;
    }
}
