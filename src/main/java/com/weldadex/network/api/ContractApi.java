package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Haier entrustment-collection agreement.
 */
public interface ContractApi {

    @FormUrlEncoded
    @POST("contract/signAgreement")
    Observable<LogisStatusVo<Object>> signAgreement(@Field("driverId") String driverId);

    /** 1 when the driver has signed the entrustment-collection certificate, else 0. */
    @FormUrlEncoded
    @POST("contract/checkStatus")
    Observable<LogisStatusVo<Integer>> checkStatus(@Field("driverId") String driverId);
}
