/* Stand-in for the AMap search SDK's PoiSearch (stubs/amap): keyword and nearby search over the stand-in's place list instead of the vendor's servers. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    /** Result code of a successful search. */
    private static final int CODE_SUCCESS = 1000;
    /** Result code of a query with neither keyword, type nor bound. */
    private static final int CODE_INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String mQueryString;
        private final String mCategory;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;
        private boolean mCityLimit;

        /**
         * @param keyword words to look for in a place's name, address or type
         * @param type    place types, '|'-separated; empty for any
         * @param city    city name; only restricts results when setCityLimit(true)
         */
        public Query(String keyword, String type, String city) {
            mQueryString = keyword == null ? "" : keyword;
            mCategory = type == null ? "" : type;
            mCity = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        /**
         * Pages start at 1; a lower number asks for the first page.
         */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            mCityLimit = cityLimit;
        }

        public String getQueryString() {
            return mQueryString;
        }

        public String getCategory() {
            return mCategory;
        }

        public String getCity() {
            return mCity;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public int getPageNum() {
            return mPageNum;
        }

        public boolean getCityLimit() {
            return mCityLimit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Query)) return false;
            Query other = (Query) o;
            return mQueryString.equals(other.mQueryString) && mCategory.equals(other.mCategory)
                    && mCity.equals(other.mCity) && mPageSize == other.mPageSize
                    && mPageNum == other.mPageNum && mCityLimit == other.mCityLimit;
        }

        @Override
        public int hashCode() {
            int h = mQueryString.hashCode();
            h = 31 * h + mCategory.hashCode();
            h = 31 * h + mCity.hashCode();
            h = 31 * h + mPageSize;
            h = 31 * h + mPageNum;
            return 31 * h + (mCityLimit ? 1 : 0);
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRange;
        private final boolean mIsDistanceSort;

        /**
         * Places within range metres of center; sorted nearest first when isDistanceSort.
         */
        public SearchBound(LatLonPoint center, int range, boolean isDistanceSort) {
            mCenter = center;
            mRange = range;
            mIsDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return mCenter;
        }

        public int getRange() {
            return mRange;
        }

        public boolean isDistanceSort() {
            return mIsDistanceSort;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    /**
     * The context is not used: unlike the AMap SDK, which sends the query to its web service, this
     * class only filters the place list in memory, so results never depend on a network, a key or
     * the service's data.
     */
    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    /**
     * Searches on a background thread; the listener gets the result on the main thread.
     */
    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean valid = !TextUtils.isEmpty(mQuery.getQueryString())
                        || !TextUtils.isEmpty(mQuery.getCategory()) || mBound != null;
                final PoiResult result = valid ? search() : null;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onPoiSearched(result, valid ? CODE_SUCCESS : CODE_INVALID_PARAMETER);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private PoiResult search() {
        String keyword = mQuery.getQueryString().toLowerCase(Locale.ROOT);
        String[] types = mQuery.getCategory().isEmpty() ? new String[0] : mQuery.getCategory().split("\\|");
        boolean limitCity = mQuery.getCityLimit() && !mQuery.getCity().isEmpty();

        List<PoiItem> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.places()) {
            if (!keyword.isEmpty()
                    && !place.name.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.address.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.type.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            if (types.length > 0 && !hasType(place, types)) {
                continue;
            }
            if (limitCity && !place.city.startsWith(mQuery.getCity())) {
                continue;
            }
            int distance = -1;
            if (mBound != null) {
                distance = place.distanceTo(mBound.getCenter());
                if (distance > mBound.getRange()) {
                    continue;
                }
            }
            found.add(place.toPoiItem(distance));
        }
        // Unless a bound asks for distance sorting, results keep the place list's order; the SDK's
        // service ranks results itself, which this class does not imitate.
        if (mBound != null && mBound.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }

        int pageSize = Math.max(1, mQuery.getPageSize());
        int from = (Math.max(1, mQuery.getPageNum()) - 1) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            page.add(found.get(i));
        }
        int pageCount = (found.size() + pageSize - 1) / pageSize;
        return new PoiResult(mQuery, page, pageCount);
    }

    private static boolean hasType(PlaceList.Place place, String[] types) {
        for (String type : types) {
            if (!type.isEmpty() && place.type.contains(type)) {
                return true;
            }
        }
        return false;
    }
}
