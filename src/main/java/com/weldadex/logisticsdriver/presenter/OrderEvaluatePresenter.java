/*
 * Submits the driver's rating and written review of a finished waybill. evaluate rejects an empty
 * review, then maps the waybill's driver, owner company and waybill id into an EvaluateParamVo. It
 * sends that as JSON through SettleService. On success it shows a toast, posts a MessageEvent on
 * the default EventBus and closes the activity.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.view.NullView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.EvaluateParamVo;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ Description: 运单评价 presenter
 */
public class OrderEvaluatePresenter extends BasePresenter<NullView, BaseActivity> {
    /**
     * 运单评价
     *
     * @param data       评价信息主体
     * @param rate       评价等级
     * @param inputText  评价信息
     */
    public void evaluate(OrderListVo.ListBean data, float rate, String inputText) {
        // Empty or null review text stops here with a hint toast, and no request is sent.
        if (TextUtils.isEmpty(inputText)) {
            mView.showToast(R.string.evaluate_msg_hint);
            return;
        }
        Map<String, String> params = new HashMap<>();
        EvaluateParamVo evaluateParamVo = new EvaluateParamVo();
        // The driver is the one being evaluated and the owner company is the related party; data
        // must not be null, since its getters are called without a check.
        evaluateParamVo.setEvaluateId(data.getDriverId());
        evaluateParamVo.setEvaluateName(data.getDriverName());
        evaluateParamVo.setRelationId(data.getOwnerCompanyId());
        evaluateParamVo.setRelationName(data.getOwnerCompanyName());
        evaluateParamVo.setRelationOrder(data.getWaybillId());
        evaluateParamVo.setEvaluateInfo(inputText);
        // The score is the rating truncated to an int, so 4.5 stars is sent as "4" and 0.9 as "0".
        evaluateParamVo.setEvaluateScore(String.valueOf((int) rate));
        params.put("json", new Gson().toJson(evaluateParamVo));
        // The progress dialog cannot be dismissed by touching outside it, so the user cannot leave
        // it while the submission is in flight.
        com.valsavan.base.api.network.ApiClient.createService(SettleService.class)
                .evaluate(params)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // A NO_DATA LogisApiException counts as a successful submission and
                            // repeats the onNext steps, including the event post and the finish.
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                mView.showToast(R.string.feedback_msg_upload_success);
                                // Posts a MessageEvent with code 8196 and no payload to the
                                // default EventBus before the screen closes.
                                EventBus.getDefault().post(new MessageEvent<>(8196, null));
                                mActivity.finish();

                            } else {
                                // Other API errors show the server's msg or the generic upload
                                // failure text and leave the screen open, so the user can submit
                                // again.
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo == null || logisStatusVo.getMsg() == null) {
                                    OrderEvaluatePresenter.this.mView.showToast(R.string.feedback_msg_upload_failure);
                                } else {
                                    OrderEvaluatePresenter.this.mView.showToast(logisStatusVo.getMsg());
                                }
                            }
                        } else {
                            mView.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        mView.showToast(R.string.feedback_msg_upload_success);
                        EventBus.getDefault().post(new MessageEvent<>(8196, null));
                        mActivity.finish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                }, mActivity).setCanceledOnTouchOutside(false));
    }
}
