/*
 * Splash screen. init finds the countdown label and starts the presenter's countdown. The
 * presenter then reports each second to showCountDown, and the report of zero opens MainActivity.
 */
package com.bravivo.tuyida.ui.app;

import android.os.Bundle;
import android.widget.TextView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.mvp.contract.app.SplashContract;
import com.bravivo.tuyida.mvp.presenter.SplashPresenter;
import com.bravivo.tuyida.ui.main.MainActivity;

/**
 * 启动页: shows the presenter's countdown, then opens the main screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Assigned in init, and it must be set before the first showCountDown call.
     */
    private TextView mTvCountDown;

    @Override
    protected int setupLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvCountDown = (TextView) findViewById(R.id.tv_count_down);
        // Runs after the label lookup, because every countdown tick writes to mTvCountDown.
        mPresenter.setCountDown();
    }

    @Override
    public void showCountDown(int second) {
        // A tick of 3 shows "3s". A tick of 0 shows "0s" and then leaves the screen.
        mTvCountDown.setText(second + "s");
        // 倒计时结束进入首页
        if (second == 0) {
            openActivity(MainActivity.class);
            // Finishing the splash means back from the main screen does not return to it.
            finish();
        }
    }
}
