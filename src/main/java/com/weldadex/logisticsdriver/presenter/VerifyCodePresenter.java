/*
 * Requests an SMS code for a mobile number through getFindPwdSms and verifies a code the user
 * entered, reporting to a CheckCodeView. getCheckCode validates the number, then shows a
 * VerifyCodeDialog and sends the request only from the dialog's checkSuccess callback, passing
 * along the captcha data it provides. verifyCheckCode validates the number and code and sends them
 * directly. Both requests pass through LogisStatusFunc on the io scheduler, call back on the main
 * thread and add their Disposable to the inherited container.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.view.CheckCodeView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodePresenter extends BasePresenter<CheckCodeView, BaseActivity> {

    /**
     * 获取短信验证码
     */
    public void getCheckCode(final String mobile) {
        // An empty number, or one rejected by DisplayUtils.isMobile, stops here with a toast,
        // before any dialog is created.
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }

        if (!DisplayUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        // A new dialog is built on each call. The SMS request is made only inside its listener, so
        // if checkSuccess is never called, nothing is sent.
        com.ys.verifycationcode.widget.VerifyCodeDialog verifyCodeDialog = new com.ys.verifycationcode.widget.VerifyCodeDialog(context);
        verifyCodeDialog.setOnCheckListener(new com.ys.verifycationcode.widget.VerifyCodeDialog.OnCheckListener() {
            @Override
            public void checkSuccess(String captchaData) {
                // The captchaData string from the dialog travels with the mobile number, so this
                // request cannot start until the dialog check has completed.
                ApiClient.createService(AccountApi.class).getFindPwdSms(mobile, captchaData)
                        .map(new LogisStatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                if (view == null) {
                                    return;
                                }
                                if (e instanceof LogisApiException) {
                                    LogisApiException exception = (LogisApiException) e;
                                    LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                                    // The server's status message is preferred;
                                    // send_sms_code_failure covers API errors without one and
                                    // every other error type.
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.send_sms_code_failure);
                                    }
                                } else {
                                    view.showToast(R.string.send_sms_code_failure);
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                // The response value is ignored; the view only receives
                                // getCheckCodeSuccess with no data.
                                view.getCheckCodeSuccess();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, context));
            }
        });
        // The listener is attached before show, so it is already in place when the dialog reports
        // its first successful check.
        verifyCodeDialog.show();
    }

    /**
     * 验证短信验证码
     */
    public void verifyCheckCode(final String username, final String vcode) {
        // Validation matches getCheckCode for the number and adds a non-empty check for vcode; the
        // length and format of vcode are not checked here.
        if (TextUtils.isEmpty(username)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }

        if (!DisplayUtils.isMobile(username)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        if (TextUtils.isEmpty(vcode)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }
        ApiClient.createService(AccountApi.class).verifyCheckCode(username, vcode)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // NO_DATA counts as success here as well, so the view receives
                            // username and vcode either from this branch or from onNext.
                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                view.verifyCheckCodeSuccess(username, vcode);
                            } else {
                                LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.regist_verify_check_code_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.regist_verify_check_code_failure);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Passes back the caller's own inputs, not anything taken from the
                        // response.
                        view.verifyCheckCodeSuccess(username, vcode);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(true));
    }
}
