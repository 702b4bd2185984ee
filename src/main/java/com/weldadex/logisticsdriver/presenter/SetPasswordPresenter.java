/*
 * Validates a new password pair and submits it for an account, reporting to a SetPasswordView.
 * setPwd checks the inputs in a fixed order and stops at the first failure with a toast. Only
 * after every check passes does it fetch a public key, encrypt the new password with it and call
 * setNewPwd with the account and code. The chained request passes through LogisStatusFunc and its
 * callbacks run on the main thread.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.view.SetPasswordView;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.utils.EncryptUtils;
import com.ys.logisticsdriverys.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordPresenter extends BasePresenter<SetPasswordView, BaseActivity> {
    /**
     * Checks run in order: newPwd empty, shorter than 6, rejected by CredentialStore.isPassword,
     * then repeatPwd empty, shorter than 6, and unequal to newPwd. For example, "abc12" stops at
     * the length check with account_new_pwd_too_short and never reaches the network.
     */
    public void setPwd(final String account, final String code, final String newPwd, final String repeatPwd) {
        if (TextUtils.isEmpty(newPwd)) {
            view.showToast(R.string.account_new_pwd_isnull);
            return;
        }

        if (newPwd.length() < 6) {
            view.showToast(R.string.account_new_pwd_too_short);
            return;
        }

        if (!CredentialStore.isPassword(newPwd)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }

        if (TextUtils.isEmpty(repeatPwd)) {
            view.showToast(R.string.account_new_pwd_repeat_isnull);
            return;
        }
        if (repeatPwd.length() < 6) {
            view.showToast(R.string.account_new_pwd_repeat_too_short);
            return;
        }

        if (!repeatPwd.equals(newPwd)) {
            view.showToast(R.string.password_not_equals);
            return;
        }
        // the new password is encrypted with the server's public key before it is sent
        ApiClient.createStringService(AccountApi.class).getPublicKey().flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
            // apply runs only after getPublicKey, made through createStringService, emits the key
            // as a String. The second request is therefore built once per key, and a failure in
            // either request reaches the same onError.
            @Override
            public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                // The key s and newPwd are combined by EncryptUtils.encrypt right here, inside the
                // chain, so each call encrypts with the key just fetched.
                return ApiClient.createService(AccountApi.class).setNewPwd(EncryptUtils.encrypt(s, newPwd), account, code);
            }
        }).map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = ((LogisApiException) e);
                            // A NO_DATA code is treated as a successful change, with the same
                            // setPwdSuccess call as onNext; any other API error toasts the server
                            // message or set_pwd_failure.
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                view.setPwdSuccess();
                            } else {
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null)
                                    view.showToast(logisStatusVo.getMsg());
                                else
                                    view.showToast(R.string.set_pwd_failure);
                            }
                        } else
                            view.showToast(R.string.set_pwd_failure);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.setPwdSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }
}
