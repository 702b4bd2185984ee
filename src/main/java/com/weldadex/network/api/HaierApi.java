package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.HaierOrderListVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Haier waybills, and the bank dictionary the Haier shell preloads.
 */
public interface HaierApi {

    @FormUrlEncoded
    @POST("haier/getOrderList")
    Observable<LogisStatusVo<HaierOrderListVo>> getOrderList(@FieldMap Map<String, String> json);

    /** Checks a position against the electric fence of the waybill's loading place. */
    @FormUrlEncoded
    @POST("haier/getCenterInfo")
    Observable<LogisStatusVo<Object>> getCenterInfo(@FieldMap Map<String, String> json);

    @POST("dict/getBanks")
    Observable<LogisStatusVo<List<BankCodeVo>>> getBanks();
}
