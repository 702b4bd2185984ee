/*
 * Runs two hand-car requests for a HandCarDeleteView: deleting one trailer linked to a driver, and
 * fetching the whole list. Each request builds a parameter object, serialises it with Gson into a
 * single "json" form entry, sends it through HandCarService and maps the reply with
 * LogisStatusFunc. Results arrive on the Android main thread as view callbacks or toasts, and
 * every subscription is kept in the presenter's shared composite disposable.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.HandCarDeleteView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DeleteHandCarParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.service.HandCarService;
import com.weldadex.network.vo.HandCarVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

public class HandCarPresenter2 extends BasePresenter<HandCarDeleteView, BaseActivity> {

    /**
     * Removes the trailer given by trailerId from the driver given by relationDriverId; the view
     * hears delSuccess on a normal reply and also when the server answers with NO_DATA.
     */
    public void delHandCar(String trailerId, String relationDriverId) {
        Map<String, String> params = new HashMap<>();
        DeleteHandCarParamVo deleteHandCarParamVo = new DeleteHandCarParamVo();
        deleteHandCarParamVo.setTrailerId(trailerId);
        deleteHandCarParamVo.setRelationDriverId(relationDriverId);
        // The server reads the whole request from one form field named "json" holding the
        // serialised parameter object.
        params.put("json", new Gson().toJson(deleteHandCarParamVo));
        // The network call runs on the IO scheduler and the callbacks run on the main thread, so
        // the listener can update the view directly; the observer is built with
        // showProgress(false).
        ApiClient.createService(HandCarService.class)
                .deleteHandCar(params)
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached when the request fails, and then
                        // nothing is shown.
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            // A NO_DATA code counts as a finished delete: the view is told of
                            // success and no error toast appears.
                            if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                                mView.delSuccess();
                                return;
                            }
                            // The server's own message is preferred; when the status or its
                            // message is null, or the error is of another type, the generic
                            // delete-failure string is shown.
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.me_cars_del_handcar);
                            }
                        } else {
                            mView.showToast(R.string.me_cars_del_handcar);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Added to the presenter's composite so this request can be disposed
                        // together with the others it holds.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string is shown as a toast before the view is told the
                        // delete succeeded.
                        mView.showToast(s);
                        mView.delSuccess();
                    }

                }, mActivity).showProgress(false));
    }

    /**
     * Fetches every hand car in one request and passes the HandCarVo to getHandCarSuccess; on
     * error it calls getHandCarFailure and then shows a toast.
     */
    public void getHandCarList() {
        Map<String, String> params = new HashMap<>();
        VehicleParamVo vehicleParamVo = new VehicleParamVo();
        vehicleParamVo.setPageNo(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for all records at once, so no paging
        // happens here.
        vehicleParamVo.setPageSize(Integer.MAX_VALUE);
        params.put("json", new Gson().toJson(vehicleParamVo));
        ApiClient.createService(HandCarService.class)
                .getHandCarList(params)
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<HandCarVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // The failure callback runs before the toast, whatever kind of error
                        // arrived.
                        mView.getHandCarFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.me_hand_cars_get_failure);
                            }
                        } else {
                            mView.showToast(R.string.me_hand_cars_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(HandCarVo s) {
                        mView.getHandCarSuccess(s);
                    }

                }, mActivity).showProgress(false));
    }

}
