/*
 * Renews the access token when OkHttp reports an authentication challenge, then retries the failed
 * request with a new Bearer header. authenticate reads the stored Token; refreshToken first tries
 * the refresh grant, then falls back to logging in again with the saved account and password.
 * Either success is stored through BaseDataHelper.putToken before its access token is returned.
 */
package com.bravivo.tuyida.data.http;

import android.support.annotation.NonNull;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.bean.Token;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

/**
 * @Description token失效，自动获取新的token
 */
public class TokenAuthenticator implements Authenticator {


    /**
     * Returning null makes OkHttp stop and deliver the original response; that happens when no
     * token is stored or renewal yields an empty string.
     */
    @Override
    public Request authenticate(@NonNull Route route, @NonNull Response response) throws IOException {
        Request request;
        Token token = BaseDataHelper.getToken();
        if (EmptyUtils.isNotEmpty(token)) {
            String newToken = refreshToken(token.getRefreshToken());
            if (EmptyUtils.isEmpty(newToken)) {
                // Neither a refresh nor a new login gave a token, so the 401 goes back to the caller.
                return null;
            }
            // Copies the failed request and replaces only its Authorization header, so OkHttp
            // retries it with the new token.
            request = response.request().newBuilder()
                    .header("Authorization", "Bearer " + newToken)
                    .build();

        } else {
            request = null;
        }
        return request;
    }

    /**
     * 刷新token
     */
    private String refreshToken(String refreshToken) {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", refreshToken);
        params.put("grant_type", "refresh_token");

        // Built up front for the fallback; if no login info is stored, it lacks LoginName and
        // PassWord.
        Map<String, String> loginParams = new HashMap<>();
        LoginInfo loginInfo = BaseDataHelper.getLoginInfo();
        if (EmptyUtils.isNotEmpty(loginInfo)) {
            loginParams.put("LoginName", loginInfo.getAccount());
            loginParams.put("PassWord", loginInfo.getPwd());
        }
        // LoginType is fixed at 1 here, whatever type the original login used.
        loginParams.put("LoginType", "1");
        loginParams.put("clientId", "APP");
        loginParams.put("clientSecret", "CLIENT_SECRET_PLACEHOLDER");
        loginParams.put("grant_type", "client_credentials");
        ApiService apiService = TuyidaApplication.getInstance().getApiService();
        Call<Token> call = apiService.refreshToken(params);
        try {
            // execute() blocks this thread until the token endpoint answers.
            retrofit2.Response<Token> refreshResponse = call.execute();
            if (refreshResponse.isSuccessful()) {
                Token data = refreshResponse.body();
                BaseDataHelper.putToken(data);
                return data.getAccessToken();
            } else {
                //刷新token失败，再次登陆
                Call<Token> loginCall = apiService.loginCall(loginParams);
                retrofit2.Response<Token> loginResponse = loginCall.execute();
                if (loginResponse.isSuccessful()) {
                    Token data = loginResponse.body();
                    BaseDataHelper.putToken(data);
                    return data.getAccessToken();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The empty string covers a failed re-login and an IOException alike; authenticate treats
        // it as no token.
        return "";
    }
}
