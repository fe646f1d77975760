/*
 * Serializable profile holding names, avatar URL, sex code, and both the raw and masked mobile
 * number; getters return fields unchanged, so all masking and sex mapping comes from the server or
 * from callers.
 */
package com.bravivo.tuyida.data.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class UserInfo implements Serializable {
    /**
     * A fixed serial version keeps saved profiles readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The nickname.
     */
    private String userName;
    private String loginName;
    /**
     * Absolute URL of the avatar.
     */
    private String photoUrl;
    /**
     * 0 is female; any other value is male.
     */
    private int sex;
    /**
     * The unmasked number; screens that only show the number to the user have the masked
     * shieldMobilePhone below.
     */
    private String mobilePhone;
    /**
     * The masked mobile number, e.g. 138****8000.
     */
    private String shieldMobilePhone;
    /**
     * The masked ID card number; empty when none is set.
     */
    private String encryptCardID;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Returns the raw code; callers map 0 to female and any other value, including unexpected
     * ones, to male.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getShieldMobilePhone() {
        return shieldMobilePhone;
    }

    public void setShieldMobilePhone(String shieldMobilePhone) {
        this.shieldMobilePhone = shieldMobilePhone;
    }

    /**
     * An empty string, not null, is the case for a user without an ID card set.
     */
    public String getEncryptCardID() {
        return encryptCardID;
    }

    public void setEncryptCardID(String encryptCardID) {
        this.encryptCardID = encryptCardID;
    }
}
