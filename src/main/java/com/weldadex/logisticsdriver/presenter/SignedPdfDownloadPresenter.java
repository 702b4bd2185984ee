/*
 * Fetches a signed PDF over HTTP with xUtils, saves it to the fixed signed-PDF file and passes the
 * saved path to a PdfDocumentView; this is the same file PdfDownloadPresenter writes. getPdf
 * deletes any existing copy, launches the request and only then opens a cancellable dialog with a
 * progress bar. The callback fills the bar and closes the dialog on success or error, and closing
 * the dialog cancels an unfinished request.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.view.PdfDocumentView;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SignedPdfDownloadPresenter extends BasePresenter<PdfDocumentView, BaseActivity> {

    /**
     * Kept so the dismiss listener can cancel the transfer.
     */
    private Callback.Cancelable downloadTask;
    /**
     * May still be null when early download callbacks fire, which is why they check it.
     */
    private CommonDialog2 loadingDialog;
    private ProgressBar progressBar;

    public void getPdf(String url)
    {
        RequestParams requestParams = new RequestParams(url);
        // Removing the old file means the path holds only what this request saves.
        if (FileUtil.getSaveSignedPdfFile(mActivity).exists()) {
            FileUtil.delete(FileUtil.getSaveSignedPdfFile(mActivity));
        }
        requestParams.setSaveFilePath(FileUtil.getSaveSignedPdfFile(mActivity).getAbsolutePath());
        requestParams.setAutoResume(true);
        // With auto-rename off, the result keeps the exact path from getSaveSignedPdfFile.
        requestParams.setAutoRename(false);
        downloadTask = loadPdf(requestParams);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new CommonDialog2(mActivity, R.style.Dialog);
        View commentView = inflater.inflate(R.layout.view_log_download, null);
        loadingDialog.addContentView(commentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = commentView.findViewById(R.id.progressbar);
        // Any dismissal cancels the request unless it has already been cancelled.
        loadingDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        loadingDialog.setCancelable(true);
        // Only the back key closes the dialog; touches outside it are ignored.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }


    private Callback.Cancelable loadPdf(RequestParams params) {
        return org.xutils.x.http().get(params,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // The absolute path of the downloaded file goes to the view for display.
                        mView.showPdf(result.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // One fixed failure string is shown, whatever the cause.
                        mView.showToast(R.string.version_apk_download_failure);
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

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
                    public void onLoading(long total, long current,
                                          boolean isDownloading) {
                        if (progressBar != null) {
                            // The bar runs from 0 to 100; for 300 of 1,200 bytes, the product 300
                            // * 100 is taken in long before dividing by 1,200, giving 25.
                            progressBar.setMax(100);
                            progressBar.setProgress((int) (current * 100 / total));
                            LogUtil.d("log_download::" + current);
                        }
                    }
                });
    }

}
