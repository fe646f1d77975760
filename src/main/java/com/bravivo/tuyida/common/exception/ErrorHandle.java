/*
 * Maps any Throwable from a request to a BaseException whose message can be toasted. BaseException
 * instances pass through unchanged, and HTTP errors get a text chosen by status code. Timeouts,
 * connection failures, other IO errors and fastjson parse errors get fixed texts, and anything
 * else is reported as unknown. displayErrorMessage then shows the message through ToastUtils.
 */
package com.bravivo.tuyida.common.exception;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.bravivo.support.util.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 错误处理：把请求中的异常转成可以提示给用户的信息
 */
public class ErrorHandle {

    /**
     * The context is not kept: messages are shown with the application context, so a screen that
     * has already gone (null here) still gets its message shown.
     */
    public ErrorHandle(Context context) {
    }

    public BaseException handlerError(Throwable t) {
        if (t instanceof BaseException) {
            // Failures already classified, such as ApiException, keep their server code and
            // message.
            return (BaseException) t;
        }
        if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            // The status becomes the code as text, e.g. 404 gives code "404" and its fixed
            // message.
            return new BaseException(String.valueOf(code), httpMessage(code), t);
        }
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions,
        // so these tests must come before the generic IO case.
        if (t instanceof SocketTimeoutException) {
            return new BaseException("timeout", "网络连接超时，请稍后重试", t);
        }
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return new BaseException("connect", "网络连接失败，请检查网络", t);
        }
        if (t instanceof IOException) {
            return new BaseException("io", "网络异常，请稍后重试", t);
        }
        if (t instanceof JSONException) {
            return new BaseException("parse", "数据解析错误", t);
        }
        return new BaseException("unknown", "未知错误", t);
    }

    public void displayErrorMessage(BaseException ex) {
        ToastUtils.showShortToast(ex.getMessage());
    }

    private static String httpMessage(int code) {
        switch (code) {
            case 401:
                return "登录已失效，请重新登录";
            case 403:
                return "没有访问权限";
            case 404:
                return "请求的地址不存在";
            case 408:
            case 504:
                return "服务器响应超时，请稍后重试";
            case 500:
            case 502:
            case 503:
                return "服务器繁忙，请稍后重试";
            default:
                // Unlisted codes show the number, e.g. 418 gives 网络错误(418).
                return "网络错误(" + code + ")";
        }
    }
}
