package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Dictionaries: banks, cities and the cities of the bank-city picker (loaded at start), and the
 * entries of one dictionary type (e.g. "vehicleType").
 */
public interface DictApi {

    @POST("dict/getBanks")
    Observable<LogisStatusVo<List<BankCodeVo>>> getBanks();

    @POST("dict/getCitys")
    Observable<LogisStatusVo<List<CityInfoBeanVo>>> getCitys();

    @POST("dict/getMsCitys")
    Observable<LogisStatusVo<List<MsCityInfoBeanVo>>> getMsCitys();

    @FormUrlEncoded
    @POST("dict/getDictByType")
    Observable<LogisStatusVo<List<DictVo>>> getDictByType(@Field("dictType") String dictType);
}
