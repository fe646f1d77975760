/*
 * Maps one search-result place between the in-app SearchCollectLocation bean and a LitePal
 * DataSupport row, copying poiID, the two coordinates, title and description field by field. The
 * single-item packageData makes a row from a bean, and the list overload turns stored rows back
 * into beans, with lat and lng mapping to latitude and longitude.
 */
package com.bravivo.tuyida.data.db.tables;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.data.bean.SearchCollectLocation;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @Description 搜索结果item
 */
public class SearchPoiItemTable extends DataSupport{

    /**
     * Each field here is a column of the row; the setters below are how packageData fills a new
     * one.
     */
    private String poiID;
    private double lat;
    private double lng;
    private String locationTitle;
    private String locationDesc;

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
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

    public String getLocationTitle() {
        return locationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }


    /**
     * The returned row is new and not yet saved, since nothing here calls save(); the caller
     * persists it.
     */
    public static SearchPoiItemTable packageData(SearchCollectLocation searchLoc) {
        SearchPoiItemTable poiItemTable = new SearchPoiItemTable();
        poiItemTable.setPoiID(searchLoc.getPoiID());
        poiItemTable.setLat(searchLoc.getLatitude());
        poiItemTable.setLng(searchLoc.getLongitude());
        poiItemTable.setLocationTitle(searchLoc.getLocationTitle());
        poiItemTable.setLocationDesc(searchLoc.getLocationDesc());
        return poiItemTable;
    }

    /**
     * Returns null, not an empty list, when EmptyUtils.isEmpty accepts the input, so callers must
     * null-check; otherwise the result holds one new bean per row, in the input's order, e.g.
     * three rows give a three-item list.
     */
    public static List<SearchCollectLocation> packageData(List<SearchPoiItemTable> poiItemTables) {
        List<SearchCollectLocation> searchLocList = null;
        if (EmptyUtils.isEmpty(poiItemTables)) {
            return searchLocList;
        }

        searchLocList = new ArrayList<>();
        for (SearchPoiItemTable poiItemTable : poiItemTables) {
            SearchCollectLocation searchCollectLocation = new SearchCollectLocation();
            searchCollectLocation.setPoiID(poiItemTable.getPoiID());
            searchCollectLocation.setLatitude(poiItemTable.getLat());
            searchCollectLocation.setLongitude(poiItemTable.getLng());
            searchCollectLocation.setLocationTitle(poiItemTable.getLocationTitle());
            searchCollectLocation.setLocationDesc(poiItemTable.getLocationDesc());
            searchLocList.add(searchCollectLocation);
        }
        return searchLocList;
    }
}
