package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationApiService {

    @FormUrlEncoded
    @POST("location/uploadLocation")
    Observable<LogisStatusVo<String>> uploadLocation(@FieldMap Map<String, String> json);
}
