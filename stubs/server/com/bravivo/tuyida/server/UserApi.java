/* Part of the replacement server (stubs/server): the User/* endpoints (codes, accounts, profile, favourite places). */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import com.bravivo.tuyida.server.ReplacementServer.Auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bravivo.tuyida.server.ReplacementServer.editResult;

final class UserApi {

    private static final class Place {
        String locationUID;
        String poiID;
        String locationName;
        double latitude;
        double longitude;

        JSONObject toJson() {
            JSONObject json = new JSONObject(true);
            json.put("locationUID", locationUID);
            json.put("poiID", poiID);
            json.put("locationName", locationName);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            return json;
        }
    }

    private final Store store;
    /** Favourite places per userUID. */
    private final Map<String, List<Place>> places = new HashMap<>();

    UserApi(ReplacementServer server) {
        store = server.store;
        server.route("User/CreateVerificationCode", Auth.OPTIONAL, this::createVerificationCode);
        server.route("User/RegisterUser", Auth.NONE, this::registerUser);
        server.route("User/ResetPassword", Auth.NONE, this::resetPassword);
        server.route("User/GetCurrentUserInfo", Auth.REQUIRED, req -> userInfo(req.user));
        server.route("User/GetCurrentUserLocationList", Auth.REQUIRED, this::placeList);
        server.route("User/AddUserLocationInfo", Auth.REQUIRED, this::addPlace);
        server.route("User/DeleteUserLocationInfo", Auth.REQUIRED, this::deletePlace);
        server.route("User/GetCurrentUserLocationInfoByPoiID", Auth.REQUIRED, this::placeByPoiID);
        server.route("User/SetUserPhoto", Auth.REQUIRED, this::setPhoto);
        server.route("User/SetUserName", Auth.REQUIRED, this::setName);
        server.route("User/SetUserSex", Auth.REQUIRED, this::setSex);
        server.route("User/SetUserMobilePhone", Auth.REQUIRED, this::setMobilePhone);
        server.route("User/SetUserPassword", Auth.REQUIRED, this::setPassword);
        server.route("User/SetUserCardID", Auth.REQUIRED, this::setCardID);
    }

    /** Types: 2 reset password (registered number), 3 register (new number), 4 new phone, 5 bank card. */
    private Object createVerificationCode(Req req) {
        String mobile = req.param("MobileNo");
        if (!Store.isPhone(mobile)) {
            return editResult(false, "手机号格式不正确");
        }
        String type = req.param("VerificationType");
        if ("2".equals(type)) {
            if (store.findAccount(mobile) == null) {
                return editResult(false, "该手机号未注册");
            }
        } else if ("3".equals(type)) {
            if (store.findAccount(mobile) != null) {
                return editResult(false, "该手机号已注册");
            }
        } else if ("4".equals(type) || "5".equals(type)) {
            if (req.user == null) {
                return editResult(false, "请先登录");
            }
            if ("4".equals(type) && store.findAccount(mobile) != null) {
                return editResult(false, "该手机号已被使用");
            }
        } else {
            return editResult(false, "验证码类型不正确");
        }
        store.sendCode(mobile, Integer.parseInt(type));
        return editResult(true, "发送成功");
    }

    private Object registerUser(Req req) {
        String mobile = req.param("MobileNo");
        String userName = req.param("UserName");
        String password = req.param("Password");
        if (!Store.isPhone(mobile)) {
            return editResult(false, "手机号格式不正确");
        }
        if (store.findAccount(mobile) != null) {
            return editResult(false, "该手机号已注册");
        }
        if (userName == null || userName.isEmpty() || userName.length() > 15) {
            return editResult(false, "昵称为1-15个字符");
        }
        if (!validPassword(password)) {
            return editResult(false, "密码为6-20位");
        }
        if (!store.useCode(mobile, 3, req.param("VerificationCode"))) {
            return editResult(false, "验证码错误或已过期");
        }
        store.createUser(mobile, userName, password);
        return editResult(true, "注册成功");
    }

    private Object resetPassword(Req req) {
        String mobile = req.param("MobileNo");
        String password = req.param("Password");
        Store.User user = store.findAccount(mobile);
        if (user == null) {
            return editResult(false, "该手机号未注册");
        }
        if (!validPassword(password)) {
            return editResult(false, "密码为6-20位");
        }
        if (!store.useCode(mobile, 2, req.param("VerificationCode"))) {
            return editResult(false, "验证码错误或已过期");
        }
        store.setPassword(user, password);
        return editResult(true, "密码重置成功");
    }

