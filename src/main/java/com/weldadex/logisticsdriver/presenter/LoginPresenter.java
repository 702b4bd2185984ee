/*
 * Runs the driver login screen and the steps that follow it, using RxJava chains against
 * AccountApi and AuthApi. Every request runs on the io scheduler, reports on the main thread
 * through a ProgressObserver bound to the activity, and adds its Disposable to the presenter's
 * disposables. The password, check-code and one-key logins store the returned LoginVo in
 * LoginSessionManager and its token in SharedPrefs before telling the view. Password login and
 * password change first fetch a public key and RSA-encrypt passwords with it. getESignResult can
 * start a chain, getDriverDetailToAuth then getBizToken then preDetect then faceVerify3, which
 * fills in the driver's name and ID card, asks for the camera, runs the MegLiveManager face check
 * and reports the outcome through FaceResultActivity.
 */
package com.weldadex.logisticsdriver.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.LoginView;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.AuthApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.RsaUtils;
import com.valsavan.base.util.ValidateUtils;
import com.valsavan.base.utils.WaitDialog;
import com.ys.logisticsdriverys.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * view, activity, context and disposables come from BasePresenter. Every observer below registers
 * its Disposable in disposables so the base can cancel pending requests, and most onError handlers
 * return early when view is null so a detached screen gets no toasts.
 */
public class LoginPresenter extends BasePresenter<LoginView, BaseActivity> {
    /**
     * Created lazily the first time camera permission is granted in getBizToken, then reused. It
     * stays open across the biz-token request and face detection, and preDetect and faceVerify3
     * close it on their exits, so a new exit path in that chain must cancel it too.
     */
    WaitDialog waitDialog;
    /**
     * Written by the first flatMap in modify and read by the second, so the new password is
     * encrypted with the same key the old-password check used. loginWithPassword does not touch
     * it; it uses its own lambda argument.
     */
    String publicKey = "";

