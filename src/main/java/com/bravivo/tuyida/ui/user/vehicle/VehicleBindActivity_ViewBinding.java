/*
 * Connects the vehicle-binding screen's layout to a VehicleBindActivity using ButterKnife helpers.
 * The constructor looks up each required view by id, stores it in the activity's fields, and sets
 * click listeners that call the activity's submit() or onClick(View). Views that carry a listener
 * are also kept in this object's own fields so that unbind() can detach their listeners. unbind()
 * reverses the constructor: it nulls the activity fields, removes the listeners and then lets the
 * base binding clean up. It may run only once per binding.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity_ViewBinding;

public class VehicleBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are already
   * gone.
   */
  private VehicleBindActivity target;

  /**
   * Only views that get a click listener are kept here, so unbind() can detach the listeners that
   * hold a reference to the activity.
   */
  private View tvRightView;
  private View ivVehicleView;
  private View ivLicenseFrontView;
  private View ivLicenseReverseView;
  private View layoutVehicleTypeView;
  private View layoutVehicleColorView;
  private View layoutBrandView;
  private View layoutVehicleNumberView;

  @UiThread
  public VehicleBindActivity_ViewBinding(VehicleBindActivity target) {
    // Binds against the window's decor view, so every id below is searched in the whole content
    // hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleBindActivity_ViewBinding(final VehicleBindActivity target, View source) {
    // The base binding runs first, so the views it handles are set before this class binds its
    // own.
    super(target, source);

    this.target = target;
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // tv_right stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'submit'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before its pending reset
    // has run, so quick repeated taps cause only one submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle, "field 'mIvVehicle' and method 'onClick'");
    target.mIvVehicle = Utils.castView(view, R.id.iv_vehicle, "field 'mIvVehicle'", ImageView.class);
    ivVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's single onClick(View) can tell its
        // callers apart by id.
        target.onClick(p0);
      }
    });
    // The views from here to mLayoutEnterpriseName are only stored in fields and get no listener,
    // so unbind() only nulls them.
    target.mRcvVehiclePicture = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_picture, "field 'mRcvVehiclePicture'", RecyclerView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'mTvColor'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'mTvType'", TextView.class);
    target.mEtPeopleNumber = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'mEtPeopleNumber'", EditText.class);
    target.mLayoutPeopleNumber = Utils.findRequiredViewAsType(source, R.id.layout_people_number, "field 'mLayoutPeopleNumber'", LinearLayout.class);
    target.mEtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'mEtEnterpriseName'", EditText.class);
    target.mLayoutEnterpriseName = Utils.findRequiredViewAsType(source, R.id.layout_enterprise_name, "field 'mLayoutEnterpriseName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_license_front, "field 'mIvLicenseFront' and method 'onClick'");
    target.mIvLicenseFront = Utils.castView(view, R.id.iv_license_front, "field 'mIvLicenseFront'", ImageView.class);
    ivLicenseFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license_reverse, "field 'mIvLicenseReverse' and method 'onClick'");
    target.mIvLicenseReverse = Utils.castView(view, R.id.iv_license_reverse, "field 'mIvLicenseReverse'", ImageView.class);
    ivLicenseReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'mTvVehicleNumber'", TextView.class);
    target.mEtCurbWeight = Utils.findRequiredViewAsType(source, R.id.et_curb_weight, "field 'mEtCurbWeight'", EditText.class);
    target.mLayoutCurbWeight = Utils.findRequiredViewAsType(source, R.id.layout_curb_weight, "field 'mLayoutCurbWeight'", LinearLayout.class);
    target.mEtLoadWeight = Utils.findRequiredViewAsType(source, R.id.et_load_weight, "field 'mEtLoadWeight'", EditText.class);
    target.mLayoutLoadWeight = Utils.findRequiredViewAsType(source, R.id.layout_load_weight, "field 'mLayoutLoadWeight'", LinearLayout.class);
    // The divider lines are bound as plain View, so no cast is made and any view type in the
    // layout is accepted.
    target.mLine1 = Utils.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    // The four layout rows are clickable but have no field in the activity; the lookup only serves
    // to set the onClick listener.
    view = Utils.findRequiredView(source, R.id.layout_vehicle_type, "method 'onClick'");
    layoutVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vehicle_color, "method 'onClick'");
    layoutVehicleColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vehicle_number, "method 'onClick'");
    layoutVehicleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleBindActivity target = this.target;
    // A second unbind() call throws rather than failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a call made while clearing is running
    // would also see the bindings as cleared.
    this.target = null;

    target.mTvRight = null;
    target.mIvVehicle = null;
    target.mRcvVehiclePicture = null;
    target.mTvBrand = null;
    target.mTvColor = null;
    target.mTvType = null;
    target.mEtPeopleNumber = null;
    target.mLayoutPeopleNumber = null;
    target.mEtEnterpriseName = null;
    target.mLayoutEnterpriseName = null;
    target.mIvLicenseFront = null;
    target.mIvLicenseReverse = null;
    target.mTvVehicleNumber = null;
    target.mEtCurbWeight = null;
    target.mLayoutCurbWeight = null;
    target.mEtLoadWeight = null;
    target.mLayoutLoadWeight = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLine3 = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and the view may outlive it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivVehicleView.setOnClickListener(null);
    ivVehicleView = null;
    ivLicenseFrontView.setOnClickListener(null);
    ivLicenseFrontView = null;
    ivLicenseReverseView.setOnClickListener(null);
    ivLicenseReverseView = null;
    layoutVehicleTypeView.setOnClickListener(null);
    layoutVehicleTypeView = null;
    layoutVehicleColorView.setOnClickListener(null);
    layoutVehicleColorView = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
    layoutVehicleNumberView.setOnClickListener(null);
    layoutVehicleNumberView = null;

    // The base class is cleared last, in the reverse order of the constructor.
    super.unbind();
  }
}
