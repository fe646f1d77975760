/*
 * Declares the view and presenter pairs for the wallet screens: balance, withdrawal pay types,
 * bank card list, card binding, bills, recharge and bill detail. Each presenter interface extends
 * BasePresenter typed with its matching view. A presenter exposes request methods, and the view
 * exposes the callbacks that receive each result. The bill and bill detail presenters declare no
 * methods of their own, so their views are driven only through the setters they declare.
 */
package com.bravivo.tuyida.mvp.contract.wallet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.common.base.BaseFragment;
import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.BankCardInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.data.bean.UserBalanceInfo;
import com.bravivo.tuyida.data.bean.VerifyBankInfo;

import java.util.List;

public interface WalletContract {

    /**
     * getBalanceInfoResponse is the callback that receives the result of
     * WalletPresenter.getBalanceInfo.
     */
    interface WalletView extends BaseView {
        void getBalanceInfoResponse(UserBalanceInfo userBalanceInfo);
    }

    interface WalletPresenter extends BasePresenter<WalletView> {
        void getBalanceInfo();
    }

    /**
     * getPayTypeListResponse receives the list requested by EncashmentPresenter.getPayTypeList.
     */
    interface EncashmentView extends BaseView {
        void getPayTypeListResponse(List<PayTypeInfo> dataList);
    }

    interface EncashmentPresenter extends BasePresenter<EncashmentView> {
        void getPayTypeList();
    }


    interface CardListView extends BaseView {
        void showCardList(List<BankCardInfo> list);

        void unBindCardResponse(EditResult editResult);
    }

    /**
     * getCardListData answers through CardListView.showCardList, and unBindCard answers through
     * unBindCardResponse with an EditResult rather than a refreshed list.
     */
    interface CardListPresenter extends BasePresenter<CardListView> {
        void getCardListData();

        void unBindCard(String cardId);//解绑
    }

    interface BindBankCardView extends BaseView {

        void sendCaptchaResponse(EditResult editResult);

        void verifyBankCardResponse(VerifyBankInfo verifyBankInfo);

        void bindCardResponse(EditResult editResult);
    }

    /**
     * Each request has a same-named response on BindBankCardView: sendCaptcha to
     * sendCaptchaResponse, verifyBankCard to verifyBankCardResponse, and bindCard to
     * bindCardResponse. bindCard takes the captcha as its last argument.
     */
    interface BindBankCardPresenter extends BasePresenter<BindBankCardView> {
        void sendCaptcha(String mobileNumber, int businessType);

        void verifyBankCard(String bankCardCode);

        void bindCard(String phone, String cardNo, String cardType, String bankName, String captcha);
    }


    interface BillPresenter extends BasePresenter<BillView> {

    }

    /**
     * BillView has no data callbacks, only setters and listener hooks. Whatever drives it pushes
     * text, tag and bill type lists and click listeners into it, and can open a fragment through
     * launchFragment.
     */
    interface BillView extends BaseView {

        boolean isCheckOnBillType();

        void setBillTypeOfSelected();

        void setBillTypeOfUnSelected();

        void launchFragment(BaseFragment fragment);

        void setTagContents(List<String> list);

        void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener);

        void setMonthText(String dateText);

        void setBillTypeText(String billTypeText);

        void setOnClickCalenderListener(View.OnClickListener listener);

        void setBillTypeContents(List<String> list);

        void setOnClickBillTypeListener(View.OnClickListener listener);
    }

    /**
     * payType and amount are both passed as Strings, and the result reaches
     * RechargeView.rechargeResponse as a single String payParam.
     */
    interface RechargePresenter extends BasePresenter<RechargeView> {
        void getPayTypeList();
        void recharge(String payType, String amount);
    }

    interface RechargeView extends BaseView {
        void getPayTypeListResponse(List<PayTypeInfo> dataList);
        void rechargeResponse(String payParam);
    }

    /**
     * Each extra description has two setters: setExtraDescN for the label and setExtraDescNData
     * for the value. setBillState and setPaymentMethod take int codes whose meanings are not
     * defined in this interface.
     */
    interface BillDetailView extends BaseView {

        void setTitle(String title);

        void setBillState(int type);

        void setExtraDesc1(String desc);

        void setExtraDesc2(String desc);

        void setExtraDesc3(String desc);

        void setExtraDesc4(String desc);

        void setCreateDate(String createDate);

        void setMoney(String moneyText);

        void setIcon(String icon);

        void setExtraDesc1Data(String extraDesc1);

        void setExtraDesc2Data(String extraDesc2);

        void setExtraDesc3Data(String extraDesc3);

        void setExtraDesc4Data(String extraDesc4);

        void setPaymentMethod(int type);

        void setBillNumber(String number);

    }

    interface BillDetailPresenter extends BasePresenter<BillDetailView> {

    }

}
