/*
 * Hosts the app's main screen: a ViewPager of four fragments paired with a bottom CommonTabLayout.
 * init opens the LitePal database first and then builds the tabs and pages. Tab taps move the
 * pager and pager swipes move the tab highlight, so both stay on the same index. Back presses go
 * to BackHandlerHelper first and fall into a press-twice-to-exit check only when it returns false.
 */
package com.bravivo.tuyida.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.utils.BackHandlerHelper;
import com.bravivo.tuyida.data.bean.TabEntity;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;
import com.bravivo.tuyida.mvp.presenter.MainPresenter;

import java.util.ArrayList;

import org.litepal.LitePal;

public class MainActivity extends BaseActivity<MainPresenter> implements HomeContract.View {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always count as a first press, since the current time is far more than 2000
     * after it.
     */
    private long firstTime = 0;

    @Override
    protected int setupLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // 初始化数据库
        initLitePal();
        // 初始化底部按钮和viewPager
        initTabPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLitePal() {
        // Getting the database makes LitePal open or create it now, so it exists before any page
        // reads or writes its tables.
        LitePal.getDatabase();
    }

    private void initTabPager() {
        //底部tab按钮的实体List
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("首页", R.mipmap.tab_main_home_press, R.mipmap.tab_main_home_normal));
        tabEntities.add(new TabEntity("资讯", R.mipmap.tab_main_news_press, R.mipmap.tab_main_news_normal));
        tabEntities.add(new TabEntity("我的", R.mipmap.tab_main_mine_press, R.mipmap.tab_main_mine_normal));
        tabEntities.add(new TabEntity("更多", R.mipmap.tab_main_more_press, R.mipmap.tab_main_more_normal));

        //每个tab对应的Fragment
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment order must match tabEntities: index i here is the page for tab i, and
        // getPageTitle below reads titles from tabEntities by the same index.
        fragments.add(MainHomeFragment.getInstance());
        fragments.add(MainNewsFragment.getInstance());
        fragments.add(MainMineFragment.getInstance());
        fragments.add(MainMoreFragment.getInstance());

        // 添加tablayout
        mTab.setTabData(tabEntities);
        // 监听tab点击事件
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the pager is moved here; the pager's onPageSelected then sets the tab,
                // which already points to this position.
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // 设置viewPager
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabEntities.get(position).getTabTitle();
            }
        });

        // viewPager滑动监听
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With four pages, a limit of 4 keeps every page's view attached instead of dropping pages
        // more than one step away.
        mPager.setOffscreenPageLimit(4);
        mPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time 10000 is more than 2000 after 0, so the toast shows and
        // firstTime becomes 10000. A press at 11500 is 1500 later, not more than 2000, so the
        // activity finishes and the process exits. A gap of exactly 2000 also exits.
        if (!BackHandlerHelper.handleBackPress(this)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(mContext, R.string.exit_app, Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();//更新firstTime
            } else {//两次按键小于2秒时，退出应用
                finish();
                System.exit(0);
            }
        }
    }
}
