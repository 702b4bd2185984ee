package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Upload of recorded track points.
 */
public interface LocationApiService {

    @FormUrlEncoded
    @POST("location/uploadLocation")
    Observable<LogisStatusVo<String>> uploadLocation(@FieldMap Map<String, String> json);
}
