/*
 * Shows the user's wallet balance and links to the other wallet screens. init asks WalletPresenter
 * for the balance, and the reply arrives in getBalanceInfoResponse. Three click handlers, wired by
 * the view binding, push the bill, bank-card and balance fragments onto the same stack.
 */
package com.bravivo.tuyida.ui.user.wallet;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.data.bean.UserBalanceInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.WalletPresenter;
import com.bravivo.tuyida.ui.widget.MoneyTextView;

public class MyWalletFragment extends ProgressFragment<WalletPresenter> implements WalletContract.WalletView {

    @BindView(R.id.tv_change)
    MoneyTextView mTvMoney;


    @Override
    protected void retryRequest() {

    }

    @Override
    protected int setupLayout() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    protected String setupTitle() {
        return "我的钱包";
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void init() {
        // The balance is shown later, when the presenter calls getBalanceInfoResponse.
        mPresenter.getBalanceInfo();
    }

    @OnClick(R.id.tv_bill)
    public void openBillFragment() {
        pushFragment(new BillFragment());
    }

    @OnClick(R.id.tv_card)
    public void openCardFragment() {
        pushFragment(new BankCardListFragment());
    }

    @OnClick(R.id.layout_balance)
    public void openBalanceFragment() {
        pushFragment(new BalanceFragment());
    }

    @Override
    public void getBalanceInfoResponse(UserBalanceInfo balanceInfo) {
        // Appending "" turns the amount into its String.valueOf text before MoneyTextView gets it;
        // a null balanceInfo throws here.
        mTvMoney.setMoneyText(balanceInfo.getAmount() + "");
    }

}
