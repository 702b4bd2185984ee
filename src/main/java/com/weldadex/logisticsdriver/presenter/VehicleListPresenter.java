/*
 * Checks whether the logged-in driver has any vehicle, and tells a VehicleNullView only when none
 * is found. It fetches the whole vehicle list as a single page without a progress indicator,
 * unwraps the reply with LogisStatusFunc and handles it on the main thread. Any error is reported
 * in the same way as an empty list, and a non-empty list produces no callback at all.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.VehicleNullView;
import com.weldadex.network.service.VehicleService;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleListPresenter extends BasePresenter<VehicleNullView, BaseActivity> {

    public void getVehicleList() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        // drivers with source "1" skip the vehicle check
        if (loginVo != null && loginVo.getDriver() != null
                && "1".equals(loginVo.getDriver().getSource())) {
            // Returning here means the view gets no callback for these drivers; when there is no
            // session or no driver, the check still runs.
            return;
        }
        Map<String, String> map = new HashMap<>();
        VehicleParamVo vo = new VehicleParamVo();
        vo.setPageNo(1);
        // Integer.MAX_VALUE as the page size puts every vehicle on page 1.
        vo.setPageSize(Integer.MAX_VALUE);
        map.put("json", new Gson().toJson(vo));
        Observable<LogisStatusVo<VehicleVo>> observable = ApiClient.createService(VehicleService.class).getVehicleList(map);
        ProgressObserver<VehicleVo> mCallback = new ProgressObserver<>(new ResultCallback<VehicleVo>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // Network and server errors are not told apart from having no vehicle; each one
                // ends in vehicleIsNull.
                view.vehicleIsNull();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(VehicleVo vo) {
                // A null reply, a null list and a list of size 0 all count as no vehicle; a list
                // with one or more entries leaves the view untouched.
                if (vo == null || vo.getList() == null || vo.getList().size() == 0) {
                    view.vehicleIsNull();
                }
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        mCallback.showProgress(false);
        observable.map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCallback);
    }

}
