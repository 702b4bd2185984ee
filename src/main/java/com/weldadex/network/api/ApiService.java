package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LocationVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Track points of a waybill.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("location/getLocation")
    Observable<LogisStatusVo<List<LocationVo>>> getLocation(@FieldMap Map<String, String> json);
}
