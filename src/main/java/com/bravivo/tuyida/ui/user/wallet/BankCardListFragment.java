/*
 * Lists the user's bound bank cards. init sets up the RecyclerView with an adapter and requests
 * the list, which arrives in showCardList. showEmpty dismisses the empty layout and clears the
 * list. A long press opens a confirm dialog that asks the presenter to unbind that card number;
 * success reloads the list, and failure shows the server message. Adding a card requires a
 * non-empty getEncryptCardID: without it a dialog offers UserDetailActivity, otherwise
 * AddBandCardFragment is pushed.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.utils.BaseDataHelper;
import com.bravivo.tuyida.data.bean.BankCardInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.BankCardListPresenter;
import com.bravivo.tuyida.ui.adapter.BankCardListAdapter;
import com.bravivo.tuyida.ui.user.userinfo.UserDetailActivity;

import java.util.List;

public class BankCardListFragment extends ProgressFragment<BankCardListPresenter> implements WalletContract.CardListView {

    @BindView(R.id.rcv_band_card) RecyclerView mRecyclerView;

    /**
     * Created in init. It is null before init, which showEmpty guards against.
     */
    private BankCardListAdapter mAdapter;

    @Override
    protected int setupLayout() {
        return R.layout.fragment_band_card;
    }

    @Override
    protected String setupTitle() {
        return "银行卡";
    }

    /**
     * Retry sends no request here. The list loads in init and after each successful unbind.
     */
    @Override
    protected void retryRequest() {

    }

    @Override
    public void showEmpty(String msg)
    {
        // Instead of showing an empty view, an empty result dismisses mEmptyLayout, if present,
        // and leaves a blank list.
        if (mEmptyLayout != null) {
            mEmptyLayout.dismiss();
        }

        if (mAdapter != null) {
            // BaseQuickAdapter treats null data as an empty list, so this removes every shown
            // card.
            mAdapter.setNewData(null);
        }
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with no items until the first response arrives.
        mAdapter = new BankCardListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                // The cast assumes every adapter item is a BankCardInfo; only the card number goes
                // on to the dialog.
                BankCardInfo bankCardInfo = (BankCardInfo) adapter.getItem(position);
                showUnbindDialog(bankCardInfo.getCardNo());
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        // First load; the result arrives in showCardList.
        mPresenter.getCardListData();
    }


    /**
     * cardNo is final so the dialog callback can capture it.
     */
    private void showUnbindDialog(final String cardNo)
    {
        new MaterialDialog.Builder(mActivity).content("确定要解绑此银行卡吗？")//
                .negativeText("取消")//
                .positiveText("确定")//
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which)
                    {
                        dialog.dismiss();
                        // The outcome arrives in unBindCardResponse.
                        mPresenter.unBindCard(cardNo);
                    }
                })//
                .show();
    }

    @OnClick(R.id.layout_add_card)
    public void addCard()
    {
        UserInfo user = BaseDataHelper.getUser();
        // An empty ID string means identity details are incomplete, so the user is sent to fill
        // them in before a card can be added.
        if (EmptyUtils.isEmpty(user.getEncryptCardID())) {
            showHintDialog();
            return;
        }
        pushFragment(new AddBandCardFragment());
    }

    private void showHintDialog()
    {
        new MaterialDialog.Builder(mActivity).content("请先完善身份证信息")//
                .positiveText("确定")//
                .negativeText("取消")//
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which)
                    {
                        // Only the positive button opens the detail screen. The negative button
                        // just closes the dialog, and the list stays as it is.
                        openActivity(UserDetailActivity.class);
                    }
                })//
                .show();
    }

    @Override
    public void showCardList(List<BankCardInfo> bandCardInfoList)
    {
        // Replaces the whole list rather than merging it with earlier items.
        mAdapter.setNewData(bandCardInfoList);
    }

    @Override
    public void unBindCardResponse(EditResult editResult)
    {
        if (editResult.isSuccess()) {
            // After a successful unbind the full list is fetched again instead of removing the row
            // locally, so the list matches the server's answer.
            mPresenter.getCardListData();
        } else {
            ToastUtils.showShortToast(editResult.getMessage());
        }
    }
}
