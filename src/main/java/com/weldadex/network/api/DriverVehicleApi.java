package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.SearchDriverVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.weldadex.network.vo.VehicleVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The driver's vehicles and their main drivers.
 */
public interface DriverVehicleApi {

    @FormUrlEncoded
    @POST("driverVehicle/checkVehicle")
    Observable<LogisStatusVo<Object>> checkVehicle(@Field("orderId") String orderId, @Field("truckNo") String truckNo);

    @FormUrlEncoded
    @POST("driverVehicle/getDriverList")
    Observable<LogisStatusVo<SearchDriverVo>> getDriverList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/getVehicleList")
    Observable<LogisStatusVo<VehicleVo>> getVehicleList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/updateMainDriver")
    Observable<LogisStatusVo<Object>> updateMainDriver(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/getVehicleDetail")
    Observable<LogisStatusVo<VehicleDetailVo>> getVehicleDetail(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/getDetailByTruckNo")
    Observable<LogisStatusVo<VehicleDetailVo>> getDetailByTruckNo(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/addVehicle")
    Observable<LogisStatusVo<Object>> addVehicle(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/modifyVehicle")
    Observable<LogisStatusVo<Object>> modifyVehicle(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/delVehicle")
    Observable<LogisStatusVo<Object>> delVehicle(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("driverVehicle/ocrVehicleLicense")
    Observable<LogisStatusVo<VehicleLicenseVo>> ocrVehicleLicense(@FieldMap Map<String, String> json);
}