    private JSONObject userInfo(Store.User user) {
        JSONObject json = new JSONObject(true);
        json.put("userUID", user.uid);
        json.put("loginName", user.loginName);
        json.put("userName", user.userName);
        json.put("sex", user.sex);
        json.put("mobilePhone", user.mobile);
        json.put("shieldMobilePhone", mask(user.mobile, 3, 4));
        json.put("encryptCardID", mask(user.cardID, 4, 4));
        json.put("photoUrl", store.url(user.photo));
        return json;
    }

    private Object placeList(Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (Place place : places(req.user)) {
            list.add(place.toJson());
        }
        return list;
    }

    /** DataValue is a serialised CollectLocationInfo; a place already kept for this poiID is updated. */
    private Object addPlace(Req req) {
        String poiID = req.beanString("poiID");
        if (poiID == null || poiID.isEmpty()) {
            return editResult(false, "地点信息不完整");
        }
        Place place = findByPoi(req.user, poiID);
        if (place == null) {
            place = new Place();
            place.locationUID = Store.newId();
            place.poiID = poiID;
            places(req.user).add(place);
        }
        place.locationName = req.beanString("locationName");
        place.latitude = req.bean.get("latitude") == null ? 0 : TypeUtils.castToDouble(req.bean.get("latitude"));
        place.longitude = req.bean.get("longitude") == null ? 0 : TypeUtils.castToDouble(req.bean.get("longitude"));
        return editResult(true, "收藏成功");
    }

    private Object deletePlace(Req req) {
        String locationUID = req.param("LocationUID");
        List<Place> list = places(req.user);
        for (Place place : list) {
            if (place.locationUID.equals(locationUID)) {
                list.remove(place);
                return editResult(true, "已取消收藏");
            }
        }
        return editResult(false, "收藏地点不存在");
    }

    /** The caller's place for this poiID, or null (not collected). */
    private Object placeByPoiID(Req req) {
        Place place = findByPoi(req.user, req.param("PoiID"));
        return place == null ? null : place.toJson();
    }

    private Object setPhoto(Req req) {
        Req.Upload upload = req.files.get("UserAvatar");
        if (upload == null || upload.data.length == 0) {
            return editResult(false, "请选择头像图片");
        }
        if (req.user.photo != null) {
            store.files.remove(req.user.photo);
        }
        req.user.photo = store.saveUpload("avatar", upload);
        return editResult(true, "头像修改成功");
    }

    private Object setName(Req req) {
        String userName = req.param("UserName");
        if (userName == null || userName.isEmpty() || userName.length() > 15) {
            return editResult(false, "昵称为1-15个字符");
        }
        req.user.userName = userName;
        return editResult(true, "昵称修改成功");
    }

    private Object setSex(Req req) {
        String sex = req.param("Sex");
        if (!"0".equals(sex) && !"1".equals(sex)) {
            return editResult(false, "性别不正确");
        }
        req.user.sex = Integer.parseInt(sex);
        return editResult(true, "性别修改成功");
    }

    /** The login name stays; login accepts it or the current number. */
    private Object setMobilePhone(Req req) {
        String mobile = req.param("MobileNo");
        if (!req.user.mobile.equals(req.param("OldMobileNo"))) {
            return editResult(false, "原手机号不正确");
        }
        if (!Store.isPhone(mobile)) {
            return editResult(false, "手机号格式不正确");
        }
        if (store.findAccount(mobile) != null) {
            return editResult(false, "该手机号已被使用");
        }
        if (!store.useCode(mobile, 4, req.param("VerificationCode"))) {
            return editResult(false, "验证码错误或已过期");
        }
        req.user.mobile = mobile;
        return editResult(true, "手机号修改成功");
    }

    private Object setPassword(Req req) {
        String newPassword = req.param("NewPassword");
        if (!store.checkPassword(req.user, req.param("OldPassword"))) {
            return editResult(false, "原密码错误");
        }
        if (!validPassword(newPassword)) {
            return editResult(false, "新密码为6-20位");
        }
        store.setPassword(req.user, newPassword);
        return editResult(true, "密码修改成功");
    }

    private Object setCardID(Req req) {
        String cardID = req.param("CardID");
        if (cardID == null || !cardID.matches("\\d{17}[0-9Xx]")) {
            return editResult(false, "身份证号码格式不正确");
        }
        req.user.cardID = cardID.toUpperCase();
        return editResult(true, "身份证修改成功");
    }

    private List<Place> places(Store.User user) {
        List<Place> list = places.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            places.put(user.uid, list);
        }
        return list;
    }

    private Place findByPoi(Store.User user, String poiID) {
        for (Place place : places(user)) {
            if (place.poiID.equals(poiID)) {
                return place;
            }
        }
        return null;
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** Keeps the first and last characters and stars the middle: 138****8000. Empty stays empty. */
    private static String mask(String text, int head, int tail) {
        if (text == null || text.length() <= head + tail) {
            return text == null ? "" : text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }
}
