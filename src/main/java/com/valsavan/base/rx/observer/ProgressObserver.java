package com.valsavan.base.rx.observer;

import android.app.Activity;
import android.content.Context;

import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.utils.WaitDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs a request for a caller. While it runs, a wait dialog is shown on the given activity
 * (unless showProgress(false), or the context is null or no activity); cancelling the dialog
 * cancels the request. A request that fails for want of a connection shows a toast first
 * (unless showUnConnectedToast(false)). The reply, the error (as it came, e.g. a
 * LogisApiException with the server's code) and the end are handed to the callback.
 */
public class ProgressObserver<T> implements Observer<T> {

    private final ResultCallback<T> callback;
    private final Context context;
    private boolean showProgress = true;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean showUnConnectedToast = true;
    private WaitDialog waitDialog;

    public ProgressObserver(ResultCallback<T> callback) {
        this(callback, null);
    }

    public ProgressObserver(ResultCallback<T> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public ProgressObserver<T> showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public ProgressObserver<T> cancleable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ProgressObserver<T> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ProgressObserver<T> showUnConnectedToast(boolean showUnConnectedToast) {
        this.showUnConnectedToast = showUnConnectedToast;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            waitDialog = new WaitDialog(context);
            waitDialog.setCancelable(cancelable);
            waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            waitDialog.setOnCancelListener(dialog -> d.dispose());
            waitDialog.showWaiteDialog();
        }
        callback.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        callback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissWaitDialog();
        if (showUnConnectedToast && e instanceof IOException) {
            ToastUtil.showShortlToast("网络连接失败，请检查网络");
        }
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        dismissWaitDialog();
        callback.onCompleted();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.cancelWaiteDialog();
        }
    }
}
