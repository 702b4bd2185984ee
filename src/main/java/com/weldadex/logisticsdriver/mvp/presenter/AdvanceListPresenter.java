package com.weldadex.logisticsdriver.mvp.presenter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.AdvanceListView;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceEntity;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of the driver's freight advances by status ("1" advancing, "2" done).
 */
public class AdvanceListPresenter extends BasePresenter<AdvanceListView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void getOrderList(int pageNo, String status) {
        Map<String, String> vo = new HashMap<>();
        vo.put("pageNo", String.valueOf(pageNo));
        vo.put("pageSize", "10");
        vo.put("status", status);
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("json", new Gson().toJson(vo));
        ApiClient.createService(HaierApi.class).getAdvanceList(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<AdvanceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AdvanceEntity advanceEntity) {
                        if (mView != null) {
                            mView.getOrderListSuccess(advanceEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                mView.showToast(vo.getMsg());
                                return;
                            }
                        }
                        mView.showToast(R.string.order_list_get_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
