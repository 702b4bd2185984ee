package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.NewsVo;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("home/getBanners")
    Observable<LogisStatusVo<List<BannerVo>>> getBanners();

    @FormUrlEncoded
    @POST("home/getNews")
    Observable<LogisStatusVo<NewsVo>> getNews(@FieldMap Map<String, String> json);
}
