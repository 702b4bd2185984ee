package com.weldadex.network.api;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * Dictionaries the app loads at start: banks, cities, and the cities of the bank-city picker.
 */
public interface DictApi {

    @POST("dict/getBanks")
    Observable<LogisStatusVo<List<BankCodeVo>>> getBanks();

    @POST("dict/getCitys")
    Observable<LogisStatusVo<List<CityInfoBeanVo>>> getCitys();

    @POST("dict/getMsCitys")
    Observable<LogisStatusVo<List<MsCityInfoBeanVo>>> getMsCitys();
}
