/*
 * Shows the "mine" tab: the signed-in user's name and avatar or a guest placeholder, plus whether
 * a vehicle is bound. User data comes from BaseDataHelper in init and later from event-bus posts,
 * and each refresh asks MinePresenter, which answers through isVehicleBinding(boolean) and sets
 * the cached isVehicleBind flag. Taps lead to login, profile, vehicles or wallet, and the car
 * entry uses that flag to choose between the vehicle list and a first-binding dialog.
 */
package com.bravivo.tuyida.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.common.imageloader.ImageLoaderOptions;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.user.MineContract;
import com.bravivo.tuyida.mvp.presenter.user.MinePresenter;
import com.bravivo.tuyida.ui.user.LoginActivity;
import com.bravivo.tuyida.ui.user.userinfo.UserDetailActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleBindActivity;
import com.bravivo.tuyida.ui.user.vehicle.VehicleListActivity;
import com.bravivo.tuyida.ui.user.wallet.MyWalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：我的</p>
 */
public class MainMineFragment extends BaseFragment<MinePresenter> implements MineContract.MineView {

    /**
     * Bundle key and values sent to VehicleBindActivity from showDialog: KEY_FIRST_BIND is always
     * true there, and KEY_BIND carries BIND_PERSONAL (1) or BIND_ENTERPRISE (2) depending on the
     * tapped row.
     */
    public static final String KEY_FIRST_BIND = "KEY_FIRST_BIND";
    public static final String KEY_BIND = "KEY_BIND";
    public static final int BIND_PERSONAL = 1;
    public static final int BIND_ENTERPRISE = 2;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_vehicle_bind_state)
    TextView mTvVehicleBindState;
    /**
     * Last binding result from the presenter; false until the first answer arrives, so a car tap
     * before then opens the bind dialog.
     */
    private boolean isVehicleBind;

    public static MainMineFragment getInstance() {
        return new MainMineFragment();
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        UserInfo userInfo = BaseDataHelper.getUser();
        setupUserInfo(userInfo);
        // The binding query runs only when a stored user exists.
        if (EmptyUtils.isNotEmpty(userInfo)) {
            mPresenter.isVehicleBinding();
        }
    }

    /**
     * Handles each UserInfo posted on the event bus; unlike init it re-queries binding without
     * checking the user.
     */
    @Subscribe
    public void refreshUserInfo(UserInfo userInfo) {
        setupUserInfo(userInfo);
        mPresenter.isVehicleBinding();
    }

    /**
     * Only name and avatar return to the guest view; isVehicleBind and its label keep their last
     * values, which redirectToCar never reads for a guest because it checks login first.
     */
    @Subscribe
    public void logout(MyEvent.Logout event) {
        setupUserInfo(null);
    }

    /**
     * Re-queries only when the event reports a binding change; other RefreshMine events do nothing
     * here.
     */
    @Subscribe
    public void refreshMine(MyEvent.RefreshMine event) {
        if (event.isVehicleBind()) {
            mPresenter.isVehicleBinding();
        }
    }

    private void setupUserInfo(UserInfo userInfo) {
        if (EmptyUtils.isEmpty(userInfo)) {
            mTvLogin.setText("立即登陆");
            ImageLoaderHelper.getInstance().showImage(new ImageLoaderOptions
                    .Builder(mIvAvatar, R.mipmap.ic_user_avatar)
                    .build());

        } else {
            // An empty display name falls back to the login name, e.g. empty user name with login
            // name "abc" shows "abc".
            mTvLogin.setText(EmptyUtils.isEmpty(userInfo.getUserName()) ?
                    userInfo.getLoginName() : userInfo.getUserName());
            ImageLoaderHelper.getInstance().showImageByAvatar(mIvAvatar, userInfo.getPhotoUrl());
        }
    }

    /**
     * Presenter callback: stores the flag for redirectToCar and swaps the label between the bound
     * and unbound strings.
     */
    @Override
    public void isVehicleBinding(boolean isBind) {
        isVehicleBind = isBind;
        if (isVehicleBind) {
            mTvVehicleBindState.setText(R.string.user_is_bind_vehicle);
        } else {
            mTvVehicleBindState.setText(R.string.user_not_bind_vehicle);
        }
    }

    @OnClick(R.id.iv_avatar)
    public void doLogin() {
        if (!BaseDataHelper.isLogin()) {
            LoginActivity.start(mActivity);
        } else {
            openActivity(UserDetailActivity.class);
        }
    }

    @OnClick(R.id.layout_my_car)
    public void redirectToCar() {
        // Guests get a login dialog whose button opens LoginActivity; logged-in users without a
        // bound vehicle get the binding choice dialog, the rest the vehicle list.
        if (!BaseDataHelper.isLogin()) {
            DialogHelper.showLoginDialog(mActivity, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    LoginActivity.start(mActivity);
                }
            });
        } else {
            if (!isVehicleBind) { //未绑定车辆
                showDialog();
            } else {
                openActivity(VehicleListActivity.class);
            }
        }
    }

    /**
     * Like the vehicles entry, the wallet asks a guest to log in first.
     */
    @OnClick(R.id.layout_my_wallet)
    public void redirectToWallet() {
        // For guests this reuses redirectToCar, whose own login check shows the same login dialog.
        if (!BaseDataHelper.isLogin()) {
            redirectToCar();
        } else {
            openActivity(MyWalletActivity.class);
        }
    }

    /**
     * The dialog is built and shown first so both row listeners can dismiss it before opening
     * VehicleBindActivity; the two bundles differ only in the KEY_BIND value.
     */
    private void showDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .customView(R.layout.dialog_vehicle_bind_list, false)
                .show();
        View view = dialog.getView();
        View layoutPersonal = view.findViewById(R.id.layout_personal);
        View layoutEnterprise = view.findViewById(R.id.layout_enterprise);

        layoutPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_FIRST_BIND, true);
                bundle.putInt(KEY_BIND, BIND_PERSONAL);
                openActivity(VehicleBindActivity.class, bundle);
            }
        });
        layoutEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_FIRST_BIND, true);
                bundle.putInt(KEY_BIND, BIND_ENTERPRISE);
                openActivity(VehicleBindActivity.class, bundle);
            }
        });
    }

}
