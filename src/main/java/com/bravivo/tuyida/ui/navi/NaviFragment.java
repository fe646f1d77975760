/*
 * Drives the navigation screen. A search box shows locally stored history, or, after a 500 ms
 * pause in typing, up to 10 POI search results, both in one shared list. A collect list is fetched
 * through the presenter, and a bottom panel shows the chosen place with its distance, a collect
 * toggle and a start-navigation button. A place is selected either as mCurrPoiItem (search pick or
 * bus event) or as mCollectInfo (history, collect list or home redirect), and every reader checks
 * mCurrPoiItem first. Location fixes fill mLocationLatLng, which the distance text and navigation
 * need.
 */
package com.bravivo.tuyida.ui.navi;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.KeyBoardUtils;
import com.bravivo.support.util.NetworkUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.common.base.BaseMapFragment;
import com.bravivo.tuyida.common.eventbus.LoginType;
import com.bravivo.tuyida.common.eventbus.NaviPoint;
import com.bravivo.tuyida.common.interfaces.FragmentBackHandler;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.SearchCollectLocation;
import com.bravivo.tuyida.data.bean.UserLocationInfo;
import com.bravivo.tuyida.data.db.DBHelper;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.navi.NaviContract;
import com.bravivo.tuyida.mvp.presenter.navi.NaviPresenter;
import com.bravivo.tuyida.ui.adapter.CollectListAdapter;
import com.bravivo.tuyida.ui.adapter.PoiSearchListAdapter;
import com.bravivo.tuyida.ui.user.LoginActivity;
import com.bravivo.tuyida.ui.widget.Collect;
import com.bravivo.tuyida.ui.widget.MapLocation;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Back presses reach onBackPressed through FragmentBackHandler. ButterKnife assigns the bound
 * views below from the layout returned by setupLayout.
 */
