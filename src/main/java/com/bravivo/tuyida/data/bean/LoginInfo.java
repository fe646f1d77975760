package com.bravivo.tuyida.data.bean;

import java.io.Serializable;

/**
 * The account and password of the last login, kept for signing in again when the token cannot be
 * refreshed.
 */
public class LoginInfo implements Serializable {
    /**
     * Kept fixed so that serialized copies still deserialize after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String account;
    private String pwd;

    /**
     * Both fields are set only here; there are no setters.
     */
    public LoginInfo(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }
}
