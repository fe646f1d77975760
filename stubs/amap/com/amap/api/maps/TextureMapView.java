/* Stand-in for the AMap SDK's TextureMapView (stubs/amap): a plain light view holding the map state; the vendor's renderer is not here, so no map is drawn: it draws the markers' icons and shows the camera, traffic and markers as a line of text. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Locale;

public class TextureMapView extends FrameLayout {

    private static final int BACKGROUND = 0xFFF2EFE9;

    private AMap mMap;
    private boolean mLoadPosted;
    /** The map's state in words, in place of the drawn map. */
    private TextView mState;

    public TextureMapView(Context context) {
        super(context);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(BACKGROUND);
        BitmapDescriptorFactory.setContext(context);
        mState = new TextView(context);
        mState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mState.setTextColor(0xFF666666);
        mState.setText("地图");
        addView(mState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new AMap(this);
        }
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * These lifecycle calls do nothing here, unlike the SDK, where they drive the map's rendering
     * and saved state.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /**
     * Draws each marker's icon at its place, then brings the state line up to date (set only when
     * it changed, so an unchanged map asks for no new layout).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMap == null) {
            return;
        }
        Projection projection = mMap.getProjection();
        StringBuilder state = new StringBuilder("地图：中心 ");
        state.append(format(mMap.getCameraPosition().target));
        float zoom = mMap.getCameraPosition().zoom;
        state.append("，缩放 ").append(zoom == (int) zoom ? String.valueOf((int) zoom) : String.valueOf(zoom));
        state.append("，路况 ").append(mMap.isTrafficEnabled() ? "开" : "关");
        String separator = "；标记 ";
        for (Marker marker : mMap.getMapScreenMarkers()) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            state.append(separator);
            separator = " | ";
            state.append(format(position));
            MarkerOptions options = marker.getOptions();
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
            if (icon != null) {
                Point point = projection.toScreenLocation(position);
                canvas.drawBitmap(icon, point.x - icon.getWidth() * options.getAnchorU(),
                        point.y - icon.getHeight() * options.getAnchorV(), null);
            }
        }
        if (!state.toString().contentEquals(mState.getText())) {
            mState.setText(state);
        }
    }

    /** Coordinates written as the location setting gives them: "lat,lng", six decimals. */
    private static String format(LatLng latLng) {
        return String.format(Locale.ROOT, "%.6f,%.6f", latLng.latitude, latLng.longitude);
    }

    /**
     * The map counts as loaded after the view's first layout; the loaded listener is told on the
     * next pass of the main loop, when the size used by the projection is known.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mLoadPosted && mMap != null) {
            mLoadPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    mMap.onLoaded();
                }
            });
        }
    }
}
