/*
 * Turns app-level arguments into the request shapes ApiService declares and returns its Flowable
 * unchanged, adding no threading or error handling. Most methods chain keys into a
 * ParamModelHelper and send its toJson string as the single DataValue field; login sends OAuth
 * form fields as a map; avatar and vehicle uploads build multipart parts; methods without
 * arguments pass straight through. The request runs only when the returned Flowable is subscribed,
 * as Retrofit's RxJava adapter defers the call.
 */
package com.bravivo.tuyida.data.http;

import com.bravivo.support.util.EmptyUtils;
import com.bravivo.tuyida.common.utils.ParamModelHelper;
import com.bravivo.tuyida.data.bean.BankCardInfo;
import com.bravivo.tuyida.data.bean.BannerInfo;
import com.bravivo.tuyida.data.bean.CollectLocationInfo;
import com.bravivo.tuyida.data.bean.EditResult;
import com.bravivo.tuyida.data.bean.ModuleInfo;
import com.bravivo.tuyida.data.bean.NewsInfo;
import com.bravivo.tuyida.data.bean.NewsType;
import com.bravivo.tuyida.data.bean.PayTypeInfo;
import com.bravivo.tuyida.data.bean.Token;
import com.bravivo.tuyida.data.bean.UserBalanceInfo;
import com.bravivo.tuyida.data.bean.UserInfo;
import com.bravivo.tuyida.data.bean.VehicleBrandInfo;
import com.bravivo.tuyida.data.bean.VehicleInfo;
import com.bravivo.tuyida.data.bean.VerifyBankInfo;
import com.bravivo.tuyida.data.type.VehicleType;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiHelper {
    /**
     * Set once in the constructor; every method delegates to it.
     */
    private ApiService mApiService;

    public ApiHelper(ApiService apiService) {
        mApiService = apiService;
    }

    /**
     * TokenAuthenticator.refreshToken rebuilds these same clientId, clientSecret and grant_type
     * values for its fallback login, so a change here must be made there too; that copy fixes
     * LoginType at 1 instead of taking it as an argument.
     */
    public Flowable<Token> login(String account, String pwd, int loginType) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginName", account);
        params.put("PassWord", pwd);
        // The map holds only strings, so the int is turned into its decimal text, e.g. 2 becomes
        // "2".
        params.put("LoginType", "" + loginType);
        params.put("clientId", "APP");
        params.put("clientSecret", "CLIENT_SECRET_PLACEHOLDER");
        params.put("grant_type", "client_credentials");
        return mApiService.login(params);
    }

    /**
     * The verification type goes as a number; registerUser, resetPassword, changePhoneNumber and
     * bindBankCard each send a VerificationCode field for the code this request produces.
     */
    public Flowable<HttpResponse<EditResult>> sendCaptcha(String mobileNO, int type) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        // toJson turns the chained keys into the one string that ApiService posts under DataValue.
        String param = paramModelHelper.setParam("MobileNo", mobileNO)
                .setParam("VerificationType", type)
                .toJson();
        return mApiService.sendCaptcha(param);
    }

    public Flowable<HttpResponse<EditResult>> registerUser(String account, String captcha, String nick, String pwd) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("MobileNo", account)
                .setParam("VerificationCode", captcha)
                .setParam("UserName", nick)
                .setParam("Password", pwd)
                .toJson();
        return mApiService.registerUser(param);
    }

    public Flowable<HttpResponse<EditResult>> resetPassword(String account, String captcha, String pwd) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("MobileNo", account)
                .setParam("VerificationCode", captcha)
                .setParam("Password", pwd)
                .toJson();
        return mApiService.resetPassword(param);
    }

    public Flowable<HttpResponse<UserInfo>> getUserInfo() {
        return mApiService.getUserInfo();
    }

    public Flowable<HttpResponse<List<CollectLocationInfo>>> getCollectLocationList() {
        return mApiService.getCollectLocationList();
    }

    /**
     * Unlike its neighbours, value is posted as is, so the caller must pass the finished DataValue
     * string.
     */
    public Flowable<HttpResponse<EditResult>> collectLocation(String value) {
        return mApiService.collectLocation(value);
    }

    public Flowable<HttpResponse<EditResult>> uncollectLocation(String locationUid) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("LocationUID", locationUid).toJson();
        return mApiService.uncollectLocation(param);
    }

    public Flowable<HttpResponse<CollectLocationInfo>> isCollectLocation(String poiId) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("PoiID", poiId).toJson();
        return mApiService.isCollectLocation(param);
    }

    public Flowable<HttpResponse<EditResult>> changeAvatar(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserAvatar", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        return mApiService.changeAvatar(parts);
    }

    /**
     * The new name is sent under UserName, the same key registerUser uses for the nickname.
     */
    public Flowable<HttpResponse<EditResult>> changeNick(String nick) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("UserName", nick).toJson();
        return mApiService.changeNick(param);
    }

    /**
     * The sex value is passed through as a string; this method neither checks nor converts it.
     */
    public Flowable<HttpResponse<EditResult>> changeSex(String sex) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("Sex", sex).toJson();
        return mApiService.changeSex(param);
    }

    /**
     * 更换手机号
     *
     * @param oldMobileNo 原手机号
     * @param newMobileNo 新手机号
     * @param captcha     验证码
     */
    public Flowable<HttpResponse<EditResult>> changePhoneNumber(String oldMobileNo, String newMobileNo, String captcha) {
        // Both the old and the new number go with the code in one DataValue string.
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("OldMobileNo", oldMobileNo)
                .setParam("MobileNo", newMobileNo)
                .setParam("VerificationCode", captcha)
                .toJson();

        return mApiService.changePhoneNumber(param);
    }

    /**
     * The old password is sent with the new one, and nothing here compares the two.
     */
    public Flowable<HttpResponse<EditResult>> changePwd(String oldPwd, String newPwd) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("OldPassword", oldPwd)
                .setParam("NewPassword", newPwd)
                .toJson();

        return mApiService.changePwd(param);
    }

    public Flowable<HttpResponse<EditResult>> changeIdentityCard(String identityCard) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("CardID", identityCard)
                .toJson();

        return mApiService.changeIdentityCard(param);
    }

    public Flowable<HttpResponse<List<ModuleInfo>>> getSelectedModuleList() {
        return mApiService.getSelectedModuleList();
    }

    public Flowable<HttpResponse<List<ModuleInfo>>> getAllModuleList() {
        return mApiService.getAllModuleList();
    }

    /**
     * uidStr goes as one value under UserPageCollection; its format is whatever the caller builds.
     */
    public Flowable<HttpResponse<EditResult>> saveModuleSetting(String uidStr) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("UserPageCollection", uidStr)
                .toJson();

        return mApiService.saveModuleSetting(param);
    }

    public Flowable<HttpResponse<List<BannerInfo>>> getBannerInfoList() {
        return mApiService.getBannerInfoList();
    }

    public Flowable<HttpResponse<List<NewsType>>> getNewsTypeList() {
        return mApiService.getNewsTypeList();
    }

    /**
     * The news type UID and both paging numbers go in one DataValue string; the caller keeps track
     * of which page comes next.
     */
    public Flowable<HttpResponse<List<NewsInfo>>> getNewsInfoList(String uid, int pageIndex, int pageSize) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("NewsTypeUID", uid)
                .setParam("PageIndex", pageIndex)
                .setParam("PageSize", pageSize)
                .toJson();
        return mApiService.getNewsInfoList(param);
    }

    public Flowable<HttpResponse<Boolean>> isVehicleBinding() {
        return mApiService.isVehicleBinding();
    }

    /**
     * Sends the plate text under VehicleNo and returns the server's Boolean answer inside
     * HttpResponse.
     */
    public Flowable<HttpResponse<Boolean>> isVehicleExists(String vehicle) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("VehicleNo", vehicle)
                .toJson();

        return mApiService.isVehicleExists(param);
    }

    public Flowable<HttpResponse<List<VehicleBrandInfo>>> getBrandList() {
        return mApiService.getBrandList();
    }

    public Flowable<HttpResponse<List<VehicleInfo>>> getVehicleListOfType(@VehicleType int type) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("VehicleClasses", type)
                .toJson();
        return mApiService.getVehicleListOfType(param);
    }

    public Flowable<HttpResponse<VehicleInfo>> getVehicleDetail(String uid) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("VehicleUID", uid)
                .toJson();
        return mApiService.getVehicleDetail(param);
    }

    /**
     * param must already be the finished DataValue string and goes as a plain text part ahead of
     * the files. Each image part is added only when EmptyUtils.isNotEmpty accepts it, so any of
     * front, reverse and info can be left out.
     */
    public Flowable<HttpResponse<EditResult>> submitVehicleInfo(String param, File front, File reverse, List<File> info) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(ApiConstant.DATA_VALUE, param);

        if (EmptyUtils.isNotEmpty(front)) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), front);
            builder.addFormDataPart("VehicleLicenseOriginal", front.getName(), fileBody);
        }
        if (EmptyUtils.isNotEmpty(reverse)) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), reverse);
            builder.addFormDataPart("VehicleLicenseCopy", reverse.getName(), fileBody);
        }
        if (EmptyUtils.isNotEmpty(info)) {
            // Pictures are keyed by their list index, e.g. a three-file list gives VehiclePic0,
            // VehiclePic1 and VehiclePic2, so list order fixes the names.
            for (int i = 0; i < info.size(); i++) {
                File file = info.get(i);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("VehiclePic" + i, file.getName(), fileBody);
            }
        }
        // The parts are taken from the built body so ApiService's @Multipart method can put them
        // into a request of its own.
        List<MultipartBody.Part> parts = builder.build().parts();
        return mApiService.submitVehicleInfo(parts);
    }

    public Flowable<HttpResponse<EditResult>> unBindVehicle(String uid) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("VehicleUID", uid)
                .toJson();
        return mApiService.unBindVehicle(param);
    }

    public Flowable<HttpResponse<List<BankCardInfo>>> getUserBankCardList() {
        return mApiService.getUserBankCardList();
    }

    /**
     * All five values go as strings in one DataValue string, including the verification code.
     */
    public Flowable<HttpResponse<EditResult>> bindBankCard(String phone, String cardNO, String cardType, String bankName, String captcha) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("MobilePhone", phone)
                .setParam("CardNo", cardNO)
                .setParam("CardType", cardType)
                .setParam("BankName", bankName)
                .setParam("VerificationCode", captcha)
                .toJson();

        return mApiService.bindBankCard(param);
    }

    public Flowable<HttpResponse<EditResult>> unbindBankCard(String cardId) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        // The argument goes under CardNo, the same key bindBankCard uses for the card number.
        String param = paramModelHelper.setParam("CardNo", cardId)
                .toJson();
        return mApiService.unbindBankCard(param);
    }

    /**
     * This call goes to an absolute third-party URL, so its reply is a bare VerifyBankInfo with no
     * HttpResponse wrapper; the charset is fixed at utf-8 and the card BIN check is always on.
     */
    public Flowable<VerifyBankInfo> verifyBankInfo(String cardNO) {
        return mApiService.verifyBankInfo("utf-8", cardNO, true);
    }

    /**
     * Amount is sent as the caller's string, not a number, so its formatting is kept exactly as
     * passed.
     */
    public Flowable<HttpResponse<EditResult>> recharge(String payType, String amount) {
        ParamModelHelper paramModelHelper = new ParamModelHelper();
        String param = paramModelHelper.setParam("ChannelType", payType)
                .setParam("Amount", amount)
                .toJson();

        return mApiService.recharge(param);
    }

    public Flowable<HttpResponse<List<PayTypeInfo>>> getPayTypeList() {
        return mApiService.getPayTypeList();
    }

    public Flowable<HttpResponse<UserBalanceInfo>> getUserBalanceInfo() {
        return mApiService.getUserBalanceInfo();
    }
}
