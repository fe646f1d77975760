/*
 * Stores one latitude and longitude pair through LitePal and is also Serializable, so the same
 * object can be saved as a row or serialized.
 */
package com.bravivo.tuyida.data.bean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * The user's last known position, kept in a one-row table.
 */
public class UserLocationInfo extends DataSupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private double lat;
    private double lng;

    /**
     * No-argument constructor for LitePal, which builds objects from rows reflectively.
     */
    public UserLocationInfo() {
    }

    /**
     * Takes latitude first, unlike CollectLocationInfo, whose constructor takes longitude first.
     */
    public UserLocationInfo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
