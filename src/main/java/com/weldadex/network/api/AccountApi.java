package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VersionVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Account calls of the backend.
 * 
 * Request convention of all the API interfaces (net.api.*, net.service.*):
 * - every call is an HTTP POST to the base URL + "<group>/<method name>", e.g. "account/login";
 * - a call that takes a map gets the caller's map {"json": Gson(paramVo)} as a form field
 *   (application/x-www-form-urlencoded, @FieldMap): the form field "json" holds the request VO's JSON;
 * - a call with plain arguments sends each as the form field named in its @Field;
 * - upload is multipart/form-data with the file parts named "files";
 * - the token of the logged-in user travels in the header "token" (ApiClient);
 * - the reply is the JSON envelope LogisStatusVo: {"code": 0, "msg": "...", "data": ...}, code 0 being
 *   success (getPublicKey alone replies with the plain key text).
 */
public interface AccountApi {

    /**
     * Returns the RSA public key the passwords are encrypted with, as the plain reply body (use
     * ApiClient.createStringService).
     */
    @POST("account/getPublicKey")
    Observable<String> getPublicKey();

    @FormUrlEncoded
    @POST("account/cancelAccount")
    Observable<LogisStatusVo<String>> cancelAccount(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/checkOldPwd")
    Observable<LogisStatusVo<String>> checkOldPwd(@Field("password") String password);

    @FormUrlEncoded
    @POST("account/checkPhone")
    Observable<LogisStatusVo<Object>> checkPhone(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("account/complaint")
    Observable<LogisStatusVo<String>> complaint(@Field("content") String content);

    @FormUrlEncoded
    @POST("account/getDriverDetail")
    Observable<LogisStatusVo<DriverDetailVo>> getDriverDetail(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/getFindPwdSms")
    Observable<LogisStatusVo<Object>> getFindPwdSms(@Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("account/getLoginCheckSms")
    Observable<LogisStatusVo<Object>> getLoginCheckSms(@Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("account/getNewVersion")
    Observable<LogisStatusVo<VersionVo>> getNewVersion(@Field("type") String type);

    @FormUrlEncoded
    @POST("account/getRegistCheckSms")
    Observable<LogisStatusVo<Object>> getRegistCheckSms(@Field("mobile") String mobile, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("account/login")
    Observable<LogisStatusVo<LoginVo>> login(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/loginByCheckCode")
    Observable<LogisStatusVo<LoginVo>> loginByCheckCode(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("type") String type);

    @FormUrlEncoded
    @POST("account/modifyPwd")
    Observable<LogisStatusVo<String>> modifyPwd(@Field("password") String password);

    @FormUrlEncoded
    @POST("account/ocrBankCard")
    Observable<LogisStatusVo<OcrBankCardVo>> ocrBankCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/oneKeyLogin")
    Observable<LogisStatusVo<LoginVo>> oneKeyLogin(@Field("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST("account/regist")
    Observable<LogisStatusVo<LoginVo>> regist(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/sendSmsCode")
    Observable<LogisStatusVo<Object>> sendSmsCode(@Field("mobile") String mobile, @Field("imageCode") String imageCode);

    @FormUrlEncoded
    @POST("account/setNewPwd")
    Observable<LogisStatusVo<String>> setNewPwd(@Field("password") String password, @Field("mobile") String mobile, @Field("checkCode") String checkCode);

    @Multipart
    @POST("account/upload")
    Observable<LogisStatusVo<List<UploadVo>>> upload(@PartMap Map<String, RequestBody> files);

    @FormUrlEncoded
    @POST("account/verifyCheckCode")
    Observable<LogisStatusVo<Object>> verifyCheckCode(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    /**
     * SMS code for changing the bound mobile: type "0" for the current number, "1" for the new one.
     */
    @FormUrlEncoded
    @POST("account/getModifyMobileSms")
    Observable<LogisStatusVo<Object>> getModifyMobileSms(@Field("mobile") String mobile, @Field("type") String type);

    @FormUrlEncoded
    @POST("account/updateMobile")
    Observable<LogisStatusVo<Object>> updateMobile(@Field("oldMobile") String oldMobile, @Field("mobile") String mobile, @Field("checkCode") String checkCode);

    /**
     * Driver certification: the ID card and licence OCR (json: OcrParamvo), the ID number check, the
     * submission (json: DriverAuthParamVo; replies the new audit status) and the avatar.
     */
    @FormUrlEncoded
    @POST("account/ocrIdCard")
    Observable<LogisStatusVo<IdCardVo>> ocrIdCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/ocrDrivingLicense")
    Observable<LogisStatusVo<DriveLicenseVo>> ocrDrivingLicense(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/checkIdCard")
    Observable<LogisStatusVo<String>> checkIdCard(@Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("account/driverAuth")
    Observable<LogisStatusVo<String>> driverAuth(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("account/updateLogo")
    Observable<LogisStatusVo<String>> updateLogo(@Field("accountId") String accountId, @Field("userLogo") String userLogo);
}
