/*
 * Builds the dependency graph that gives each screen fragment its presenter. A Builder collects a
 * FragmentModule and an AppComponent. build() rejects either one if it is missing, and only then
 * does the private constructor run initialize(), which wires every provider and members injector
 * once. Every presenter provider is made from its factory with a no-op members injector and one
 * shared ApiHelper provider, which calls through to the AppComponent. Each inject overload hands
 * its fragment to the matching injector. getActivity reads a DoubleCheck-cached Activity, so one
 * component instance hands out one Activity.
 */
package com.bravivo.tuyida.di.component;

import android.app.Activity;

import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.di.module.FragmentModule;
import com.bravivo.tuyida.di.module.FragmentModule_ProvideActivityFactory;
import com.bravivo.tuyida.mvp.presenter.home.HomePresenter;
import com.bravivo.tuyida.mvp.presenter.home.HomePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.home.ModuleSettingPresenter;
import com.bravivo.tuyida.mvp.presenter.home.ModuleSettingPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.navi.NaviPresenter;
import com.bravivo.tuyida.mvp.presenter.navi.NaviPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.news.NewsInfoPresenter;
import com.bravivo.tuyida.mvp.presenter.news.NewsInfoPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.news.NewsTypePresenter;
import com.bravivo.tuyida.mvp.presenter.news.NewsTypePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.EditPhonePresenter;
import com.bravivo.tuyida.mvp.presenter.user.EditPhonePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.EditPwdPresenter;
import com.bravivo.tuyida.mvp.presenter.user.EditPwdPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.LoginPresenter;
import com.bravivo.tuyida.mvp.presenter.user.LoginPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.MinePresenter;
import com.bravivo.tuyida.mvp.presenter.user.MinePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.RegisterPresenter;
import com.bravivo.tuyida.mvp.presenter.user.RegisterPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.ResetPwdPresenter;
import com.bravivo.tuyida.mvp.presenter.user.ResetPwdPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.user.UserHomePresenter;
import com.bravivo.tuyida.mvp.presenter.user.UserHomePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleListPresenter;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleListPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.BankCardListPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.BankCardListPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.BillDetailPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.BillDetailPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.BillPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.BillPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.BindCardPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.BindCardPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.EncashmentPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.EncashmentPresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.RechargePresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.RechargePresenter_Factory;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter_Factory;
import com.bravivo.tuyida.ui.main.MainHomeFragment;
import com.bravivo.tuyida.ui.main.MainHomeFragment_MembersInjector;
import com.bravivo.tuyida.ui.main.MainMineFragment;
import com.bravivo.tuyida.ui.main.MainMineFragment_MembersInjector;
import com.bravivo.tuyida.ui.main.MainNewsFragment;
import com.bravivo.tuyida.ui.main.MainNewsFragment_MembersInjector;
import com.bravivo.tuyida.ui.main.ModuleSettingFragment;
import com.bravivo.tuyida.ui.main.ModuleSettingFragment_MembersInjector;
import com.bravivo.tuyida.ui.navi.NaviFragment;
import com.bravivo.tuyida.ui.navi.NaviFragment_MembersInjector;
import com.bravivo.tuyida.ui.news.NewsInfoFragment;
import com.bravivo.tuyida.ui.news.NewsInfoFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.LoginFragment;
import com.bravivo.tuyida.ui.user.LoginFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.RegisterFragment;
import com.bravivo.tuyida.ui.user.RegisterFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.ResetPwdFragment;
import com.bravivo.tuyida.ui.user.ResetPwdFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.userinfo.EditPhoneFragment;
import com.bravivo.tuyida.ui.user.userinfo.EditPhoneFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.userinfo.EditPwdFragment;
import com.bravivo.tuyida.ui.user.userinfo.EditPwdFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.userinfo.UserDetailFragment;
import com.bravivo.tuyida.ui.user.userinfo.UserDetailFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.vehicle.VehicleListFragment;
import com.bravivo.tuyida.ui.user.vehicle.VehicleListFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.AddBandCardFragment;
import com.bravivo.tuyida.ui.user.wallet.AddBandCardFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.BalanceFragment;
import com.bravivo.tuyida.ui.user.wallet.BalanceFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.BankCardListFragment;
import com.bravivo.tuyida.ui.user.wallet.BankCardListFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.BillDetailFragment;
import com.bravivo.tuyida.ui.user.wallet.BillDetailFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.BillFragment;
import com.bravivo.tuyida.ui.user.wallet.BillFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.EncashmentFragment;
import com.bravivo.tuyida.ui.user.wallet.EncashmentFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.MyWalletFragment;
import com.bravivo.tuyida.ui.user.wallet.MyWalletFragment_MembersInjector;
import com.bravivo.tuyida.ui.user.wallet.RechargeFragment;
import com.bravivo.tuyida.ui.user.wallet.RechargeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of FragmentComponent; each Builder.build call yields a separate instance with its
 * own provider fields. Only the Activity provider is wrapped in DoubleCheck. The presenter
 * providers are bare factories, so every get goes back to the factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the module's Activity provider method runs at most once for this
   * component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by every presenter factory below; it holds no cached value and asks the AppComponent on
   * each get.
   */
  private Provider<ApiHelper> getApiHelperProvider;

  /**
   * Each presenter provider field pairs with the members injector declared after it, and that
   * injector is built from that provider in initialize. A pair must therefore be assigned provider
   * first, injector second.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<MainHomeFragment> mainHomeFragmentMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<ResetPwdFragment> resetPwdFragmentMembersInjector;

  private Provider<NaviPresenter> naviPresenterProvider;

  private MembersInjector<NaviFragment> naviFragmentMembersInjector;

  private Provider<NewsTypePresenter> newsTypePresenterProvider;

  /**
   * Fed by newsTypePresenterProvider, not a provider named after the fragment.
   */
  private MembersInjector<MainNewsFragment> mainNewsFragmentMembersInjector;

  private Provider<NewsInfoPresenter> newsInfoPresenterProvider;

  private MembersInjector<NewsInfoFragment> newsInfoFragmentMembersInjector;

  private Provider<ModuleSettingPresenter> moduleSettingPresenterProvider;

  private MembersInjector<ModuleSettingFragment> moduleSettingFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MainMineFragment> mainMineFragmentMembersInjector;

  private Provider<VehicleListPresenter> vehicleListPresenterProvider;

  private MembersInjector<VehicleListFragment> vehicleListFragmentMembersInjector;

  private Provider<UserHomePresenter> userHomePresenterProvider;

  /**
   * Fed by userHomePresenterProvider.
   */
  private MembersInjector<UserDetailFragment> userDetailFragmentMembersInjector;

  private Provider<EditPhonePresenter> editPhonePresenterProvider;

  private MembersInjector<EditPhoneFragment> editPhoneFragmentMembersInjector;

  private Provider<EditPwdPresenter> editPwdPresenterProvider;

  private MembersInjector<EditPwdFragment> editPwdFragmentMembersInjector;

  private Provider<BillPresenter> billPresenterProvider;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private Provider<BillDetailPresenter> billDetailPresenterProvider;

  private MembersInjector<BillDetailFragment> billDetailFragmentMembersInjector;

  private Provider<BankCardListPresenter> bankCardListPresenterProvider;

  private MembersInjector<BankCardListFragment> bankCardListFragmentMembersInjector;

  private Provider<BindCardPresenter> bindCardPresenterProvider;

  /**
   * Fed by bindCardPresenterProvider.
   */
  private MembersInjector<AddBandCardFragment> addBandCardFragmentMembersInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeFragment> rechargeFragmentMembersInjector;

  /**
   * Read by two injectors, myWalletFragmentMembersInjector and balanceFragmentMembersInjector.
   */
  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<MyWalletFragment> myWalletFragmentMembersInjector;

  private Provider<EncashmentPresenter> encashmentPresenterProvider;

  private MembersInjector<EncashmentFragment> encashmentFragmentMembersInjector;

  /**
   * Has no presenter provider of its own; initialize builds it from walletPresenterProvider.
   */
  private MembersInjector<BalanceFragment> balanceFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked both inputs for null. The assert
   * runs only when the JVM has assertions enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * A caller must set both fragmentModule and appComponent on the returned Builder before calling
   * build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order inside this method matters. getApiHelperProvider must be assigned before the first
   * presenter factory reads it, and each injector after the provider it is given. Moving a line
   * above its input would hand the factory or injector a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory reads the module from the builder. DoubleCheck makes the first get call into the
    // module and every later get return that same Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Adapts AppComponent.getApiHelper to a Provider so the factories can take it like any other
    // binding.
    this.getApiHelperProvider = new AppComponentApiHelperProvider(builder.appComponent);
    // The no-op members injector means nothing is field-injected into a HomePresenter after
    // construction; its only input from this graph is the ApiHelper provider.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    // The injector receives the provider, not a presenter instance, so no presenter is obtained
    // while initialize runs.
    this.mainHomeFragmentMembersInjector = MainHomeFragment_MembersInjector.create(homePresenterProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(registerPresenterProvider);
    this.resetPwdPresenterProvider = ResetPwdPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.resetPwdFragmentMembersInjector = ResetPwdFragment_MembersInjector.create(resetPwdPresenterProvider);
    // Same factory-plus-injector pattern as above; only the presenter type changes for navigation.
    this.naviPresenterProvider = NaviPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.naviFragmentMembersInjector = NaviFragment_MembersInjector.create(naviPresenterProvider);
    // The news list fragment below is wired to a NewsTypePresenter.
    this.newsTypePresenterProvider = NewsTypePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.mainNewsFragmentMembersInjector = MainNewsFragment_MembersInjector.create(newsTypePresenterProvider);
    this.newsInfoPresenterProvider = NewsInfoPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.newsInfoFragmentMembersInjector = NewsInfoFragment_MembersInjector.create(newsInfoPresenterProvider);
    this.moduleSettingPresenterProvider = ModuleSettingPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.moduleSettingFragmentMembersInjector = ModuleSettingFragment_MembersInjector.create(moduleSettingPresenterProvider);
    this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.mainMineFragmentMembersInjector = MainMineFragment_MembersInjector.create(minePresenterProvider);
    this.vehicleListPresenterProvider = VehicleListPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.vehicleListFragmentMembersInjector = VehicleListFragment_MembersInjector.create(vehicleListPresenterProvider);
    // UserDetailFragment is wired to UserHomePresenter rather than a presenter named after the
    // fragment.
    this.userHomePresenterProvider = UserHomePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.userDetailFragmentMembersInjector = UserDetailFragment_MembersInjector.create(userHomePresenterProvider);
    this.editPhonePresenterProvider = EditPhonePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.editPhoneFragmentMembersInjector = EditPhoneFragment_MembersInjector.create(editPhonePresenterProvider);
    this.editPwdPresenterProvider = EditPwdPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.editPwdFragmentMembersInjector = EditPwdFragment_MembersInjector.create(editPwdPresenterProvider);
    this.billPresenterProvider = BillPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.billFragmentMembersInjector = BillFragment_MembersInjector.create(billPresenterProvider);
    this.billDetailPresenterProvider = BillDetailPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.billDetailFragmentMembersInjector = BillDetailFragment_MembersInjector.create(billDetailPresenterProvider);
    this.bankCardListPresenterProvider = BankCardListPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.bankCardListFragmentMembersInjector = BankCardListFragment_MembersInjector.create(bankCardListPresenterProvider);
    // AddBandCardFragment, on the next line, is wired to this BindCardPresenter provider.
    this.bindCardPresenterProvider = BindCardPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.addBandCardFragmentMembersInjector = AddBandCardFragment_MembersInjector.create(bindCardPresenterProvider);
    this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.rechargeFragmentMembersInjector = RechargeFragment_MembersInjector.create(rechargePresenterProvider);
    // Assigned once here and read again at the end of initialize for BalanceFragment. It must
    // therefore stay above that last assignment.
    this.walletPresenterProvider = WalletPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.myWalletFragmentMembersInjector = MyWalletFragment_MembersInjector.create(walletPresenterProvider);
    this.encashmentPresenterProvider = EncashmentPresenter_Factory.create(MembersInjectors.noOp(), getApiHelperProvider);
    this.encashmentFragmentMembersInjector = EncashmentFragment_MembersInjector.create(encashmentPresenterProvider);
    // BalanceFragment reuses walletPresenterProvider. Because that provider is not wrapped in
    // DoubleCheck, Balance and MyWallet fragments each ask the factory separately rather than
    // sharing one cached presenter through this field.
    this.balanceFragmentMembersInjector = BalanceFragment_MembersInjector.create(walletPresenterProvider);
  }

  /**
   * The first call triggers the module's Activity provider method through DoubleCheck. Later calls
   * on the same component return that instance.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Overloads are chosen by the static type of the argument at the call site. A fragment passed
   * through a variable of some other declared type would not reach this overload.
   */
  @Override
  public void inject(MainHomeFragment homeFragment) {
    mainHomeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Delegates to the injector built from loginPresenterProvider in initialize.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  @Override
  public void inject(ResetPwdFragment resetPwdFragment) {
    resetPwdFragmentMembersInjector.injectMembers(resetPwdFragment);
  }

  /**
   * Delegates to the injector built from naviPresenterProvider.
   */
  @Override
  public void inject(NaviFragment naviFragment) {
    naviFragmentMembersInjector.injectMembers(naviFragment);
  }

  @Override
  public void inject(MainNewsFragment newsFragment) {
    mainNewsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(NewsInfoFragment newsInfoFragment) {
    newsInfoFragmentMembersInjector.injectMembers(newsInfoFragment);
  }

  @Override
  public void inject(ModuleSettingFragment moduleSettingFragment) {
    moduleSettingFragmentMembersInjector.injectMembers(moduleSettingFragment);
  }

  @Override
  public void inject(MainMineFragment mainMineFragment) {
    mainMineFragmentMembersInjector.injectMembers(mainMineFragment);
  }

  @Override
  public void inject(VehicleListFragment vehicleListFragment) {
    vehicleListFragmentMembersInjector.injectMembers(vehicleListFragment);
  }

  /**
   * Delegates to the injector wired with UserHomePresenter.
   */
  @Override
  public void inject(UserDetailFragment userDetailFragment) {
    userDetailFragmentMembersInjector.injectMembers(userDetailFragment);
  }

  @Override
  public void inject(EditPhoneFragment editPhoneFragment) {
    editPhoneFragmentMembersInjector.injectMembers(editPhoneFragment);
  }

  @Override
  public void inject(EditPwdFragment editPwdFragment) {
    editPwdFragmentMembersInjector.injectMembers(editPwdFragment);
  }

  @Override
  public void inject(BillFragment billFragment) {
    billFragmentMembersInjector.injectMembers(billFragment);
  }

  @Override
  public void inject(BillDetailFragment billDetailFragment) {
    billDetailFragmentMembersInjector.injectMembers(billDetailFragment);
  }

  /**
   * Delegates to the injector built from bankCardListPresenterProvider.
   */
  @Override
  public void inject(BankCardListFragment bankCardFragment) {
    bankCardListFragmentMembersInjector.injectMembers(bankCardFragment);
  }

  /**
   * Delegates to the injector wired with BindCardPresenter.
   */
  @Override
  public void inject(AddBandCardFragment addBandCardFragment) {
    addBandCardFragmentMembersInjector.injectMembers(addBandCardFragment);
  }

  @Override
  public void inject(RechargeFragment rechargeFragment) {
    rechargeFragmentMembersInjector.injectMembers(rechargeFragment);
  }

  /**
   * Shares walletPresenterProvider with the BalanceFragment overload below.
   */
  @Override
  public void inject(MyWalletFragment walletFragment) {
    myWalletFragmentMembersInjector.injectMembers(walletFragment);
  }

  @Override
  public void inject(EncashmentFragment encashmentFragment) {
    encashmentFragmentMembersInjector.injectMembers(encashmentFragment);
  }

  /**
   * Uses the injector built from walletPresenterProvider, the same provider that serves
   * MyWalletFragment.
   */
  @Override
  public void inject(BalanceFragment balanceFragment) {
    balanceFragmentMembersInjector.injectMembers(balanceFragment);
  }

  /**
   * The setters return this, so calls chain. Setting a value twice keeps the last one. build may
   * be called more than once, and each call produces a new component with its own Activity cache.
   */
  public static final class Builder {
    /**
     * Read in initialize by the Activity provider factory; build refuses to proceed while it is
     * null.
     */
    private FragmentModule fragmentModule;

    /**
     * Handed to AppComponentApiHelperProvider; build refuses to proceed while it is null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule before appComponent. When both are missing, the exception message
     * names FragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so a null module is
     * caught here rather than later in build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rejection as fragmentModule; the AppComponent is kept by reference and only read
     * later, through the ApiHelper provider.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching here; each get calls appComponent.getApiHelper anew. Whether that returns the same
   * ApiHelper each time depends on the AppComponent.
   */
  private static class AppComponentApiHelperProvider implements Provider<ApiHelper> {
    /**
     * Captured from the builder at initialize time; later changes to the Builder's field do not
     * reach this provider.
     */
    private final AppComponent appComponent;

    AppComponentApiHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiHelper get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message, thrown
      // at the point a presenter factory asks for the helper.
      return Preconditions.checkNotNull(appComponent.getApiHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
