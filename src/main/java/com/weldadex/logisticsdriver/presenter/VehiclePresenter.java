/*
 * Checks a vehicle and loads the vehicle list through DriverVehicleApi for a VehicleCheckView.
 * Both requests run on the io scheduler, pass through LogisStatusFunc and call back on the main
 * thread. Each one registers its Disposable in the inherited disposables container. Errors are
 * ignored once the view is null. Otherwise they show the server's status message when a
 * LogisApiException carries one, falling back to a string resource.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.VehicleCheckView;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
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

public class VehiclePresenter extends BasePresenter<VehicleCheckView, BaseActivity> {
   /**
    * vehicleNo and vehicleType are passed straight to checkVehicle with no local validation and no
    * JSON wrapping, unlike getVehicleList below.
    */
   public void checkVehicle(String vehicleNo,String  vehicleType) {
        ApiClient.createService(DriverVehicleApi.class).checkVehicle(vehicleNo, vehicleType).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisApiException exception = (LogisApiException) e;
                    // The check also passes when the failure is a LogisApiException with code
                    // NO_DATA. That code and a normal emission both lead to checkVehicleSuccess.
                    if (exception.getCode() == LogisApiException.NO_DATA) {
                        view.checkVehicleSuccess();
                    } else {
                        LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                        if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                            view.showToast(logisStatusVo.getMsg());
                        } else {
                            // Fallback for API errors without a status message; non-API errors use
                            // the same me_cars_check_failure string.
                            view.showToast(R.string.me_cars_check_failure);
                        }
                    }
                } else {
                    view.showToast(R.string.me_cars_check_failure);
                }
            }
            @Override
            public void onNext(Object obj) {
                // The emitted value is ignored; any emission counts as the check passing.
                view.checkVehicleSuccess();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onCompleted() {

            }
        }, context));


    }

    /**
     * Asks for page 1 with page size Integer.MAX_VALUE (2147483647), so the whole list is
     * requested at once and the method takes no paging arguments.
     */
    public void getVehicleList() {

        Map<String, String> maps = new HashMap<>();
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        paramVo.setPageSize(Integer.MAX_VALUE);
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        maps.put("json", json);

        ApiClient.createService(DriverVehicleApi.class).getVehicleList(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<VehicleVo>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // There is no NO_DATA special case here: every LogisApiException ends in a
                        // toast, and getVehicleSuccess is not called.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.me_cars_get_failure);
                            }
                        } else {
                            view.showToast(R.string.me_cars_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo vehicleVo) {
                        // The VehicleVo is passed to the view as it arrives.
                        view.getVehicleSuccess(vehicleVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }
}
