/* Stand-in for the AMap search SDK's GeocodeSearch (stubs/amap): reverse geocoding over the stand-in's place list instead of the vendor's servers. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {

    /** Coordinates in the map's own (GCJ-02) system. */
    public static final String AMAP = "autonavi";

    /** Result code of a successful search. */
    private static final int CODE_SUCCESS = 1000;
    /**
     * How far the nearest place may be for its address to be given; the place list covers
     * central Beijing only, so farther points get an empty address.
     */
    private static final int ADDRESS_RANGE = 3000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    /**
     * This stub ignores the context; AMap uses it to reach its search service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /**
     * Looks the point up on a background thread; the listener gets the result on the main thread.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // Every query reports success here; AMap can also report failure codes, as on network
        // errors.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RegeocodeResult result = new RegeocodeResult(regeocode(query));
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onRegeocodeSearched(result, CODE_SUCCESS);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PlaceList.Place nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        List<PoiItem> pois = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.places()) {
            int distance = place.distanceTo(point);
            if (distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
            if (distance <= query.getRadius()) {
                pois.add(place.toPoiItem(distance));
            }
        }
        Collections.sort(pois, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });

        if (nearest == null || nearestDistance > ADDRESS_RANGE) {
            return new RegeocodeAddress("", "", "", "", "", pois);
        }
        String city = nearest.city.equals(nearest.province) ? "" : nearest.city;
        String formatAddress = nearest.province + city + nearest.district + nearest.township + nearest.address;
        return new RegeocodeAddress(formatAddress, nearest.province, nearest.city, nearest.district,
                nearest.township, pois);
    }
}
