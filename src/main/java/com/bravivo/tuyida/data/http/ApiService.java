/*
 * Declares the Retrofit endpoints the app calls. The token methods post form-encoded field maps to
 * an absolute OAuth URL; most others post one DataValue field holding a JSON string and read an
 * HttpResponse wrapper; uploads take prebuilt multipart parts. Relative paths resolve against the
 * Retrofit instance's base URL, while absolute ones replace it. Flowable methods run when
 * subscribed; refreshToken and loginCall return Call so TokenAuthenticator can execute them
 * synchronously.
 */
package com.bravivo.tuyida.data.http;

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

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * @Description 网络接口
 */
public interface ApiService {

    /**
     * All three token methods share this URL; only the field maps differ, with client_credentials
     * here and refresh_token for refreshToken.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:9009/OAuth/Token")
    Flowable<Token> login(@FieldMap Map<String, String> param);

    /**
     * Returns Call, not Flowable, so it can be run with execute() inside OkHttp's authenticate
     * callback.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:9009/OAuth/Token")
    Call<Token> refreshToken(@FieldMap Map<String, String> param);

    /**
     * Mirrors login, but as a Call for the synchronous re-login fallback in TokenAuthenticator.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.10:9009/OAuth/Token")
    Call<Token> loginCall(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("User/CreateVerificationCode")
    Flowable<HttpResponse<EditResult>> sendCaptcha(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/RegisterUser")
    Flowable<HttpResponse<EditResult>> registerUser(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/ResetPassword")
    Flowable<HttpResponse<EditResult>> resetPassword(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("User/GetCurrentUserInfo")
    Flowable<HttpResponse<UserInfo>> getUserInfo();

    @POST("User/GetCurrentUserLocationList")
    Flowable<HttpResponse<List<CollectLocationInfo>>> getCollectLocationList();

    @FormUrlEncoded
    @POST("User/AddUserLocationInfo")
    Flowable<HttpResponse<EditResult>> collectLocation(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/DeleteUserLocationInfo")
    Flowable<HttpResponse<EditResult>> uncollectLocation(@Field(ApiConstant.DATA_VALUE) String param);

    /**
     * Answers with a single CollectLocationInfo for the given PoiID rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("User/GetCurrentUserLocationInfoByPoiID")
    Flowable<HttpResponse<CollectLocationInfo>> isCollectLocation(@Field(ApiConstant.DATA_VALUE) String param);

    @Multipart
    @POST("User/SetUserPhoto")
    Flowable<HttpResponse<EditResult>> changeAvatar(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("User/SetUserName")
    Flowable<HttpResponse<EditResult>> changeNick(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/SetUserSex")
    Flowable<HttpResponse<EditResult>> changeSex(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/SetUserMobilePhone")
    Flowable<HttpResponse<EditResult>> changePhoneNumber(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/SetUserPassword")
    Flowable<HttpResponse<EditResult>> changePwd(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("User/SetUserCardID")
    Flowable<HttpResponse<EditResult>> changeIdentityCard(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("SystemData/GetSysUserSelectedPageInfo")
    Flowable<HttpResponse<List<ModuleInfo>>> getSelectedModuleList();

    @POST("SystemData/GetSysPageInfo")
    Flowable<HttpResponse<List<ModuleInfo>>> getAllModuleList();

    @FormUrlEncoded
    @POST("SystemData/SaveSysUserSelectedPageInfo")
    Flowable<HttpResponse<EditResult>> saveModuleSetting(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("News/GetHomeCarouselList")
    Flowable<HttpResponse<List<BannerInfo>>> getBannerInfoList();

    @POST("News/GetNewsTypeInfoList")
    Flowable<HttpResponse<List<NewsType>>> getNewsTypeList();

    @FormUrlEncoded
    @POST("News/GetNewsInfoList")
    Flowable<HttpResponse<List<NewsInfo>>> getNewsInfoList(@Field(ApiConstant.DATA_VALUE) String param);

    /**
     * Sends no body and reads a Boolean inside the usual wrapper.
     */
    @POST("Vehicle/IsVehicleBound")
    Flowable<HttpResponse<Boolean>> isVehicleBinding();

    @FormUrlEncoded
    @POST("Vehicle/IsVehicleNOExists")
    Flowable<HttpResponse<Boolean>> isVehicleExists(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("Vehicle/GetVehicleBrandInfoList")
    Flowable<HttpResponse<List<VehicleBrandInfo>>> getBrandList();

    @FormUrlEncoded
    @POST("Vehicle/GetVehicleInfoList")
    Flowable<HttpResponse<List<VehicleInfo>>> getVehicleListOfType(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("Vehicle/GetVehicleInfo")
    Flowable<HttpResponse<VehicleInfo>> getVehicleDetail(@Field(ApiConstant.DATA_VALUE) String param);

    /**
     * The DataValue text part and the image parts all arrive here already assembled by
     * ApiHelper.submitVehicleInfo.
     */
    @Multipart
    @POST("Vehicle/SaveVehicleInfo")
    Flowable<HttpResponse<EditResult>> submitVehicleInfo(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("Vehicle/UnbindVehicleInfo")
    Flowable<HttpResponse<EditResult>> unBindVehicle(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("Fund/GetUserFundBankCardInfoList")
    Flowable<HttpResponse<List<BankCardInfo>>> getUserBankCardList();

    @FormUrlEncoded
    @POST("Fund/AddUserFundBankCardInfo")
    Flowable<HttpResponse<EditResult>> bindBankCard(@Field(ApiConstant.DATA_VALUE) String param);

    @FormUrlEncoded
    @POST("Fund/UnBindUserFundBankCardInfo")
    Flowable<HttpResponse<EditResult>> unbindBankCard(@Field(ApiConstant.DATA_VALUE) String param);

    /**
     * A GET to an absolute URL with query parameters instead of a form body; the reply is parsed
     * straight into VerifyBankInfo.
     */
    @GET("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json")
    Flowable<VerifyBankInfo> verifyBankInfo(@Query("_input_charset") String charset,
                                            @Query("cardNo") String cardNO,
                                            @Query("cardBinCheck") boolean needCheck);

    @FormUrlEncoded
    @POST("Fund/PayRecharge")
    Flowable<HttpResponse<EditResult>> recharge(@Field(ApiConstant.DATA_VALUE) String param);

    @POST("Fund/GetAPPFundPayChannelInfoList")
    Flowable<HttpResponse<List<PayTypeInfo>>> getPayTypeList();

    /**
     * Like the other no-argument posts, it sends no DataValue field.
     */
    @POST("Fund/GetUserBalanceInfo")
    Flowable<HttpResponse<UserBalanceInfo>> getUserBalanceInfo();
}
