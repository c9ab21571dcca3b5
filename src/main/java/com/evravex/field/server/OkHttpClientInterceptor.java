/*
 * Times each request as it passes through the network chain and returns the server response
 * unchanged; RetrofitServiceBase registers it as a network interceptor on the shared client, so it
 * runs once per network attempt, including retries.
 */
package com.evravex.field.server;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // nanoTime is monotonic, so t2 - t1 divided by 1e6 gives elapsed milliseconds, for example
        // 2,500,000 ns becomes 2.5.
        long t1 = System.nanoTime();
        // Request and response summaries are built but not used
        String requestSummary = request.url() + " " + chain.connection() + " " + request.headers() + " " + request.body();

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        String responseSummary = response.request().url() + " " + (t2 - t1) / 1e6d + " " + response.headers();

        return response;
    }
}
