package com.bravivo.tuyida.data.bean;

/**
 * One news article of a category.
 */
public class NewsInfo {
    private String title;
    private String content;
    /**
     * The update time as a display string; it is not parsed.
     */
    private String basUpdateTime;
    /**
     * Absolute URL of the article picture.
     */
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returned unparsed, so any date formatting or ordering by time needs parsing first.
     */
    public String getBasUpdateTime() {
        return basUpdateTime;
    }

    public void setBasUpdateTime(String basUpdateTime) {
        this.basUpdateTime = basUpdateTime;
    }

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
