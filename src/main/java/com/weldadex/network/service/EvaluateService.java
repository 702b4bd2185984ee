package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.EvaluateVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Ratings of the driver.
 */
public interface EvaluateService {

    @FormUrlEncoded
    @POST("evaluate/evaluateGet")
    Observable<LogisStatusVo<EvaluateVo>> evaluateGet(@FieldMap Map<String, String> json);
}
