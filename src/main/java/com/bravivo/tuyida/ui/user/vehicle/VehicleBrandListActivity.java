/*
 * Shows an alphabetically indexed list of vehicle brands and lets the user pick one. On init the
 * activity sets up the indexed list and the search fragment, then asks its BrandPresenter for the
 * brands. The presenter answers through showBrandList, which fills the adapter and passes the same
 * list to the search fragment. Typing in the search view shows or hides that fragment and forwards
 * the query to it. Tapping a brand posts the chosen VehicleBrandInfo on the default EventBus and
 * closes the screen.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.BrandPresenter;

import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌列表
 */

public class VehicleBrandListActivity extends BaseActivity<BrandPresenter> implements VehicleBindContract.BrandView {

    @BindView(R.id.index_layout)
    IndexableLayout mIndexLayout;
    @BindView(R.id.search_view)
    SearchView mSearchView;

    /**
     * Declared in the layout and found in initView(); it stays hidden until the query has visible
     * text.
     */
    private SearchBrandFragment mSearchBrandFragment;

    @Override
    protected int setupLayout() {
        return R.layout.activity_vehicle_brand_list;
    }

    @Override
    protected String setupTitle() {
        return getString(R.string.title_brand);
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initSearch();
        mPresenter.getBrandList();
    }


    private void initView() {
        // The fragment is looked up by id in the layout rather than added here, so the layout must
        // declare search_brand_fragment with this type.
        mSearchBrandFragment = (SearchBrandFragment) getSupportFragmentManager().findFragmentById(R.id.search_brand_fragment);

        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        // The field is declared below initView(); it is set only here, so showBrandList() relies
        // on init having run first.
        mAdapter = new VehicleBrandAdapter(this);
        mIndexLayout.setAdapter(mAdapter);
        mIndexLayout.setOverlayStyle_Center();

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<VehicleBrandInfo>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, VehicleBrandInfo entity) {
                // The selected entity itself is the event, so only subscribers for
                // VehicleBrandInfo receive the choice; the screen then closes without a result
                // Intent.
                EventBus.getDefault().post(entity);
                finish();
            }
        });

    }

    private VehicleBrandAdapter mAdapter;

    private void initSearch() {
        // Hidden at start so the full indexed list is what the user sees first.
        getSupportFragmentManager().beginTransaction().hide(mSearchBrandFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace does not count as input: "  " trims to length 0 and hides the
                // fragment, while " a" shows it. The isHidden checks avoid committing a
                // transaction that would change nothing.
                if (newText.trim().length() > 0) {
                    if (mSearchBrandFragment.isHidden()){
                        getSupportFragmentManager().beginTransaction().show(mSearchBrandFragment).commit();
                    }
                } else {
                    if (!mSearchBrandFragment.isHidden()){
                        getSupportFragmentManager().beginTransaction().hide(mSearchBrandFragment).commit();
                    }
                }
                // The raw text, untrimmed, is forwarded even when the fragment is being hidden, so
                // the fragment always holds the latest query.
                mSearchBrandFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    /**
     * The index library groups the brands under index titles; title rows and brand rows use
     * separate layouts and view holders.
     */
    private class VehicleBrandAdapter extends IndexableAdapter<VehicleBrandInfo> {
        private LayoutInflater mInflater;

        public VehicleBrandAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            return new IndexVH(mInflater.inflate(R.layout.item_brand_title, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ContentVH(mInflater.inflate(R.layout.item_brand_content, parent, false));
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            IndexVH vh = (IndexVH) holder;
            vh.tvTitle.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, VehicleBrandInfo entity) {
            ContentVH vh = (ContentVH) holder;
            // Only the brand name is shown; the index titles come from the library's grouping of
            // the entities.
            vh.tvBrand.setText(entity.getBrand());
        }

        private class IndexVH extends RecyclerView.ViewHolder {
            TextView tvTitle;

            public IndexVH(View itemView) {
                super(itemView);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }

        private class ContentVH extends RecyclerView.ViewHolder {
            TextView tvBrand;

            public ContentVH(View itemView) {
                super(itemView);
                tvBrand = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }

    @Override
    public void showBrandList(List<VehicleBrandInfo> list) {
        // onFinished runs once the adapter has built its indexed data; the search fragment then
        // gets the original list, not the wrapped entries, so search works on plain
        // VehicleBrandInfo items.
        mAdapter.setDatas(list, new IndexableAdapter.IndexCallback<VehicleBrandInfo>() {
            @Override
            public void onFinished(List<EntityWrapper<VehicleBrandInfo>> dataList) {
                mSearchBrandFragment.bindData(list);
            }
        });
    }
}
