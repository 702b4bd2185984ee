package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Goods listings, bids and order details.
 */
public interface OrderService {

    @FormUrlEncoded
    @POST("order/bindPrice")
    Observable<LogisStatusVo<String>> bindPrice(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("order/getGoodsDetail")
    Observable<LogisStatusVo<GoodVo.ListBean>> getGoodsDetail(@Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("order/getGoodsList")
    Observable<LogisStatusVo<GoodVo>> getGoodsList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("order/getGoodsList2")
    Observable<LogisStatusVo<GoodVo>> getGoodsList2(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("order/getOrderDetail")
    Observable<LogisStatusVo<OrderDetailVo>> getOrderDetail(@Field("waybillId") String waybillId);
}
