package com.bravivo.tuyida.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.di.component.DaggerFragmentComponent;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.di.module.FragmentModule;
import com.trello.rxlifecycle2.components.support.RxFragment;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类. The presenter and the EventBus registration live from onCreate to onDestroy, so a
 * fragment kept on the back stack without its view still receives results and events. The view
 * part (binding, toolbar, map, init) runs each time the view is created, and lazyLoadData runs
 * once per view, when the fragment is first visible.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {

    @Inject
    protected T mPresenter;

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    protected Activity mActivity;

    private Unbinder mUnbinder;

    /**
     * EventBus rejects a subscriber without @Subscribe methods, so only such classes register.
     */
    private boolean isSubscriber;

    private boolean isViewReady;

    private boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach, so openActivity and onNavigation need the fragment to be attached.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens once per fragment instance, not once for each new view.
        setupInject(DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(TuyidaApplication.getInstance().getAppComponent())
                .build());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        isSubscriber = Subscribers.declaredBelow(this, BaseFragment.class);
        if (isSubscriber) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(setupLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, so setupTitle may touch them; the map is ready before init.
        setupToolbar();
        setupMap(savedInstanceState);
        init();
        // Set only after init, so lazyLoadData sees the state that init prepared.
        isViewReady = true;
        lazyLoadIfVisible();
    }

    /**
     * ViewPager pages are told here when they become the current page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can come before the view exists; isViewReady is false then, and onViewCreated tries
        // again.
        lazyLoadIfVisible();
    }

    /**
     * Fragments switched with FragmentTransaction show/hide are told here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its data again.
        isViewReady = false;
        // A fragment that comes back from the back stack loads its data again.
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event arrives after the presenter has gone.
        if (isSubscriber) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Bound views are cleared only here, since subclasses still use them in onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // onDetach can come with no view ever created, which leaves mUnbinder null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a second call does not unbind again, since unbind throws the second time.
            mUnbinder = null;
        }
    }

    private void lazyLoadIfVisible() {
        // All four must hold: for example, a ViewPager page that is not current has its hint false
        // and waits.
        if (isViewReady && !isDataLoaded && getUserVisibleHint() && !isHidden()) {
            // Set before the call, so a visibility change inside lazyLoadData cannot load twice.
            isDataLoaded = true;
            lazyLoadData();
        }
    }

    private void setupToolbar() {
        String title = setupTitle();
        if (mToolbar == null) {
            return;
        }
        if (title != null) {
            mToolbar.setTitle(title);
        }
        // With isShowBack false, no navigation icon or listener is set.
        if (isShowBack()) {
            mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigation();
                }
            });
        }
    }


    protected abstract int setupLayout();

    protected abstract void setupInject(FragmentComponent fragmentComponent);

    protected abstract void init();

    /**
     * 首次可见时加载数据
     */
    protected void lazyLoadData() {
    }

    /**
     * 标题, null keeps the toolbar's own title
     */
    protected String setupTitle() {
        return null;
    }

    protected boolean isShowBack() {
        return true;
    }

    /**
     * 标题栏返回
     */
    protected void onNavigation() {
        // The default closes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    /**
     * Called after the views are bound and before init; map fragments create their map here.
     */
    protected void setupMap(Bundle savedInstanceState) {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The host must be a FragmentStackActivity.
     */
    protected void pushFragment(BaseFragment fragment) {
        ((FragmentStackActivity) mActivity).pushFragment(fragment);
    }

    /**
     * The host must be a FragmentStackActivity, or the cast throws ClassCastException.
     */
    protected void popFragment() {
        ((FragmentStackActivity) mActivity).popFragment();
    }

    protected void gone(View view) {
        view.setVisibility(View.GONE);
    }

    protected void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showEmpty(String hintStr) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
    }
}
