/*
 * Holds a news category: id, name, icon and icon URL strings, a sort order, and the publish time
 * and title of its newest item, with getters and setters only.
 */
package com.bravivo.tuyida.data.bean;

public class NewsType {
    private String typeUID;
    private String typeName;
    private String typeIcon;
    private String typeIconUrl;
    /**
     * Defaults to 0 if never set.
     */
    private int orderNo;
    /**
     * The time is kept as a raw string and never parsed here, so any date comparison or formatting
     * is done by the caller.
     */
    private String latestNewsPubTime;
    private String latestNewsTitle;

    public String getTypeUID() {
        return typeUID;
    }

    public void setTypeUID(String typeUID) {
        this.typeUID = typeUID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public void setTypeIconUrl(String typeIconUrl) {
        this.typeIconUrl = typeIconUrl;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getLatestNewsPubTime() {
        return latestNewsPubTime;
    }

    public void setLatestNewsPubTime(String latestNewsPubTime) {
        this.latestNewsPubTime = latestNewsPubTime;
    }

    public String getLatestNewsTitle() {
        return latestNewsTitle;
    }

    public void setLatestNewsTitle(String latestNewsTitle) {
        this.latestNewsTitle = latestNewsTitle;
    }
}
