/*
 * Shows a swipe-to-refresh list of vehicles of one type, read from the fragment's arguments and
 * loaded by the presenter. The first load in init, pull-to-refresh and retryRequest all call
 * getVehicleListByType with that type. showVehicles and hideRefresh stop the spinner. On
 * RefreshVehicleList, a personal event goes to the type-1 fragment and any other event to the
 * type-2 fragment. That fragment reloads and posts ChangeVehicleListTag with its own tab index.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.type.VehicleType;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleListPresenter;
import com.bravivo.tuyida.ui.adapter.VehicleListAdapter;
import com.bravivo.tuyida.ui.widget.EmptyLayout;
import com.bravivo.tuyida.ui.widget.ListItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleListFragment extends ProgressFragment<VehicleListPresenter> implements VehicleBindContract.VehicleView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key that VehicleListActivity.createFragment writes the type under.
     */
    public static final String VEHICLE_TYPE = "vehicle_type";
    /**
     * Stays 0 until init reads the arguments; with no arguments, refresh and retry request type 0.
     */
    @VehicleType
    private int mVehicleType;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private VehicleListAdapter vehicleListAdapter;

    @Override
    protected void retryRequest() {
        // Retry from the empty or error state reloads the same type as a pull-to-refresh.
        mPresenter.getVehicleListByType(mVehicleType);
    }

    @Override
    public void onRefresh() {
        mPresenter.getVehicleListByType(mVehicleType);
    }

    @Subscribe
    public void reFreshForNewBind(MyEvent.RefreshVehicleList newItem) {
        if (newItem != null) {
            // Example: a personal event makes the type-1 fragment reload and select tab 0, while
            // the type-2 fragment ignores it; a non-personal event does the reverse with tab 1.
            if (newItem.isPersonal() && mVehicleType == 1) {
                mPresenter.getVehicleListByType(mVehicleType);
                EventBus.getDefault().post(new MyEvent.ChangeVehicleListTag(0));
            } else if (!newItem.isPersonal() && mVehicleType == 2) {
                mPresenter.getVehicleListByType(mVehicleType);
                EventBus.getDefault().post(new MyEvent.ChangeVehicleListTag(1));
            }
        }
    }

    @Override
    protected int setupLayout() {
        return R.layout.template_recyclerview;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created here, so setOnItemClickListener must not run before init.
        mRecyclerView.setAdapter(vehicleListAdapter = new VehicleListAdapter());
        // Adds only bottom spacing of dp8 below each item.
        ListItemDecoration listItemDecoration = new ListItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.dp8));
        mRecyclerView.addItemDecoration(listItemDecoration);

        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        mSwipeLayout.setOnRefreshListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            int vehicleType = bundle.getInt(VEHICLE_TYPE);
            // The load uses the local value; the field is set right after, so it holds the type
            // once this call returns.
            mPresenter.getVehicleListByType(vehicleType);
            mVehicleType = vehicleType;
        }
    }

    @Override
    public void showVehicles(List<VehicleInfo> vehicleList) {

        // Stops the pull-to-refresh spinner before the new data is shown.
        mSwipeLayout.setRefreshing(false);
        if (vehicleListAdapter != null) {
            // setNewData replaces the adapter's whole contents with the new list.
            vehicleListAdapter.setNewData(vehicleList);
        }
    }

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        vehicleListAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public Context getMyContext() {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void hideRefresh() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty(String msg) {
        // The assert checks only when assertions are enabled.
        assert mEmptyLayout != null;
        // The message from the presenter is ignored; the fixed "no data" text is shown instead.
        mEmptyLayout.setEmptyType(EmptyLayout.EMPTY_NO_DATA_CLICK, getActivity().getResources().getString(R.string.unbind_no_data));
    }
}
