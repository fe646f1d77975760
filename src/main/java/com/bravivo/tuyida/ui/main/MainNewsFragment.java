/*
 * Lists news categories, each row showing the type name, its latest headline with publish time,
 * and an icon; tapping a row opens NewInfoActivity for that category. init only prepares the
 * RecyclerView, data is requested from NewsTypePresenter in lazyLoadData and again in
 * retryRequest, and the presenter delivers it through showData.
 */
package com.bravivo.tuyida.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.data.bean.NewsType;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.news.NewsContract;
import com.bravivo.tuyida.mvp.presenter.news.NewsTypePresenter;
import com.bravivo.tuyida.ui.news.NewInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainNewsFragment extends ProgressFragment<NewsTypePresenter> implements NewsContract.NewsTypeView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in init, so showData relies on init having run.
     */
    private NewTypeAdapter mAdapter;

    public static MainNewsFragment getInstance() {
        return new MainNewsFragment();
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NewTypeAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        // The request is made here, not in init; retryRequest issues the identical call.
        mPresenter.getData();
    }

    @Override
    protected void retryRequest() {
        mPresenter.getData();
    }

    @Override
    public void showData(List<NewsType> newsTypes) {
        // setNewData swaps the whole list rather than appending, so each load replaces what was
        // shown.
        mAdapter.setNewData(newsTypes);
    }

    /**
     * Inner, non-static class so row clicks can call the fragment's openActivity.
     */
    private class NewTypeAdapter extends BaseQuickAdapter<NewsType, BaseViewHolder> {

        public NewTypeAdapter() {
            super(R.layout.item_news_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, final NewsType item) {
            helper.setText(R.id.tv_title, item.getTypeName())
                    .setText(R.id.tv_content, item.getLatestNewsTitle())
                    .setText(R.id.tv_time, item.getLatestNewsPubTime());
            CircleImageView ivLogo = helper.getView(R.id.iv_logo);
            ImageLoaderHelper.getInstance().showImageDefault(ivLogo, item.getTypeIconUrl());

            // The listener is rebound on each convert, so a recycled row opens the category it
            // currently shows; item is final so the anonymous listener can capture it.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Category id and name travel under the literal keys "uid" and "title".
                    bundle.putString("uid", item.getTypeUID());
                    bundle.putString("title", item.getTypeName());
                    openActivity(NewInfoActivity.class, bundle);
                }
            });
        }
    }

}
