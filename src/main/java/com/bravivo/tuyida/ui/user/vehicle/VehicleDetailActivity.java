/*
 * Shows the details of one vehicle, whose uid arrives in the launching intent and is passed to the
 * presenter's getVehicleDetail. The presenter then fills the screen through the view methods. The
 * text setters fill the plate, color, brand, type and company fields. The listener setters attach
 * the edit, unbind and license-image click handlers. The loading methods toggle a dialog and a
 * progress bar. The two description rows are shared: setNumberOfPeople hides the second row, while
 * setNuclearMass shows it again, so the call made last decides the layout. A RefreshMine event
 * reloads the same uid.
 */
package com.bravivo.tuyida.ui.user.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravivo.tuyida.R;
import com.bravivo.tuyida.common.base.BaseActivity;
import com.bravivo.tuyida.common.eventbus.MyEvent;
import com.bravivo.tuyida.common.imageloader.ImageLoaderHelper;
import com.bravivo.tuyida.common.utils.DialogHelper;
import com.bravivo.tuyida.di.component.ActivityComponent;
import com.bravivo.tuyida.mvp.contract.vehiclebind.VehicleBindContract;
import com.bravivo.tuyida.mvp.presenter.vehiclebind.VehicleDetailPresenter;
import com.bravivo.tuyida.ui.widget.ImageBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆详情界面
 */
public class VehicleDetailActivity extends BaseActivity<VehicleDetailPresenter> implements VehicleBindContract.VehicleDetailView {
    /**
     * Extra key that startThis writes the uid under and init reads it back from; both sides must
     * use this same key.
     */
    private static final String INTENT_VEHICLE_UID = "intent_vehicle_uid";

