/*
 * Validates a complaint text typed by the user and submits it through the account API, reporting
 * each outcome to a SilentView as a toast. Every space is removed from the text before both the
 * checks and the upload. A success closes the hosting activity. A failure shows the server's
 * message when one arrives, otherwise a fixed failure string.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.view.SilentView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComplaintPresenter extends BasePresenter<SilentView, BaseActivity> {
    public void complaint(String str) {
        // str must not be null, because replaceAll is called on it directly. Only the ordinary
        // space character is removed, so an input made only of spaces counts as empty.
        if (TextUtils.isEmpty(str.replaceAll(" ", ""))) {
            this.view.showToast(R.string.feedback_hint1);
        } else if (str.replaceAll(" ", "").length() < 5) {
            this.view.showToast(R.string.feedback_hint2);
        } else {
            // The stripped text, not the original, is what the server receives.
            // setCanceledOnTouchOutside(false) is chained onto the observer, and its return value
            // is what gets subscribed.
            ApiClient.createService(AccountApi.class).complaint(str.replaceAll(" ", "")).map(new LogisStatusFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver(new ResultCallback<String>() {
                public void onError(Throwable th) {
                    // The view may already be gone when the request fails, so the toast is shown
                    // only while a view is attached.
                    if (ComplaintPresenter.this.view != null) {
                        if (th instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) th).getLogisStatusVo();
                            if (statusVo == null || statusVo.getMsg() == null) {
                                ComplaintPresenter.this.view.showToast(R.string.feedback_msg_upload_failure);
                            } else {
                                ComplaintPresenter.this.view.showToast(statusVo.getMsg());
                            }
                        } else {
                            ComplaintPresenter.this.view.showToast(R.string.feedback_msg_upload_failure);
                        }
                    }
                }

                public void onSubscribe(Disposable disposable) {
                    ComplaintPresenter.this.disposables.add(disposable);
                }

                public void onNext(String str) {
                    ComplaintPresenter.this.view.showToast(R.string.feedback_msg_upload_success);
                    // Finishing the activity right after the success toast closes the complaint
                    // screen once the upload is accepted.
                    ComplaintPresenter.this.activity.finish();
                }

                public void onCompleted() {
                }
            }, this.activity).setCanceledOnTouchOutside(false));
        }
    }
}
