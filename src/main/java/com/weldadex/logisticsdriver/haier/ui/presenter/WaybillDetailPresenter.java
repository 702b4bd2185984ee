package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;

import com.weldadex.logisticsdriver.haier.ui.view.WaybillDetailView;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the detail of a Haier waybill.
 */
public class WaybillDetailPresenter extends BasePresenter<WaybillDetailView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void getOrderDetail(String waybillId) {
        ApiClient.createService(HaierApi.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<HaierOrderListDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListDetailVo vo) {
                        if (mView != null) {
                            mView.getOrderDetailSuccess(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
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
                }, mActivity).showProgress(true));
    }
}
