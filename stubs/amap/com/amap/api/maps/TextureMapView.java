/* Stand-in for the AMap SDK's TextureMapView (stubs/amap): a plain light view holding the map state; the vendor's renderer is not here, so no map is drawn. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class TextureMapView extends FrameLayout {

    private static final int BACKGROUND = 0xFFF2EFE9;

    private AMap mMap;
    private boolean mLoadPosted;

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
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new AMap(this);
        }
    }

    public AMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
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
