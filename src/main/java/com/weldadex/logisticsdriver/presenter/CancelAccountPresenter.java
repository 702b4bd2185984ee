/*
 * Sends two account requests through RxJava chains and reports the outcome to the attached view.
 * complaint() posts a fixed text to the complaint endpoint and finishes the activity on success.
 * cancel() posts the account id as JSON and tells the view the account was removed. Both chains
 * run the call on the io scheduler, deliver on the Android main thread, keep their subscription in
 * the presenter's disposables collection, and show errors as a toast that prefers the server's
 * message over a local failure string.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.AccountDeleteView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CancelAccountParamVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CancelAccountPresenter extends BasePresenter<AccountDeleteView, BaseActivity> {
    /**
     * Takes no input: the only request body is the fixed string literal, and success both toasts
     * and finishes the host activity rather than calling back into the view.
     */
    public void complaint() {
        ApiClient.createService(AccountApi.class).complaint("注销账号")
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in disposables together with any other subscription this presenter
                        // holds.
                        CancelAccountPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        baseView.showToast(R.string.feedback_msg_upload_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A null view leaves nobody to report to, so the error is dropped.
                        if (baseView == null) {
                            return;
                        }
                        // Only LogisApiException carries a status object. Its message is shown
                        // when both the status and its msg are non-null; otherwise, as for any
                        // other exception, the local failure string is used.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                baseView.showToast(R.string.feedback_msg_upload_failure);
                            }

                        } else {
                            (baseView).showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Serializes a CancelAccountParamVo with Gson and sends it as the single form entry keyed
     * "json".
     */
    public void cancel(String accountId) {
        Map<String, String> hashMap = new HashMap<>();
        CancelAccountParamVo cancelAccountParamVo = new CancelAccountParamVo();
        cancelAccountParamVo.setAccountId(accountId);
        // The enable flag is sent as the string "0", not as a number.
        cancelAccountParamVo.setEnable("0");
        String param = new Gson().toJson(cancelAccountParamVo);
        hashMap.put("json", param);

        ApiClient.createService(AccountApi.class).cancelAccount(hashMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CancelAccountPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        baseView.showToast(R.string.feedback_msg_upload_success);
                        baseView.delAccountSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (baseView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            // The NO_DATA code is checked before the message, so even a status
                            // that carries a message leads to the success toast and
                            // delAccountSuccess, exactly as onNext does.
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                // -9999 视为注销成功
                                baseView.showToast(R.string.feedback_msg_upload_success);
                                baseView.delAccountSuccess();
                            } else if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                baseView.showToast(R.string.feedback_msg_upload_failure);
                            }

                        } else {
                            (baseView).showToast(R.string.feedback_msg_upload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

}
