/*
 * A traffic-layer toggle for an AMap map, made of two image views: tapping the normal image turns
 * traffic on, and tapping the pressed image turns it off. Each tap hides both images and shows the
 * other one, saves the choice through BaseDataHelper.putTraffic, and applies it to the map if
 * setAmap has supplied one. setupStatus restores the saved choice from BaseDataHelper.getTraffic,
 * so the map receives it only if setAmap was called first.
 */
package com.bravivo.tuyida.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.utils.BaseDataHelper;

public class MapTraffic extends FrameLayout {
    private Context mContext;
    private ImageView mIvNormal;
    private ImageView mIvPress;
    /**
     * Null until setAmap is called; every toggle path checks it, so without a map the images and
     * the saved setting still change.
     */
    private AMap mAMap;

    public void setAmap(AMap amap) {
        mAMap = amap;
    }

    public MapTraffic(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MapTraffic(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public MapTraffic(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {

        LayoutInflater.from(mContext).inflate(R.layout.widget_map_traffic, this, true);
        mIvNormal = (ImageView) findViewById(R.id.iv_traffic_normal);
        mIvPress = (ImageView) findViewById(R.id.iv_traffic_press);
        mIvNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAll();
                mIvPress.setVisibility(VISIBLE);
                BaseDataHelper.putTraffic(true);
                if (mAMap != null) {
                    mAMap.setTrafficEnabled(true);
                }

            }
        });

        mIvPress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAll();
                mIvNormal.setVisibility(VISIBLE);
                BaseDataHelper.putTraffic(false);
                if (mAMap != null) {
                    mAMap.setTrafficEnabled(false);
                }
            }
        });
    }

    /**
     * Reads the stored flag rather than the current images, so after this call the shown image,
     * the stored flag and any attached map all agree.
     */
    public void setupStatus() {
        hideAll();
        if (BaseDataHelper.getTraffic()) {
            mIvPress.setVisibility(VISIBLE);
            if (mAMap != null) {
                mAMap.setTrafficEnabled(true);
            }
        } else {
            mIvNormal.setVisibility(VISIBLE);
            if (mAMap != null) {
                mAMap.setTrafficEnabled(false);
            }
        }
    }


    private void hideAll() {
        mIvNormal.setVisibility(GONE);
        mIvPress.setVisibility(GONE);
    }


}
