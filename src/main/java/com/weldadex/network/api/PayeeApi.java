package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Payees, their bank cards and collection agreements.
 */
public interface PayeeApi {

    @FormUrlEncoded
    @POST("payee/addBank")
    Observable<LogisStatusVo<String>> addBank(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/addPaySendSmsCode")
    Observable<LogisStatusVo<String>> addPaySendSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("payee/addPayee")
    Observable<LogisStatusVo<AddPayeeVo>> addPayee(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/bankVerify")
    Observable<LogisStatusVo<BankVerifyVo>> bankVerify(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/checkIdCard")
    Observable<LogisStatusVo<String>> checkIdCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/checkSendMsg")
    Observable<LogisStatusVo<String>> checkSendMsg(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    @FormUrlEncoded
    @POST("payee/delPayee")
    Observable<LogisStatusVo<String>> delPayee(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/getPayeeAgreementPdf")
    Observable<LogisStatusVo<String>> getPayeeAgreementPdf(@Field("driverId") String driverId, @Field("signLogId") String signLogId);

    @FormUrlEncoded
    @POST("payee/getPayeeInfoByID")
    Observable<LogisStatusVo<PayeeInfo>> getPayeeInfoByID(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/getPayeeList")
    Observable<LogisStatusVo<ArrayList<PayeeVo>>> getPayeeList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/removeBankCard")
    Observable<LogisStatusVo<String>> removeBankCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("payee/setDefaultPayee")
    Observable<LogisStatusVo<String>> setDefaultPayee(@FieldMap Map<String, String> json);
}
