/*
 * Displays one bill's details. The presenter drives the screen through the BillDetailView setters,
 * which fill the icon, title, amount, creation date, bill number and up to four label-and-value
 * rows. Nothing is loaded in init or retryRequest, so the screen shows only what those setters
 * push. Each extra-row setter also makes its view visible, so rows that are never set keep the
 * visibility the layout gives them.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.di.component.FragmentComponent;
import com.bravivo.tuyida.mvp.contract.wallet.WalletContract;
import com.bravivo.tuyida.mvp.presenter.wallet.BillDetailPresenter;

public class BillDetailFragment extends ProgressFragment<BillDetailPresenter>
        implements WalletContract.BillDetailView {

    @BindView(R.id.iv_bill_type)
    ImageView ivBillType;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_money)
    TextView tvBillMoney;
    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.tv_create_date_data)
    TextView tvCreateDateData;
    @BindView(R.id.tv_bill_number_data)
    TextView tvBillNumberData;
    @BindView(R.id.tv_payment_method_data)
    TextView tvPaymentMethodData;
    /**
     * Four label/value pairs form the optional extra rows, numbered 1 to 4 to match the
     * setExtraDesc setters.
     */
    @BindView(R.id.tv_bill_desc1)
    TextView tvBillDesc1;
    @BindView(R.id.tv_bill_desc1_data)
    TextView tvBillDesc1Data;
    @BindView(R.id.tv_bill_desc2)
    TextView tvBillDesc2;
    @BindView(R.id.tv_bill_desc2_data)
    TextView tvBillDesc2Data;
    @BindView(R.id.tv_bill_desc3)
    TextView tvBillDesc3;
    @BindView(R.id.tv_bill_desc3_data)
    TextView tvBillDesc3Data;
    @BindView(R.id.tv_bill_desc4)
    TextView tvBillDesc4;
    @BindView(R.id.tv_bill_desc4_data)
    TextView tvBillDesc4Data;

    @Override
    protected int setupLayout()
    {
        return R.layout.fragment_bill_detail;
    }

    @Override
    protected void setupInject(FragmentComponent fragmentComponent)
    {
        fragmentComponent.inject(this);
    }

    @Override
    protected String setupTitle()
    {
        // The title comes from a string resource rather than a literal.
        return getString(R.string.bill_detail);
    }

    @Override
    protected void onNavigation()
    {
        popFragment();
    }

    @Override
    protected void init()
    {

    }

    @Override
    protected void retryRequest()
    {

    }

    @Override
    public void setIcon(String url)
    {
        // The icon loads from the url through the shared ImageLoaderHelper instance.
        ImageLoaderHelper.getInstance().showImageDefault(ivBillType, url);
    }

    @Override
    public void setTitle(String title)
    {
        tvBillType.setText(title);
    }

    @Override
    public void setMoney(String money)
    {
        tvBillMoney.setText(money);
    }

    @Override
    public void setBillState(int state)
    {

    }

    @Override
    public void setCreateDate(String date)
    {
        tvCreateDateData.setText(date);
    }

    @Override
    public void setBillNumber(String billNumber)
    {
        tvBillNumberData.setText(billNumber);
    }

    @Override
    public void setPaymentMethod(int paymentMethod)
    {

    }

    /**
     * Label and value have separate setters that each reveal only their own view, so a caller must
     * call both for a complete row; calling only this one shows a label with no value.
     */
    @Override
    public void setExtraDesc1(String desc)
    {
        tvBillDesc1.setText(desc);
        tvBillDesc1.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals only the value view; the matching label needs setExtraDesc1.
     */
    @Override
    public void setExtraDesc1Data(String data)
    {
        tvBillDesc1Data.setText(data);
        tvBillDesc1Data.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraDesc2(String desc)
    {
        tvBillDesc2.setText(desc);
        tvBillDesc2.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraDesc2Data(String data)
    {
        tvBillDesc2Data.setText(data);
        tvBillDesc2Data.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraDesc3(String desc)
    {
        tvBillDesc3.setText(desc);
        tvBillDesc3.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraDesc3Data(String data)
    {
        tvBillDesc3Data.setText(data);
        tvBillDesc3Data.setVisibility(View.VISIBLE);
    }

    /**
     * The fourth pair follows the same rule: each setter sets its text, then makes that one view
     * visible.
     */
    @Override
    public void setExtraDesc4(String desc)
    {
        tvBillDesc4.setText(desc);
        tvBillDesc4.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraDesc4Data(String data)
    {
        tvBillDesc4Data.setText(data);
        tvBillDesc4Data.setVisibility(View.VISIBLE);
    }
}
