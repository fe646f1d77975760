/*
 * Shows a bill list with a type filter, acting as the view side of WalletContract.BillView while
 * BillPresenter holds the logic. init prepares the recycler list, its BillTypeListAdapter and the
 * pull-to-refresh colours, then hands control to the presenter. The setters below are the channel
 * through which the presenter fills in tags, month text, list rows and click listeners. The open
 * or closed state of the bill-type header is stored as the text view's tag string. Three methods
 * share that tag: setBillTypeOfSelected and setBillTypeOfUnSelected write it, and
 * isCheckOnBillType reads it.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.BillPresenter;
import com.bravivo.tuyida.ui.adapter.BillTypeListAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class BillFragment extends ProgressFragment<BillPresenter> implements WalletContract.BillView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_calender)
    ImageView ivCalender;

    /**
     * Created in init; the list setters check it for null, so calls that arrive before init are
     * dropped instead of failing.
     */
    private BillTypeListAdapter billTypeListAdapter;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void onNavigation() {
        popFragment();
    }

    @Override
    protected String setupTitle() {
        return "账单";
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void retryRequest() {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only hides the spinner again; nothing is reloaded here.
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void init() {
        // The layout manager and adapter are attached before mPresenter.init() so any rows the
        // presenter supplies have an adapter to go into.
        rvBill.setLayoutManager(new LinearLayoutManager(getActivity()));
        billTypeListAdapter = new BillTypeListAdapter();
        rvBill.setAdapter(billTypeListAdapter);

        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        swipeLayout.setOnRefreshListener(this);

        ivRight.setVisibility(View.VISIBLE);
        // Called last, once the views and adapter exist, because the presenter may call the
        // setters right away.
        mPresenter.init();
    }

    @Override
    public void setTagContents(List<String> tags) {
        tagFlow.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with no parent and cast straight to TextView, so the item
                // layout's root must be a TextView or the cast throws.
                TextView tv = (TextView) View.inflate(getActivity(), R.layout.item_flow_tag_of_bill_type, null);
                tv.setText(s);
                return tv;
            }
        });
        // Each time the tags are replaced, the first tag (index 0) is preselected.
        tagFlow.getAdapter().setSelectedList(new int[]{0});
    }

    @Override
    public void setBillTypeText(String billType) {
    }

    @Override
    public void setOnClickBillTypeListener(View.OnClickListener listener) {
        tvBillType.setOnClickListener(listener);
    }

    @Override
    public void setMonthText(String month) {
        tvMonth.setText(month);
    }

    @Override
    public void setBillTypeOfSelected() {
        // The literal "check" is the flag that isCheckOnBillType compares against, so the two
        // strings must stay identical.
        tvBillType.setTag("check");
        tvBillType.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        tvBillType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_blue_top_arrow, 0);
        tagFlow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBillTypeOfUnSelected() {
        tvBillType.setTag("unCheck");
        tvBillType.setTextColor(ContextCompat.getColor(getActivity(), R.color.first_text_color));
        tvBillType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_gray_bottom_arrow, 0);
        tagFlow.setVisibility(View.GONE);
    }

    @Override
    public boolean isCheckOnBillType() {
        // Needs one of the two methods above to have run first; until then the tag is unset, and
        // calling toString() on it throws.
        return "check".equals(tvBillType.getTag().toString());
    }

    @Override
    public void setOnClickCalenderListener(View.OnClickListener listener) {
        ivCalender.setOnClickListener(listener);
    }

    @Override
    public void setBillTypeContents(List<String> contents) {
        if (null != billTypeListAdapter) {
            billTypeListAdapter.setNewData(contents);
        }
    }

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // If init has not yet created the adapter, the listener is silently discarded.
        if (null != billTypeListAdapter) {
            billTypeListAdapter.setOnItemClickListener(listener);
        }
    }

    @Override
    public void launchFragment(BaseFragment fragment) {
        // Pushes the fragment built by the presenter on top of this one; onNavigation later pops
        // back.
        pushFragment(fragment);
    }
}
