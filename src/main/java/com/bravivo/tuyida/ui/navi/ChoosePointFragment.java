/*
 * Lets the user pick a place by panning the map beneath a marker pinned to the screen centre. Each
 * time the camera comes to rest, its target is saved in mSearchLocationPoint and an asynchronous
 * reverse geocode starts, whose nearby POIs replace the list rows. Tapping a row posts that
 * PoiItem on the default EventBus and finishes the host activity, so the choice reaches the caller
 * as an event. Location updates move a single arrow marker and animate the camera there, which
 * ends in another search. The adapter, geocoder and all listeners are created in init, so every
 * callback depends on it having run first.
 */
package com.bravivo.tuyida.ui.navi;

import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseMapFragment;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.ui.adapter.PoiSearchListAdapter;
import com.bravivo.tuyida.ui.widget.MapLocation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChoosePointFragment extends BaseMapFragment {

    @Override
    protected int setupLayout() {
        return R.layout.fragment_choose_point;
    }

    /**
     * Bound from fragment_choose_point by ButterKnife; shows the POI rows held by mAdapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected String setupTitle() {
        return getString(R.string.title_choose_point);
    }


    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {

    }

    @Override
    public void onDestroy() {
        // Destroys mLocation, whose listener from init adds markers to mAMap, before the base
        // class teardown runs.
        mLocation.destroy();
        super.onDestroy();
    }

    /**
     * Arrow marker for the latest location fix; null until the first fix, then replaced on every
     * fix so at most one exists.
     */
    private Marker mLocationMarker;
    /**
     * Set only once the map has loaded; it stays at a fixed screen pixel rather than a coordinate.
     */
    private Marker mCenterMarker;

    private PoiSearchListAdapter mAdapter;
    private GeocodeSearch mGeocodeSearch;

    /**
     * Camera target from the last finished move; null until the first move ends, and both searches
     * do nothing while it is null.
     */
    private LatLonPoint mSearchLocationPoint;

    @Override
    protected void init() {
        mAdapter = new PoiSearchListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter only ever receives PoiItem lists, from the
                // reverse geocode or the POI search.
                PoiItem poiItem = (PoiItem) adapter.getItem(position);
                // Posting comes before finish so the chosen item is sent while this screen still
                // exists; any EventBus subscriber for PoiItem receives it.
                EventBus.getDefault().post(poiItem);
                getActivity().finish();
            }
        });

        mGeocodeSearch = new GeocodeSearch(mActivity);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                // 1000 is the AMap success code
                if (resultCode == 1000 && (!EmptyUtils.isEmpty(regeocodeResult) &&
                        !EmptyUtils.isEmpty(regeocodeResult.getRegeocodeAddress()) &&
                        !EmptyUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress()))) {
                    String addressName = regeocodeResult.getRegeocodeAddress().getProvince() +
                            regeocodeResult.getRegeocodeAddress().getCity() +
                            regeocodeResult.getRegeocodeAddress().getDistrict() +
                            regeocodeResult.getRegeocodeAddress().getTownship();
                    // Reached only when the code is 1000 and the result, its address and formatted
                    // address are all present; otherwise the list keeps its previous rows. Each
                    // successful search replaces the rows wholesale.
                    mAdapter.setNewData(regeocodeResult.getRegeocodeAddress().getPois());
                }
            }


            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        mLocation.setListener(new MapLocation.onLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Skipped on the first fix, when no marker exists yet; later fixes destroy the old
                // arrow so only one stays on the map.
                if (EmptyUtils.isNotEmpty(mLocationMarker)) {
                    mLocationMarker.destroy();
                }

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_navi_location_arrow));
                markerOptions.position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                mLocationMarker = mAMap.addMarker(markerOptions);

                // Zoom 15 is applied on every fix, pulling the view away from wherever the user
                // had panned; when the animation ends, onCameraChangeFinish runs and searches
                // around the new centre.
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerOptions.getPosition(), 15));
            }
        });
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Pin the choose-point marker to the screen centre so it stays fixed while the map moves
                LatLng centerLatlng = mAMap.getCameraPosition().target;
                Point point = mAMap.getProjection().toScreenLocation(centerLatlng);
                mCenterMarker = mAMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_choose_point)));
                // With anchor (0.5, 0.5) the icon's centre sits on the camera target's pixel, and
                // pixel positioning keeps it there as the map moves beneath.
                mCenterMarker.setPositionByPixels(point.x, point.y);
                // Z-index 1 keeps it drawn over markers with a lower z-index.
                mCenterMarker.setZIndex(1);
            }
        });
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // For example, a move that settles on 30.5, 114.3 stores LatLonPoint(30.5, 114.3)
                // and reverse-geocodes within 200 metres of it.
                mSearchLocationPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                searchPosition();
            }
        });
    }



    private void searchPosition() {
        if (mSearchLocationPoint != null) {
            // Radius 200 is in metres and GeocodeSearch.AMAP marks the point as AMap coordinates;
            // results arrive later in onRegeocodeSearched.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(mSearchLocationPoint, 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }


    /**
     * Searches POIs within a 1000 metre circle around mSearchLocationPoint, taking the first page
     * of 20 results into the list; failures and empty results show a short toast and leave the
     * current rows unchanged.
     */
    private void doPoiSearch() {
        if (mSearchLocationPoint != null) {
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setCityLimit(true);
            query.setPageSize(20);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(mActivity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int resultcode) {
                    if (resultcode != 1000) {
                        ToastUtils.showShortToast("搜索失败");
                        return;
                    }
                    if (EmptyUtils.isEmpty(poiResult) || EmptyUtils.isEmpty(poiResult.getQuery())) {
                        ToastUtils.showShortToast("没有搜索到相关数据");
                        return;
                    }
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    // A null or empty POI list shows the no-data toast rather than clearing the
                    // rows.
                    if (poiItems != null && poiItems.size() > 0) {
                        mAdapter.setNewData(poiItems);
                    } else {
                        ToastUtils.showShortToast("没有搜索到相关数据");
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // A circle of 1000 metres around the centre; true asks for results ordered by
            // distance.
            poiSearch.setBound(new PoiSearch.SearchBound(mSearchLocationPoint, 1000, true));
            poiSearch.searchPOIAsyn();
        }
    }
}
