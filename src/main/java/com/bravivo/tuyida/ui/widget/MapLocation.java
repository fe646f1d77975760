package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bravivo.tuyida.R;

/**
 * "Locate me" button: asks for one location fix when it is first attached and again on every
 * click, and hands each fix to the listener. destroy() must be called when the map goes away.
 */
public class MapLocation extends FrameLayout {

    private Context mContext;
    private AMapLocationClient mLocationClient;
    private onLocationListener mListener;
    /**
     * Makes only the first attach request a fix; a later re-attach does not request another.
     */
    private boolean isFirstAttach = true;

    public MapLocation(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MapLocation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MapLocation(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Fixes that arrive before this is called are dropped.
     */
    public void setListener(onLocationListener listener) {
        mListener = listener;
    }

    private void init() {
        ImageView ivLocation = new ImageView(mContext);
        ivLocation.setImageResource(R.mipmap.ic_map_location);
        addView(ivLocation, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call, so each click requests again instead of tracking
        // continuously.
        locationOption.setOnceLocation(true);
        // Gets the application context, so the client does not hold on to the activity.
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        mLocationClient.setLocationOption(locationOption);
        // mListener is read when each fix arrives, so a listener set after the request still
        // receives it.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }
            }
        });

        // The whole frame takes the click, not only the icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocation();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The fix is delivered later on the main thread, after the fragment has set its listener.
        if (isFirstAttach) {
            isFirstAttach = false;
            startLocation();
        }
    }

    private void startLocation() {
        // After destroy() the client is null and this does nothing.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Stops locating for good; later clicks do nothing.
     */
    public void destroy() {
        if (mLocationClient != null) {
            // Stopped before onDestroy, then set to null so startLocation and a second destroy()
            // skip it.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public interface onLocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
