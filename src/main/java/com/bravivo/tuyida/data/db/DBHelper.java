/*
 * Converts AMap POI search results into the app's location beans. One method converts a single POI
 * into a CollectLocationInfo. The other converts a list into SearchCollectLocation items for
 * display.
 */
package com.bravivo.tuyida.data.db;

import com.amap.api.services.core.PoiItem;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;
import com.bravivo.tuyida.data.bean.SearchCollectLocation;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    /**
     * poi到collect的包装
     */
    public static CollectLocationInfo packagePoiToCollect(PoiItem poiItem){
        CollectLocationInfo info=new CollectLocationInfo();
        info.setPoiID(poiItem.getPoiId());
        info.setLatitude(poiItem.getLatLonPoint().getLatitude());
        info.setLongitude(poiItem.getLatLonPoint().getLongitude());
        info.setLocationName(poiItem.getTitle());
        return info;
    }

    /**
     * poi到collect的包装
     */
    public static List<SearchCollectLocation> packagePoiToCollectList(List<PoiItem> poiItems){
        List<SearchCollectLocation> infoList=new ArrayList<>();
        // Keeps the input order, and an empty input gives an empty list; a null list or null
        // element throws.
        for (PoiItem poiItem : poiItems) {
            SearchCollectLocation info =new SearchCollectLocation ();
            info.setPoiID(poiItem.getPoiId());
            info.setLatitude(poiItem.getLatLonPoint().getLatitude());
            info.setLongitude(poiItem.getLatLonPoint().getLongitude());
            info.setLocationTitle(poiItem.getTitle());
            // Joins city, district and snippet with no separator. Java concatenation turns a null
            // part into the text "null".
            info.setLocationDesc(poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet());
            infoList.add(info);
        }
        return infoList;
    }
}
