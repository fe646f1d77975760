/*
 * Holds one user's position fix: the user id, the receive time, longitude and latitude, plus the
 * partKey and clientMachineCode2 strings, each with a plain getter and setter. The four position
 * fields are public, so they can also be set directly without the setters.
 */
package com.bravivo.tuyida.data.bean;

import java.util.Date;

public class AcqUserGpsInfo {

    // region acqUserGpsInfo 返回实体数据

    public String userUID;          //当前位置用户GUID
    public Date recvTime;           //当前位置时间
    /**
     * Longitude and latitude default to 0.0 if never set, so an unset fix reads the same as the
     * point (0, 0).
     */
    public double longitude;        //当前位置经度
    public double latitude;         //当前位置纬度
    private String partKey;              //所属企业的GUID
    private String clientMachineCode2;   //客户移动设备的机器码


    public String getUserUID() {
        return userUID;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    public Date getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(Date recvTime) {
        this.recvTime = recvTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPartKey() {
        return partKey;
    }

    public void setPartKey(String partKey) {
        this.partKey = partKey;
    }

    public String getClientMachineCode2() {
        return clientMachineCode2;
    }

    public void setClientMachineCode2(String clientMachineCode2) {
        this.clientMachineCode2 = clientMachineCode2;
    }

    // endregion
}
