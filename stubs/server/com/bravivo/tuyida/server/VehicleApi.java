/* Part of the replacement server (stubs/server): the Vehicle/* endpoints (bound vehicles with photos, brands). */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import com.bravivo.tuyida.server.ReplacementServer.Auth;
import com.bravivo.tuyida.server.ReplacementServer.Fail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.bravivo.tuyida.server.ReplacementServer.editResult;

final class VehicleApi {

    private static final class Picture {
        String pictureUID;
        String picName;
        String path;
    }

    private static final class Vehicle {
        String vehicleUID;
        String userUID;
        String vehicleClasses;
        String vehicleNo;
        int plateColorCode;
        String vehicleTypeCode;
        String vehicleOwner;
        String brand;
        String curbWeight;
        String loadWeight;
        int totalPassenger;
        String engineNo;
        String vinNo;
        String licenseOriginal;
        String licenseCopy;
        String registerTime;
        final List<Picture> pictures = new ArrayList<>();
    }

    private final Store store;
    /** Bound vehicles by vehicleUID, in binding order. Unbinding removes the record. */
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    private final List<JSONObject> brands = new ArrayList<>();

    VehicleApi(ReplacementServer server) {
        store = server.store;
        for (Object item : Store.seedArray("brands.json")) {
            JSONObject brand = (JSONObject) item;
            brand.put("logo", store.seedImage("brand_" + brand.getString("brandUID") + ".png",
                    brand.getString("color"), 96, 96));
            brands.add(brand);
        }
        server.route("Vehicle/IsVehicleBound", Auth.REQUIRED, this::isBound);
        server.route("Vehicle/IsVehicleNOExists", Auth.REQUIRED, this::plateExists);
        server.route("Vehicle/GetVehicleBrandInfoList", Auth.NONE, this::brandList);
        server.route("Vehicle/GetVehicleInfoList", Auth.REQUIRED, this::vehicleList);
        server.route("Vehicle/GetVehicleInfo", Auth.REQUIRED, this::vehicleDetail);
        server.route("Vehicle/SaveVehicleInfo", Auth.REQUIRED, this::save);
        server.route("Vehicle/UnbindVehicleInfo", Auth.REQUIRED, this::unbind);
    }

