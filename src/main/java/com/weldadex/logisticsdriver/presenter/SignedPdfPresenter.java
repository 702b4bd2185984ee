/*
 * Downloads an already signed PDF from the picture server and shows it, behind the same
 * cancellable progress dialog used on the signing screen. getPdf joins the picture server host
 * with the given path, removes any earlier file at the signed-PDF save location, and starts the
 * download. The callbacks in downloadPdf update the progress bar, close the dialog and pass the
 * saved file's path to showPdf.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsdriver.view.PdfFileView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.config.ServerConfig;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignedPdfPresenter extends BasePresenter<PdfFileView, BaseActivity> {

    private Callback.Cancelable downloadTask;
    private CommonDialog2 progressDialog;
    private ProgressBar progressBar;


    public void getPdf(String path) {
        // path is appended to the host unchanged, with no encoding.
        RequestParams params = new RequestParams(ServerConfig.getPicServerHost() + path);
        if (FileUtil.getSaveSignedPdfFile(mActivity).exists()) {
            FileUtil.delete(FileUtil.getSaveSignedPdfFile(mActivity));
        }
        params.setSaveFilePath(FileUtil.getSaveSignedPdfFile(mActivity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);
        // The download starts before the dialog and progress bar are created, so the callbacks
        // null-check both.
        downloadTask = downloadPdf(params);
        //初始化progress
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(mActivity, R.style.Dialog);
        View view = inflater.inflate(R.layout.view_log_download, null);
        progressDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = view.findViewById(R.id.progressbar);
        // Closing the dialog, by the back key or from the success and error callbacks, cancels the
        // download if it is not already cancelled.
        progressDialog.setOnDismissListener(dialogInterface -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private Callback.Cancelable downloadPdf(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // With auto-rename off, result is the file at the signed-PDF save path.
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
                    // Whole-number percent: 600 of 2400 bytes gives 25.
                    int curr = (int) (current * 100 / total);
                    progressBar.setProgress(curr);
                    LogUtil.d("log_download::" + current);
                }
            }
        });
    }

}
