package com.bravivo.support.util;

/**
 * 输入校验工具类
 */
public class ValidationUtils {

    /**
     * Mainland China mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        // matches needs the whole string: "13812345678" passes, "+8613812345678" fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
