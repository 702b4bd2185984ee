package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.HandCarVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Trailers.
 */
public interface HandCarService {

    @FormUrlEncoded
    @POST("handCar/deleteHandCar")
    Observable<LogisStatusVo<String>> deleteHandCar(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/getHandCarList")
    Observable<LogisStatusVo<HandCarVo>> getHandCarList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/getHandCarListByDriver")
    Observable<LogisStatusVo<HandCarVo>> getHandCarListByDriver(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/addHandCar")
    Observable<LogisStatusVo<Object>> addHandCar(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/modifyHandCar")
    Observable<LogisStatusVo<Object>> modifyHandCar(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/getHandCarDetail")
    Observable<LogisStatusVo<HandCarDetailVo>> getHandCarDetail(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("handCar/updateHandCar")
    Observable<LogisStatusVo<Object>> updateHandCar(@FieldMap Map<String, String> json);
}
