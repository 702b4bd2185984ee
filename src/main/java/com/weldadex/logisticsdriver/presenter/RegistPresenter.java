package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.view.RegisterView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.RegistParamVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.RsaUtils;
import com.weldadex.logisticsbase.prefs.SharedPrefs;
import com.ys.logisticsdriverys.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for sign-up: SMS code, SMS check and registration with an RSA-encrypted password.
 */
public class RegistPresenter extends BasePresenter<RegisterView, BaseActivity> {

    /**
     * Checks phone number and image code locally before asking the server to send the SMS code.
     */
    public void getCheckCode(String loginName, String imageCodeStr) {
        if (TextUtils.isEmpty(loginName)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!DisplayUtils.isMobile(loginName)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (TextUtils.isEmpty(imageCodeStr)) {
            view.showToast(R.string.regist_username_isnull_img);
            return;
        }
        ProgressObserver observer = new ProgressObserver<>(new ResultCallback<Object>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    } else {
                        view.showToast(R.string.send_sms_code_failure);
                    }
                } else {
                    view.showToast(R.string.send_sms_code_failure);
                }
            }

            @Override
            public void onNext(Object s) {
                view.getCheckCodeSuccess();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onCompleted() {

            }
        }, activity);
        ApiClient.createService(AccountApi.class)
                .sendSmsCode(loginName, imageCodeStr)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    
    public void getCheckCodeImg(String loginName) {}

    /**
     * Sends no local validation; empty input goes straight to the server.
     */
    public void getCheckSms(String loginName, String smsCode) {
        ApiClient.createService(AccountApi.class).getRegistCheckSms(loginName, smsCode)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(new ResultCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.send_sms_code_failure);
                            }
                        } else {
                            view.showToast(R.string.send_sms_code_failure);
                        }
                    }

                    @Override
                    public void onNext(Object s) {
                        view.getCheckCodeSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }


    /**
     * Checks run in this order and the first failing one decides the toast, so a short repeat
     * password is reported before a mismatch.
     */
    public void regist(String loginName, String password, String repeatPassword, String checkCode, boolean agree) {
        if (TextUtils.isEmpty(loginName)) {
            view.showToast(R.string.regist_username_isnull);
            return;
        }
        if (!DisplayUtils.isMobile(loginName)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.regist_password_isnull);
            return;
        }
        // Both passwords need at least 6 characters before the format check and the equality
        // check.
        if (password.length() < 6) {
            view.showToast(R.string.login_password_too_short);
            return;
        }
        if (TextUtils.isEmpty(repeatPassword)) {
            view.showToast(R.string.regist_repeat_password_isnull);
            return;
        }
        if (repeatPassword.length() < 6) {
            view.showToast(R.string.login_password_repeat_too_short);
            return;
        }
        if (!CredentialStore.isPassword(password)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.regist_check_code_isnull);
            return;
        }
        if (!password.equals(repeatPassword)) {
            view.showToast(R.string.password_not_equals);
            return;
        }
        if (!agree) {
            view.showToast(R.string.agreement_not_checked);
            return;
        }
        registWithPublicKey(loginName, password, checkCode);
    }

    // fetches the public key first, then sends the registration with the encrypted password
    @SuppressWarnings("unchecked")
    private void registWithPublicKey(final String loginName, final String password, final String checkCode) {
        // The public key is fetched as a plain string and used to encrypt the password in the next
        // request, so the plain password never goes into the registration body.
        Observable<String> observable0 = ApiClient.createStringService(AccountApi.class).getPublicKey();
        observable0.flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
            @Override
            public ObservableSource<LogisStatusVo<LoginVo>> apply(String result) throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                RegistParamVo registParamVo = new RegistParamVo();
                registParamVo.setMobile(loginName);
                registParamVo.setPassword(RsaUtils.encrypt(result, password));
                registParamVo.setVerificationCode(checkCode);
                map.put("json", new Gson().toJson(registParamVo));
                return ApiClient.createService(AccountApi.class).regist(map);
            }
        })
        .map(new LogisStatusFunc<LoginVo>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressObserver<LoginVo>(new ResultCallback<LoginVo>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                if (e instanceof LogisApiException) {
                    LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (statusVo != null && statusVo.getMsg() != null) {
                        view.showToast(statusVo.getMsg());
                    } else {
                        view.showToast(R.string.regist_failure);
                    }
                } else {
                    view.showToast(R.string.regist_failure);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginVo loginVo) {
                // The view is notified before the session and token are stored, so it must not
                // rely on them inside registSuccess.
                view.registSuccess(loginVo);
                LoginSessionManager.getInstance().setLoginVo(loginVo);
                // The token is only saved when a login result is present; the session is set even
                // when it is null.
                if (loginVo != null) {
                    SharedPrefs.putStringValue("shared_preference_token", loginVo.getToken());
                }
            }

            @Override
            public void onCompleted() {

            }
        }, activity));
    }

}
