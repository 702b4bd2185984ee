package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilOrderListVo;
import com.weldadex.network.vo.OilStationInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Refuelling: stations, the oils a station sells, the oil card's balance, paying and oil orders.
 */
public interface OilApi {

    @FormUrlEncoded
    @POST("oil/getOilList")
    Observable<LogisStatusVo<List<OilListVo>>> getOilList(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("oil/getOilStationInfo")
    Observable<LogisStatusVo<List<OilStationInfo>>> getOilStationInfo(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("oil/getOilBalance")
    Observable<LogisStatusVo<BalanceVo>> getOilBalance(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("oil/oilPay")
    Observable<LogisStatusVo<Object>> oilPay(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("oil/getOilOrderList")
    Observable<LogisStatusVo<OilOrderListVo>> getOilOrderList(@FieldMap Map<String, String> json);
}
