/*
 * Zoom-in and zoom-out buttons for an AMap map. init inflates widget_map_zoom into this layout and
 * gives each image a click listener that animates the camera one zoom step in or out.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.bravivo.tuyida.R;

public class MapZoom extends LinearLayout {

    private Context mContext;
    /**
     * Set by setAmap; until then, taps on either button do nothing, because both listeners check
     * it for null.
     */
    private AMap mAMap;

    public MapZoom(Context context) {
        super(context);
        mContext= context;
        init();
    }

    public MapZoom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext= context;
        init();
    }

    public MapZoom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext= context;
        init();
    }

    public void setAmap(AMap amap) {
        mAMap = amap;
    }

    /**
     * The two image views are held only by their listeners, since nothing else in the class needs
     * them after init.
     */
    private void init() {

            LayoutInflater.from(mContext).inflate(R.layout.widget_map_zoom, this, true);
            ImageView ivZoomBig = (ImageView) findViewById(R.id.iv_zoom_big);
            ImageView ivZoomSmall = (ImageView) findViewById(R.id.iv_zoom_small);

        ivZoomBig.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
            }
        });

        ivZoomSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }
        });
    }
}
