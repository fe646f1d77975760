/*
 * A saved place shown in an expandable list. By extending AbstractExpandableItem it can hold child
 * items of the same type, and it reports level 1 and the adapter's TYPE_LEVEL_1 view type. It
 * stores a POI id, title, coordinates, description and UID. LitePal's @Column(ignore = true)
 * leaves locationUID out of the database table. packageData copies four of the fields into a
 * CollectLocationInfo.
 */
package com.bravivo.tuyida.data.bean;

import com.bravivo.tuyida.ui.adapter.SearchExpandableItemAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.annotation.Column;

/**
 * 收藏地点，支持可以折叠展开
 */
public class SearchCollectLocation extends AbstractExpandableItem<SearchCollectLocation> implements MultiItemEntity {

    private String poiID;
    private String locationTitle;
    private double longitude;
    private double latitude;
    /**
     * Because LitePal does not store this field, locationUID is not kept by LitePal saves and must
     * be set again on reloaded objects.
     */
    @Column(ignore = true)
    private String locationUID;
    private String locationDesc;

    /**
     * All fields start at their defaults: null strings and 0.0 coordinates.
     */
    public SearchCollectLocation() {

    }

    /**
     * locationUID and locationDesc stay null with this constructor.
     */
    public SearchCollectLocation(String poiID, String title, double longitude, double latitude) {
        this.poiID = poiID;
        this.locationTitle = title;
        this.longitude = longitude;
        this.latitude = latitude;
    }


    public String getLocationUID() {
        return locationUID;
    }

    public void setLocationUID(String locationUID) {
        this.locationUID = locationUID;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }


    @Override
    public int getLevel() {
        // Every instance reports level 1, whatever children it holds.
        return 1;
    }

    @Override
    public int getItemType() {
        return SearchExpandableItemAdapter.TYPE_LEVEL_1;
    }


    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    /**
     * Only the POI id, title, longitude and latitude are copied; locationUID and locationDesc are
     * dropped. A null item throws NullPointerException.
     */
    public static CollectLocationInfo packageData(SearchCollectLocation item) {
        return new CollectLocationInfo(item.getPoiID(), item.getLocationTitle(), item.getLongitude(), item.getLatitude());
    }
}