public class NaviFragment extends BaseMapFragment<NaviPresenter> implements NaviContract.View, FragmentBackHandler
    {
        @BindView(R.id.et_search)
        EditText mEtSearch;
        @BindView(R.id.recycler_view)
        RecyclerView mRcvPoi;
        @BindView(R.id.layout_action)
        LinearLayout mLayoutAction;
        @BindView(R.id.layout_bottom)
        View mLayoutBottom;
        @BindView(R.id.tv_clear)
        TextView mTvClear;
        @BindView(R.id.layout_collect_list)
        View mLayoutCollectList;
        @BindView(R.id.rcv_collect)
        RecyclerView mRcvCollect;
        /**
         * Collect toggle. Its state is set from presenter replies and list clicks, and its click
         * callback passes a flag that clickCollect treats as "currently collected".
         */
        @BindView(R.id.collect)
        Collect mCollect;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_direction)
        TextView mTvDirection;

        /**
         * Shares mRcvPoi with mHistoryAdapter; showPoiList and showHistoryList swap which one is
         * attached.
         */
        private PoiSearchListAdapter mPoiSearchAdapter;
        /**
         * Replaced on every location fix, so only one location marker is on the map.
         */
        private Marker mLocationMarker;
        /**
         * Null until the first location fix. A fix that reports exactly 0,0 is replaced by the
         * stored user location when one exists.
         */
        private LatLng mLocationLatLng;
        /**
         * Mirrors the search box focus and decides whether back and return reset the screen or
         * leave it.
         */
        private boolean isEditFocus;
        /**
         * Selected search POI. It takes precedence over mCollectInfo in collecting, navigation and
         * the login refresh, and it is cleared when a list item is chosen or by backAction.
         */
        private PoiItem mCurrPoiItem;
        /**
         * Single selection marker; it is destroyed before a new one is added.
         */
        private Marker mCurrPoiMarker;

        private CollectListAdapter mCollectAdapter;
        private CollectListAdapter mHistoryAdapter;
        /**
         * Selected saved place, and the source of the location UID used to uncollect. It is set by
         * list clicks, the home redirect, and the collect and is-collected replies.
         */
        private CollectLocationInfo mCollectInfo;
        /**
         * Set by the sticky home event and consumed on the next location fix.
         */
        private boolean isHomeRedirect;

        @Override
        protected int setupLayout()
        {
            return R.layout.fragment_navi;
        }

        @Override
        protected void setupInject(FragmentComponent component)
        {
            component.inject(this);
        }

        /**
         * 显示收藏地点列表
         *
         * @param infoList List<CollectLocationInfo>
         */
        @Override
        public void showCollectLocationList(List<CollectLocationInfo> infoList)
        {
            // An empty or null list only toasts and hides the panel; a filled list replaces the
            // adapter data and shows the panel instead of the search actions.
            if (EmptyUtils.isEmpty(infoList))
            {
                ToastUtils.showShortToast("您还没有收藏地点");
                gone(mLayoutCollectList);
            }
            else
            {
                mCollectAdapter.setNewData(infoList);
                visible(mLayoutCollectList);
                gone(mLayoutAction);
                // Clearing focus runs the focus listener's lose-focus branch, which sets
                // isEditFocus false.
                mEtSearch.clearFocus();
            }
        }

        /**
         * 收藏地点结果
         *
         * @param info CollectLocationInfo
         */
        @Override
        public void ShowCollectResult(CollectLocationInfo info)
        {
            // The returned record is kept so that a later uncollect has its location UID.
            mCollect.setCollectState(true);
            mCollectInfo = info;
        }

        /**
         * 取消收藏结果
         *
         * @param editResult EditResult
         */
        @Override
        public void ShowUnCollectResult(EditResult editResult)
        {
            assert editResult != null;
            // On failure the button is set back to collected and a toast is shown; on success it
            // shows not collected.
            if (editResult.isSuccess())
            {
                mCollect.setCollectState(false);
            }
            else
            {
                mCollect.setCollectState(true);
                ToastUtils.showShortToast(R.string.cancel_collect_failed);
            }
        }

        /**
         * 是否收藏
         *
         * @param info CollectLocationInfo
         */
        @Override
        public void isCollectLocation(CollectLocationInfo info)
        {
            // An empty reply leaves mCollectInfo as it was; only the button switches to not
            // collected.
            if (EmptyUtils.isNotEmpty(info))
            {
                mCollectInfo = info;
            }

            mCollect.setCollectState(EmptyUtils.isNotEmpty(info));
        }

        /**
         * 首页收藏Poi收藏地点 重定向
         *
         * @param location SearchCollectLocation
         */
        @Subscribe(sticky = true)
        public void homeSearchPoiEvent(SearchCollectLocation location)
        {
            // Removing the sticky event makes the redirect run once instead of being redelivered
            // on a later sticky registration. The flag defers showing the place until a location
            // fix, so the distance can be computed.
            EventBus.getDefault().removeStickyEvent(location);
            isHomeRedirect = true;
            mCollectInfo = SearchCollectLocation.packageData(location);
        }

        @Override
        public void onDestroy()
        {
            // The location helper is released before the base fragment tears down.
            assert mLocation != null;
            mLocation.destroy();
            super.onDestroy();
        }

        @Override
        protected void init()
        {
            // setupHistoryList must run before the search box can gain focus, because the focus
            // listener calls showHistoryList, which uses mHistoryAdapter. The location listener is
            // set last, after both lists exist.
            StatusBarUtil.setTranslucent(getActivity());
            setupSearchEditText();
            setupHistoryList();

            setupPoiSearchList();

            setupCollectList();
            setupCollectOnClick();

            setupLocation();
        }

        /**
         * 搜索框
         */
        private void setupSearchEditText()
        {
            mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View view, boolean has)
                {
                    // Gaining focus switches to search mode: the actions and clear button are
                    // shown, traffic and the collect list are hidden, and history is reloaded.
                    isEditFocus = has;
                    if (has)
                    {
                        visible(mLayoutAction);
                        visible(mTvClear);
                        gone(mTraffic);
                        gone(mLayoutCollectList);

                        showHistoryList();
                    }
                    else
                    {
                        gone(mLayoutAction);
                    }
                }
            });

            // Each text change waits 500 ms of quiet, so typing "cafe" quickly gives one search
            // for "cafe". Empty text is dropped, so clearing the box searches nothing. Text that
            // passes is trimmed before the query.
            RxTextView
                    .textChanges(mEtSearch)
                    .compose(bindToLifecycle())
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .filter(new Predicate<CharSequence>()
                    {
                        @Override
                        public boolean test(@NonNull CharSequence charSequence) throws Exception
                        {
                            return !TextUtils.isEmpty(charSequence);
                        }
                    })
                    .map(new Function<CharSequence, String>()
                    {
                        @Override
                        public String apply(@NonNull CharSequence charSequence) throws Exception
                        {
                            return charSequence.toString().trim();
                        }
                    })
                    .subscribe(new Consumer<String>()
                    {
                        @Override
                        public void accept(@NonNull String s) throws Exception
                        {
                            doSearchQuery(s);
                        }
                    });
        }

        /**
         * 历史记录列表
         */
        private void setupHistoryList()
        {
            // History is read from the local database here and read again by showHistoryList on
            // each focus gain.
            mHistoryAdapter = new CollectListAdapter();
            mHistoryAdapter.setNewData(DataSupport.findAll(CollectLocationInfo.class));
            // The layout manager is set once on mRcvPoi; both adapters reuse it.
            mRcvPoi.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvPoi.setAdapter(mHistoryAdapter);
            mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // false marks a history item, whose collect state is then asked from the
                    // presenter when logged in.
                    mCollectInfo = (CollectLocationInfo) adapter.getItem(position);
                    doHistoryItemClickAction(false);
                }
            });
        }

        /**
         * Poi列表
         */
        private void setupPoiSearchList()
        {
            mPoiSearchAdapter = new PoiSearchListAdapter();
            mPoiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // A picked result fills the box with its title, opens the detail panel and is
                    // recorded in local history.
                    mCurrPoiItem = (PoiItem) adapter.getItem(position);
                    mEtSearch.setText(mCurrPoiItem.getTitle());
                    setupPoiView();

                    // saveOrUpdate with the poiID condition updates an existing row for the same
                    // POI rather than adding another, so picking it twice keeps one history entry.
                    DBHelper.packagePoiToCollect(mCurrPoiItem)
                            .saveOrUpdate("poiID = ?", mCurrPoiItem.getPoiId());
                }
            });
        }

        /**
         * 收藏列表
         */
        private void setupCollectList()
        {
            mCollectAdapter = new CollectListAdapter();

            mRcvCollect.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvCollect.setAdapter(mCollectAdapter);
            mCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // true marks an item from the collect list, so the button is set to collected
                    // directly without asking the presenter.
                    mCollectInfo = (CollectLocationInfo) adapter.getItem(position);
                    doHistoryItemClickAction(true);
                }
            });
        }

        /**
         * 收藏按钮点击
         */
        private void setupCollectOnClick()
        {
            mCollect.setOnCollectClick(new Collect.onCollectClick()
            {
                @Override
                public void clickCollect(boolean isCollect)
                {
                    // When not logged in, confirming the dialog opens login and posts a sticky
                    // SEND_REFRESH_COLLECT_STATE. The login reply then reaches loginTypeEvent,
                    // which refreshes the collect state.
                    if (!BaseDataHelper.isLogin())
                    {
                        DialogHelper.showLoginDialog(mActivity, new MaterialDialog.SingleButtonCallback()
                        {
                            @Override
                            public void onClick(@android.support.annotation.NonNull MaterialDialog dialog, @android.support.annotation.NonNull DialogAction which)
                            {
                                LoginActivity.start(mActivity);
                                EventBus.getDefault().postSticky(new LoginType(LoginType.SEND_REFRESH_COLLECT_STATE, null));
                            }
                        });
                    }
                    else
                    {
                        // Uncollect needs mCollectInfo for its UID; if it is null nothing happens.
                        if (isCollect)
                        {
                            if (EmptyUtils.isNotEmpty(mCollectInfo))
                            {
                                mPresenter.uncollectLocation(mCollectInfo.getLocationUID());
                            }
                        }
                        else
                        {
                            // Collect converts the POI first, else uses mCollectInfo; with neither
                            // set nothing is sent.
                            if (EmptyUtils.isNotEmpty(mCurrPoiItem))
                            {
                                mPresenter.collectLocation(DBHelper.packagePoiToCollect(mCurrPoiItem));
                            }
                            else if (EmptyUtils.isNotEmpty(mCollectInfo))
                            {
                                mPresenter.collectLocation(mCollectInfo);
                            }
                        }
                    }
                }
            });
        }

        /**
         * 收藏列表和历史记录列表 点击内容
         *
         * @param isFromCollect 是否来自收藏列表点击
         */
        private void doHistoryItemClickAction(boolean isFromCollect)
        {
            // The list's place is now the selection, so an earlier search or map pick must not
            // win over it for collecting and navigation.
            mCurrPoiItem = null;
            // Whether a history item is collected is unknown, so it is asked only when logged in.
            // Collect list items are shown as collected at once.
            if (!isFromCollect)
            {
                if (BaseDataHelper.isLogin())
                {
                    // mCollectInfo must be non-null here, as it must be for the name and
                    // coordinates below.
                    mPresenter.isCollectLocation(mCollectInfo.getPoiID());
                }
            }
            else
            {
                mCollect.setCollectState(true);
            }

            gone(mLayoutCollectList);
            gone(mLayoutAction);
            visible(mLayoutBottom);
            mEtSearch.clearFocus();
            KeyBoardUtils.hideSoftInput(mActivity);
            mTvAddress.setText(mCollectInfo.getLocationName());

            // calculateLineDistance gives metres; dividing by 1000 and formatting to two decimals
            // turns 2500 into "2.50" km. Without a fix the previous text stays.
            if (mLocationLatLng != null)
            {
                LatLng poiLatLon = new LatLng(mCollectInfo.getLatitude(), mCollectInfo.getLongitude());
                float distance = AMapUtils.calculateLineDistance(mLocationLatLng, poiLatLon);
                mTvDirection.setText("距离您 " + String.format(Locale.CHINA, "%.2f", distance / 1000f) + " 公里");
            }

            // The old selection marker is replaced. Zoom 12 frames the place wider than the zoom
            // 15 used for the user location.
            if (mCurrPoiMarker != null)
            {
                mCurrPoiMarker.destroy();
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_map_choose_point));
            LatLng latLng = new LatLng(mCollectInfo.getLatitude(),
                    mCollectInfo.getLongitude());
            markerOption.position(latLng);
            mCurrPoiMarker = mAMap.addMarker(markerOption);
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerOption.getPosition(), 12));
        }

        private void showHistoryList()
        {
            // Reloading each time makes entries saved by recent search picks appear.
            mHistoryAdapter.setNewData(DataSupport.findAll(CollectLocationInfo.class));
            mRcvPoi.setAdapter(mHistoryAdapter);
        }

        private void showPoiList(List<PoiItem> list)
        {
            // The shared RecyclerView is switched from history to results by swapping its adapter.
            mPoiSearchAdapter.setNewData(list);
            mRcvPoi.setAdapter(mPoiSearchAdapter);
        }

        private void doSearchQuery(String keyword)
        {
            // The type and city arguments are empty strings. Page size 10 and page 0 request only
            // the first 10 results.
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
            query.setPageSize(10);
            query.setPageNum(0);

            // Each query gets its own PoiSearch; results arrive in the listener after
            // searchPOIAsyn returns.
            PoiSearch poiSearch = new PoiSearch(TuyidaApplication.getInstance(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener()
            {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode)
                {
                    // Any result code other than 1000 is treated as a failure. A null result or
                    // query, or an empty POI list, only toasts.
                    if (rCode != 1000)
                    {
                        ToastUtils.showShortToast("搜索失败");
                    }
                    else
                    {
                        if (EmptyUtils.isEmpty(poiResult) || EmptyUtils.isEmpty(poiResult.getQuery()))
                        {
                            ToastUtils.showShortToast("没有搜索到相关数据");
                            return;
                        }

                        List<PoiItem> poiItems = poiResult.getPois();
                        if (EmptyUtils.isNotEmpty(poiItems))
                        {
                            // The clear button is hidden because it clears history, which the list
                            // no longer shows.
                            gone(mTvClear);
                            showPoiList(poiItems);
                        }
                        else
                        {
                            ToastUtils.showShortToast("没有搜索到相关数据");
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i)
                {
                }
            });

            poiSearch.searchPOIAsyn();
        }

        private void setupLocation()
        {
            assert mLocation != null;
            mLocation.setListener(new MapLocation.onLocationListener()
            {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation)
                {
                    mLocationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // A fix that is exactly 0,0 falls back to the first stored UserLocationInfo;
                    // if none is stored, 0,0 is kept.
                    if (mLocationLatLng.latitude == 0 && mLocationLatLng.longitude == 0)
                    {
                        UserLocationInfo userLocationInfo = DataSupport.findFirst(UserLocationInfo.class);
                        if (EmptyUtils.isNotEmpty(userLocationInfo))
                        {
                            mLocationLatLng = new LatLng(userLocationInfo.getLat(), userLocationInfo.getLng());
                        }
                    }

                    //清除定位标识
                    if (EmptyUtils.isNotEmpty(mLocationMarker))
                    {
                        mLocationMarker.destroy();
                    }

                    //设置定位标识
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_navi_location_arrow));
                    markerOption.position(mLocationLatLng);
                    // The marker and camera (zoom 15) move on every fix, so the map follows the
                    // user.
                    mLocationMarker = mAMap.addMarker(markerOption);
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerOption.getPosition(), 15));

                    // The home redirect is shown on the first fix, with distance available. The
                    // flag is cleared afterwards so later fixes do not reopen it.
                    if (isHomeRedirect)
                    {
                        doHistoryItemClickAction(false);
                        isHomeRedirect = false;
                    }
                }
            });
        }

        private void backAction()
        {
            // Both selections are cleared so later collect or navigate calls cannot use a stale
            // place.
            mCurrPoiItem = null;
            mCollectInfo = null;
            visible(mTraffic);
            gone(mLayoutBottom);
            gone(mLayoutCollectList);
            mEtSearch.clearFocus();
            // The empty text also emits a text change, which the search pipeline filters out.
            mEtSearch.setText("");
            if (mCurrPoiMarker != null)
            {
                mCurrPoiMarker.destroy();
            }
            KeyBoardUtils.hideSoftInput(mActivity);
        }

        /**
         * 选中 地点详情
         */
        private void setupPoiView()
        {
            // Requires mCurrPoiItem to be non-null. mCollectInfo is not cleared here, but wherever
            // both are set, mCurrPoiItem is checked first.
            if (BaseDataHelper.isLogin())
            {
                mPresenter.isCollectLocation(mCurrPoiItem.getPoiId());
            }
            visible(mLayoutBottom);
            gone(mLayoutAction);
            gone(mLayoutCollectList);
            mEtSearch.clearFocus();
            KeyBoardUtils.hideSoftInput(mActivity);

            mTvAddress.setText(mCurrPoiItem.getTitle());

            // The distance is computed as in doHistoryItemClickAction, from the POI's LatLonPoint.
            if (mLocationLatLng != null)
            {
                LatLng poiLatLon = new LatLng(mCurrPoiItem.getLatLonPoint().getLatitude(), mCurrPoiItem.getLatLonPoint().getLongitude());
                float distance = AMapUtils.calculateLineDistance(mLocationLatLng, poiLatLon);
                mTvDirection.setText("距离您 " + String.format(Locale.CHINA, "%.2f", distance / 1000f) + " 公里");
            }

            if (mCurrPoiMarker != null)
            {
                mCurrPoiMarker.destroy();
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_map_choose_point));
            LatLng latLng = new LatLng(mCurrPoiItem.getLatLonPoint().getLatitude(),
                    mCurrPoiItem.getLatLonPoint().getLongitude());
            markerOption.position(latLng);
            mCurrPoiMarker = mAMap.addMarker(markerOption);
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerOption.getPosition(), 12));
        }

        /**
         * 设置选中地点
         *
         * @param poiItem PoiItem
         */
        @Subscribe
        public void poiItemEvent(PoiItem poiItem)
        {
            // A POI from the bus becomes the selection and gets the same detail panel, but unlike
            // a list pick it is not written to history.
            mCurrPoiItem = poiItem;
            setupPoiView();
        }

        /**
         * 登录结果 重定向
         *
         * @param loginType LoginType
         */
        @Subscribe
        public void loginTypeEvent(LoginType loginType)
        {
            if (TextUtils.equals(LoginType.RECEIVE_REFRESH_COLLECT_STATE, loginType.getReceiveType()))
            {
                // "2002" is the reply to a login started from the collect button, so the collect
                // state is fetched for the selected place, as the collect button picks it.
                if (EmptyUtils.isNotEmpty(mCurrPoiItem))
                {
                    mPresenter.isCollectLocation(mCurrPoiItem.getPoiId());
                }
                else if (EmptyUtils.isNotEmpty(mCollectInfo))
                {
                    mPresenter.isCollectLocation(mCollectInfo.getPoiID());
                }
            }
            else if (TextUtils.equals(LoginType.RECEIVE_REFRESH_COLLECT_LIST, loginType.getReceiveType()))
            {
                //登录成功后获取收藏列表
                mPresenter.getCollectLocationList();
            }
        }

        /**
         * 返回
         */
        @OnClick(R.id.tb_left)
        public void clickReturn()
        {
            // The return button resets only while the search box has focus; otherwise it finishes
            // the activity. onBackPressed also resets when the bottom panel or collect list is
            // showing.
            if (isEditFocus)
            {
                backAction();
            }
            else
            {
                mActivity.finish();
            }
        }

        /**
         * 收藏列表
         */
        @OnClick(R.id.tv_collect_qxlb)
        public void getCollectList()
        {
            // The presenter's list comes back through showCollectLocationList. When not logged in,
            // a sticky SEND_REFRESH_COLLECT_LIST is posted, so after login loginTypeEvent fetches
            // the list.
            if (BaseDataHelper.isLogin())
            {
                mPresenter.getCollectLocationList();
            }
            else
            {
                DialogHelper.showLoginDialog(mActivity, new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        dialog.dismiss();
                        LoginActivity.start(mActivity);
                        EventBus.getDefault().postSticky(new LoginType(LoginType.SEND_REFRESH_COLLECT_LIST, null));
                    }
                });
            }
        }

        /**
         * 地图选点
         */
        @OnClick(R.id.btn_map_choose_point)
        public void clickChoosePoint()
        {
            // Picking a point on the map requires a network connection.
            if (!NetworkUtils.isConnected())
            {
                ToastUtils.showShortToast(R.string.error_not_network);
            }
            else
            {
                openActivity(ChoosePointActivity.class);
            }
        }

        /**
         * 开始导航
         */
        @OnClick(R.id.btn_start_navi)
        public void doNavi()
        {
            if (!NetworkUtils.isConnected())
            {
                ToastUtils.showShortToast(R.string.error_not_network);
            }
            else if (mLocationLatLng == null)
            {
                // No fix yet, so there is no start point to navigate from.
                ToastUtils.showShortToast("正在定位，请稍后");
            }
            else
            {
                // NaviPoint is posted sticky, so the navigation activity receives it even though
                // it is started before the post. If neither a POI nor collect info is set, no
                // point is posted.
                Intent intent = new Intent(mActivity, RealTimeNaviActivity.class);
                startActivity(intent);

                NaviLatLng startPoint = new NaviLatLng(mLocationLatLng.latitude, mLocationLatLng.longitude);
                // The POI wins over collect info, the same order the collect button and the login
                // refresh use.
                if (EmptyUtils.isNotEmpty(mCurrPoiItem))
                {
                    NaviLatLng endPoint = new NaviLatLng(mCurrPoiItem.getLatLonPoint().getLatitude(), mCurrPoiItem.getLatLonPoint().getLongitude());
                    EventBus.getDefault().postSticky(new NaviPoint(startPoint, endPoint));
                }
                else if (EmptyUtils.isNotEmpty(mCollectInfo))
                {
                    NaviLatLng endPoint = new NaviLatLng(mCollectInfo.getLatitude(), mCollectInfo.getLongitude());
                    EventBus.getDefault().postSticky(new NaviPoint(startPoint, endPoint));
                }
            }
        }

        /**
         * 输入框获取焦点
         */
        @OnClick(R.id.layout_search)
        public void clickNavi()
        {
            // Taking focus switches to search mode through the focus listener.
            mEtSearch.requestFocus();
            KeyBoardUtils.showSoftInput(mActivity);
        }

        /**
         * 清空历史记录
         */
        @OnClick(R.id.tv_clear)
        public void clickClear()
        {
            // Every CollectLocationInfo row in the local database is deleted, which is the table
            // that history loads. Passing null empties the adapter.
            CollectLocationInfo.deleteAll(CollectLocationInfo.class);
            mHistoryAdapter.setNewData(null);
        }

        /**
         * 关闭收藏按钮
         */
        @OnClick(R.id.iv_close_collect)
        public void clickCloseCollect()
        {
            backAction();
        }

        @Override
        public boolean onBackPressed()
        {
            // Returns true, consuming the back press, when search focus, the bottom panel or the
            // collect list is showing. false lets the host handle it.
            if (isEditFocus || mLayoutBottom.getVisibility() == View.VISIBLE || mLayoutCollectList.getVisibility() == View.VISIBLE)
            {
                backAction();
                return true;
            }

            return false;
        }
    }
