package com.weldadex.network.service;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.EvaluateVo;
import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EvaluateService {

    @FormUrlEncoded
    @POST("evaluate/evaluateGet")
    Observable<LogisStatusVo<EvaluateVo>> evaluateGet(@FieldMap Map<String, String> json);
}
