/*
 * Lets the user top up an account balance. init asks the presenter for the available pay types,
 * and getPayTypeListResponse reveals a row for each code it recognises. Tapping a row checks its
 * radio button and records the matching pay type code, and the check box records agreement. The
 * submit button validates the amount before passing the code and amount to the presenter. The
 * presenter answers through rechargeResponse, which hands the returned JSON to Pingpp; the payment
 * page's outcome comes back in onActivityResult, which closes the loading dialog and, on success,
 * lets the nested handler close the fragment.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;
import com.bravivo.support.util.EmptyUtils;
import com.bravivo.support.util.ToastUtils;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.RechargePresenter;

import java.lang.ref.WeakReference;
import java.util.List;

public class RechargeFragment extends ProgressFragment<RechargePresenter> implements WalletContract.RechargeView {
    @BindView(R.id.et_recharge_count)
    EditText mEtRechargeCount;
    @BindView(R.id.rb_yl)
    RadioButton mRbYl;
    @BindView(R.id.rb_zfb)
    RadioButton mRbZfb;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @BindView(R.id.rl_yl)
    RelativeLayout mRlYl;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlWx;

    /**
     * Pay type code sent with the recharge; only the row listeners in setUpRadio assign it, so it
     * stays null until a row is tapped.
     */
    private String payType;
    /**
     * Loading dialog opened by rechargeResponse; every result path checks it for null and for
     * showing before dismissing, so a result arriving with no dialog up does nothing to it.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Mirrors the protocol check box through its listener; requestRecharge refuses to submit while
     * this is false.
     */
    private boolean isAgree;


    @Override
    protected int setupLayout() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected String setupTitle() {
        return "账号充值";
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
        // The pay type request goes out first, and the rows become visible only when
        // getPayTypeListResponse handles its answer.
        mPresenter.getPayTypeList();

        setUpRadio();
    }

    /**
     * Each row listener clears all three radio buttons before checking its own, so the checked
     * button and payType both follow the last tapped row.
     */
    private void setUpRadio() {
        mRlYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRadioCheck();
                mRbYl.setChecked(true);
                payType = "upacp";
            }
        });

        mRlZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRadioCheck();
                mRbZfb.setChecked(true);
                payType = "alipay";
            }
        });

        mRlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearRadioCheck();
                mRbWx.setChecked(true);
                payType = "wx";
            }
        });

        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }

    private void clearRadioCheck(){
        mRbYl.setChecked(false);
        mRbZfb.setChecked(false);
        mRbWx.setChecked(false);
    }

    /**
     * Checks run in order: empty amount, non-numeric amount, then agreement. Each failure shows a
     * toast and sends nothing, and the amount goes to the presenter as the trimmed string, not as
     * the parsed number.
     */
    @OnClick(R.id.btn_submit)
    public void requestRecharge() {
        String amount = mEtRechargeCount.getText().toString().trim();
        if (EmptyUtils.isEmpty(amount)) {
            ToastUtils.showShortToast("请输入要充值的金额");
        } else {
            // The result is discarded; text that is not a number, such as a lone ".", is refused
            // here before anything is sent.
            try {
                Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("请输入正确的充值金额");
                return;
            }
            if (!isAgree) {
                ToastUtils.showShortToast("请同意协议");
            } else {
                mPresenter.recharge(payType, amount);
            }
        }
    }

    @Override
    protected void retryRequest() {
        mPresenter.getPayTypeList();
    }

    @Override
    public void rechargeResponse(String json) {
        // This loading dialog stays up until a payment result dismisses it, either on cancel,
        // invalid or failure or three seconds after success.
        mMaterialDialog = DialogHelper.showLoadingDialog(mActivity);
        // Pingpp starts its payment page from this fragment, so the outcome returns to this
        // fragment's onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK with extras is handled; any other result closes the loading dialog
            // as a failed payment.
            if (data.getExtras() != null) {
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                    data.getExtras().getString("error_msg");
                    data.getExtras().getString("extra_msg");
                    // The values success, cancel and invalid are matched by name; any other value,
                    // fail included, goes to showPaymentFailed.
                    if (result.equals("success")) {
                        ToastUtils.showShortToast("支付成功");
                        // Each success creates its own handler, and handleMessage never reads the
                        // message's what value of 0; the delayed call alone triggers it.
                        MyHandle myHandle = new MyHandle(this);
                        myHandle.sendEmptyMessageDelayed(0, 3000);
                } else if (result.equals("cancel")) {
                        // The toast shows only when a dialog was still up, so a repeated result
                        // gives no second toast; showPaymentFailed follows the same rule.
                        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                            mMaterialDialog.dismiss();
                            ToastUtils.showShortToast("交易已取消");
                        }

                    } else if (result.equals("invalid")) {
                        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                            mMaterialDialog.dismiss();
                            ToastUtils.showShortToast("支付插件未安裝");
                        }
                    } else {
                        showPaymentFailed();
                    }

                } else {
                    showPaymentFailed();
                }
            }
        }
    }

    /**
     * A failed payment, or a result other than OK, closes the loading dialog and says so.
     */
    private void showPaymentFailed() {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            ToastUtils.showShortToast("支付失败");
        }
    }

    /**
     * Only the codes alipay, wx and upacp_wap reveal a row, and other codes are ignored. Nothing
     * here hides a row, so a later list from retryRequest can only add rows.
     */
    @Override
    public void getPayTypeListResponse(List<PayTypeInfo> payTypeInfoList) {
        for (PayTypeInfo payTypeInfo : payTypeInfoList) {
            if (payTypeInfo.getTypeCode().equals("alipay")) {
                mRlZfb.setVisibility(View.VISIBLE);
            } else if (payTypeInfo.getTypeCode().equals("wx")) {
                mRlWx.setVisibility(View.VISIBLE);
            } else if (payTypeInfo.getTypeCode().equals("upacp_wap")) {
                mRlYl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handler() with no looper argument binds to the calling thread's looper, which is the thread
     * running onActivityResult, so the delayed message is handled there.
     */
    private class MyHandle extends Handler {

        WeakReference<Fragment> mWeakReference;
        RechargeFragment mRechargeFragment;

        public MyHandle(RechargeFragment fragment) {
            mWeakReference = new WeakReference<Fragment>(fragment);
            mRechargeFragment = (RechargeFragment) mWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dismiss and the pop happen together only while the dialog is still showing; if
            // it was already closed, the fragment stays open.
            if (mRechargeFragment.mMaterialDialog != null && mRechargeFragment.mMaterialDialog.isShowing()) {
                mRechargeFragment.mMaterialDialog.dismiss();
                mRechargeFragment.popFragment();
            }
        }
    }

}
