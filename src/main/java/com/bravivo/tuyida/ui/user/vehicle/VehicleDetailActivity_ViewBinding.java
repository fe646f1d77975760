/*
 * Fills VehicleDetailActivity's @BindView fields from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Each findRequiredViewAsType call throws if the id is missing or has the
 * wrong type. Its quoted text names the field in that error. Base-class fields are bound first and
 * unbound last.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity_ViewBinding;

public class VehicleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private VehicleDetailActivity target;

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Searches the whole window, including the base activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target, View source) {
    // The base class binds its own fields before this class's fields are assigned.
    super(target, source);

    this.target = target;

    // This list must match the @BindView fields one for one; a new field needs both a line here
    // and a null in unbind.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvPlateColorData = Utils.findRequiredViewAsType(source, R.id.tv_plate_color_data, "field 'tvPlateColorData'", TextView.class);
    target.tvBrandData = Utils.findRequiredViewAsType(source, R.id.tv_brand_data, "field 'tvBrandData'", TextView.class);
    target.tvVehicleTypeData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_data, "field 'tvVehicleTypeData'", TextView.class);
    target.tvVehicleDesc1Data = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_desc1_data, "field 'tvVehicleDesc1Data'", TextView.class);
    target.tvVehicleDesc2Data = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_desc2_data, "field 'tvVehicleDesc2Data'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyData = Utils.findRequiredViewAsType(source, R.id.tv_company_data, "field 'tvCompanyData'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.tvVehiclePic = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_pic, "field 'tvVehiclePic'", TextView.class);
    target.layoutVehiclePic = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_pic, "field 'layoutVehiclePic'", LinearLayout.class);
    target.scrollVehiclePic = Utils.findRequiredViewAsType(source, R.id.scroll_vehicle_pic, "field 'scrollVehiclePic'", HorizontalScrollView.class);
    target.tvVehicleDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_desc1, "field 'tvVehicleDesc1'", TextView.class);
    target.tvVehicleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_desc2, "field 'tvVehicleDesc2'", TextView.class);
    target.ivLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_license_front, "field 'ivLicenseFront'", ImageView.class);
    target.ivLicenseBack = Utils.findRequiredViewAsType(source, R.id.iv_license_back, "field 'ivLicenseBack'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.tvPlate = null;
    target.tvPlateColorData = null;
    target.tvBrandData = null;
    target.tvVehicleTypeData = null;
    target.tvVehicleDesc1Data = null;
    target.tvVehicleDesc2Data = null;
    target.tvCompany = null;
    target.tvCompanyData = null;
    target.tvUnbind = null;
    target.tvVehiclePic = null;
    target.layoutVehiclePic = null;
    target.scrollVehiclePic = null;
    target.tvVehicleDesc1 = null;
    target.tvVehicleDesc2 = null;
    target.ivLicenseFront = null;
    target.ivLicenseBack = null;
    target.ivEdit = null;
    target.progress = null;
    target.layoutTitle = null;

    // The base class is unbound after this class, the reverse of the constructor order.
    super.unbind();
  }
}
