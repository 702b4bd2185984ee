/*
 * Fetches the recorded locations for a waybill and time range from the server and passes a
 * non-empty result to the view. The request is subscribed on the io scheduler and observed on the
 * main thread. Its Disposable goes into the presenter's disposables collection. Errors and empty
 * results are dropped without notifying the view.
 */
package com.weldadex.locationrecord;

import android.text.TextUtils;

import com.weldadex.network.api.ApiService;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.LocationVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LocationPresenter extends BasePresenter<LocationRecordView, BaseActivity> {

    public void getLocations(String startTime,String endTime,String waybillId){
        Map<String,String> map=new HashMap<>();
        // The JSON body is built by concatenation, so values are inserted exactly as given, and a
        // null waybillId becomes the text null inside quotes. An empty or null endTime is replaced
        // by DateUtil.getDateStr(). For example, startTime "A" and endTime "" give
        // {"startTime":"A","endTime":"<current date string>","waybillId":"..."}.
        String param="{\"startTime\":\""+startTime+"\",\"endTime\":\""+ (TextUtils.isEmpty(endTime)?DateUtil.getDateStr():endTime)+"\",\"waybillId\":\""+waybillId+"\"}";
        map.put("json",param);
        ApiClient.createService(ApiService.class).getLocation(map).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<List<LocationVo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the presenter so the request is held in its disposables
                        // collection.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<LocationVo> res) {
                        // A null or empty list produces no callback, so the view keeps whatever it
                        // already shows.
                        if (res!=null&&res.size()>0){
                            view.getLocationsSuccess(res);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },null).showProgress(false));
    }
}
