/*
 * Binds BillDetailFragment's image and text views from an inflated layout and releases them again.
 * The constructor first lets the ProgressFragment binding attach the inherited views, then looks
 * up this fragment's fifteen views by id. The lookups fail if any view is missing or has the wrong
 * type. unbind reverses this: it refuses a second call, nulls every field it set and only then
 * hands off to the parent binding.
 */
package com.bravivo.tuyida.ui.user.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.ProgressFragment_ViewBinding;

public class BillDetailFragment_ViewBinding extends ProgressFragment_ViewBinding {
  /**
   * Set only between construction and unbind; unbind resets it to null and uses that null to
   * detect a repeated call.
   */
  private BillDetailFragment target;

  @UiThread
  public BillDetailFragment_ViewBinding(BillDetailFragment target, View source) {
    // Runs first so the base class binds its own views before this class fills the subclass
    // fields.
    super(target, source);

    this.target = target;

    // Each description string is what ButterKnife puts in its error message when the id is absent
    // or the view has another type.
    target.ivBillType = Utils.findRequiredViewAsType(source, R.id.iv_bill_type, "field 'ivBillType'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.tvBillDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc1, "field 'tvBillDesc1'", TextView.class);
    target.tvBillDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc2, "field 'tvBillDesc2'", TextView.class);
    target.tvBillDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc3, "field 'tvBillDesc3'", TextView.class);
    target.tvBillDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc4, "field 'tvBillDesc4'", TextView.class);
    target.tvCreateDateData = Utils.findRequiredViewAsType(source, R.id.tv_create_date_data, "field 'tvCreateDateData'", TextView.class);
    target.tvBillNumberData = Utils.findRequiredViewAsType(source, R.id.tv_bill_number_data, "field 'tvBillNumberData'", TextView.class);
    target.tvPaymentMethodData = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_data, "field 'tvPaymentMethodData'", TextView.class);
    target.tvBillDesc1Data = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc1_data, "field 'tvBillDesc1Data'", TextView.class);
    target.tvBillDesc2Data = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc2_data, "field 'tvBillDesc2Data'", TextView.class);
    target.tvBillDesc3Data = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc3_data, "field 'tvBillDesc3Data'", TextView.class);
    target.tvBillDesc4Data = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc4_data, "field 'tvBillDesc4Data'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind hits the check above instead of
    // running the release again.
    this.target = null;

    target.ivBillType = null;
    target.tvBillType = null;
    target.tvBillMoney = null;
    target.tvBillState = null;
    target.tvBillDesc1 = null;
    target.tvBillDesc2 = null;
    target.tvBillDesc3 = null;
    target.tvBillDesc4 = null;
    target.tvCreateDateData = null;
    target.tvBillNumberData = null;
    target.tvPaymentMethodData = null;
    target.tvBillDesc1Data = null;
    target.tvBillDesc2Data = null;
    target.tvBillDesc3Data = null;
    target.tvBillDesc4Data = null;

    // The parent binding is released last, the reverse of the constructor, where it was bound
    // first.
    super.unbind();
  }
}
