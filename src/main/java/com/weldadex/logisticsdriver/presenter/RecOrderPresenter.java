/*
 * Takes an order for the logged-in driver with a chosen vehicle after checking the inputs on the
 * client. recOrder is the entry point. It rejects a missing order, a missing vehicle, or a vehicle
 * whose type name contains the literal checked there while it has no trailer id. It then either
 * sends the take-order request at once or first calls checkCondition when automatic clocking is
 * requested. Both requests go through SettleService with Gson-serialized parameters under the key
 * "json", run on the io scheduler and report on the main thread. The driver id is read from
 * LoginSessionManager at call time rather than passed in.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.OrderReceiveView;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CheckConditionParamVo;
import com.weldadex.network.paramvo.RecOrderParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecOrderPresenter extends BasePresenter<OrderReceiveView, BaseActivity> {
    /**
     * The checks run in order and stop at the first failure, each with its own toast; the view is
     * used without a null check here, so recOrder expects an attached view.
     */
    public void recOrder(OrderDetailVo orderDetail, VehicleVo.ListBean vehicle, boolean automaticClockingFlag) {
        if (orderDetail == null) {
            view.showToast(R.string.order_detail_isnull);
            return;
        }
        if (vehicle == null) {
            view.showToast(R.string.order_vehicle_isnull);
            return;
        }
        // The type name must be non-empty and contain the literal text shown, and only then is an
        // empty trailer id rejected; a vehicle of any other type may be taken without a trailer.
        if (vehicle != null
                && !TextUtils.isEmpty(vehicle.getVehicleTypeName())
                &&  vehicle.getVehicleTypeName().contains("牵引车")
                && TextUtils.isEmpty(vehicle.getTrailerId())) {
            view.showToast(R.string.add_hand_car_select_hint);
            return;
        }
        // A true automaticClockingFlag routes through the condition check first; false sends the
        // take-order request at once.
        if (automaticClockingFlag) {
            checkConditionThenRecOrder(orderDetail, vehicle, automaticClockingFlag);
        } else {
            recOrderDirectly(orderDetail, vehicle, automaticClockingFlag);
        }
    }

    /**
     * Builds a RecOrderParamVo holding the order id and a one-element waybill list that describes
     * this driver and vehicle, then posts it with a visible progress indicator.
     */
    private void recOrderDirectly(final OrderDetailVo orderDetail, final VehicleVo.ListBean vehicle, boolean automaticClockingFlag) {
        Map<String, String> map = new HashMap<>();
        RecOrderParamVo param = new RecOrderParamVo();
        param.setOrderId(orderDetail.getOrderId());
        List<RecOrderParamVo.WayBillList> lists = new ArrayList<>();
        RecOrderParamVo.WayBillList waybill = new RecOrderParamVo.WayBillList();
        // With no login session or no driver, the waybill is sent without a driver id instead of
        // failing here.
        if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            waybill.setDriverId(LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        // The boolean is sent as an integer: true becomes 1 and false becomes 0.
        waybill.setAutomaticClockingFlag(automaticClockingFlag ? 1 : 0);
        waybill.setTruckId(vehicle.getTruckId());
        lists.add(waybill);
        // The trailer id is set after the waybill is added, and it still reaches the request
        // because the list holds the same object; nothing is serialized until toJson runs below.
        waybill.setTrailerId(vehicle.getTrailerId());
        param.setWayBillList(lists);
        map.put("json", new Gson().toJson(param));
        ProgressObserver observer = new ProgressObserver<>(new ResultCallback<OrderListDetailVo>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    } else {
                        view.showToast(R.string.order_rec_failure);
                    }
                } else {
                    view.showToast(R.string.order_rec_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(OrderListDetailVo detailVo) {
                // automaticClockingFlag is passed back together with the new order detail, so the
                // view can tell which path took the order.
                view.recOrderSuccess(detailVo, automaticClockingFlag);
                // event code 8193 tells listeners that an order was taken
                EventBus.getDefault().post(new MessageEvent<>(8193, null));
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        observer.showProgress(true);
        ApiClient.createService(SettleService.class)
                .recOrder(map)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks the server whether the order's conditions hold for the current driver. The driver id
     * list has one entry, or none when no driver is logged in.
     */
    private void checkConditionThenRecOrder(final OrderDetailVo orderDetail, final VehicleVo.ListBean vehicle, final boolean automaticClockingFlag) {
        List<String> driverIds = new ArrayList<>();
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            driverIds.add(loginVo.getDriver().getDriverId());
        }
        Map<String, String> map = new HashMap<>();
        CheckConditionParamVo checkConditionParamVo = new CheckConditionParamVo();
        checkConditionParamVo.setOrderId(orderDetail.getOrderId());
        checkConditionParamVo.setDriverIds(driverIds);
        map.put("json", new Gson().toJson(checkConditionParamVo));
        ProgressObserver<String> observer = new ProgressObserver<>(new ResultCallback<String>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisApiException logisApiException = (LogisApiException) e;
                    // code -9999 goes on to take the order
                    if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                        // Taking the order from here starts a second request, and recOrderDirectly
                        // shows its own progress and reports its own success or failure to the
                        // view.
                        recOrderDirectly(orderDetail, vehicle, automaticClockingFlag);
                    } else {
                        // Any other API error code ends the flow here with the server's message or
                        // the take-order failure string.
                        LogisStatusVo statusVo = logisApiException.getLogisStatusVo();
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        } else {
                            view.showToast(R.string.order_rec_failure);
                        }
                    }
                } else {
                    view.showToast(R.string.order_rec_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            // A normal result does nothing here: the order is taken only through the NO_DATA error
            // branch in onError.
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        observer.showProgress(true);
        ApiClient.createService(SettleService.class)
                .checkCondition(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
