/*
 * Takes the result of compressing a picked photo and, on success, uploads the compressed file as a
 * multipart part whose byte progress drives a row's ProgressImageView. UploadProgressListener and
 * UploadSubscriber are each built around this callback and read its reference, position, type and
 * presenter, so those four fields are the state the upload path shares. A failed compression hides
 * the progress indicator and shows a toast without any request. The server's answer reaches
 * UploadSubscriber on the main thread.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class UploadCallback implements FileCallback {

    /**
     * Holds the ProgressImageView weakly, so every use checks get() for null before casting, since
     * the image can be gone by the time compression or upload reports back.
     */
    final WeakReference   reference;
    /**
     * Row index and photo slot are not read here; UploadSubscriber hands them unchanged to
     * view.uploadPicSuccess so the view can place the result.
     */
    final int             position;
    final int             type;
    final WayBillPresenter presenter;

    UploadCallback(WayBillPresenter presenter, WeakReference reference, int position, int type) {
        this.reference = reference;
        this.position = position;
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        // The result is ignored if the view has been detached while compression was running.
        if (presenter.view == null) {
            return;
        }
        // A reported failure and a missing output path are treated the same: no request is made.
        if (!isSuccess || outfile == null) {
            if (reference.get() != null) {
                ((ProgressImageView) reference.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(outfile);

        final ProgressRequestBody progressRequestBody =
                new ProgressRequestBody(
                        RequestBody.create(MediaType.parse("application/otcet-stream"), file),
                        new UploadProgressListener(this));
        //键中拼入文件名，作为 multipart 的 filename
        map.put("files\";filename=\"" + file.getName(), progressRequestBody);
        // The body is also recorded in the presenter's progressBodies list.
        presenter.progressBodies.add(progressRequestBody);

        // The request runs on the io scheduler and results come back on the main thread, where
        // UploadSubscriber touches views.
        ApiClient.createService(AccountApi.class)
                .upload(map)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<UploadVo>>(
                        new UploadSubscriber(this),
                        presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
