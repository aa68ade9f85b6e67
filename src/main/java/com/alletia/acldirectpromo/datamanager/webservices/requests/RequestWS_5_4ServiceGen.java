/*
 * Creates Retrofit service proxies for the multipart upload. All of them share one lazily built
 * Retrofit.Builder whose OkHttp client adds fixed Accept and Content-Type headers to every
 * request.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class RequestWS_5_4ServiceGen {
    private static Context ctx;
    /**
     * Built on the first createService call and kept for the life of the process, so the base URL
     * from that first call is used for every later call.
     */
    private static Retrofit.Builder builder = null;

    public static <S> S createService(Context _context, Class<S> serviceClass, String _urlBase) {
        ctx = _context.getApplicationContext();

        if (builder == null) {
            // Retrofit rejects a base URL that does not end in "/" and throws
            // IllegalArgumentException here.
            builder = new Retrofit.Builder().baseUrl(_urlBase).client(getClient());
        }

        // Each call builds a fresh Retrofit from the shared builder, with the same base URL and
        // client.
        Retrofit adapter = builder.build();
        return adapter.create(serviceClass);
    }

    /**
     * Returns a new client on each call; createService calls it only while the builder is still
     * null.
     */
    public static OkHttpClient getClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();

        httpClientBuilder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                // Copies the outgoing request, adds the two headers, and passes the copy down the
                // chain.
                Request request = chain.request().newBuilder()
                        .addHeader("Accept", "*/*")
                        .addHeader("Content-Type", "multipart/form-data; boundary=-----BOUNDARY")
                        .build();
                return chain.proceed(request);
            }
        });

        return httpClientBuilder.build();
    }

}
