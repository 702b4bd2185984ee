package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;

import com.weldadex.logisticsdriver.haier.ui.view.ESignView;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.SignDetailVo;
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
 * The yearly e-contract per carrier company: is the chosen contract signed, and can it be had.
 * signCompany "1" or "0"; signType "0" this year, "1" next year.
 */
public class ESignPresenter extends BasePresenter<ESignView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void checkStatus(String driverId, String signCompany, String signType) {
        ApiClient.createService(HaierApi.class).checkStatus(driverId, signCompany, signType)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo signDetailVo) {
                        if (mView != null) {
                            mView.checkStatus(signDetailVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // -9999: nothing signed yet
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            mView.checkStatus(null);
                        } else {
                            showError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    @SuppressLint("CheckResult")
    public void checkDownLoadStatus(String driverId, String signCompany, String signType) {
        ApiClient.createService(HaierApi.class).checkDownLoadStatus(driverId, signCompany, signType)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.checkDownloadStatus(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    private void showError(Throwable e) {
        if (e instanceof LogisApiException) {
            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
            if (vo != null && vo.getMsg() != null) {
                mView.showToast(vo.getMsg());
                return;
            }
        }
        mView.showToast(R.string.driver_sign_failure);
    }
}
