/*
 * Loads hand-car data from HandCarService for a HandCarListView, either as one page filtered by
 * driver and truck number or as the complete list in a single request. Both methods serialize a
 * parameter object with Gson into a one-entry map under the key "json" and unwrap the
 * LogisStatusVo reply into its payload with LogisStatusFunc. Each call runs on the io scheduler
 * and delivers its result on the main thread. Success in either case goes to the same
 * getHandCarSuccess callback, so that callback alone does not tell the view which request produced
 * the data.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.HandCarListView;
import com.weldadex.network.service.HandCarService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.HandCarListParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.HandCarVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HandCarPresenter extends BasePresenter<HandCarListView, BaseActivity> {

    /**
     * The page size is fixed at 10, so pageNo only selects which block of ten records is
     * requested; pageNo 3 with size 10 covers the third block of ten.
     */
    public void getHandCar(int pageNo, String driverId,String truckNo) {
        HandCarListParamVo vo = new HandCarListParamVo();
        vo.setPageNo(pageNo);
        vo.setPageSize(10);
        vo.setDriverId(driverId);
        vo.setTruckNo(truckNo);
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(vo));
        Observable<LogisStatusVo<HandCarVo>> observable = ApiClient.createService(HandCarService.class).getHandCarListByDriver(map);
        ProgressObserver<HandCarVo> observer = new ProgressObserver<>(new ResultCallback<HandCarVo>() {

            @Override
            public void onError(Throwable e) {
                // With the view detached, the method returns before any failure callback or toast
                // is issued.
                if (view == null) {
                    return;
                }
                // getHandCarFailure is called for every error while a view is attached, before the
                // toast is chosen: the server's message when the LogisApiException carries one,
                // otherwise the vehicle-get-failure string.
                view.getHandCarFailure();
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    } else {
                        view.showToast(R.string.me_hand_car_manager_vehicle_get_failure);
                    }
                } else {
                    view.showToast(R.string.me_hand_car_manager_vehicle_get_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription joins the presenter's inherited disposables container together
                // with those of the other requests.
                disposables.add(d);
            }

            @Override
            public void onNext(HandCarVo handCarVo) {
                if (view == null) {
                    return;
                }
                view.getHandCarSuccess(handCarVo);
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        // This observer is made cancelable, and the chained setters turn off the progress display
        // and the not-connected toast. getHandCarList leaves these settings at the observer's
        // defaults.
        observer.cancleable(true).showProgress(false).showUnConnectedToast(false);
        observable.map(new LogisStatusFunc<HandCarVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests page 1 with Integer.MAX_VALUE as the page size, so the whole list comes back in one
     * reply, and no driver or truck filter is set.
     */
    public void getHandCarList() {
        Map<String, String> map = new HashMap<>();
        VehicleParamVo vec = new VehicleParamVo();
        vec.setPageNo(1);
        vec.setPageSize(Integer.MAX_VALUE);
        map.put("json", new Gson().toJson(vec));
        Observable<LogisStatusVo<HandCarVo>> observable = ApiClient.createService(HandCarService.class).getHandCarList(map);
        ProgressObserver<HandCarVo> observer = new ProgressObserver<>(new ResultCallback<HandCarVo>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // Unlike getHandCar, an error on this path only shows a toast; getHandCarFailure
                // is never called, so the view gets no failure callback.
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    } else {
                        view.showToast(R.string.me_hand_cars_get_failure);
                    }
                } else {
                    view.showToast(R.string.me_hand_cars_get_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HandCarVo handCarVo) {
                if (view == null) {
                    return;
                }
                // The result is delivered through the same callback that getHandCar uses for a
                // single page.
                view.getHandCarSuccess(handCarVo);
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        observable.map(new LogisStatusFunc<HandCarVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