    /**
     * login with Password
     *
     * @param password
     */
    private void loginWithPassword(final String mobile, final String password) {
        // Two requests in sequence: the string service returns the raw public key, and flatMap
        // builds the login body from it, so the login call starts only after the key arrives. A
        // failure in either request ends in onError below.
        ApiClient.createStringService(AccountApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<LoginVo>> apply(String s) {
                        // The whole request is one map entry named "json" whose value is the
                        // serialized LoginParamVo.
                        Map<String, String> json = new HashMap<>();
                        LoginParamVo loginParamVo = new LoginParamVo();
                        loginParamVo.setType(2);
                        LoginParamVo.UserInfo userInfo = new LoginParamVo.UserInfo();
                        userInfo.setMobile(mobile);
                        try {
                            // Only the password is encrypted, with the key s just fetched; the
                            // mobile is sent as typed.
                            userInfo.setPassword(RsaUtils.encrypt(s, password));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loginParamVo.setWlAccount(userInfo);
                        // replaceAll strips every space in the whole JSON string, not only those
                        // between tokens, so a space inside any field value is removed too.
                        json.put("json", new Gson().toJson(loginParamVo).replaceAll(" ", ""));
                        // The response is passed through LogisStatusFunc, which yields the LoginVo
                        // for onNext. The onError branch handles LogisApiException, which carries
                        // the server's status object.
                        return ApiClient
                                .createService(AccountApi.class)
                                .login(json);
                    }
                })
                .map(new LogisStatusFunc<LoginVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<LoginVo>(new ObserverListener<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request so the presenter can cancel it when torn down;
                        // every observer below does the same.
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginVo value) {
                        // The session holder is set before the null check, so it receives whatever
                        // was delivered. Only the token write is skipped for a null value.
                        LoginSessionManager.getInstance().setLoginVo(value);
                        if (value != null) {//保存token
                            // All three login paths write the token under this same key, so the
                            // most recent successful login wins.
                            SharedPrefs.putStringValue("shared_preference_token", value.getToken());
                        }
                        // The view is called even when value is null, so loginSuccess must accept
                        // null.
                        view.loginSuccess(value);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With the view gone, the error is dropped without a toast.
                        if (view == null) return;
                        // A server-supplied message takes precedence. The generic login_failure
                        // string covers a status that has no message and any error that is not a
                        // LogisApiException.
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.login_failure);
                            }
                        } else {
                            view.showToast(R.string.login_failure);
                        }
                    }
                }, activity));
    }

    /**
     * 一键登录
     *
     * @param token
     */
    public void oneKeyLogin(String token) {
        // Trades the token given by the caller for a LoginVo in a single request, always sending
        // the literal "2" as the second argument. Success is handled exactly like password login
        // except that it calls oneKeyLoginSuccess.
        ApiClient.createService(AccountApi.class)
                .oneKeyLogin(token, "2")
                .map(new LogisStatusFunc<LoginVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<LoginVo>(new ObserverListener<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginVo value) {
                        LoginSessionManager.getInstance().setLoginVo(value);
                        if (value != null) {//保存token
                            SharedPrefs.putStringValue("shared_preference_token", value.getToken());
                        }
                        view.oneKeyLoginSuccess(value);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.login_failure);
                            }
                        } else {
                            view.showToast(R.string.login_failure);
                        }
                        // Unlike the other login paths, failure also calls oneKeyLoginFailure
                        // after the toast. The early return above skips this when view is null.
                        view.oneKeyLoginFailure();
                    }
                }, activity));
    }

    /**
     * login with check code
     *
     * @param mobile
     * @param checkCode
     */
    public void loginByCheckCode(final String mobile, final String checkCode) {
        // Checks run in order and stop at the first failure, so at most one toast appears. For
        // example, an empty mobile with an empty code reports only the mobile. The format check
        // comes last, so a malformed number with an empty code reports the missing code.
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.login_username_isnull);
            return;
        } else if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.login_code_isnull);
            return;
        } else if (!ValidateUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        }

        // The check code goes out as typed, with no key fetch or encryption, and "2" is sent as
        // the last argument.
        ApiClient.createService(AccountApi.class)
                .loginByCheckCode(mobile, checkCode, "2")
                .map(new LogisStatusFunc<LoginVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginVo value) {
                        LoginSessionManager.getInstance().setLoginVo(value);
                        if (value != null) {//保存token
                            SharedPrefs.putStringValue("shared_preference_token", value.getToken());
                        }
                        // Success reuses loginSuccess, so the view cannot tell this path from
                        // password login.
                        view.loginSuccess(value);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.login_failure);
                            }
                        } else {
                            view.showToast(R.string.login_failure);
                        }
                    }
                }, activity));
    }

    /**
     * 修改密码(1.先调用checkOldPwd,2.在调用modifyPwd)
     *
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     */
    public void modify(final String oldPassword, final String newPassword, String confirmPassword) {
        // Validation order: emptiness of all three fields, then old must differ from new, then new
        // must equal confirm, then each length must be 6 to 20 inclusive, then
        // CredentialStore.isPassword on the new password. Example: old "abc123" with new "abc123"
        // stops at old_new_not_equals before any length check. Old "abc12" with a matching new
        // "abcdef1" stops at hint_old_password_short.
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
        } else if (confirmPassword.length() < 6) {
            view.showToast(R.string.hint_confirm_new_password_short);
            return;
        } else if (oldPassword.length() > 20) {
            view.showToast(R.string.hint_old_password_long);
            return;
        } else if (newPassword.length() > 20) {
            view.showToast(R.string.hint_new_password_long);
            return;
        } else if (confirmPassword.toString().length() > 20) {
            view.showToast(R.string.hint_confirm_new_password_long);
            return;
        } else if (!CredentialStore.isPassword(newPassword)) {
            view.showToast(R.string.hint_verify_password);
            return;
        }

        // Three dependent steps: fetch the key, verify the old password, then set the new one. The
        // checkOldPwd response is unwrapped by LogisStatusFunc before the second flatMap, so a
        // rejected old password ends the chain in onError and modifyPwd is never called.
        ApiClient.createStringService(AccountApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        // Stored so the next flatMap, which receives only the checkOldPwd payload,
                        // can encrypt with the same key.
                        publicKey = s;
                        return ApiClient
                                .createService(AccountApi.class)
                                .checkOldPwd(RsaUtils.encrypt(publicKey, oldPassword));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        // The payload s from checkOldPwd is ignored; reaching this step only means
                        // the old password was accepted.
                        return ApiClient
                                .createService(AccountApi.class)
                                .modifyPwd(RsaUtils.encrypt(publicKey, newPassword));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String value) {
                        // CredentialStore.clearPassword runs before view.updatePassword, so
                        // whatever the view does next sees the store already cleared.
                        view.showToast(R.string.account_pwd_modify_success);
                        CredentialStore.clearPassword(activity);
                        view.updatePassword();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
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

    /**
     * Sends phone and checkCode to getLoginCheckSms. Any successful payload is ignored and only
     * signals getCheckCodeSuccess. Like checkPhone, it runs with showProgress(false).
     */
    public void getCheckSms(final String phone, final String checkCode) {
        ApiClient.createService(AccountApi.class)
                .getLoginCheckSms(phone, checkCode)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The view is told only that sending succeeded; nothing from the response
                        // reaches it.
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
     * A successful check does nothing: onNext and onCompleted are empty. The SMS request is made
     * only when the check fails with NO_DATA. A number the check accepts therefore gets neither an
     * SMS nor a message.
     */
    public void checkPhone(final String phone, final String checkCode) {
        ApiClient.createService(AccountApi.class)
                .checkPhone(phone, "2")
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(new ObserverListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // NO_DATA is the go-ahead here: it chains into getCheckSms with the
                            // same phone and checkCode instead of showing an error.
                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                getCheckSms(phone, checkCode);
                            } else {
                                LogisStatusVo statusVo = exception.getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.send_sms_code_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.send_sms_code_failure);
                        }
                    }
                }, activity).showProgress(false));
    }

    /**
     * Asks for the newest version with the argument "1". Progress and the unconnected toast are
     * both turned off and onError is empty, so the only visible effect is getVersionSuccess when a
     * result arrives.
     */
    public void getVersion() {
        ApiClient.createService(AccountApi.class)
                .getNewVersion("1")
                .map(new LogisStatusFunc<VersionVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<VersionVo>(new ObserverListener<VersionVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(VersionVo value) {
                        view.getVersionSuccess(value);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, activity).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Password login checks emptiness, then the mobile format, then a minimum of 6 characters.
     * There is no upper bound or CredentialStore.isPassword check here. Example: a valid mobile
     * with password "12345" stops at login_password_too_short.
     */
    public void login(String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.login_username_isnull);
            return;
        } else if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.login_password_isnull);
            return;
        } else if (!ValidateUtils.isMobile(mobile)) {
            view.showToast(R.string.login_username_not_mobile);
            return;
        } else if (password.length() < 6) {
            view.showToast(R.string.login_password_too_short);
            return;
        }
        // Only input that passes every check reaches the key fetch and request chain.
        loginWithPassword(mobile, password);
    }

    /**
     * Returns without any view call when loginVo or its driver is null. An authStatus of exactly
     * "1" goes straight to toHome; any other status or a null result starts the driver-detail and
     * face-check chain.
     */
    public void getESignResult(final LoginVo loginVo) {
        if (loginVo == null || loginVo.getDriver() == null) return;
        ApiClient.createService(AuthApi.class)
                .getESignResult(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<ESignResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ESignResultVo>(new ObserverListener<ESignResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(ESignResultVo signResultVo) {
                        if (signResultVo != null && "1".equals(signResultVo.getAuthStatus())) {
                            view.toHome(loginVo);
                        } else {
                            getDriverDetailToAuth(loginVo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, API or not, falls back to toHome, so a failed status lookup
                        // never holds the driver on this screen.
                        view.toHome(loginVo);
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * With a null loginVo or driver, the request is still sent with driverId unset. The fetched
     * real name and ID card are copied into loginVo's driver in place, and getBizToken reads them
     * from there, so this step must finish before the biz-token request is built.
     */
    public void getDriverDetailToAuth(final LoginVo loginVo) {
        Map<String, String> json = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        json.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(AccountApi.class)
                .getDriverDetail(json)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<DriverDetailVo>(new ObserverListener<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo value) {
                        // Nothing is copied when value is null, so the driver keeps whatever name
                        // and ID card it already had.
                        if (value != null && loginVo != null && loginVo.getDriver() != null) {
                            loginVo.getDriver().setRealName(value.getRealName());
                            loginVo.getDriver().setIdentityCard(value.getIdentityCard());
                        }
                        // Reached even when value is null. An error instead stops the chain here,
                        // and no face check starts.
                        getBizToken(loginVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo statusVo = exception.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Requests the camera permission first. A denial opens FaceResultActivity with success false
     * and the camera-permission message, for RequestCodes.FACE_RESULT_REQUEST. A grant shows the
     * wait dialog and requests a biz token for the driver.
     */
    public void getBizToken(final LoginVo loginVo) {
        RxPermissions rxPermission = new RxPermissions(activity);
        // The permission subscription is added to disposables directly, since it is a Consumer
        // rather than an observer with onSubscribe.
        disposables.add(rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The dialog is created once and reused, and the isShow check keeps a
                            // repeat call from opening it a second time.
                            if (waitDialog == null) {
                                waitDialog = new WaitDialog(activity);
                            }
                            if (!waitDialog.isShow()) {
                                waitDialog.setCanceledOnTouchOutside(false);
                                waitDialog.setCancelable(true);
                                waitDialog.showWaiteDialog();
                            }
                            // Empty strings are the defaults when loginVo or its driver is null.
                            // The driver's getters may still return null values, and those are
                            // passed on unchanged.
                            String name = "";
                            String identityCard = "";
                            String accountId = "";
                            if (loginVo != null && loginVo.getDriver() != null) {
                                name = loginVo.getDriver().getRealName();
                                identityCard = loginVo.getDriver().getIdentityCard();
                                accountId = loginVo.getDriver().getDriverId();
                            }
                            ApiClient.createService(AuthApi.class)
                                    .getBizToken(name, identityCard, accountId)
                                    .map(new LogisStatusFunc<BizTokenVo>())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ProgressObserver<>(new ObserverListener<BizTokenVo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            LoginPresenter.this.disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BizTokenVo bizTokenVo) {
                                            // The wait dialog is left open so it covers the
                                            // detection steps that follow.
                                            preDetect(bizTokenVo, loginVo);
                                        }

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (view == null) return;
                                            if (e instanceof LogisApiException) {
                                                LogisApiException exception = (LogisApiException) e;
                                                LogisStatusVo statusVo = exception.getLogisStatusVo();
                                                if (statusVo != null && statusVo.getMsg() != null) {
                                                    view.showToast(statusVo.getMsg());
                                                } else {
                                                    view.showToast(R.string.auth_start_failure);
                                                }
                                            } else {
                                                view.showToast(R.string.auth_start_failure);
                                            }
                                        }
                                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
                        } else {
                            ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed))
                                    .navigation(activity, RequestCodes.FACE_RESULT_REQUEST);
                        }
                    }
                }));

    }

    /**
     * Holds the MegLiveManager instance so the PreCallback can start detection on the same manager
     * it configured.
     */
    MegLiveManager megLiveManager;

    /**
     * Two SDK stages: preDetect with the biz token, then startDetect only when onPreFinish reports
     * errorCode 1000. Detection data from an onDetectFinish with errorCode 1000 goes to
     * faceVerify3. Every other outcome closes the wait dialog and opens FaceResultActivity with
     * success false.
     */
    public void preDetect(final BizTokenVo bizTokenVo, final LoginVo loginVo) {
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(context, "com.weldadex.logisticsdriver");
        //联网预请求阶段
        megLiveManager.preDetect(context, bizTokenVo.getBizToken(), "zh", "https://api.megvii.com",
                new PreCallback() {
                    @Override
                    public void onPreStart() {
                    }

                    @Override
                    public void onPreFinish(String resultToken, int errorCode, String errorMessage) {
                        if (errorCode == 1000) {
                            // The detection type is set to 0 each time, right before startDetect.
                            megLiveManager.setVerticalDetectionType(0);
                            megLiveManager.startDetect(new DetectCallback() {
                                @Override
                                public void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data) {
                                    if (errorCode == 1000) {
                                        faceVerify3(bizTokenVo, loginVo, data);
                                    } else {
                                        if (waitDialog != null) {
                                            waitDialog.cancelWaiteDialog();
                                        }
                                        String resultMsg = "";
                                        // Only errorCode 6000 gets a message (auth_interrupt).
                                        // Every other code sends an empty result string, and
                                        // errorMessage is not forwarded.
                                        if (errorCode == 6000) {
                                            resultMsg = App.instance.getResources().getString(R.string.auth_interrupt);
                                        }
                                        ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                                .withBoolean("success", false)
                                                .withString("result", resultMsg)
                                                .navigation(activity, RequestCodes.FACE_RESULT_REQUEST);
                                    }
                                }
                            });
                        } else {
                            if (waitDialog != null) {
                                waitDialog.cancelWaiteDialog();
                            }
                            // A pre-detect failure always sends an empty result, whatever
                            // errorCode and errorMessage report.
                            ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", "")
                                    .navigation(activity, RequestCodes.FACE_RESULT_REQUEST);
                        }


                    }
                });
    }

    /**
     * Sends the biz token, the detection data and the driver's id. loginVo and its driver are
     * dereferenced without a check, so callers must pass a loginVo that has a driver.
     */
    final void faceVerify3(final BizTokenVo bizTokenVo, final LoginVo loginVo, String detectData) {
        ApiClient.createService(AuthApi.class)
                .faceVerify(bizTokenVo.getBizToken(), detectData, loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<BizTokenVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BizTokenVo>(new ObserverListener<BizTokenVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoginPresenter.this.disposables.add(d);
                    }

                    // A normal emission is ignored, and completion only closes the dialog. The
                    // success screen is opened only from onError, when the code is NO_DATA.
                    @Override
                    public void onNext(BizTokenVo value) {

                    }

                    @Override
                    public void onCompleted() {
                        if (waitDialog != null) {
                            waitDialog.cancelWaiteDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the view check, so it is dismissed even when
                        // the view has already gone.
                        if (waitDialog != null) {
                            waitDialog.cancelWaiteDialog();
                        }
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            // NO_DATA opens FaceResultActivity with success true through the plain
                            // navigation call, which passes no activity and no request code, and
                            // then finishes the current activity.
                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", true)
                                        .navigation();
                                activity.finish();
                            } else {
                                LogisStatusVo statusVo = exception.getLogisStatusVo();
                                // Other API errors pass the server's message to the result screen,
                                // for RequestCodes.FACE_RESULT_REQUEST.
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withString("result", statusVo.getMsg())
                                        .navigation(activity, RequestCodes.FACE_RESULT_REQUEST);
                            }
                        } else {
                            // Errors that are not LogisApiException send an empty result string.
                            ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", "")
                                    .navigation(activity, RequestCodes.FACE_RESULT_REQUEST);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));

    }
}
