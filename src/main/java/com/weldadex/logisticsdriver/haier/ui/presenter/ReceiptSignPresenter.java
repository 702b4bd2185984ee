/*
 * Runs the receipt signing screen's network actions for ReceiptSignView. getESign sends the
 * signing company, driver id, sign type and stored token as a field map, then hands the returned
 * SignDetailVo to the view. getPdf downloads the signed receipt PDF with xUtils into a fixed local
 * file while a cancellable dialog shows the percentage. The download handle, dialog and progress
 * bar live in fields so the download callbacks and the dismiss listener can share them after
 * getPdf returns. The PDF is saved to the same FileUtil.getSavePdfFile path that
 * ContractSignPresenter uses, so a download by either one replaces the other's file.
 */
package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.haier.ui.view.ReceiptSignView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.observer.ResultCallback;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.weldadex.network.api.ReceiptApi;

public class ReceiptSignPresenter extends BasePresenter<ReceiptSignView, BaseActivity> {

    /**
     * The current download, set by getPdf and cancelled from the dialog's dismiss listener; each
     * call replaces it.
     */
    private Callback.Cancelable downloadCall;
    private com.weldadex.logisticsdriver.utils.CommonDialog2 loadingDialog;
    /**
     * Bound to the dialog layout after the download has started; onLoading ignores progress until
     * then.
     */
    private ProgressBar progressBar;

    /**
     * 获取在线签章
     */
    public void getESign(String driverId, String signCompony, String signType) {
        // An absent token is sent here as the empty string, whereas getPdf reads it with a null
        // default.
        String token = SharedPrefs.getStringValue("shared_preference_token", "");
        // Null arguments are stored as null values under their keys, and the map holds one value
        // per key.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("signCompony", signCompony);
        stringStringMap.put("driverId", driverId);//签收司机
        stringStringMap.put("signType", signType);
        stringStringMap.put("token", token);
        ApiClient.createService(ReceiptApi.class).signSuccess(stringStringMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new ResultCallback<SignDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable to subscriptions lets the presenter dispose this
                        // request together with its others.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo vo) {
                        if (view == null) return;
                        // The sign details are delivered only while a view is still attached.
                        view.signSuccess(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // Shows the server's message from a LogisApiException when there is one.
                        // Otherwise, and for every other error, it shows the generic sign-failure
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
    public void getPdf(String signCompony, String signType) {
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        LoginVo vo = LoginSessionManager.getInstance().getLoginVo();
        String driverId = (vo == null || vo.getDriver() == null) ? null : vo.getDriver().getDriverId();
        // A null token, driverId, company or type becomes the text null in the query, for example
        // &signType=null.
        String urlString = com.weldadex.network.config.ServerConfig.getServerHost() + "downloadReceiveSignatureRrs" + "?token=" + token + "&driverId=" + driverId
                + "&signCompony=" + signCompony + "&signType=" + signType;
        RequestParams params = new RequestParams(urlString);
        // Removing the previous file first means a failed or cancelled download leaves no older
        // PDF at that path.
        if (FileUtil.getSavePdfFile(activity).exists()) {  //如果文件存在先删除
            FileUtil.delete(FileUtil.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtil.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        // Without auto-rename the file lands exactly at the path later passed to the view.
        params.setAutoRename(false);
        downloadCall = downloadFile(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new com.weldadex.logisticsdriver.utils.CommonDialog2(activity, R.style.Dialog);
        View layout = inflater.inflate(R.layout.view_log_download, null);
        loadingDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = layout.findViewById(R.id.progressbar);
        // Dismissal stops a download still in progress; this includes back, since the dialog is
        // cancelable. Touches outside are ignored.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadCall != null && !downloadCall.isCancelled()) {
                downloadCall.cancel();
            }
        });
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private Callback.Cancelable downloadFile(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Hands the saved file's absolute path to the view to display.
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Every failure ends with the same download-failure string; the exception is not
                // reported.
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
                // Percent in long arithmetic: 750,000 of 3,000,000 bytes gives 75,000,000 /
                // 3,000,000 = 25.
                if (progressBar != null) {
                    progressBar.setMax(100);
                    progressBar.setProgress((int) ((100L * current) / total));
                    LogUtil.d("log_download::" + current);
                }
            }

        });
    }
}
