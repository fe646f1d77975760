/* Stand-in for the AMap search SDK's RegeocodeAddress (stubs/amap): the address found for a point and the places around it. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public final class RegeocodeAddress {

    private final String mFormatAddress;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final String mTownship;
    private final List<PoiItem> mPois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String township,
                     List<PoiItem> pois) {
        mFormatAddress = formatAddress;
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mTownship = township;
        mPois = pois;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getTownship() {
        return mTownship;
    }

    /** Places within the query radius, nearest first. */
    public List<PoiItem> getPois() {
        return mPois;
    }
}
