package com.bravivo.tuyida.data.http;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.Token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" to every request while a saved token exists.
 */
public class CommonTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read once; no saved (or an expired) token means the request goes out
        // without the header.
        Token token = BaseDataHelper.getToken();
        if (EmptyUtils.isNotEmpty(token)) {
            // header() replaces any Authorization header already set instead of adding a second
            // one.
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + token.getAccessToken())
                    .build();
        }
        // The request proceeds even without a token, so calls that need no login still go out.
        return chain.proceed(request);
    }
}
