/*
 * Lets the user search vehicle brands and pick one. The host passes the full list to bindData and
 * the typed text to bindQueryText, and each query runs through the adapter's Filter, which swaps
 * in the matching rows and shows a no-result label when nothing matches. A tapped brand is posted
 * on the default EventBus and the host activity is finished. bindData uses the RecyclerView, so it
 * must run after onCreateView.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchBrandFragment extends Fragment {

    private TextView mTvNoResult;
    private RecyclerView mRecyclerView;
    /**
     * Lower-cased query saved only while mDataList is still null, so bindData can apply it once
     * the data arrives.
     */
    private String mQueryText;

    private List<VehicleBrandInfo> mDataList;
    private SearchAdapter mSearchAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_brand, container, false);
        mTvNoResult = (TextView) view.findViewById(R.id.tv_no_result);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        return view;
    }

    public void bindData(List<VehicleBrandInfo> dataList) {

        mDataList = dataList;


        // The adapter starts with null data, so rows appear only after a filter publishes results;
        // before any query the list stays blank.
        mSearchAdapter = new SearchAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSearchAdapter);

        // Apply a query that arrived before the data was bound
        if (EmptyUtils.isNotEmpty(mQueryText)) {
            mSearchAdapter.getFilter().filter(mQueryText);
        }

        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's current filtered data, so position matches what the
                // user sees, not the full mDataList.
                VehicleBrandInfo brandInfo = (VehicleBrandInfo) adapter.getData().get(position);
                EventBus.getDefault().post(brandInfo);
                // The chosen brand is posted to subscribers first, then the host activity closes.
                getActivity().finish();
            }
        });
    }

    public void bindQueryText(String newText) {
        if (mDataList == null) {
            mQueryText = newText.toLowerCase();
        } else {
            // An empty query is ignored, so clearing the text leaves the last results on screen
            // instead of restoring anything.
            if (!TextUtils.isEmpty(newText)) {

                mSearchAdapter.getFilter().filter(newText.toLowerCase());
            }
        }
    }

    private class SearchAdapter extends BaseQuickAdapter<VehicleBrandInfo, BaseViewHolder>
            implements Filterable {

        public SearchAdapter(@Nullable List<VehicleBrandInfo> data) {
            super(R.layout.item_brand_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VehicleBrandInfo item) {
            // Each row shows only the brand name; the index letter is used for matching but not
            // displayed.
            helper.setText(R.id.tv_content, item.getBrand());
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<VehicleBrandInfo> filteredList = new ArrayList<>();

                    // Match on the index letter prefix or on the brand name
                    for (VehicleBrandInfo c : mDataList) {
                        // Callers pass an already lower-cased constraint, so both sides compare in
                        // lower case. For example, "a" keeps every brand whose letter is "A", and
                        // "au" keeps "Audi" through the name check.
                        if (c.getLetter().toLowerCase().startsWith(constraint.toString()) ||
                                c.getBrand().toLowerCase().contains(constraint)) {
                            filteredList.add(c);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.count = filteredList.size();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread with the list built above. setNewData replaces the
                    // rows even when the list is empty, so old matches are cleared.
                    ArrayList<VehicleBrandInfo> newList = (ArrayList<VehicleBrandInfo>) results.values;
                    if (EmptyUtils.isEmpty(newList)) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoResult.setVisibility(View.GONE);
                    }

                    setNewData(newList);
                }
            };
        }
    }
}
