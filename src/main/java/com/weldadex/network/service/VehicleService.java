package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.VehicleVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The driver's vehicles.
 */
public interface VehicleService {

    @FormUrlEncoded
    @POST("vehicle/getVehicleList")
    Observable<LogisStatusVo<VehicleVo>> getVehicleList(@FieldMap Map<String, String> json);
}
