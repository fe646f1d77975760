/*
 * Integer codes for captcha request types (login, forgot password, register, change phone, bank
 * card: 1 to 5) and vehicle owner types (personal 1, enterprise 2).
 */
package com.bravivo.tuyida.common.constant;

public class Constant {
    //登录验证码
    public static final int CAPTCHA_TYPE_LOGIN = 1;

    //忘记密码
    public static final int CAPTCHA_TYPE_FORGET = 2;

    //注册验证码
    public static final int CAPTCHA_TYPE_REGISTER = 3;

    //修改手机号验证码
    public static final int CAPTCHA_TYPE_PHONE = 4;

    //银行卡验证
    public static final int  CAPTCHA_TYPE_BANK = 5;

    //个人
    public static final int VEHICLE_TYPE_PERSONAL = 1;
    //企业
    public static final int VEHICLE_TYPE_ENTERPRISE = 2;
}
