/*
 * Fetches and downloads a payee agreement PDF, then hands its local path to the PdfView. getPdfUrl
 * asks the API for a stored path for the given sign log id. Success, or a NO_DATA error, leads to
 * getPdf, which builds the download URL, clears the fixed save file, starts an xUtils download and
 * shows a dialog with a progress bar. The download callbacks share the dialog, progress bar and
 * task fields with getPdf: progress updates the bar, and success or error closes the dialog before
 * reporting to the view.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.PdfView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.config.HostConfig;
import com.weldadex.network.config.ServerConfig;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignaturePdfPresenter extends BasePresenter<PdfView, BaseActivity> {

    /**
     * These three fields are replaced on each getPdf call and are read by the download callbacks
     * and by the dialog's dismiss listener.
     */
    private CommonDialog2 loadingDialog;
    private ProgressBar progressBar;
    private Callback.Cancelable downloadTask;


    public void getPdfUrl(String signLogId) {
        // Unlike the payee requests, the driver id defaults to null here when there is no login or
        // driver, and it is passed straight to the API call.
        String driverId = null;
        if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }

        ApiClient.createService(PayeeApi.class).getPayeeAgreementPdf(driverId, signLogId)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SignaturePdfPresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The reply string is used as the path that getPdf appends to the picture
                        // server host.
                        getPdf(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (SignaturePdfPresenter.this.baseView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // A reply without a path falls back to the token-based download.
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                getPdf(null);
                                return;
                            }
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                SignaturePdfPresenter.this.baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                SignaturePdfPresenter.this.baseView.showToast(R.string.wallet_add_payee_agreement_download_failure);
                            }

                        } else {
                            SignaturePdfPresenter.this.baseView.showToast(R.string.wallet_add_payee_agreement_download_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    public void getPdf(String signUrl){
        // The token is read from shared preferences with a null default and is only used when no
        // signUrl is given.
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        String urldownload;
        // A null signUrl selects the downloadReceiveSignature endpoint on the main server, with
        // the token as a query parameter. Otherwise the path is appended to the picture server
        // host with no separator added, so a path "a/b.pdf" gives host + "a/b.pdf".
        if (signUrl == null){
            urldownload = ServerConfig.getServerHost() + "downloadReceiveSignature?token=" + token;
        }else {
            urldownload = HostConfig.getPicServerHost() + signUrl;
        }


        RequestParams params = new RequestParams(urldownload);

        // The save path is fixed per activity, so any earlier file there is deleted before
        // downloading; with auto-rename off, the new file takes that same path.
        if (FileUtil.getSavePdfFile(activity).exists()) {
            FileUtil.delete(FileUtil.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtil.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);

        // The download is started before the dialog and progress bar are created, and the
        // callbacks check both for null before using them.
        downloadTask = startDownload(params);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new CommonDialog2(activity, R.style.Dialog);
        View view = inflater.inflate(R.layout.view_log_download, null);
        loadingDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = view.findViewById(R.id.progressbar);

        // Dismissing the dialog cancels the task unless it is already cancelled. Back press can
        // dismiss it because it is cancelable, while outside touches cannot.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });

        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }


    private Callback.Cancelable startDownload(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // The dialog is closed first, then the view gets the absolute path of the saved
                // file.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                baseView.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed download only closes the dialog and shows a toast; nothing is retried.
                baseView.showToast(R.string.version_apk_download_failure);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
                // The percentage is computed in long arithmetic before the cast, so large byte
                // counts do not overflow: current 512 of total 2048 gives 51200 / 2048 = 25.
                if (progressBar != null) {
                    progressBar.setMax(100);
                    progressBar.setProgress((int) (current * 100 / total));
                    LogUtil.d("log_download::" + current);
                }
            }
        });
    }
}
