package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.view.PlainView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.RsaUtils;
import com.ys.logisticsdriverys.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码：先校验原密码(checkOldPwd)，再提交新密码(modifyPwd)，两者都用服务器公钥加密
 */
public class ModifyPwdPresenter extends BasePresenter<PlainView, BaseActivity> {
    String publicKey = "";

    public void modify(final String oldPassword, final String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            view.showToast(R.string.hint_old_password_null);
            return;
        } else if (TextUtils.isEmpty(newPassword)) {
            view.showToast(R.string.hint_new_password_null);
            return;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            view.showToast(R.string.hint_confirm_new_password_null);
            return;
        } else if (oldPassword.equals(newPassword)) {
            view.showToast(R.string.old_new_not_equals);
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            view.showToast(R.string.password_not_equals);
            return;
        } else if (oldPassword.length() < 6) {
            view.showToast(R.string.hint_old_password_short);
            return;
        } else if (newPassword.length() < 6) {
            view.showToast(R.string.hint_new_password_short);
            return;
        } else if (!CredentialStore.isPassword(newPassword)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }

        ApiClient.createStringService(AccountApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        publicKey = s;
                        return ApiClient.createService(AccountApi.class)
                                .checkOldPwd(RsaUtils.encrypt(publicKey, oldPassword));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        return ApiClient.createService(AccountApi.class)
                                .modifyPwd(RsaUtils.encrypt(publicKey, newPassword));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String value) {
                        view.showToast(R.string.account_pwd_modify_success);
                        // 保存的旧密码作废
                        CredentialStore.clearPassword(activity);
                        activity.finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.account_pwd_modify_failure);
                            }
                        } else {
                            view.showToast(R.string.account_pwd_modify_failure);
                        }
                    }
                }, activity));
    }
}
