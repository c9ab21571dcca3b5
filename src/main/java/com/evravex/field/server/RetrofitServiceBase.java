/*
 * Builds Retrofit service proxies from one static builder and one shared OkHttp client.
 * changeApiBaseUrl replaces the builder with one aimed at a new base URL, and createService builds
 * a Retrofit instance from whatever builder is current, so callers must change the URL before
 * creating the service, as the presenters do. The builder is static and replaced without locking,
 * so every later caller sees the most recent URL.
 */
package com.evravex.field.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceBase {

    /**
     * One client is shared by every service. Connect and read calls may each wait up to five
     * minutes. BASIC logging writes only request lines and response status, never bodies.
     */
    private static OkHttpClient httpClient =
            new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addNetworkInterceptor(new OkHttpClientInterceptor())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(createLoggingInterceptor())
                    .build();

    private static GsonBuilder gsonBuilder = new GsonBuilder();

    private static Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();

    private static Retrofit.Builder builder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://portal.example/services/");



    private RetrofitServiceBase() {
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so a branch URI without the
     * trailing slash throws here and the caller's catch handles it.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(newApiBaseUrl);
    }


    public static <S> S createService(Class<S> serviceClass) {
        // Attaching the shared client here gives every created service the same timeouts,
        // interceptors and connection pool.
        Retrofit retrofit = builder
                .client(httpClient)
                .build();
        return retrofit.create(serviceClass);
    }


}
