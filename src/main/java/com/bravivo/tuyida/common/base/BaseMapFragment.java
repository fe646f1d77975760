/*
 * Hosts an AMap TextureMapView inside a fragment and forwards each fragment lifecycle step
 * (create, save state, pause, resume, destroy) to the map view. setupMap, called from the base
 * class, creates the map, takes its AMap controller and hands it to the optional zoom and traffic
 * widgets. It then applies fixed UI settings and traffic colours and moves the camera to the last
 * cached user location. Order matters here: mAMap must be assigned before setupMapOptions and
 * setupMapLocation run, because both dereference it.
 */
package com.bravivo.tuyida.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyTrafficStyle;
import com.bravivo.support.util.ACache;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.UserLocationInfo;
import com.bravivo.tuyida.ui.widget.MapLocation;
import com.bravivo.tuyida.ui.widget.MapTraffic;
import com.bravivo.tuyida.ui.widget.MapZoom;

/**
 * 地图Fragment基类,所有具有地图的Fragment应当继承此类
 */
public abstract class BaseMapFragment<T extends BasePresenter> extends BaseFragment<T> {

    @BindView(R.id.map)
    protected TextureMapView mMapView;

    /**
     * Optional widgets may be absent from a subclass layout, so they stay null and every use is
     * null-checked.
     */
    @Nullable
    @BindView(R.id.map_zoom)
    protected MapZoom mZoom;

    @Nullable
    @BindView(R.id.map_traffic)
    protected MapTraffic mTraffic;

    @Nullable
    @BindView(R.id.map_location)
    protected MapLocation mLocation;


    protected AMap mAMap;
    protected float mLocationZoom = 10;


    @Override
    protected void setupMap(Bundle savedInstanceState) {
        super.setupMap(savedInstanceState);

        // The map view must receive onCreate with the saved bundle before getMap is called, so it
        // can restore the state it wrote in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);

        if (mMapView != null) {
            // This controller is used for all later camera, UI-settings and traffic-style calls in
            // this class.
            mAMap = mMapView.getMap();

            // Both widgets get the same AMap instance, so their actions act on this fragment's
            // map.
            if (mZoom != null) {
                mZoom.setAmap(mAMap);
            }

            if (mTraffic != null) {
                mTraffic.setAmap(mAMap);
            }
        }

        // Runs after mAMap is assigned; calling it earlier would dereference a null controller.
        setupMapOptions();
        setupMapLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that setupMap later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes the traffic widget's status each time the fragment returns to the foreground.
        if (mTraffic != null) {
            mTraffic.setupStatus();
        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy, while mMapView still refers to it.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Applies fixed map UI settings: logo position, scale bar shown and built-in zoom buttons
     * hidden. It then sets the traffic colours; subclasses may override it to change these.
     */
    protected void setupMapOptions() {
        UiSettings settings = mAMap.getUiSettings();

        //设置高德标志位置
        settings.setLogoPosition(0);

        //显示缩放尺
        settings.setScaleControlsEnabled(true);

        //隐藏放大缩小按钮
        settings.setZoomControlsEnabled(false);

        //设置路况样式
        setupTrafficStyle();
    }

    /**
     * 显示上一个定位点
     */
    private void setupMapLocation() {
        // Reads a UserLocationInfo cached under BaseDataHelper.LOCATION in the application-wide
        // cache.
        ACache aCache = ACache.get(TuyidaApplication.getInstance());
        UserLocationInfo userLocationInfo = (UserLocationInfo) aCache.getAsObject(BaseDataHelper.LOCATION);

        // When a cached location exists, the camera jumps to it without animation at zoom 13.5;
        // otherwise the camera is left as the map starts.
        if (EmptyUtils.isNotEmpty(userLocationInfo)) {
            mAMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(userLocationInfo.getLat(), userLocationInfo.getLng()),
                            13.5F));
        }
    }

    private void setupTrafficStyle() {
        // Builds one traffic style with four ARGB colours, one per congestion level, and applies
        // it in a single call.
        MyTrafficStyle myTrafficStyle = new MyTrafficStyle();

        //缓行
        myTrafficStyle.setSlowColor(0xFFFFAC5D);

        //拥堵
        myTrafficStyle.setCongestedColor(0xFFF06966);

        //严重拥堵
        myTrafficStyle.setSeriousCongestedColor(0xFFA32B1A);

        //畅通
        myTrafficStyle.setSmoothColor(0xFF5ECD78);

        mAMap.setMyTrafficStyle(myTrafficStyle);
    }
}
