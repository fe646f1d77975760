/* Stand-in for the AMap navigation SDK's AMapNavi (stubs/amap): takes a drive route's start and end and "navigates" it; no route guidance, no map. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    private static AMapNavi sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> mListeners = new ArrayList<>();
    /** The planned route's end points, null until a route is planned. */
    private List<NaviLatLng> mTo;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AMapNavi();
        }
        return sInstance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        mListeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Takes the route's points; the listeners hear of the planned route on the main thread.
     * Returns false (and plans nothing) without a start and an end.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        mTo = to;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
                    // Always reports success with route id 0, unlike the SDK, which plans a real
                    // route and can report failure; way points and strategy are ignored.
                    listener.onCalculateRouteSuccess(new int[]{0});
                }
            }
        });
        return true;
    }

    /**
     * Starts along the planned route; false when no route was planned.
     */
    public boolean startNavi(final int naviType) {
        if (mTo == null) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
                    listener.onStartNavi(naviType);
                }
            }
        });
        return true;
    }

    /** Stops: reports not yet given are dropped. */
    public void stopNavi() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Drops the route and the listeners; the next getInstance gives a new navigator. */
    public void destroy() {
        synchronized (AMapNavi.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
        mTo = null;
    }
}
