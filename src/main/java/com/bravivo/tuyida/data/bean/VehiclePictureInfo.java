/*
 * Holds one vehicle picture: its own ID, the owning vehicle's ID, a name and a URL. The record can
 * travel in a Parcel, either alone or as an element of VehicleInfo's picture list.
 * VehicleInfo.getVehiclePictureList reads only the URL.
 */
package com.bravivo.tuyida.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VehiclePictureInfo implements Parcelable {
    private String pictureUID;
    private String vehicleUID;
    private String picName;
    private String picUrl;
    public String getPictureUID() {
        return pictureUID;
    }

    public void setPictureUID(String pictureUID) {
        this.pictureUID = pictureUID;
    }

    public String getVehicleUID() {
        return vehicleUID;
    }

    public void setVehicleUID(String vehicleUID) {
        this.vehicleUID = vehicleUID;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * VehicleInfo passes this creator to createTypedArrayList to rebuild each picture element.
     */
    public static final Creator<VehiclePictureInfo> CREATOR = new Creator<VehiclePictureInfo>() {
        @Override
        public VehiclePictureInfo createFromParcel(Parcel source) {
            return new VehiclePictureInfo(source);
        }

        @Override
        public VehiclePictureInfo[] newArray(int size) {
            return new VehiclePictureInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in a fixed order, and the Parcel constructor must read them
        // back in that same order.
        dest.writeString(this.pictureUID);
        dest.writeString(this.vehicleUID);
        dest.writeString(this.picName);
        dest.writeString(this.picUrl);
    }

    public VehiclePictureInfo() {
    }

    protected VehiclePictureInfo(Parcel in) {
        this.pictureUID = in.readString();
        this.vehicleUID = in.readString();
        this.picName = in.readString();
        this.picUrl = in.readString();
    }
}
