package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.VehicleManageView;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DelVehicleParamVo;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.service.HandCarService;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of my vehicles: the list, deleting a vehicle and hanging a trailer on a tractor.
 */
public class VehiclePresenter2 extends BasePresenter<VehicleManageView, BaseActivity> {

    /**
     * Loads every vehicle in one page; a failure clears the list through getVehicleFailure.
     */
    public void getVehicleList() {
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        paramVo.setPageSize(Integer.MAX_VALUE);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(DriverVehicleApi.class).getVehicleList(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<VehicleVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.getVehicleFailure();
                        showError(e, R.string.me_cars_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo vehicleVo) {
                        if (view == null) {
                            return;
                        }
                        view.getVehicleSuccess(vehicleVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    public void delVehicle(String truckId, String driverId) {
        DelVehicleParamVo paramVo = new DelVehicleParamVo();
        paramVo.setTruckId(truckId);
        paramVo.setDriverId(driverId);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(DriverVehicleApi.class).delVehicle(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Code -9999 counts as a done delete, as in the other presenters.
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            view.delSuccess();
                            return;
                        }
                        showError(e, R.string.me_cars_del_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        view.delSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }

    /**
     * Hangs the picked trailer (trailerId, trailerNo) on the vehicle truckId.
     */
    public void updateTrailer2(HandCarDetailParamVo paramVo) {
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(HandCarService.class).updateHandCar(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            view.relateSuccess();
                            return;
                        }
                        showError(e, R.string.me_cars_relate_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        view.relateSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }

    /**
     * The server's message when it gives one, else the fallback text.
     */
    private void showError(Throwable e, int fallback) {
        if (e instanceof LogisApiException) {
            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
                return;
            }
        }
        view.showToast(fallback);
    }
}
