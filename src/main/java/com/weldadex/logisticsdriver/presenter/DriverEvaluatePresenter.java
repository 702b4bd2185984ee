/*
 * Loads the evaluation summary for one driver and hands it to the EvaluateView. driverEvalutateGet
 * sends the driverId and unwraps the response through LogisStatusFunc on an IO thread. It then
 * delivers the EvaluateVo, or an error toast, on the main thread.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.EvaluateView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.service.EvaluateService;
import com.weldadex.network.vo.EvaluateVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 司机评价 presenter
 */
public class DriverEvaluatePresenter extends BasePresenter<EvaluateView, BaseActivity> {
    /**
     * 查询司机评价
     */
    public void driverEvalutateGet(String driverId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent directly as a form parameter rather than wrapped in a JSON string under a
        // json key; a null driverId goes into the map as is.
        params.put("driverId", driverId);
        // The subscriber shows no progress indicator and no offline toast, so a failure is visible
        // only through the onError toast.
        com.valsavan.base.api.network.ApiClient.createService(EvaluateService.class)
                .evaluateGet(params)
                .map(new LogisStatusFunc<EvaluateVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<EvaluateVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // The server's msg is preferred. When the exception carries no status or
                        // no message, and for network or other errors, the fixed evaluate_get_fail
                        // text is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo == null || logisStatusVo.getMsg() == null) {
                                DriverEvaluatePresenter.this.mView.showToast(R.string.evaluate_get_fail);
                            } else {
                                DriverEvaluatePresenter.this.mView.showToast(logisStatusVo.getMsg());
                            }
                        } else {
                            mView.showToast(R.string.evaluate_get_fail);
                        }
                    }

                    @Override
                    public void onNext(EvaluateVo evaluateVo) {
                        // Results that arrive after the view has detached are dropped.
                        if (mView != null) {
                            mView.evaluateGetSuccess(evaluateVo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                }, mActivity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }
}
