/*
 * Sets up one shared OkHttp and Retrofit configuration and hands out the ApiService proxy. The
 * private constructor fills an OkHttpClient.Builder with a 15-second connect timeout, then a
 * body-level logging interceptor, then a UserApi interceptor; because they are added in that
 * order, the logger sees each request before UserApi runs. getApiService builds the client and the
 * Retrofit proxy on its first call, takes the base URL from the zetu.api.base system property, and
 * parses responses with the local GsonConverterFactory. Both the instance and the proxy are
 * created once, under a lock on the class object.
 */
package com.garvetia.zetutiyu.http;

import androidx.annotation.NonNull;

import com.garvetia.zetutiyu.http.converter.GsonConverterFactory;
import com.garvetia.zetutiyu.log.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @descrpition: retrofit 工具类
 */
public class RetrofitClient {

    //拦截器
    private UserApi interceptor;
    //client构造者
    private OkHttpClient.Builder clientBuilder;
    //okhttp日志
    private HttpLoggingInterceptor loggingInterceptor;
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile RetrofitClient instance;
    private volatile ApiService apiService;

    private RetrofitClient() {
        interceptor = new UserApi();
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(createLoggingInterceptor());
        clientBuilder.addInterceptor(interceptor);
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building a client.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Caches the logger in a field, so every call returns the same interceptor. Level.BODY sends
     * the headers and full bodies of each request and response to LogUtil under one tag.
     */
    private HttpLoggingInterceptor createLoggingInterceptor() {
        if (null == loggingInterceptor) {
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(@NonNull String message) {
                    //打印retrofit日志
                    LogUtil.log("http_log_tag", message);
                }
            });
            //显示日志
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    /**
     * The client is built from clientBuilder only here, on the first call. Later changes to
     * clientBuilder do not affect the proxy that is returned.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitClient.class) {
                // Checked again under the lock, so a thread that waited while another built the
                // proxy returns that same proxy.
                if (apiService != null) {
                    return apiService;
                }
                // When the property is unset, the default base is used. Retrofit requires the base
                // to end in '/' so that the relative paths in ApiService resolve under it.
                apiService = new Retrofit.Builder()
                        .client(clientBuilder.build())
                        .baseUrl(System.getProperty("zetu.api.base", "http://app.example/"))
                        .addConverterFactory(GsonConverterFactory.createDefault())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
            }
        }
        return apiService;
    }
}
