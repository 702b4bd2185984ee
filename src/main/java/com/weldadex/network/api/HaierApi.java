package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.weldadex.network.vo.AdvanceEntity;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.weldadex.network.vo.WxUrlVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Haier waybills, the yearly e-contracts and freight advances.
 */
public interface HaierApi {

    @FormUrlEncoded
    @POST("haier/getOrderList")
    Observable<LogisStatusVo<HaierOrderListVo>> getOrderList(@FieldMap Map<String, String> json);

    /** Checks a position against the electric fence of the waybill's loading place. */
    @FormUrlEncoded
    @POST("haier/getCenterInfo")
    Observable<LogisStatusVo<Object>> getCenterInfo(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("haier/getOrderDetail")
    Observable<LogisStatusVo<HaierOrderListDetailVo>> getOrderDetail(@Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST("haier/loadOrUnload")
    Observable<LogisStatusVo<Object>> loadOrUnload(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("haier/modify")
    Observable<LogisStatusVo<Object>> modify(@FieldMap Map<String, String> json);

    /** Fails with code 10001 while the driver's unloading is still to be finished in the mini-program. */
    @FormUrlEncoded
    @POST("haier/toMinProgramCheck")
    Observable<LogisStatusVo<Object>> toMinProgramCheck(@Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("haier/toMinProgram")
    Observable<LogisStatusVo<WxUrlVo>> toMinProgram(@Field("driverId") String driverId);

    /** The driver's signed yearly contract with a company ("1" or "0") for this ("0") or next ("1") year, or null. */
    @FormUrlEncoded
    @POST("esign/checkStatus")
    Observable<LogisStatusVo<SignDetailVo>> checkStatus(@Field("driverId") String driverId, @Field("signCompany") String signCompany, @Field("signType") String signType);

    /** Whether the contract of that company and year can be had. */
    @FormUrlEncoded
    @POST("esign/checkDownLoadStatus")
    Observable<LogisStatusVo<Object>> checkDownLoadStatus(@Field("driverId") String driverId, @Field("signCompany") String signCompany, @Field("signType") String signType);

    @FormUrlEncoded
    @POST("advance/getAdvanceList")
    Observable<LogisStatusVo<AdvanceEntity>> getAdvanceList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("advance/getDetail")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getAdvanceDetail(@Field("settlementId") String settlementId);

    /** The advance the settlement would get: amount and service fee. */
    @FormUrlEncoded
    @POST("advance/getApply")
    Observable<LogisStatusVo<AdvanceApplyEntity>> getApply(@Field("settlementId") String settlementId);

    @FormUrlEncoded
    @POST("advance/toApply")
    Observable<LogisStatusVo<Object>> toApply(@Field("settlementId") String settlementId);

    @FormUrlEncoded
    @POST("advance/toCancel")
    Observable<LogisStatusVo<Object>> toCancel(@Field("sid") String sid);
}
