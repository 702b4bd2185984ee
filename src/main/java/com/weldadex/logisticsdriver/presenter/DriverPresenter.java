/*
 * Searches drivers page by page and updates the main driver through DriverVehicleApi, reporting
 * results to a DriverSearchView. Both methods serialize a parameter object with Gson into a map
 * with the single key "json". They run the request on the io scheduler, map it through
 * LogisStatusFunc and deliver callbacks on the Android main thread. Each subscription's Disposable
 * goes into the disposables container inherited from BasePresenter. Error callbacks return early
 * when the view is null, and otherwise prefer the status message carried by a LogisApiException
 * over a local fallback text.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.DriverSearchView;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverListParamVo;
import com.weldadex.network.paramvo.UpdateMainDriverParamVo;
import com.weldadex.network.vo.SearchDriverVo;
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

public class DriverPresenter extends BasePresenter<DriverSearchView, BaseActivity> {
    /**
     * Requests one page of drivers, with the search key placed in realNameOrMobile. The page size
     * is fixed at 10 and pageNo is passed through unchanged, so the caller alone decides which
     * 10-item page comes back.
     */
    public void getDriverList(int pageNo, String searchKey) {
        DriverListParamVo paramVo = new DriverListParamVo();
        paramVo.setRealNameOrMobile(searchKey);
        paramVo.setPageSize(10);
        paramVo.setPageNo(pageNo);
        Map<String, String> maps = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        // The whole parameter object travels as one JSON string under "json", not as separate form
        // fields, so any new field needs only a setter call above.
        maps.put("json", json);

        ApiClient.createService(DriverVehicleApi.class).getDriverList(maps).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberCallback<SearchDriverVo>() {
            @Override
            public void onError(Throwable e) {
                // After the null-view check, getDriverFailure runs for every kind of error before
                // any toast. The toast shows the LogisApiException's status message when one is
                // present, and the order_driver_search_failure string for any other error.
                if (view == null) {
                    return;
                }
                view.getDriverFailure();
                if (e instanceof LogisApiException) {
                    LogisApiException exception = (LogisApiException) e;
                    LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.order_driver_search_failure);
                    }
                } else {
                    view.showToast(R.string.order_driver_search_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Ties this request to the presenter's shared disposables container, the same one
                // every other request in these presenters uses.
                disposables.add(d);
            }

            @Override
            public void onNext(SearchDriverVo searchDriverVo) {
                // The decoded SearchDriverVo is handed to the view as it is; no paging state is
                // kept or merged here.
                view.getDriverSuccess(searchDriverVo);
            }

            @Override
            public void onCompleted() {
            }
        }, context).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Sends the caller's UpdateMainDriverParamVo as JSON under "json". The subscriber is
     * configured with setCanceledOnTouchOutside(false) instead of the flags used for the search
     * request.
     */
    public void updateDriver(UpdateMainDriverParamVo paramVo) {
        Map<String, String> maps = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        maps.put("json", json);
        ApiClient.createService(DriverVehicleApi.class).updateMainDriver(maps).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisApiException exception = (LogisApiException) e;
                    LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                    // A LogisApiException whose code equals NO_DATA is treated as success.
                    // updateMainDriver is called without any toast, whereas onNext shows a message
                    // first.
                    if (exception.getCode() == LogisApiException.NO_DATA) {
                        view.updateMainDriver();
                    } else {
                        if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                            view.showToast(logisStatusVo.getMsg());
                        } else {
                            // Fallback for API errors that carry no status message; the same fixed
                            // literal is used below for errors that are not LogisApiException.
                            view.showToast("修改失败");
                        }
                    }
                } else {
                    view.showToast("修改失败");
                }
            }

            @Override
            public void onNext(Object o) {
                // On success the emitted object's toString() is toasted before the view refreshes,
                // so the text shown is whatever the mapped response value turns into.
                view.showToast(o.toString());
                view.updateMainDriver();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onCompleted() {
            }
        }, context).setCanceledOnTouchOutside(false));
    }
}
