/*
 * Reports the upload response for one UploadCallback to the screen. Success passes the returned
 * UploadVo list, with the row position and photo type, to view.uploadPicSuccess. Errors show the
 * server's message or a fixed failure string. The subscription joins the presenter's disposables,
 * and completion hides the image's progress indicator when the image still exists.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

class UploadSubscriber implements SubscriberCallback<List<UploadVo>> {

    final UploadCallback callback;
    UploadSubscriber(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        if (callback.reference.get() != null) {
            ((ProgressImageView) callback.reference.get()).showProgress(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A detached view has nowhere to show a toast, so the error is dropped.
        if (callback.presenter.view == null) {
            return;
        }
        // The server's text wins only when the exception carries a status object with a non-null
        // message; a null message or any other error type falls back to the generic upload failure
        // string.
        if (t instanceof LogisApiException) {
            LogisApiException e = (LogisApiException) t;
            LogisStatusVo statusVo = e.getLogisStatusVo();
            if (statusVo != null && statusVo.getMsg() != null) {
                callback.presenter.view.showToast(statusVo.getMsg());
            } else {
                callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
            }
        } else {
            callback.presenter.view.showToast(R.string.driver_auth_upload_pic_failure);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.presenter.disposables.add(d);
    }

    @Override
    public void onNext(List<UploadVo> uploadVos) {
        // A detached view also drops the successful result.
        if (callback.presenter.view == null) {
            return;
        }
        callback.presenter.view.uploadPicSuccess(uploadVos, callback.position, callback.type);
    }
}
