package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Freight income statistics.
 */
public interface FundService {

    @FormUrlEncoded
    @POST("fund/priceList")
    Observable<LogisStatusVo<PriceListVo>> priceList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("fund/priceSum")
    Observable<LogisStatusVo<PriceSumVo>> priceSum(@FieldMap Map<String, String> json);
}
