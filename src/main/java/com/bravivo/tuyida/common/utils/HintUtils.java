/*
 * Shows a short "no network" toast when NetworkUtils reports no connection; otherwise it does
 * nothing.
 */
package com.bravivo.tuyida.common.utils;

import com.bravivo.support.util.NetworkUtils;
import com.bravivo.support.util.ToastUtils;

/**
 * 提示工具类
 */
public class HintUtils {

    /**
     * 网路连接错误提示
     */
    public void notConnectHint() {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("无网络连接");
        }
    }


}
