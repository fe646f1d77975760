/*
 * Declares the fragment-level injection contract that DaggerFragmentComponent implements.
 * FragmentModule supplies the Activity binding. AppComponent, as a dependency, supplies only what
 * it exposes, which the implementation reads as ApiHelper. One inject overload per fragment type
 * fills that fragment's injected members, and getActivity exposes the module's Activity to callers
 * outside the graph.
 */
package com.bravivo.tuyida.di.component;

import android.app.Activity;

import com.bravivo.tuyida.di.module.FragmentModule;
import com.bravivo.tuyida.di.scope.FragmentScope;
import com.bravivo.tuyida.ui.main.MainHomeFragment;
import com.bravivo.tuyida.ui.main.MainMineFragment;
import com.bravivo.tuyida.ui.main.MainNewsFragment;
import com.bravivo.tuyida.ui.main.ModuleSettingFragment;
import com.bravivo.tuyida.ui.navi.NaviFragment;
import com.bravivo.tuyida.ui.news.NewsInfoFragment;
import com.bravivo.tuyida.ui.user.LoginFragment;
import com.bravivo.tuyida.ui.user.RegisterFragment;
import com.bravivo.tuyida.ui.user.ResetPwdFragment;
import com.bravivo.tuyida.ui.user.userinfo.EditPhoneFragment;
import com.bravivo.tuyida.ui.user.userinfo.EditPwdFragment;
import com.bravivo.tuyida.ui.user.userinfo.UserDetailFragment;
import com.bravivo.tuyida.ui.user.vehicle.VehicleListFragment;
import com.bravivo.tuyida.ui.user.wallet.AddBandCardFragment;
import com.bravivo.tuyida.ui.user.wallet.BalanceFragment;
import com.bravivo.tuyida.ui.user.wallet.BankCardListFragment;
import com.bravivo.tuyida.ui.user.wallet.BillDetailFragment;
import com.bravivo.tuyida.ui.user.wallet.BillFragment;
import com.bravivo.tuyida.ui.user.wallet.EncashmentFragment;
import com.bravivo.tuyida.ui.user.wallet.MyWalletFragment;
import com.bravivo.tuyida.ui.user.wallet.RechargeFragment;

import dagger.Component;

/**
 * FragmentScope marks scoped bindings as cached per component instance; in the implementation that
 * is the DoubleCheck-wrapped Activity provider.
 */
@FragmentScope
@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
public interface FragmentComponent {

    /**
     * Returns the module-provided Activity, which is the same instance for repeated calls on one
     * component.
     */
    Activity getActivity();

    /**
     * Every fragment type needs its own overload; the implementation pairs each with a members
     * injector built in initialize.
     */
    void inject(MainHomeFragment homeFragment);

    void inject(LoginFragment loginFragment);

    void inject(RegisterFragment registerFragment);

    void inject(ResetPwdFragment resetPwdFragment);

    void inject(NaviFragment naviFragment);

    void inject(MainNewsFragment newsFragment);

    void inject(NewsInfoFragment newsInfoFragment);

    void inject(ModuleSettingFragment moduleSettingFragment);

    void inject(MainMineFragment mainMineFragment);

    void inject(VehicleListFragment vehicleListFragment);

    void inject(UserDetailFragment userDetailFragment);

    void inject(EditPhoneFragment editPhoneFragment);

    void inject(EditPwdFragment editPwdFragment);

    void inject(BillFragment billFragment);

    void inject(BillDetailFragment billDetailFragment);

    void inject(BankCardListFragment bankCardFragment);

    /**
     * The implementation feeds this fragment a BindCardPresenter.
     */
    void inject(AddBandCardFragment addBandCardFragment);

    void inject(RechargeFragment rechargeFragment);

    void inject(MyWalletFragment walletFragment);

    void inject(EncashmentFragment encashmentFragment);

    /**
     * The implementation reuses the wallet presenter provider that also serves MyWalletFragment.
     */
    void inject(BalanceFragment balanceFragment);
}
