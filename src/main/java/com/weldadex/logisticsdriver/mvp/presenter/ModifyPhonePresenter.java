package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.view.VerifyCodeView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改手机号第一步：给当前手机号发验证码并校验
 */
public class ModifyPhonePresenter extends BasePresenter<VerifyCodeView, BaseActivity> {

    /**
     * 获取短信验证码，type "0" 当前手机号，"1" 新手机号
     */
    public void getCheckCode(String mobile, String type) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!DisplayUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        ApiClient.createService(AccountApi.class)
                .getModifyMobileSms(mobile, type)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(new ObserverListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        view.getCheckCodeSuccess();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // -9999 视为发送成功
                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                view.getCheckCodeSuccess();
                                return;
                            }
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.send_sms_code_failure);
                            }
                        } else {
                            view.showToast(R.string.send_sms_code_failure);
                        }
                    }
                }, activity).showProgress(false));
    }

    /**
     * 校验短信验证码
     */
    public void verifyCheckCode(final String mobile, final String code) {
        if (TextUtils.isEmpty(code)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }
        ApiClient.createService(AccountApi.class)
                .verifyCheckCode(mobile, code)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(new ObserverListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        view.verifyCheckCodeSuccess(mobile, code);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                view.verifyCheckCodeSuccess(mobile, code);
                                return;
                            }
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.regist_verify_check_code_failure);
                            }
                        } else {
                            view.showToast(R.string.regist_verify_check_code_failure);
                        }
                    }
                }, activity));
    }
}
