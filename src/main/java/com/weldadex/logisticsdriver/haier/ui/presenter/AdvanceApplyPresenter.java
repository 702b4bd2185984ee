package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;

import com.weldadex.logisticsdriver.view.AdvanceApplyView;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One freight advance: its settlement's detail, the advance it would get, applying and cancelling.
 */
public class AdvanceApplyPresenter extends BasePresenter<AdvanceApplyView, BaseActivity> {

    public void getDetail(String settlementId) {
        request(ApiClient.createService(HaierApi.class).getAdvanceDetail(settlementId), 0);
    }

    public void getApply(String settlementId) {
        request(ApiClient.createService(HaierApi.class).getApply(settlementId), 1);
    }

    public void toApply(String settlementId) {
        request(ApiClient.createService(HaierApi.class).toApply(settlementId), 2);
    }

    public void toCancel(String sid) {
        request(ApiClient.createService(HaierApi.class).toCancel(sid), 3);
    }

    /** Runs one call; which is 0 detail, 1 the advance it would get, 2 apply, 3 cancel. */
    @SuppressLint("CheckResult")
    private <T> void request(Observable<LogisStatusVo<T>> call, final int which) {
        call.map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        if (which == 0) {
                            mView.getDetailSuccess((AdvanceApplyEntity) o);
                        } else if (which == 1) {
                            mView.getApplySuccess((AdvanceApplyEntity) o);
                        } else if (which == 2) {
                            mView.toApplySuccess();
                        } else {
                            mView.toCancelSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (which == 0) {
                            mView.getDetailFailure();
                        } else if (which == 1) {
                            mView.getApplytFailure();
                        } else if (which == 2) {
                            mView.toApplyFailure();
                        } else {
                            mView.toCancelFailure();
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                mView.showToast(vo.getMsg());
                                return;
                            }
                        }
                        mView.showToast(R.string.load_unload_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }
}
