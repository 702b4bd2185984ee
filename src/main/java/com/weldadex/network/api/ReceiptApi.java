package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.SignDetailVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Haier receipt e-signing.
 */
public interface ReceiptApi {

    @FormUrlEncoded
    @POST("receipt/signSuccess")
    Observable<LogisStatusVo<SignDetailVo>> signSuccess(@FieldMap Map<String, String> json);
}
