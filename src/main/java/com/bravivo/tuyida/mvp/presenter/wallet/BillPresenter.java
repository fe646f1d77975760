/*
 * Presenter for the bill list screen: it wires the view's click handlers and fills its bill type
 * choices, making no ApiHelper call. init must come after the view and context are attached, since
 * it calls setListener, which registers three handlers on mView, and then reads the bill_type
 * string array through the context. A tap on the calendar opens a start date dialog with this
 * presenter as its listener, and onSelectFinish writes the chosen date back into the view.
 */
package com.bravivo.tuyida.mvp.presenter.wallet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.RxPresenter;
import com.bravivo.tuyida.common.interfaces.OnSelectDateFinishListener;
import com.bravivo.tuyida.data.http.ApiHelper;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.ui.user.wallet.BillDetailFragment;
import com.bravivo.tuyida.ui.widget.dialog.SelectDateOfStartDialog;

import java.util.Arrays;

import javax.inject.Inject;

public class BillPresenter extends RxPresenter<WalletContract.BillView> implements WalletContract.BillPresenter, OnSelectDateFinishListener {

    @Inject
    public BillPresenter(ApiHelper apiHelper) {
        super(apiHelper);
    }

    public void setListener() {
        mView.setOnClickBillTypeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the state: a checked bill type becomes unselected and an unchecked one
                // selected, so two taps restore the first state.
                if (mView.isCheckOnBillType()) {
                    mView.setBillTypeOfUnSelected();
                } else {
                    mView.setBillTypeOfSelected();
                }
            }
        });
        mView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Every row opens a new BillDetailFragment; position and adapter are not read.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //账单详情
                mView.launchFragment(new BillDetailFragment());
            }
        });

        mView.setOnClickCalenderListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择日期
                SelectDateOfStartDialog dialog = new SelectDateOfStartDialog(mWeakContext.get());
                // Passing the presenter itself means the chosen date arrives in onSelectFinish
                // below.
                dialog.setFinishListener(BillPresenter.this);
                dialog.show();
            }
        });
    }

    public void init() {
        setListener();

        // Arrays.asList is called twice on the same array, so both setters get a fixed-size list
        // with the same entries in the same order; with three entries, both show those three.
        String[] types = mWeakContext.get().getResources().getStringArray(R.array.bill_type);
        mView.setTagContents(Arrays.asList(types));
        mView.setBillTypeContents(Arrays.asList(types));
    }

    @Override
    public void onSelectFinish(String startDate) {
        //选择完成日期的回调
        mView.setMonthText(startDate);
    }
}
