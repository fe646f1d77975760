/*
 * Shows the user's wallet balance. init and retryRequest both ask the presenter for balance info,
 * and getBalanceInfoResponse writes the total, cash and uncash amounts into three views. Two
 * buttons push the recharge and encashment screens onto the fragment stack. setupTitle also labels
 * and reveals the right-hand header text.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.data.bean.UserBalanceInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter;
import com.bravivo.tuyida.ui.widget.MoneyTextView;

/**
 * 余额界面
 */

public class BalanceFragment extends ProgressFragment<WalletPresenter> implements WalletContract.WalletView {

    @BindView(R.id.tv_right) TextView mTvRight;
    @BindView(R.id.tv_change) MoneyTextView mTvMoney;
    @BindView(R.id.tv_recharge_balance) TextView mTvRechargeBalance;
    @BindView(R.id.tv_presenter_balance) TextView mTvPresenterBalance;

    @Override
    protected void retryRequest() {
        // Retry repeats the same request init makes, so the response handler runs the same way
        // either time.
        mPresenter.getBalanceInfo();
    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_balance;
    }

    @Override
    protected String setupTitle() {
        // This touches a bound view, so it depends on mTvRight already being bound when the base
        // class asks for the title.
        mTvRight.setText("账单");
        visible(mTvRight);
        return "余额";
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent)
    {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onNavigation()
    {
        popFragment();
    }

    @Override
    protected void init()
    {
        mPresenter.getBalanceInfo();
    }

    @OnClick(R.id.btn_recharge)
    public void openRechargeFragment()
    {
        // A new fragment is created on each click; no state is carried over from earlier visits.
        pushFragment(new RechargeFragment());
    }

    @OnClick(R.id.btn_encashment)
    public void openEncashmentFragment()
    {
        pushFragment(new EncashmentFragment());
    }

    @Override
    public void getBalanceInfoResponse(UserBalanceInfo balanceInfo)
    {
        // Appending "" converts each value with String.valueOf rules, so 12.5 shows as "12.5" with
        // no extra formatting.
        mTvMoney.setMoneyText(balanceInfo.getAmount()+"");
        mTvRechargeBalance.setText(balanceInfo.getCashAmount()+"");
        mTvPresenterBalance.setText(balanceInfo.getUncashAmount()+"");
    }
}
