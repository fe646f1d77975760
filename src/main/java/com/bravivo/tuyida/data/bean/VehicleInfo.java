/*
 * Holds one vehicle's record, turns its coded fields into display text and colors, and carries the
 * record between Android components as a Parcelable. The plate color code drives three outputs:
 * the color label, the plate font color and the tag color. The type code drives the type label,
 * and the picture list is reduced to its URLs. writeToParcel and the Parcel constructor must list
 * the same fields in the same order with the same read/write types. The nested picture list is
 * written with writeTypedList and rebuilt through VehiclePictureInfo.CREATOR.
 */
package com.bravivo.tuyida.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import com.bravivo.tuyida.R;
import com.bravivo.tuyida.TuyidaApplication;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfo implements Parcelable {
    /**
     * Required by Parcelable so the framework can rebuild instances; each record is recreated
     * through the protected Parcel constructor below.
     */
    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel source) {
            return new VehicleInfo(source);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them.
            return new VehicleInfo[size];
        }
    };
    /**
     * vehicleClasses   车辆类别,1：个人车辆
     * plateColorCode   车牌颜色代码,1:蓝色 2:黄色 3:黑色 4:白色 其他值:其他
     * vehicleTypeCode  车辆类型代码,10:客车 20:货车
     */
    private String vehicleUID;
    private String userUID;
    private String vehicleClasses;
    private String vehicleClassesName;
    private String vehicleNo;
    /**
     * Held as an int and matched with switch, whereas the class and type codes are Strings
     * compared with equals, so a maintainer must keep each field's type when adding cases.
     */
    private int plateColorCode;
    private String vehicleTypeCode;
    private String vehicleOwner;
    private String brand;
    private String curbWeight;
    private String loadWeight;
    private int totalPassenger;
    private String engineNo;
    private String vinNo;
    private String vehicleLicenseOriginal;
    private String vehicleLicenseOriginalUrl;
    private String vehicleLicenseCopy;
    private String vehicleLicenseCopyUrl;
    private int status;
    private String registerTime;

    /**
     * Stays null until set or read from a parcel, which is why getVehiclePictureList checks for
     * null before iterating.
     */
    private List<VehiclePictureInfo> vehiclePictrueInfoList;

    /**
     * Builds a new list on every call, in the same order as the picture records. A null or empty
     * picture list gives an empty list rather than null. A record whose URL is null adds a null
     * entry.
     */
    public List<String> getVehiclePictureList(){
        List<String> pics=new ArrayList<>();
        if(vehiclePictrueInfoList!=null&&vehiclePictrueInfoList.size()>0){
            for (VehiclePictureInfo picInfo : vehiclePictrueInfoList) {
                pics.add(picInfo.getPicUrl());
            }
        }
        return pics;
    }

    /**
     * Precondition: vehicleClasses must be non-null, because equals is called on the field itself;
     * "1" marks a personal vehicle per the field notes.
     */
    public boolean isPersonal(){
        return vehicleClasses.equals("1");
    }

    /**
     * The constant is written first in equals, so a null type code gives "" instead of throwing;
     * any code other than "10" or "20" also gives "".
     */
    public String getStringVehicleType(){
        String type="";
        if("10".equals(vehicleTypeCode)){
            type = "客车";
        }else if("20".equals(vehicleTypeCode)){
            type = "货车";
        }
        return type;
    }
    /**
     * Any int outside 1 to 4 gives "其他". This includes 0, which is the value of an unset field
     * after the no-arg constructor.
     */
    public String getStringColor(){
        String color="";
        switch (plateColorCode){
            case 1:color = "蓝色"; break;
            case 2:color = "黄色"; break;
            case 3:color = "黑色"; break;
            case 4:color = "白色"; break;
            default:color = "其他";break;
        }
        return color;
    }
    /**
     * 字体颜色
     */
    public int getPlateFontColor(){
        int fontColor;
        switch (plateColorCode){
            case 2:
            case 4:
                fontColor = ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.black);
                break;
            default:
                fontColor = ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.white);
                break;
        }
        return fontColor;
    }
    /**
     * 标签颜色
     */
    public int getTagColor(){
        int tagColor;
        switch (plateColorCode){
            case 1:
                tagColor =ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.plate_blue);
                break;
            case 2:
                tagColor =ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.plate_yellow);
                break;
            case 3:
                tagColor =ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.black);
                break;
            case 4:
                tagColor =ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.plate_white);
                break;
            default:
                tagColor =ContextCompat.getColor(TuyidaApplication.getInstance(),R.color.plate_other);
                break;
        }
        return tagColor;
    }

    public String getVehicleUID() {
        return vehicleUID;
    }

    public void setVehicleUID(String vehicleUID) {
        this.vehicleUID = vehicleUID;
    }

    public String getUserUID() {
        return userUID;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    public String getVehicleClasses() {
        return vehicleClasses;
    }

    public void setVehicleClasses(String vehicleClasses) {
        this.vehicleClasses = vehicleClasses;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public int getPlateColorCode() {
        return plateColorCode;
    }

    public void setPlateColorCode(int plateColorCode) {
        this.plateColorCode = plateColorCode;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public int getTotalPassenger() {
        return totalPassenger;
    }

    public void setTotalPassenger(int totalPassenger) {
        this.totalPassenger = totalPassenger;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVehicleLicenseOriginal() {
        return vehicleLicenseOriginal;
    }

    public void setVehicleLicenseOriginal(String vehicleLicenseOriginal) {
        this.vehicleLicenseOriginal = vehicleLicenseOriginal;
    }

    public String getVehicleLicenseOriginalUrl() {
        return vehicleLicenseOriginalUrl;
    }

    public void setVehicleLicenseOriginalUrl(String vehicleLicenseOriginalUrl) {
        this.vehicleLicenseOriginalUrl = vehicleLicenseOriginalUrl;
    }

    public String getVehicleLicenseCopy() {
        return vehicleLicenseCopy;
    }

    public void setVehicleLicenseCopy(String vehicleLicenseCopy) {
        this.vehicleLicenseCopy = vehicleLicenseCopy;
    }

    public String getVehicleLicenseCopyUrl() {
        return vehicleLicenseCopyUrl;
    }

    public void setVehicleLicenseCopyUrl(String vehicleLicenseCopyUrl) {
        this.vehicleLicenseCopyUrl = vehicleLicenseCopyUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public List<VehiclePictureInfo> getVehiclePictrueInfoList() {
        return vehiclePictrueInfoList;
    }

    public void setVehiclePictrueInfoList(List<VehiclePictureInfo> vehiclePictrueInfoList) {
        this.vehiclePictrueInfoList = vehiclePictrueInfoList;
    }

    public String getVehicleClassesName() {
        return vehicleClassesName;
    }

    public void setVehicleClassesName(String vehicleClassesName) {
        this.vehicleClassesName = vehicleClassesName;
    }

    /**
     * Leaves the int fields at 0 and the references at null, so isPersonal throws until
     * vehicleClasses is set.
     */
    public VehicleInfo() {
    }

    @Override
    public int describeContents() {
        // 0 means the flattened record contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleUID);
        dest.writeString(this.userUID);
        dest.writeString(this.vehicleClasses);
        dest.writeString(this.vehicleClassesName);
        dest.writeString(this.vehicleNo);
        dest.writeInt(this.plateColorCode);
        dest.writeString(this.vehicleTypeCode);
        dest.writeString(this.vehicleOwner);
        dest.writeString(this.brand);
        dest.writeString(this.curbWeight);
        dest.writeString(this.loadWeight);
        dest.writeInt(this.totalPassenger);
        dest.writeString(this.engineNo);
        dest.writeString(this.vinNo);
        dest.writeString(this.vehicleLicenseOriginal);
        dest.writeString(this.vehicleLicenseOriginalUrl);
        dest.writeString(this.vehicleLicenseCopy);
        dest.writeString(this.vehicleLicenseCopyUrl);
        dest.writeInt(this.status);
        dest.writeString(this.registerTime);
        // Each picture record is flattened by its own writeToParcel. A null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(this.vehiclePictrueInfoList);
    }

    /**
     * Reads must mirror writeToParcel exactly. A field added or moved on one side only would shift
     * every later value, for example making plateColorCode read bytes written for another field.
     */
    protected VehicleInfo(Parcel in) {
        this.vehicleUID = in.readString();
        this.userUID = in.readString();
        this.vehicleClasses = in.readString();
        this.vehicleClassesName = in.readString();
        this.vehicleNo = in.readString();
        this.plateColorCode = in.readInt();
        this.vehicleTypeCode = in.readString();
        this.vehicleOwner = in.readString();
        this.brand = in.readString();
        this.curbWeight = in.readString();
        this.loadWeight = in.readString();
        this.totalPassenger = in.readInt();
        this.engineNo = in.readString();
        this.vinNo = in.readString();
        this.vehicleLicenseOriginal = in.readString();
        this.vehicleLicenseOriginalUrl = in.readString();
        this.vehicleLicenseCopy = in.readString();
        this.vehicleLicenseCopyUrl = in.readString();
        this.status = in.readInt();
        this.registerTime = in.readString();
        // Rebuilds each element with VehiclePictureInfo.CREATOR, which matches the typed write
        // above.
        this.vehiclePictrueInfoList = in.createTypedArrayList(VehiclePictureInfo.CREATOR);
    }
}
