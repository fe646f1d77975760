package com.bravivo.tuyida.data.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app at another server: when the system property "tuyida.server" holds a base URL
 * (e.g. http://127.0.0.1:34567), requests to the app's own host and to the Alipay card check host
 * go to that base instead, with their path and query kept.
 */
public class ServerSetting implements Interceptor {

    public static final String PROPERTY = "tuyida.server";

    private static final String APP_HOST = "203.0.113.10";
    private static final String CARD_CHECK_HOST = "ccdcapi.alipay.com";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so setting the property takes effect without rebuilding the
        // client.
        String server = System.getProperty(PROPERTY);
        HttpUrl url = request.url();
        if (server != null && !server.isEmpty()
                && (APP_HOST.equals(url.host()) || CARD_CHECK_HOST.equals(url.host()))) {
            // HttpUrl.get throws IllegalArgumentException on a malformed value, which fails the
            // request.
            HttpUrl base = HttpUrl.get(server);
            HttpUrl target = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
