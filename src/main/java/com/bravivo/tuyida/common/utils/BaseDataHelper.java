/*
 * Keeps session data for the app. Token, user info and login info are stored in the ACache disk
 * cache under fixed keys, each with a 15-day lifetime, while the traffic flag goes into SPUtils
 * preferences. Callers save with the put methods and read back with the matching getters. isLogin
 * only checks that a token is still cached, and logout clears the token and user entries but keeps
 * the login info.
 */
package com.bravivo.tuyida.common.utils;

import com.bravivo.support.util.ACache;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.SPUtils;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.data.bean.LoginInfo;
import com.bravivo.tuyida.data.bean.Token;
import com.bravivo.tuyida.data.bean.UserInfo;

/**
 * 系统数据管理 帮助类
 *
 */

public class BaseDataHelper {

    public static final String TOKEN = "token";
    public static final String USER = "user";
    public static final String LOGIN = "login";

    public static final String LOCATION = "location";
    public static final String TRAFFIC = "traffic";

    /**
     * 保持token
     */
    public static void putToken(Token token) {
        // The lifetime is 15 days in seconds: 15 × 24 × 60 × 60 = 1,296,000.
        ACache.get(TuyidaApplication.getInstance()).put(TOKEN, token, 15 * 24 * 60 * 60);
    }

    /**
     * 获取token
     */
    public static Token getToken() {
        return (Token) ACache.get(TuyidaApplication.getInstance()).getAsObject(TOKEN);
    }

    /**
     * 获取token的字符串
     */
    public static String getTokenString() {
        // Check isLogin first: when no token is cached, getToken returns null and this line throws
        // a NullPointerException.
        return getToken().getAccessToken();
    }


    /**
     * 保持用户信息
     */
    public static void putUser(UserInfo userInfo) {
        ACache.get(TuyidaApplication.getInstance()).put(USER, userInfo, 15 * 24 * 60 * 60);
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUser() {
        return (UserInfo) ACache.get(TuyidaApplication.getInstance()).getAsObject(USER);
    }


    public static void putLoginInfo(LoginInfo loginInfo) {
        ACache.get(TuyidaApplication.getInstance()).put(LOGIN, loginInfo, 15 * 24 * 60 * 60);
    }

    /**
     * 用户登录信息
     */
    public static LoginInfo getLoginInfo() {
        return (LoginInfo) ACache.get(TuyidaApplication.getInstance()).getAsObject(LOGIN);
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        Token token = (Token) ACache.get(TuyidaApplication.getInstance()).getAsObject(TOKEN);
        // Counts as logged in whenever a cached token object is present; the token is not checked
        // with any server here.
        return EmptyUtils.isNotEmpty(token);
    }

    /**
     * 登出删除token用户信息
     */
    public static void logout() {
        // The LOGIN entry is not removed, so getLoginInfo still returns the last login info after
        // logout.
        ACache.get(TuyidaApplication.getInstance()).remove(TOKEN);
        ACache.get(TuyidaApplication.getInstance()).remove(USER);
    }

    /**
     * 是否显示流量
     */
    public static void putTraffic(boolean traffic) {
        SPUtils.getInstance().put(TRAFFIC, traffic);
    }

    public static boolean getTraffic() {
        // Returns false if putTraffic has never been called.
        return SPUtils.getInstance().getBoolean(TRAFFIC, false);
    }


}
