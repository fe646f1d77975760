/*
 * Shows a map centred on fixed coordinates and follows the device location with a single marker.
 * init centres the camera and then registers a listener on mLocation. The first fix is skipped,
 * and each later fix replaces the marker and animates the camera to it. mLocation is destroyed
 * when the fragment is destroyed.
 */
package com.bravivo.tuyida.ui.traffic;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseMapFragment;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.ui.widget.MapLocation;

public class TrafficFragment extends BaseMapFragment {

    public static TrafficFragment getInstance() {
        return new TrafficFragment();
    }

    @Override
    protected String setupTitle() {
        return getString(R.string.title_traffic);
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_traffic;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {

    }

    /**
     * Latest location and its marker; at most one marker exists because the previous one is
     * destroyed before a new one is added.
     */
    private LatLng mLocationLatLng;
    private Marker mLocationMarker;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first, then mLocation is released.
        mLocation.destroy();
    }

    @Override
    protected void init() {
        setupCenter();
        setupLocation();
    }

    /**
     * Set to false by the first location fix, which is not drawn.
     */
    private boolean isFirst = true;

    private void setupCenter() {
        // Starting centre, shown until a second location fix arrives, at the level held in zoom.
        LatLng gz = new LatLng(23.12908, 113.26436);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gz, zoom));
    }

    private void setupLocation() {
        assert mLocation != null;
        mLocation.setListener(new MapLocation.onLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The first fix is ignored; later fixes move the location marker
                if (isFirst) {
                    isFirst = false;
                } else {
                    mLocationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (EmptyUtils.isNotEmpty(mLocationMarker)) {
                        mLocationMarker.destroy();
                    }
                    MarkerOptions markerOption = new MarkerOptions();

                    markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_navi_location_arrow))
                            .position(mLocationLatLng);

                    mLocationMarker = mAMap.addMarker(markerOption);
                    // The camera zoom resets to zoom (9) on every fix, so any zoom the user set is
                    // replaced.
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerOption.getPosition(), zoom));
                }
            }
        });
    }

    /**
     * Zoom level shared by the starting centre and every location update; field initialisers run
     * before init reads it.
     */
    private float zoom = 9f;
}
