package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.WaybillDetailView;
import com.weldadex.network.api.DictApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.service.OrderService;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the main screen: the order behind a scanned QR code, the waybill in transit whose
 * tracking resumes at start, and the dictionaries (banks, cities, bank cities) kept in the
 * preferences under "banks", "citys" and "msCitys" for the pickers.
 */
public class MainPresenter extends BasePresenter<WaybillDetailView, BaseActivity> {

    /**
     * Loads the order the scanned text names and hands it to the view; a refused code shows the
     * server's message.
     */
    public void getDetail(String scanResult) {
        ProgressObserver<OrderDetailVo> observer = new ProgressObserver<>(new ResultCallback<OrderDetailVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(OrderDetailVo orderDetailVo) {
                if (view != null) {
                    view.getDetailSuccess(orderDetailVo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                if (statusVo != null && statusVo.getMsg() != null) {
                    view.showToast(statusVo.getMsg());
                } else {
                    view.showToast(R.string.scan_error);
                }
            }

            @Override
            public void onCompleted() {
            }
        }, activity);
        ApiClient.createService(OrderService.class)
                .getOrderDetail(scanResult)
                .map(new LogisStatusFunc<OrderDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks for the driver's loaded waybill (status 1, in transit); found, its detail goes to
     * getWaybillIdSuccess, otherwise getWaybillIdFailure.
     */
    public void getLoadWaybill() {
        Map<String, String> map = new HashMap<>();
        OrderListParamVo paramVo = new OrderListParamVo();
        paramVo.setPageNo("1");
        paramVo.setPageSize("1");
        paramVo.setStatus("1");
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        map.put("json", new Gson().toJson(paramVo));
        final SettleService service = ApiClient.createService(SettleService.class);
        service.getOrderList(map)
                .map(new LogisStatusFunc<OrderListVo>())
                .flatMap(orderListVo -> {
                    List<OrderListVo.ListBean> list = orderListVo.getList();
                    if (list == null || list.isEmpty()) {
                        return Observable.<OrderListDetailVo>empty();
                    }
                    return service.getOrderDetail(list.get(0).getWaybillId()).map(new LogisStatusFunc<OrderListDetailVo>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderListDetailVo>() {
                    private boolean found;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListDetailVo detailVo) {
                        found = true;
                        if (view != null) {
                            view.getWaybillIdSuccess(detailVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.getWaybillIdFailure();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (!found && view != null) {
                            view.getWaybillIdFailure();
                        }
                    }
                }).showProgress(false).showUnConnectedToast(false));
    }

    public void getBanks() {
        keep(ApiClient.createService(DictApi.class).getBanks(), "banks");
    }

    public void getCitys() {
        keep(ApiClient.createService(DictApi.class).getCitys(), "citys");
    }

    public void getMsCitys() {
        keep(ApiClient.createService(DictApi.class).getMsCitys(), "msCitys");
    }

    /**
     * Stores the dictionary the call answers, as JSON, under the given preference key.
     */
    private <T> void keep(Observable<LogisStatusVo<List<T>>> call, final String key) {
        call.map(new LogisStatusFunc<List<T>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<List<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<T> list) {
                        SharedPrefs.putStringValue(key, new Gson().toJson(list));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }).showProgress(false).showUnConnectedToast(false));
    }
}
