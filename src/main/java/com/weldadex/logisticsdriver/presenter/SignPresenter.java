/*
 * Drives the driver's agreement signing: downloading a signature PDF behind a cancellable progress
 * dialog, and submitting the signature either by ID card id alone or after an ID number check.
 * getPdf builds the download URL from the stored token and the logged-in driver, clears the
 * previous file, and starts an xUtils download. The callbacks in downloadPdf feed the progress
 * bar, dismiss the dialog and pass the saved path to showPdf. sign and signWithParam require the
 * agreement checkbox and a logged-in driver, run their requests off the main thread, and report
 * through signSuccess or toasts.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.SignView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.config.ServerConfig;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignPresenter extends BasePresenter<SignView, BaseActivity> {

    /**
     * Handle of the running download; the dialog's dismiss listener cancels it.
     */
    private Callback.Cancelable downloadTask;
    private CommonDialog2 progressDialog;
    /**
     * Assigned only after the download has started, so progress callbacks check it for null.
     */
    private ProgressBar progressBar;


    public void getPdf(String driverName, String driverIdCard) {
        // The token and driver id go straight into the query string. Either may be null, and Java
        // string concatenation then writes the text "null".
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() !=null) driverId = loginVo.getDriver().getDriverId();
        String url = "";
        // The sign-PDF endpoint is used only when no name and no ID number are given and the
        // driver's audit status is 2. Every other case asks for the signature document, with the
        // name URL-encoded as UTF-8 and the ID number appended unencoded.
        if (driverName == null && driverIdCard == null && loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
            url = ServerConfig.getServerHost() + "downloadDriverSignPdf?token=" + token + "&driverId=" + driverId;
        } else {
            try {
                url = ServerConfig.getServerHost() + "downloadDriverSignature?token=" + token + "&driverId="
                        + driverId + "&driverName=" + (driverName == null ? null : URLEncoder.encode(driverName, "UTF-8")) + "&driverIdCard="
                        + driverIdCard;
            } catch (UnsupportedEncodingException e) {
                // Every Java runtime must support UTF-8, so this catch should not run. If it did,
                // url would stay empty.
                e.printStackTrace();
            }
        }
        RequestParams params = new RequestParams(url);
        // Any earlier file at the fixed save path is removed, so the download starts from an empty
        // path. Auto-rename off keeps that exact path for onSuccess.
        if (FileUtil.getSavePdfFile(mActivity).exists()) {
            FileUtil.delete(FileUtil.getSavePdfFile(mActivity));
        }
        params.setSaveFilePath(FileUtil.getSavePdfFile(mActivity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);
        // The download starts before the dialog and progress bar exist, which is why the callbacks
        // null-check both.
        downloadTask = downloadPdf(params);
        //初始化progress
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(mActivity, R.style.Dialog);
        View view = inflater.inflate(R.layout.view_log_download, null);
        progressDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = view.findViewById(R.id.progressbar);
        // Any dismissal cancels a download that is not already cancelled. That includes the back
        // key allowed by setCancelable(true) and the dismissals in the success and error
        // callbacks. Outside touches do not dismiss.
        progressDialog.setOnDismissListener(dialogInterface -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * check carries the agreement checkbox state. Without a logged-in driver nothing is sent and
     * no message is shown.
     */
    public void sign(String idCardId, boolean check) {
        if (!check) {
            mView.showToast(R.string.trans_agreement_check_hint);
            return;
        }
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            ApiClient.createService(SettleService.class).sign(idCardId).map(new LogisStatusFunc<SignDetailVo>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver(new ObserverOnNextListener<SignDetailVo>() {
                        @Override
                        public void onError(Throwable e) {
                            if (mView == null) {
                                return;
                            }
                            // The server message from the status object wins; otherwise the
                            // generic sign-failure text is shown.
                            if (e instanceof LogisApiException) {
                                LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                                if (vo != null && vo.getMsg() != null) {
                                    mView.showToast(vo.getMsg());
                                } else {
                                    mView.showToast(R.string.driver_sign_failure);
                                }
                            } else {
                                mView.showToast(R.string.driver_sign_failure);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo vo) {
                            mView.signSuccess(vo);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, mActivity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * Returns false only when local validation fails, after showing its toast. Once validation
     * passes it returns true, even if no driver is logged in and nothing is sent. The name needs
     * at least 2 characters, so a one-character name is refused; the ID number only has to be
     * non-empty here.
     */
    public boolean signWithParam(final String cardFrontImage, final String name, final String idCard, boolean check) {
        if (!check) {
            mView.showToast(R.string.trans_agreement_check_hint);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            mView.showToast(R.string.driver_auth_name_isnull);
            return false;
        }
        if (name.length() < 2) {
            mView.showToast(R.string.driver_auth_name_too_short);
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            mView.showToast(R.string.driver_auth_id_code_isnull);
            return false;
        }
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            Map<String, String> param = new HashMap<>();
            CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
            checkIdParamVo.setIdCard(idCard);
            String json = new Gson().toJson(checkIdParamVo);
            param.put("json", json);
            // The ID number is checked first, and flatMap starts the sign request only after the
            // check emits a value; the check's string result is not used. An error from either
            // request skips the rest and reaches the single onError below.
            ApiClient.createService(PayeeApi.class).checkIdCard(param).map(new LogisStatusFunc<String>
                    ()).flatMap(new Function<String, ObservableSource<LogisStatusVo<SignDetailVo>>>() {
                @Override
                public ObservableSource<LogisStatusVo<SignDetailVo>> apply(String s) throws Exception {
                    return ApiClient.createService(SettleService.class).signWithParam(cardFrontImage, name,
                            idCard);
                }
            }).map(new LogisStatusFunc<SignDetailVo>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver(new ObserverOnNextListener<SignDetailVo>() {
                        @Override
                        public void onError(Throwable e) {
                            if (mView == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                                if (vo != null && vo.getMsg() != null) {
                                    mView.showToast(vo.getMsg());
                                } else {
                                    mView.showToast(R.string.driver_sign_failure);
                                }
                            } else {
                                mView.showToast(R.string.driver_sign_failure);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo vo) {
                            mView.signSuccess(vo);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, mActivity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true));
        }
        return true;
    }


    /**
     * Starts an xUtils GET and returns its cancel handle. Success and error both dismiss the
     * dialog, which also fires its dismiss listener.
     */
    private Callback.Cancelable downloadPdf(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // result is the file at the fixed save path set in getPdf.
                mView.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                mView.showToast(R.string.version_apk_download_failure);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // Whole-number percent: 3000 of 12000 bytes gives 25. The multiply runs in
                    // long before the int cast, so large byte counts do not overflow.
                    int curr = (int) (current * 100 / total);
                    progressBar.setProgress(curr);
                    LogUtil.d("log_download::" + current);
                }
            }
        });
    }

}
