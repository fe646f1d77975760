package com.bravivo.tuyida.ui.navi;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.eventbus.NaviPoint;
import com.bravivo.tuyida.di.component.ActivityComponent;

import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实时导航: receives the start and end point NaviFragment posts as a sticky NaviPoint, has the
 * navigator plan the drive route between them and start it, and shows the points and the state.
 */
public class RealTimeNaviActivity extends BaseActivity {

    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvState;
    /**
     * Set in init(), so the listener and onDestroy need init to have run.
     */
    private AMapNavi mAMapNavi;

    private final AMapNaviListener mNaviListener = new AMapNaviListener() {
        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
            // Navigation starts only after a route has been planned, and it uses real GPS
            // positions.
            mAMapNavi.startNavi(NaviType.GPS);
        }

        @Override
        public void onStartNavi(int naviType) {
            mTvState.setText("正在导航");
        }
    };

    @Override
    protected int setupLayout() {
        return R.layout.activity_real_time_navi;
    }

    @Override
    protected String setupTitle() {
        return "实时导航";
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvStart = (TextView) findViewById(R.id.tv_navi_start);
        mTvEnd = (TextView) findViewById(R.id.tv_navi_end);
        mTvState = (TextView) findViewById(R.id.tv_navi_state);
        // The application context is passed, so the navigator keeps no reference to this activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(mNaviListener);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so stopping and destroying the navigator sends no
        // callbacks to a dying activity.
        mAMapNavi.removeAMapNaviListener(mNaviListener);
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        super.onDestroy();
    }

    /**
     * Sticky, because NaviFragment starts this screen before it posts the points.
     */
    @Subscribe(sticky = true)
    public void onNaviPoint(NaviPoint naviPoint) {
        // Removed at once, so a later navigation does not show these points again.
        EventBus.getDefault().removeStickyEvent(naviPoint);
        mTvStart.setText("起点：" + format(naviPoint.getStart()));
        mTvEnd.setText("终点：" + format(naviPoint.getEnd()));
        // Strategy 0: the navigator's default drive route.
        mAMapNavi.calculateDriveRoute(Collections.singletonList(naviPoint.getStart()),
                Collections.singletonList(naviPoint.getEnd()), null, 0);
    }

    private String format(NaviLatLng point) {
        // Locale.CHINA keeps '.' as the decimal point whatever the device locale is. For example,
        // 31.2304 and 121.4737 give "31.230400,121.473700".
        return String.format(Locale.CHINA, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }
}
