package com.bravivo.tuyida.data.bean;

/**
 * A home carousel picture.
 */
public class BannerInfo {
    /**
     * Absolute URL of the picture.
     */
    private String imageUrl;

    /**
     * Returned as received; no base URL is added here.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