    private Object isBound(Req req) {
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.userUID.equals(req.user.uid)) {
                return true;
            }
        }
        return false;
    }

    /** True when any user has this plate bound. */
    private Object plateExists(Req req) {
        return findByPlate(req.need("VehicleNo", "车牌号不能为空")) != null;
    }

    private Object brandList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject brand : brands) {
            JSONObject json = new JSONObject(true);
            json.put("brand", brand.getString("brand"));
            json.put("orderNo", brand.getIntValue("orderNo"));
            json.put("brandLogo", Store.fileName(brand.getString("logo")));
            json.put("brandLogoUrl", store.url(brand.getString("logo")));
            list.add(json);
        }
        return list;
    }

    /** The caller's vehicles of VehicleClasses; null when there are none (the client then shows "尚无绑定车辆"). */
    private Object vehicleList(Req req) {
        String vehicleClasses = req.need("VehicleClasses", "车辆类别不能为空");
        List<JSONObject> list = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.userUID.equals(req.user.uid) && vehicle.vehicleClasses.equals(vehicleClasses)) {
                list.add(vehicleInfo(vehicle));
            }
        }
        return list.isEmpty() ? null : list;
    }

    private Object vehicleDetail(Req req) {
        return vehicleInfo(own(req, req.param("VehicleUID")));
    }

    /**
     * Multipart: DataValue (a VehicleInfo JSON object), VehicleLicenseOriginal, VehicleLicenseCopy, VehiclePic0..n.
     * Without vehicleUID it binds a new vehicle; with it, it updates the caller's vehicle, keeping the licence
     * photos that are not replaced and the pictures still listed in vehiclePictrueInfoList. Failures go in the
     * envelope, because the client treats any EditResult as success here.
     */
    private Object save(Req req) {
        if (req.bean.isEmpty()) {
            throw new Fail("车辆信息不能为空");
        }
        String vehicleUID = req.beanString("vehicleUID");
        boolean create = vehicleUID == null || vehicleUID.isEmpty();
        Vehicle vehicle = create ? new Vehicle() : own(req, vehicleUID);
        String vehicleClasses = create ? req.beanString("vehicleClasses") : vehicle.vehicleClasses;
        String vehicleNo = req.beanString("vehicleNo");
        String vehicleTypeCode = req.beanString("vehicleTypeCode");
        if (!"1".equals(vehicleClasses) && !"2".equals(vehicleClasses)) {
            throw new Fail("车辆类别不正确");
        }
        if (vehicleNo == null || vehicleNo.isEmpty()) {
            throw new Fail("车牌号不能为空");
        }
        vehicleNo = vehicleNo.toUpperCase(Locale.ROOT);
        Vehicle sameNo = findByPlate(vehicleNo);
        if (sameNo != null && sameNo != vehicle) {
            throw new Fail("提交失败，当前车辆已绑定");
        }
        if (!"10".equals(vehicleTypeCode) && !"20".equals(vehicleTypeCode)) {
            throw new Fail("车辆类型不正确");
        }
        Req.Upload original = req.files.get("VehicleLicenseOriginal");
        Req.Upload copy = req.files.get("VehicleLicenseCopy");
        if (create && (original == null || copy == null)) {
            throw new Fail("请上传行驶证正本和副本照片");
        }

        if (create) {
            vehicle.vehicleUID = Store.newId();
            vehicle.userUID = req.user.uid;
            vehicle.vehicleClasses = vehicleClasses;
            vehicle.registerTime = Store.now();
            vehicles.put(vehicle.vehicleUID, vehicle);
        }
        String folder = "vehicle/" + vehicle.vehicleUID;
        vehicle.vehicleNo = vehicleNo;
        vehicle.plateColorCode = intValue(req.bean.get("plateColorCode"));
        vehicle.vehicleTypeCode = vehicleTypeCode;
        vehicle.vehicleOwner = req.beanString("vehicleOwner");
        vehicle.brand = req.beanString("brand");
        vehicle.curbWeight = req.beanString("curbWeight");
        vehicle.loadWeight = req.beanString("loadWeight");
        vehicle.totalPassenger = intValue(req.bean.get("totalPassenger"));
        vehicle.engineNo = req.beanString("engineNo");
        vehicle.vinNo = req.beanString("vinNo");
        if (original != null) {
            store.files.remove(vehicle.licenseOriginal);
            vehicle.licenseOriginal = store.saveUpload(folder, original);
        }
        if (copy != null) {
            store.files.remove(vehicle.licenseCopy);
            vehicle.licenseCopy = store.saveUpload(folder, copy);
        }
        if (!create) {
            Set<String> kept = new HashSet<>();
            Object listed = req.bean.get("vehiclePictrueInfoList");
            if (listed instanceof JSONArray) {
                for (Object item : (JSONArray) listed) {
                    if (item instanceof JSONObject) {
                        kept.add(((JSONObject) item).getString("pictureUID"));
                        kept.add(((JSONObject) item).getString("picUrl"));
                    }
                }
            }
            for (Iterator<Picture> it = vehicle.pictures.iterator(); it.hasNext(); ) {
                Picture picture = it.next();
                if (!kept.contains(picture.pictureUID) && !kept.contains(store.url(picture.path))) {
                    store.files.remove(picture.path);
                    it.remove();
                }
            }
        }
        for (Map.Entry<String, Req.Upload> part : req.files.entrySet()) {
            if (part.getKey().toLowerCase(Locale.ROOT).startsWith("vehiclepic")) {
                Picture picture = new Picture();
                picture.pictureUID = Store.newId();
                picture.picName = part.getValue().fileName;
                picture.path = store.saveUpload(folder, part.getValue());
                vehicle.pictures.add(picture);
            }
        }
        return editResult(true, create ? "绑定成功" : "修改成功");
    }

    private Object unbind(Req req) {
        Vehicle vehicle = vehicles.get(req.param("VehicleUID"));
        if (vehicle == null || !vehicle.userUID.equals(req.user.uid)) {
            return editResult(false, "车辆不存在");
        }
        vehicles.remove(vehicle.vehicleUID);
        store.files.remove(vehicle.licenseOriginal);
        store.files.remove(vehicle.licenseCopy);
        for (Picture picture : vehicle.pictures) {
            store.files.remove(picture.path);
        }
        return editResult(true, "解绑成功");
    }

    private Vehicle own(Req req, String vehicleUID) {
        Vehicle vehicle = vehicleUID == null ? null : vehicles.get(vehicleUID);
        if (vehicle == null || !vehicle.userUID.equals(req.user.uid)) {
            throw new Fail("车辆不存在");
        }
        return vehicle;
    }

    private Vehicle findByPlate(String vehicleNo) {
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.vehicleNo.equalsIgnoreCase(vehicleNo.trim())) {
                return vehicle;
            }
        }
        return null;
    }

    private JSONObject vehicleInfo(Vehicle vehicle) {
        JSONObject json = new JSONObject(true);
        json.put("vehicleUID", vehicle.vehicleUID);
        json.put("userUID", vehicle.userUID);
        json.put("vehicleClasses", vehicle.vehicleClasses);
        json.put("vehicleClassesName", "1".equals(vehicle.vehicleClasses) ? "个人车辆" : "企业车辆");
        json.put("vehicleNo", vehicle.vehicleNo);
        json.put("plateColorCode", vehicle.plateColorCode);
        json.put("vehicleTypeCode", vehicle.vehicleTypeCode);
        json.put("vehicleOwner", vehicle.vehicleOwner);
        json.put("brand", vehicle.brand);
        json.put("curbWeight", vehicle.curbWeight);
        json.put("loadWeight", vehicle.loadWeight);
        json.put("totalPassenger", vehicle.totalPassenger);
        json.put("engineNo", vehicle.engineNo);
        json.put("vinNo", vehicle.vinNo);
        json.put("vehicleLicenseOriginal", Store.fileName(vehicle.licenseOriginal));
        json.put("vehicleLicenseOriginalUrl", store.url(vehicle.licenseOriginal));
        json.put("vehicleLicenseCopy", Store.fileName(vehicle.licenseCopy));
        json.put("vehicleLicenseCopyUrl", store.url(vehicle.licenseCopy));
        json.put("status", 1);
        json.put("registerTime", vehicle.registerTime);
        List<JSONObject> pictures = new ArrayList<>();
        for (Picture picture : vehicle.pictures) {
            JSONObject pic = new JSONObject(true);
            pic.put("pictureUID", picture.pictureUID);
            pic.put("vehicleUID", vehicle.vehicleUID);
            pic.put("picName", picture.picName);
            pic.put("picUrl", store.url(picture.path));
            pictures.add(pic);
        }
        json.put("vehiclePictrueInfoList", pictures);
        return json;
    }

    private static int intValue(Object value) {
        try {
            return value == null ? 0 : TypeUtils.castToInt(value);
        } catch (RuntimeException e) {
            throw new Fail("车辆信息格式不正确");
        }
    }
}
