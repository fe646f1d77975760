/*
 * Hosts two VehicleListFragment tabs, for types 1 and 2, in a ViewPager linked to a
 * SlidingTabLayout. The tab titles come from Tab_User_Car. The menu action opens a dialog with a
 * personal and an enterprise choice, and each opens VehicleBindActivity with its own KEY_BIND
 * value. ChangeVehicleListTag events switch the visible tab. The fragments post those events with
 * index 0 for type 1 and index 1 for type 2, so the order the fragments are added here must stay
 * the same.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.data.type.VehicleType;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.ui.adapter.MyFragmentPagerAdapter;
import com.bravivo.tuyida.ui.main.MainMineFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:车辆信息管理Menu首页
 */
public class VehicleListActivity extends BaseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.pager)
    ViewPager mPager;

    @Override
    protected int setupLayout() {
        return R.layout.activity_car_binding;
    }

    @Override
    protected String setupTitle() {
        // The title is a fixed literal rather than a string resource.
        return "我的车辆";
    }

    @Override
    protected int setupMenu() {
        return R.menu.menu_action;
    }


    /**
     * Left empty because this activity uses BaseActivity without a presenter, so there is nothing
     * to inject.
     */
    @Override
    protected void setupInject(ActivityComponent activityComponent) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), getResources().getStringArray(R.array.Tab_User_Car));
        // The add order sets the tab positions: type 1 sits at page 0 and type 2 at page 1.
        fragmentPagerAdapter.setFragmentList(new ArrayList<Fragment>() {
            {
                add(createFragment(1));
                add(createFragment(2));
            }
        });
        // With only two pages, a limit of 2 keeps both fragments created while the other tab is
        // shown.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(fragmentPagerAdapter);
        mTab.setViewPager(mPager);
    }

    @Override
    protected void onMenuClick(MenuItem item) {
        // The base handler runs first, and only action_menu is handled here.
        super.onMenuClick(item);
        switch (item.getItemId()) {
            case R.id.action_menu:
                showDialog();
                break;
        }
    }

    @Subscribe
    public void changeTag(MyEvent.ChangeVehicleListTag tag) {
        // Null events are ignored, and setCurrentItem clamps an out-of-range index to the valid
        // range.
        if (tag != null) mPager.setCurrentItem(tag.getIndex());
    }

    private void showDialog() {
        // The custom layout is not wrapped in a scroll view; show() displays the dialog and
        // returns it for wiring.
        final MaterialDialog dialog =
                new MaterialDialog.Builder(mContext).customView(R.layout.dialog_vehicle_bind_list, false).show();
        View view = dialog.getView();
        // Both ids must exist in dialog_vehicle_bind_list, or findViewById returns null and
        // setting the listener throws.
        View pro = view.findViewById(R.id.layout_personal);
        View ent = view.findViewById(R.id.layout_enterprise);

        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before navigating, so it is not left open behind the
                // bind screen.
                dialog.dismiss();
                Bundle arg = new Bundle();
                arg.putInt(MainMineFragment.KEY_BIND, MainMineFragment.BIND_PERSONAL);
                openActivity(VehicleBindActivity.class, arg);
            }
        });
        ent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle arg = new Bundle();
                arg.putInt(MainMineFragment.KEY_BIND, MainMineFragment.BIND_ENTERPRISE);
                openActivity(VehicleBindActivity.class, arg);
            }
        });
    }

    /**
     * Passes the type through arguments, which the framework keeps when it recreates the fragment.
     */
    private Fragment createFragment(@VehicleType int type) {
        VehicleListFragment vehicleFragment = new VehicleListFragment();
        Bundle arg = new Bundle();
        arg.putInt(VehicleListFragment.VEHICLE_TYPE, type);
        vehicleFragment.setArguments(arg);
        return vehicleFragment;
    }
}
