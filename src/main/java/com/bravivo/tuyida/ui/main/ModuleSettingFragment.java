/*
 * Lets the user pick which function modules to show: the presenter's list fills
 * ModuleSettingAdapter, and the toolbar's right button joins the adapter's selected ids into one
 * comma-separated string for saving. The presenter answers with showSaveModuleState, which on
 * success posts MyEvent.RefreshModule, toasts and closes the activity, and on failure shows the
 * returned message and keeps the screen open.
 */
package com.bravivo.tuyida.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;
import com.bravivo.tuyida.mvp.presenter.home.ModuleSettingPresenter;
import com.bravivo.tuyida.ui.adapter.ModuleSettingAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：功能模块设置</p>
 */
public class ModuleSettingFragment extends ProgressFragment<ModuleSettingPresenter> implements HomeContract.ModuleSettingView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ModuleSettingAdapter mAdapter;

    @Override
    protected String setupTitle() {
        return getString(R.string.title_module_setting);
    }

    @Override
    protected int setupLayout() {
        return R.layout.template_toolbar_recyclerview;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        // Makes the right-hand toolbar text visible and labels it as the confirm action handled by
        // rightClick.
        visible(mTvRight);
        mTvRight.setText(R.string.positive);
        mAdapter = new ModuleSettingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Loading starts directly in init rather than in a lazy hook; retryRequest repeats the
        // same call.
        mPresenter.getData();
    }



    @Override
    protected void retryRequest() {
        mPresenter.getData();
    }

    @Override
    public void showData(List<ModuleInfo> moduleInfos) {
        mAdapter.setNewData(moduleInfos);
    }

    @Override
    public void showSaveModuleState(EditResult editResult) {
        if (editResult.isSuccess()) {
            //广播 通知首页模块更新
            EventBus.getDefault().post(new MyEvent.RefreshModule());
            ToastUtils.showShortToast(R.string.setting_success);
            mActivity.finish();
        } else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }

    @OnClick(R.id.tv_right)
    public void rightClick() {
        List<String> uidList = mAdapter.getUidList();
        // An empty selection blocks saving with a toast asking for at least one module.
        if (EmptyUtils.isEmpty(uidList)) {
            ToastUtils.showShortToast("至少选择一个模块");
        } else {
            StringBuilder sb = new StringBuilder();
            for (String uid : uidList) {
                sb.append(uid).append(",");
            }
            // Each id gets a trailing comma and the substring drops the last one: ids "a" and "b"
            // build "a,b," and send "a,b". The list is non-empty here, so length - 1 is never
            // negative.
            mPresenter.saveModuleSetting(TextUtils.substring(sb.toString(), 0, sb.toString().length() - 1));
        }

    }

}
