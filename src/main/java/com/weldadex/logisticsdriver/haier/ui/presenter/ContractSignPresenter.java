/*
 * Runs the two network actions of the driver agreement screen for ContractSignView. getESign sends
 * a sign request through the ApiClient service with RxJava and reports either success or an error
 * toast. getPdf downloads the agreement PDF with xUtils into one fixed local file and shows a
 * cancellable progress dialog. The download handle, dialog and progress bar are kept in fields so
 * the xUtils callbacks and the dismiss listener can reach them after getPdf returns. Both actions
 * take the driver id from the current login session.
 */
package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.haier.ui.view.ContractSignView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.observer.ResultCallback;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import com.weldadex.network.api.ContractApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ContractSignPresenter extends BasePresenter<ContractSignView, BaseActivity> {

    /**
     * Handle of the running download, cancelled by the dialog's dismiss listener. Each getPdf call
     * replaces it with the new download.
     */
    private Callback.Cancelable downloadCall;
    private com.weldadex.logisticsdriver.utils.CommonDialog2 loadingDialog;
    /**
     * Assigned only after the download has started, so progress reported before the dialog exists
     * is skipped by the null check in onLoading.
     */
    private ProgressBar progressBar;

    /**
     * 获取在线签章
     */
    public void getESign() {
        LoginVo vo = LoginSessionManager.getInstance().getLoginVo();
        // Null when nobody is logged in or the login has no driver; the request is still sent with
        // that null id.
        String driverId = (vo == null || vo.getDriver() == null) ? null : vo.getDriver().getDriverId();
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        ApiClient.createService(ContractApi.class).signAgreement(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new ResultCallback<Object>() {
                    // Adding the disposable to subscriptions lets the presenter dispose this
                    // request together with its other requests.
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(Object s) {
                        // The view may be detached by the time the response arrives, and in that
                        // case the result is dropped.
                        if (view == null) return;
                        view.signAgreement();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // Shows the server's message when a LogisApiException carries one. A
                        // missing message, or any other error, shows the generic sign-failure
                        // string.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else
                                view.showToast(R.string.driver_sign_failure);
                        } else
                            view.showToast(R.string.driver_sign_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).showProgress(true).showUnConnectedToast(true));
    }

    /**
     * 获取pdf
     */
    public void getPdf() {
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo vo = LoginSessionManager.getInstance().getLoginVo();
        String driverId = (vo == null || vo.getDriver() == null) ? null : vo.getDriver().getDriverId();
        // Values are concatenated as they are, so a missing token or driverId appears as the text
        // null, for example ?token=null&driverId=null.
        String urlString = com.weldadex.network.config.ServerConfig.getServerHost() + "downloadRrsAgreement" + "?token=" + token + "&" + "driverId=" + driverId;
        RequestParams params = new RequestParams(urlString);
        // The earlier file at the save path is deleted first, so a finished file from a previous
        // download is never reused.
        if (FileUtil.getSavePdfFile(activity).exists()) {  //如果文件存在先删除
            FileUtil.delete(FileUtil.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtil.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // With autoRename off, the file is saved at exactly the getSavePdfFile path, and that path
        // is what reaches the view on success.
        params.setAutoRename(false);
        // The download starts before the dialog is built, which is why the callbacks check
        // loadingDialog and progressBar for null.
        downloadCall = downloadFile(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new com.weldadex.logisticsdriver.utils.CommonDialog2(activity, R.style.Dialog);
        View layout = inflater.inflate(R.layout.view_log_download, null);
        loadingDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = layout.findViewById(R.id.progressbar);
        // Dismissing the dialog, for example with back since it is cancelable, cancels a download
        // that is still running. Touches outside the dialog do not dismiss it.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadCall != null && !downloadCall.isCancelled()) {
                downloadCall.cancel();
            }
        });
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Starts an asynchronous GET that saves to the path set on params, and returns the handle used
     * to cancel it.
     */
    private Callback.Cancelable downloadFile(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Passes the saved file's absolute path to the view.
                view.downloadAgreement(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Every download error closes the dialog and shows a fixed download-failure
                // string; the exception itself is not shown.
                view.showToast(R.string.version_apk_download_failure);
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
                // Progress is scaled to 0–100 in long arithmetic so large sizes do not overflow.
                // For example, current 3,000,000 of total 12,000,000 gives 300,000,000 /
                // 12,000,000 = 25.
                if (progressBar != null) {
                    progressBar.setMax(100);
                    progressBar.setProgress((int) ((100L * current) / total));
                    LogUtil.d("log_download::" + current);
                }
            }

        });
    }
}