    /**
     * Starts the screen for one vehicle uid and returns no result.
     */
    public static void startThis(Context mContext,String vehicleUid) {
        Intent intent = new Intent(mContext, VehicleDetailActivity.class);
        intent.putExtra(INTENT_VEHICLE_UID,vehicleUid);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_plate_color_data)
    TextView tvPlateColorData;
    @BindView(R.id.tv_brand_data)
    TextView tvBrandData;
    @BindView(R.id.tv_vehicle_type_data)
    TextView tvVehicleTypeData;
    @BindView(R.id.tv_vehicle_desc1_data)
    TextView tvVehicleDesc1Data;
    @BindView(R.id.tv_vehicle_desc2_data)
    TextView tvVehicleDesc2Data;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_data)
    TextView tvCompanyData;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_vehicle_pic)
    TextView tvVehiclePic;
    @BindView(R.id.layout_vehicle_pic)
    LinearLayout layoutVehiclePic;
    @BindView(R.id.scroll_vehicle_pic)
    HorizontalScrollView scrollVehiclePic;
    @BindView(R.id.tv_vehicle_desc1)
    TextView tvVehicleDesc1;
    @BindView(R.id.tv_vehicle_desc2)
    TextView tvVehicleDesc2;
    @BindView(R.id.iv_license_front)
    ImageView ivLicenseFront;
    @BindView(R.id.iv_license_back)
    ImageView ivLicenseBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Uid read once in init and reused by onEvent to reload; it is null if the activity was
     * started without the extra.
     */
    private String mUid;
    /**
     * Holds only the most recent dialog from showLoading, so dismissLoading can close only that
     * one.
     */
    private MaterialDialog mLoadDialog;

    @Override
    protected int setupLayout() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    protected String setupTitle() {
        return getString(R.string.title_vehicle_detail);
    }

    @Override
    protected void setupInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        mUid = getIntent().getStringExtra(INTENT_VEHICLE_UID);
        mPresenter.getVehicleDetail(mUid);
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and replaces the stored reference.
        mLoadDialog = DialogHelper.showLoadingDialog(this);
    }

    @Override
    public void dismissLoading() {
        // The null check covers dismissLoading running before any showLoading, and isShowing skips
        // a dialog that is already closed.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * This and the next three setters only attach handlers; the click behavior itself comes from
     * the presenter.
     */
    @Override
    public void setOnClickEditListener(View.OnClickListener listener) {
        ivEdit.setOnClickListener(listener);
    }

    @Override
    public void setOnClickUnBindListener(View.OnClickListener listener) {
        tvUnbind.setOnClickListener(listener);
    }

    @Override
    public void setOnFrontImgClickListener(View.OnClickListener onClickListener) {
        ivLicenseFront.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnBackImgClickListener(View.OnClickListener onClickListener) {
        ivLicenseBack.setOnClickListener(onClickListener);
    }

    @Override
    public void setPlate(String plate) {
        tvPlate.setText(plate);
    }

    @Override
    public void setPlateColor(String plateColor) {
        tvPlateColorData.setText(plateColor);
    }

    @Override
    public void setVehicleBrand(String brand) {
        tvBrandData.setText(brand);
    }

    @Override
    public void setVehicleType(String vehicleType) {
        tvVehicleTypeData.setText(vehicleType);
    }

    @Override
    public void setNumberOfPeople(String number) {
        // Passenger layout uses only the first row: it hides the second value and its label, then
        // relabels the first row.
        tvVehicleDesc1Data.setText(number);
        tvVehicleDesc2Data.setVisibility(View.GONE);
        tvVehicleDesc2.setVisibility(View.GONE);
        tvVehicleDesc1.setText(R.string.vehicle_number_of_people_1);
    }

    @Override
    public void setEquipmentQuality(String quality) {
        // Leaves the second row's visibility untouched, so it shows only after setNuclearMass
        // runs.
        tvVehicleDesc1Data.setText(quality);
        tvVehicleDesc1.setText(R.string.vehicle_equipment_quality_1);
    }

    @Override
    public void setNuclearMass(String mass) {
        tvVehicleDesc2Data.setText(mass);
        // Shows the second row again, undoing the hiding done by setNumberOfPeople.
        tvVehicleDesc2Data.setVisibility(View.VISIBLE);
        tvVehicleDesc2.setVisibility(View.VISIBLE);
        tvVehicleDesc2.setText(R.string.vehicle_nuclear_mass_1);
    }

    @Override
    public void setLicensePic(String front, String back) {
        // Front and back images load independently through the shared ImageLoaderHelper instance.
        ImageLoaderHelper.getInstance().showImageDefault(ivLicenseFront, front);
        ImageLoaderHelper.getInstance().showImageDefault(ivLicenseBack, back);
    }

    @Override
    public void setVehiclePic(List<String> pics) {
        // A null or empty list hides the label and scroller and returns early, leaving any earlier
        // thumbnails inside the hidden layout.
        if (pics == null || pics.size() <= 0) {
            tvVehiclePic.setVisibility(View.GONE);
            scrollVehiclePic.setVisibility(View.GONE);
            return;
        }

        // Clears old thumbnails first so repeated calls, such as after a RefreshMine reload, do
        // not stack duplicates.
        layoutVehiclePic.removeAllViews();
        tvVehiclePic.setVisibility(View.VISIBLE);
        scrollVehiclePic.setVisibility(View.VISIBLE);

        for (int i = 0; i < pics.size(); i++) {
            // Copies the loop index into a final local for the listener, so tapping the third
            // thumbnail opens the browser at index 2.
            final int item = i;
            ImageView imageView = createVehiclePicView();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires pics to be an ArrayList at runtime; any other List type
                    // fails with ClassCastException on tap.
                    ImageBrowserActivity.startActivity(mContext, (ArrayList<String>)pics, item);
                }
            });
            layoutVehiclePic.addView(imageView);
            // The view is added before loading starts, and ic_img_default shows until the image
            // arrives.
            ImageLoaderHelper.getInstance().showImageHasPlaceholder(imageView, R.mipmap.ic_img_default, pics.get(i));
        }
    }

    @Override
    public void setTitleBgColor(int color) {
        layoutTitle.setBackgroundColor(color);
    }

    @Override
    public void setTitleFontColor(int color) {
        // The title color applies to both the plate text and the unbind text.
        tvPlate.setTextColor(color);
        tvUnbind.setTextColor(color);
    }

    @Override
    public void setCompany(String company) {
        // Makes the company label and value visible only when the presenter calls this method.
        tvCompany.setVisibility(View.VISIBLE);
        tvCompanyData.setVisibility(View.VISIBLE);
        tvCompanyData.setText(company);
        // A TextView must be selected before its text will scroll as a marquee, if its layout
        // enables marquee.
        tvCompanyData.setSelected(true);
    }

    /**
     * Reloads the same vehicle with the stored uid whenever a RefreshMine event arrives.
     */
    @Subscribe
    public void onEvent(MyEvent.RefreshMine event) {
        mPresenter.getVehicleDetail(mUid);
    }

    /**
     * Builds one square thumbnail whose side comes from item_vehicle_detail_pic_height_and_width,
     * with a dp8 right margin before the next one.
     */
    private ImageView createVehiclePicView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getDimension returns pixels as a float, which the int cast truncates.
        int widthAndHeight = (int) getResources().getDimension(R.dimen.item_vehicle_detail_pic_height_and_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
        int margin = (int) getResources().getDimension(R.dimen.dp8);
        layoutParams.setMargins(0, 0, margin, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
