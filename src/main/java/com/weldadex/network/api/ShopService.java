package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Car shop and online shop pages.
 */
public interface ShopService {

    @FormUrlEncoded
    @POST("shop/getCarShopHtml5")
    Observable<LogisStatusVo<String>> getCarShopHtml5(@Field("mobile") String mobile);

    @POST("shop/quickShopUrl")
    Observable<LogisStatusVo<String>> quickShopUrl();
}
