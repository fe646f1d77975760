/*
 * Shows which withdrawal methods are offered. init asks EncashmentPresenter for the pay type list,
 * and the reply in getPayTypeListResponse reveals one of three rows for each matching type code.
 * Rows whose code never appears keep whatever visibility the layout gives them.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.EncashmentPresenter;

import java.util.List;

public class EncashmentFragment extends ProgressFragment<EncashmentPresenter> implements WalletContract.EncashmentView {
    @BindView(R.id.rl_yl)
    RelativeLayout mRlYl;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlWx;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_encashment;
    }

    @Override
    protected String setupTitle() {
        return "提现";
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onNavigation() {
        popFragment();
    }

    @Override
    protected void init() {
        // The result comes back asynchronously through getPayTypeListResponse rather than as a
        // return value.
        mPresenter.getPayTypeList();
    }

    @Override
    protected void retryRequest() {

    }

    @Override
    public void getPayTypeListResponse(List<PayTypeInfo> payTypeInfoList) {
        for (PayTypeInfo payTypeInfo : payTypeInfoList) {
            // Codes are compared exactly and case-sensitively. Unknown codes are skipped, and a
            // repeated code just sets VISIBLE again. A null list or a null type code throws here.
            if (payTypeInfo.getTypeCode().equals("alipay")) {
                mRlZfb.setVisibility(View.VISIBLE);
            } else if (payTypeInfo.getTypeCode().equals("wx")) {
                mRlWx.setVisibility(View.VISIBLE);
            } else if (payTypeInfo.getTypeCode().equals("upacp_wap")) {
                mRlYl.setVisibility(View.VISIBLE);
            }
        }
    }
}
