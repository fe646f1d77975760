/*
 * Contracts for binding vehicles: listing vehicles by type, showing and unbinding one vehicle,
 * picking a brand, and submitting or editing a vehicle with its photos. The views are mostly
 * passive setters that the presenter fills field by field. Several views also hand over
 * click-listener slots, so the button logic sits with the presenter.
 */
package com.bravivo.tuyida.mvp.contract.vehiclebind;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivo.tuyida.common.base.BasePresenter;
import com.bravivo.tuyida.common.base.BaseView;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.type.VehicleType;

import java.io.File;
import java.util.List;

public interface VehicleBindContract {

	interface VehicleView extends BaseView {

		void showVehicles(List<VehicleInfo> vehicleInfoList);

		void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener);

		void hideRefresh();

		Context getMyContext();
	}

	interface VehiclePresenter extends BasePresenter<VehicleView> {
		void getVehicleListByType(@VehicleType int type);
	}

	/**
	 * The detail screen is filled piece by piece: plate colours and text, ownership and
	 * specification strings, and photo paths given as String values rather than files.
	 */
	interface VehicleDetailView extends BaseView {

		/**
		 * 设置车牌的背景颜色
		 *
		 * @param color
		 */
		void setTitleBgColor(int color);

		/**
		 * 设置车牌字体的颜色
		 *
		 * @param color
		 */
		void setTitleFontColor(int color);

		/**
		 * 设置车牌号
		 *
		 * @param plateNumber
		 */
		void setPlate(String plateNumber);

		/**
		 * 设置公司
		 *
		 * @param company
		 */
		void setCompany(String company);

		/**
		 * 设置车类型
		 *
		 * @param vehicleType
		 */
		void setVehicleType(String vehicleType);

		/**
		 * 设置品牌型号
		 *
		 * @param vehicleBrand
		 */
		void setVehicleBrand(String vehicleBrand);

		/**
		 * 设置额定人数
		 *
		 * @param numberOfPeople
		 */
		void setNumberOfPeople(String numberOfPeople);

		/**
		 * 设置核载质量
		 *
		 * @param nuclearMass
		 */
		void setNuclearMass(String nuclearMass);

		/**
		 * 设置整备质量
		 *
		 * @param equipmentQuality
		 */
		void setEquipmentQuality(String equipmentQuality);

		/**
		 * 设置行驶证照片
		 *
		 * @param front 正面
		 * @param back  反面
		 */
		void setLicensePic(String front, String back);

		/**
		 * 设置车辆照片
		 *
		 * @param imagePathList
		 */
		void setVehiclePic(List<String> imagePathList);


		/**
		 * Progress display is driven by separate show and hide calls, not by the field setters.
		 */
		void showProgress();


		void hideProgress();

		void setPlateColor(String plateColor);

		void setOnBackImgClickListener(View.OnClickListener onBackImgClickListener);

		void setOnFrontImgClickListener(View.OnClickListener onFrontImgClickListener);

		/**
		 * The edit and unbind buttons are handed to the presenter as listener slots, like the
		 * licence image clicks above.
		 */
		public void setOnClickEditListener(View.OnClickListener onClickListener);

		public void setOnClickUnBindListener(View.OnClickListener onClickListener);
	}

	interface VehicleDetailPresenter extends BasePresenter<VehicleDetailView> {

		void getVehicleDetail(String vehicleId);

		/**
		 * Unbinding needs the vehicle class string as well as the id.
		 */
		void unBindVehicle(String vehicleId, String vehicleClasses);

	}

	interface BrandView extends BaseView {
		void showBrandList(List<VehicleBrandInfo> brands);
	}

	interface BrandPresenter extends BasePresenter<BrandView> {
		void getBrandList();
	}

	interface SubmitVehicleView extends BaseView {

		void vehicleBindState(boolean isBinding);

		void submitVehicleSuccess(EditResult result);
	}

	interface SubmitVehiclePresenter extends BasePresenter<SubmitVehicleView> {

		/**
		 * The vehicle data goes as one JSON string, with the two licence photos and a list of
		 * other image files as separate File arguments; editVehicle takes the same shape.
		 */
		void submitVehicle(String infoJson, File vehicleLicense01, File vehicleLicense02, List<File> files);
		void editVehicle(String infoJson, File vehicleLicense01, File vehicleLicense02, List<File> files);
		/**
		 * Checks by vehicle number and answers through vehicleBindState(boolean) on the view.
		 */
		void vehicleBindState(String vehicleNo);
	}
}
