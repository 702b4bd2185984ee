package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.NewsVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Home page: banners and news.
 */
public interface HomeApi {

    @POST("home/getBanners")
    Observable<LogisStatusVo<List<BannerVo>>> getBanners();

    @FormUrlEncoded
    @POST("home/getNews")
    Observable<LogisStatusVo<NewsVo>> getNews(@FieldMap Map<String, String> json);
}
