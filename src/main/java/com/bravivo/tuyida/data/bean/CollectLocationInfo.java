package com.bravivo.tuyida.data.bean;

import org.litepal.crud.DataSupport;

/**
 * A collected place from the server, also the row type of the local history table.
 */
public class CollectLocationInfo extends DataSupport {
    /**
     * Server id of the collected place; empty for history rows that were never collected.
     */
    private String locationUID;
    /**
     * AMap POI id.
     */
    private String poiID;
    private String locationName;
    private double latitude;
    private double longitude;

    /**
     * LitePal needs this no-argument constructor to build objects from table rows.
     */
    public CollectLocationInfo() {
    }

    /**
     * Longitude comes before latitude here, e.g. (id, name, 116.40, 39.90); UserLocationInfo takes
     * latitude first.
     */
    public CollectLocationInfo(String poiID, String locationName, double longitude, double latitude) {
        this.poiID = poiID;
        this.locationName = locationName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLocationUID() {
        return locationUID;
    }

    public void setLocationUID(String locationUID) {
        this.locationUID = locationUID;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
