/*
 * Shows a list of news items for a uid, fetched page by page through NewsInfoPresenter. init reads
 * the uid from the arguments and requests the first page, which showData uses to replace the list.
 * Each pull-to-refresh asks for the next page, and showLoadMoreData puts it at the top. mIndex is
 * the page number shared by these calls and advances only when a page comes back non-empty.
 * retryRequest repeats the request for the current page.
 */
package com.bravivo.tuyida.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.data.bean.NewsInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.news.NewsContract;
import com.bravivo.tuyida.mvp.presenter.news.NewsInfoPresenter;

import java.util.List;

public class NewsInfoFragment extends ProgressFragment<NewsInfoPresenter> implements NewsContract.NewsInfoView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;

    private NewsAdapter mAdapter;

    /**
     * Page number sent with the next request, starting at 1; mSize is the page size.
     */
    private int mIndex = 1;
    private int mSize = 5;

    private String mUid;


    @Override
    protected String setupTitle() {
        return getArguments().getString("title");
    }

    @Override
    protected int setupLayout() {
        return R.layout.template_toolbar_refresh_recyclerview;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {

        mUid = getArguments().getString("uid");

        // showData uses mAdapter, which setupList creates next, so the presenter's result has to
        // arrive after init returns.
        mPresenter.getData(mUid, mIndex, mSize);
        setupList();
    }

    private void setupList() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new NewsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showData(List<NewsInfo> data) {
        // An empty first page leaves both the list and the page number unchanged.
        if (EmptyUtils.isNotEmpty(data)) {
            mIndex = mIndex + 1;
            mAdapter.setNewData(data);
            // Scrolls to the last item of the page just shown, for example position 4 for a full
            // page of 5.
            mRecyclerView.smoothScrollToPosition(data.size() - 1);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests the page at mIndex, the one after the last page received,
        // instead of reloading page 1.
        mPresenter.getLoadMoreData(mUid, mIndex, mSize);
    }

    @Override
    public void showLoadMoreData(List<NewsInfo> data) {

        // The refresh spinner stops whether or not the page had data.
        mRefreshLayout.setRefreshing(false);

        if (EmptyUtils.isEmpty(data)) {
            ToastUtils.showShortToast("没有更多数据了");
        } else {
            mIndex = mIndex + 1;
            // The new page goes above the earlier items; with 5 new items, scrolling to position 4
            // lands on the last of them.
            mAdapter.addData(0, data);
            mRecyclerView.smoothScrollToPosition(data.size() - 1);
        }
    }

    @Override
    protected void retryRequest() {
        // Uses the current mIndex, which is still 1 if no page has been shown yet.
        mPresenter.getData(mUid, mIndex, mSize);
    }


    private class NewsAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

        public NewsAdapter() {
            super(R.layout.item_news_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsInfo item) {
            // tv_content is always filled and then hidden below when the content is empty, so an
            // empty text takes no space in the row.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, item.getBasUpdateTime());

            View content = helper.getView(R.id.tv_content);
            if (EmptyUtils.isEmpty(item.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }

            ImageView imageView = helper.getView(R.id.iv_content);
            // Images load through the shared ImageLoaderHelper instance with its default settings.
            ImageLoaderHelper.getInstance().showImageDefault(imageView, item.getImageUrl());
        }
    }
}
