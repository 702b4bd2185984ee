package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Waybills: taking orders, load/unload, modify, cancel, insurance, signing, settlements.
 */
public interface SettleService {

    @FormUrlEncoded
    @POST("settle/autoLoadOrUpload")
    Observable<LogisStatusVo<String>> autoLoadOrUpload(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/checkCondition")
    Observable<LogisStatusVo<String>> checkCondition(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/evaluate")
    Observable<LogisStatusVo<String>> evaluate(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/getAutoWaybill")
    Observable<LogisStatusVo<OrderListDetailVo>> getAutoWaybill(@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("settle/getInsurance")
    Observable<LogisStatusVo<String>> getInsurance(@Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST("settle/getOrderDetail")
    Observable<LogisStatusVo<OrderListDetailVo>> getOrderDetail(@Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST("settle/getOrderList")
    Observable<LogisStatusVo<OrderListVo>> getOrderList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/getSettleList")
    Observable<LogisStatusVo<OrderListVo>> getSettleList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/getSignDetails")
    Observable<LogisStatusVo<SignDetailVo>> getSignDetails(@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("settle/getUnloadBill")
    Observable<LogisStatusVo<String>> getUnloadBill(@Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST("settle/getWaybillListDetail")
    Observable<LogisStatusVo<OrderListVo>> getWaybillListDetail(@Field("waybillIds") String waybillIds);

    @FormUrlEncoded
    @POST("settle/loadOrUnload")
    Observable<LogisStatusVo<Object>> loadOrUnload(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/loadOrUnloadSt")
    Observable<LogisStatusVo<String>> loadOrUnloadSt(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/recOrder")
    Observable<LogisStatusVo<OrderListDetailVo>> recOrder(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/sign")
    Observable<LogisStatusVo<SignDetailVo>> sign(@Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("settle/signWithParam")
    Observable<LogisStatusVo<SignDetailVo>> signWithParam(@Field("cardFrontImage") String cardFrontImage, @Field("name") String name, @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("settle/wayBillCancle")
    Observable<LogisStatusVo<String>> wayBillCancle(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("settle/wayBillModify")
    Observable<LogisStatusVo<String>> wayBillModify(@FieldMap Map<String, String> json);
}
