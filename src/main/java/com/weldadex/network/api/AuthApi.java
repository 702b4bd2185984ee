package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.ESignResultVo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Face check and e-sign authorisation.
 */
public interface AuthApi {

    @FormUrlEncoded
    @POST("auth/faceVerify")
    Observable<LogisStatusVo<BizTokenVo>> faceVerify(@Field("bizToken") String bizToken, @Field("data") String data, @Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("auth/getBizToken")
    Observable<LogisStatusVo<BizTokenVo>> getBizToken(@Field("name") String name, @Field("idCard") String idCard, @Field("driverId") String driverId);

    @FormUrlEncoded
    @POST("auth/getESignResult")
    Observable<LogisStatusVo<ESignResultVo>> getESignResult(@Field("driverId") String driverId);
}
