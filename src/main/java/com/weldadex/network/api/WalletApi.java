package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.BillVo;
import com.weldadex.network.vo.PayAccountInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The driver's wallet: the pay account's balance, the bank card bound to it, the fund flow and
 * withdrawals (confirmed by an SMS code sent to the driver's mobile).
 */
public interface WalletApi {

    @FormUrlEncoded
    @POST("wallet/getPayAccountInfo")
    Observable<LogisStatusVo<PayAccountInfo>> getPayAccountInfo(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/getBankCard")
    Observable<LogisStatusVo<BankCardVo>> getBankCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/bindCard")
    Observable<LogisStatusVo<String>> bindCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/unbindCard")
    Observable<LogisStatusVo<String>> unbindCard(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/queryBills")
    Observable<LogisStatusVo<BillVo>> queryBills(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/withdrawalSendSmsCode")
    Observable<LogisStatusVo<String>> withdrawalSendSmsCode(@FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("wallet/withdrawal")
    Observable<LogisStatusVo<String>> withdrawal(@FieldMap Map<String, String> json);
}
