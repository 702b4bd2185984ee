package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.OilOrderListView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.OilOrderListVo;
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
 * Presenter of my oil orders, ten a page, newest first.
 */
public class OilOrderPresenter extends BasePresenter<OilOrderListView, BaseActivity> {

    public void getOilOrderList(int pageNo) {
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(pageNo);
        paramVo.setPageSize(10);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(OilApi.class).getOilOrderList(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<OilOrderListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.getOilOrderListFailure();
                        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        } else {
                            view.showToast(R.string.oil_order_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OilOrderListVo listVo) {
                        if (view == null) {
                            return;
                        }
                        view.getOilOrderListSuccess(listVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }
}
