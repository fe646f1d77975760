/*
 * Base for MVP activities. onCreate wires the layout, ButterKnife views, a Dagger
 * ActivityComponent that depends on the application's AppComponent, the presenter, the toolbar and
 * an EventBus registration. onDestroy undoes these in reverse order. Subclasses supply the layout,
 * the injection call and init, and may override the title, menu and fragment-stack hooks. The
 * BaseView callbacks do nothing, except showError, which toasts the message.
 */
package com.bravivo.tuyida.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.di.component.DaggerActivityComponent;
import com.bravivo.tuyida.di.module.ActivityModule;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类: sets the layout, binds views, injects and attaches the presenter, sets up the
 * toolbar (optional, id R.id.toolbar), then calls init and setUpFragmentStack.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Filled by the members injector during setupInject; the null checks in onCreate and onDestroy
     * let a screen skip injection.
     */
    @Inject
    protected T mPresenter;

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    protected Context mContext;

    private Unbinder mUnbinder;

    /**
     * EventBus rejects a subscriber without @Subscribe methods, so only such classes register.
     */
    private boolean isSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(setupLayout());
        mContext = this;
        mUnbinder = ButterKnife.bind(this);

        // Building the component needs the AppComponent, so TuyidaApplication.onCreate must have
        // run.
        setupInject(DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(TuyidaApplication.getInstance().getAppComponent())
                .build());
        if (mPresenter != null) {
            // Attached before init, so init can already call into the presenter.
            mPresenter.attachView(this);
        }

        // The toolbar is set up before init, so init may still change the title itself.
        setupToolbar();
        init(savedInstanceState);
        setUpFragmentStack();

        // Registered after init, so sticky events find the views ready.
        isSubscriber = Subscribers.declaredBelow(this, BaseActivity.class);
        if (isSubscriber) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isSubscriber) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Unbinding nulls bound fields such as mToolbar, after the presenter has been detached.
        mUnbinder.unbind();
        super.onDestroy();
    }

    private void setupToolbar() {
        // setupTitle is called even when the layout has no toolbar.
        String title = setupTitle();
        if (mToolbar == null) {
            return;
        }
        if (title != null) {
            mToolbar.setTitle(title);
        }
        // Every toolbar gets the back arrow, and tapping it finishes the activity.
        mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int menu = setupMenu();
        // 0 means no menu, matching setupMenu's default.
        if (menu != 0) {
            mToolbar.inflateMenu(menu);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onMenuClick(item);
                    // Returning true marks every menu click as handled here.
                    return true;
                }
            });
        }
    }


    protected abstract int setupLayout();

    protected abstract void setupInject(ActivityComponent activityComponent);

    protected abstract void init(Bundle savedInstanceState);

    /**
     * 标题, null keeps the toolbar's own title
     */
    protected String setupTitle() {
        return null;
    }

    /**
     * 菜单资源id, 0 for no menu
     */
    protected int setupMenu() {
        return 0;
    }

    protected void onMenuClick(MenuItem item) {
    }

    protected void setUpFragmentStack() {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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
        // ToastUtils posts to the main thread when needed, so presenters may report errors from
        // any thread.
        ToastUtils.showShortToast(message);
    }
}
