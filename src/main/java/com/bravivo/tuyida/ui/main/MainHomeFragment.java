/*
 * Drives the home tab: a banner and a four-column module grid loaded from HomePresenter, a search
 * panel that looks up places with AMap POI search, and a one-shot location fix saved to LitePal.
 * On init the banner and grid are pushed off-screen, the search list and debounced text watcher
 * are wired, and location permission is requested; showData later fills both views and slides them
 * back in. Opening the search panel shows stored search history, and typing replaces it with
 * search results. The back key, cancel and clear actions restore or empty that panel.
 */
package com.bravivo.tuyida.ui.main;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.KeyBoardUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.common.interfaces.FragmentBackHandler;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.data.bean.BannerInfo;
import com.bravivo.tuyida.data.bean.BannerModule;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.data.bean.SearchCollectLocation;
import com.bravivo.tuyida.data.bean.SearchItemTitle;
import com.bravivo.tuyida.data.bean.UserLocationInfo;
import com.bravivo.tuyida.data.db.DBHelper;
import com.bravivo.tuyida.data.db.tables.SearchPoiItemTable;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.home.HomeContract;
import com.bravivo.tuyida.mvp.presenter.home.HomePresenter;
import com.bravivo.tuyida.ui.adapter.ModuleListAdapter;
import com.bravivo.tuyida.ui.adapter.SearchExpandableItemAdapter;
import com.bravivo.tuyida.ui.navi.NaviActivity;
import com.bravivo.tuyida.ui.traffic.TrafficActivity;
import com.bravivo.tuyida.ui.user.LoginActivity;
import com.bravivo.tuyida.ui.widget.BannerLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class MainHomeFragment extends ProgressFragment<HomePresenter> implements HomeContract.HomeView, FragmentBackHandler {

    @BindView(R.id.banner)
    BannerLayout mBannerLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;

    /**
     * Created in init from the host activity; used only by checkLocationPermission.
     */
    private RxPermissions mRxPermissions;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.layout_search)
    View mLayoutSearch;
    private SearchExpandableItemAdapter mExpandableItemAdapter;

    public static MainHomeFragment getInstance() {
        return new MainHomeFragment();
    }

    @Override
    protected boolean isShowBack() {
        return false;
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        mRxPermissions = new RxPermissions(mActivity);

        mBannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Each view is shifted by its own measured height, the banner up and the grid
                // down, so both start hidden and showData animates them back to 0. The listener is
                // removed after the first layout so later layout passes do not push them out
                // again.
                mBannerLayout.setTranslationY(-mBannerLayout.getHeight());
                mRecyclerView.setTranslationY(mRecyclerView.getHeight());
                mBannerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The list is set up here, not on the first tap of the search bar, because the field can
        // be typed into before that tap.
        mExpandableItemAdapter = new SearchExpandableItemAdapter(null);
        mRcvSearch.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcvSearch.setAdapter(mExpandableItemAdapter);
        setupSearchEdit();
        checkLocationPermission();
    }

    @Override
    protected void lazyLoadData() {
        // The presenter answers through showData; retryRequest and the RefreshModule event make
        // the same call.
        mPresenter.getData();
    }

    @Override
    public void showData(BannerModule data) {
        // The banner is configured only when the bean has banner entries; otherwise it is left
        // untouched.
        if (!EmptyUtils.isEmpty(data.getBannerInfoList())) {
            List<String> list = new ArrayList<>();
            for (BannerInfo bannerInfo : data.getBannerInfoList())
                list.add(bannerInfo.getImageUrl());
            if (!EmptyUtils.isEmpty((list))) {
                mBannerLayout.setImageLoader(new BannerLayout.ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        ImageLoaderHelper.getInstance().showImageDefault(imageView, path);
                    }
                });
                mBannerLayout.setViewUrls(list);
            }
        }
        List<ModuleInfo> moduleInfoList = data.getModuleInfoList();
        // The add tile is appended after the server modules, so it is the last cell. For example,
        // six modules plus this tile give seven cells, laid out as rows of 4 and 3 by the grid
        // below.
        moduleInfoList.add(ModuleInfo.getAddModule());
        ModuleListAdapter adapter = new ModuleListAdapter(moduleInfoList);
        adapter.setOnItemClickListener(mItemClick);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(adapter);
        // The banner slides in over 400 ms after a 300 ms delay, and the grid follows 200 ms later
        // with a slight overshoot.
        mBannerLayout.animate().translationY(0).setDuration(400).setStartDelay(300);
        mRecyclerView.animate().translationY(0).setDuration(400).setInterpolator(new OvershootInterpolator(1)).setStartDelay(500);
    }

    @Override
    protected void retryRequest() {
        mPresenter.getData();
        // Retry also asks for a new location fix, without checking the permission again.
        startLocation();
    }

    private BaseQuickAdapter.OnItemClickListener mItemClick = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ModuleInfo moduleInfo = (ModuleInfo) adapter.getData().get(position);
            // Only the add, navigation and traffic codes open anything; any other page code is
            // ignored. The add tile needs a logged-in user; otherwise a login dialog appears whose
            // button closes the dialog and opens the login screen.
            switch (moduleInfo.getPageCode()) {
                case ModuleInfo.CODE_ADD:
                    if (BaseDataHelper.isLogin())
                        openActivity(ModuleSettingActivity.class);
                    else
                        DialogHelper.showLoginDialog(mActivity, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                LoginActivity.start(mActivity);
                            }
                        });
                    break;
                case ModuleInfo.CODE_NAVI:
                    openActivity(NaviActivity.class);
                    break;
                case ModuleInfo.CODE_TRAFFIC:
                    TrafficActivity.start(mActivity);
                    break;
            }
        }
    };

    @Subscribe
    public void refreshModule(MyEvent.RefreshModule event) {
        // Any RefreshModule event reloads the whole bean, so the banner and the grid are both
        // rebuilt through showData.
        mPresenter.getData();
    }

    @Override
    public boolean onBackPressed() {
        // The content layout is hidden only while the search panel is open, so returning true here
        // closes the search instead of letting the activity handle the key. Clearing the text
        // emits an empty value that the search filter drops, so no search is sent.
        if (mLayoutContent.getVisibility() != View.VISIBLE) {
            gone(mTvClear);
            visible(mLayoutContent);
            mEtSearch.setText("");
            mExpandableItemAdapter.setNewData(null);
            return true;
        }
        return false;
    }

    @OnClick(R.id.layout_search)
    public void clickSearch() {
        gone(mLayoutContent);
        visible(mLayoutSearch);
        mEtSearch.requestFocus();
        KeyBoardUtils.showSoftInput(mActivity);
        // The list is filled from saved search history every time the panel opens.
        setupList();
    }

    @OnClick(R.id.tv_right)
    public void clickRight() {
        gone(mTvClear);
        visible(mLayoutContent);
        mEtSearch.setText("");
        mExpandableItemAdapter.setNewData(null);
    }

    @OnClick(R.id.tv_clear)
    public void clickClear() {
        gone(mTvClear);
        mExpandableItemAdapter.setNewData(null);
        // Removes every saved search-history row, not just the ones shown.
        DataSupport.deleteAll(SearchPoiItemTable.class);
    }

    private void setupList() {
        List<SearchCollectLocation> locationList = SearchPoiItemTable.packageData(DataSupport.findAll(SearchPoiItemTable.class));
        // The clear button is shown only when there is saved history to clear.
        if (EmptyUtils.isEmpty(locationList))
            gone(mTvClear);
        else {
            showPoiList(locationList);
            visible(mTvClear);
        }
    }

    private void setupSearchEdit() {
        // bindToLifecycle ends the subscription with the fragment. Debounce passes a value on only
        // after 500 ms with no typing, so typing "park" then "parks" inside that window searches
        // only "parks". The trimmed text reaches doSearchQuery unless it is empty.
        RxTextView.textChanges(mEtSearch)
                .compose(bindToLifecycle())
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(@NonNull CharSequence charSequence) throws Exception {
                        return charSequence.toString().trim();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        // Input of only spaces is empty too, so it starts no search.
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        doSearchQuery(s);
                    }
                });
    }

    // 搜索
    private void doSearchQuery(String keyword) {
        // No city or category is passed, only the keyword; with page size 10 and page 0, at most
        // the first ten matches come back.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(10);
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(TuyidaApplication.getInstance(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // Any result code other than 1000 is reported as a failure. A null result, a
                // result without its query, or an empty POI list is reported as no data. Results
                // replace the list but are not saved to history here.
                if (resultCode != 1000) {
                    ToastUtils.showShortToast("搜索失败");
                    return;
                }
                if (EmptyUtils.isEmpty(poiResult) || EmptyUtils.isEmpty(poiResult.getQuery())) {
                    ToastUtils.showShortToast("没有搜索到相关数据");
                    return;
                }
                List<PoiItem> poiItems = poiResult.getPois();
                if (EmptyUtils.isNotEmpty(poiItems))
                    showPoiList(DBHelper.packagePoiToCollectList(poiItems));
                else
                    ToastUtils.showShortToast("没有搜索到相关数据");
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showPoiList(List<SearchCollectLocation> infoList) {
        // An empty or null list leaves the current panel contents as they are. Otherwise all
        // locations become children of one "地理位置" header and are expanded, so three locations give
        // four rows: the header and three items.
        if (!EmptyUtils.isEmpty(infoList)) {
            ArrayList<MultiItemEntity> data = new ArrayList<>();
            SearchItemTitle itemTitle = new SearchItemTitle("地理位置");
            for (SearchCollectLocation searchCollectLocation : infoList)
                itemTitle.addSubItem(searchCollectLocation);
            data.add(itemTitle);
            mExpandableItemAdapter.setNewData(data);
            mExpandableItemAdapter.expandAll();
        }
    }

    private void checkLocationPermission() {
        // A refusal only shows a toast; the permission is not asked for again unless init runs
        // again.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean has) throws Exception {
                        if (has)
                            startLocation();
                        else
                            ToastUtils.showShortToast("无定位权限会影响使用");
                    }
                });
    }

    /**
     * Package-private; also called from retryRequest.
     */
    void startLocation() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption(); // 初始化定位参数
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式
        // A single fix is requested; each call creates a new client, released once it reports.
        locationOption.setOnceLocation(true);
        final AMapLocationClient locationClient = new AMapLocationClient(mActivity.getApplicationContext());

        locationClient.setLocationOption(locationOption); // 设置定位参数
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // There is always one location row, with id 1; it is updated if it exists and
                // inserted otherwise. A failed fix (error code not 0) keeps the stored location.
                if (aMapLocation.getErrorCode() == 0) {
                    new UserLocationInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                            .saveOrUpdate("id = ?", "1");
                }
                // The client is released inside its own callback, whether or not the fix
                // succeeded.
                locationClient.onDestroy();
            }
        });
        locationClient.startLocation();
    }
}
