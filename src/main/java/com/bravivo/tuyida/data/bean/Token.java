/*
 * Serializable holder of the access and refresh token strings; CommonTokenInterceptor reads the
 * access token from it to build the Bearer header.
 */
package com.bravivo.tuyida.data.bean;

import java.io.Serializable;

/**
 * The OAuth token answer; "access_token" and "refresh_token" map onto these fields.
 */
public class Token implements Serializable {
    /**
     * A fixed serial version keeps stored tokens readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
