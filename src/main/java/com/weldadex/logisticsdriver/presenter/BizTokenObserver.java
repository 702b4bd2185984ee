/*
 * Moves face verification on from the biz-token request started by CameraPermissionConsumer. A
 * token is passed, with the consumer's login data, to HomePresenter.preDetect. A failure shows a
 * toast and cancels the presenter's wait dialog. It reaches the presenter only through the
 * consumer it was built with.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BizTokenVo;
import com.valsavan.base.rx.observer.ObserverListener;
import com.ys.logisticsdriverys.R;

import io.reactivex.disposables.Disposable;

class BizTokenObserver implements ObserverListener<BizTokenVo> {
    final CameraPermissionConsumer consumer;

    BizTokenObserver(CameraPermissionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Tracks the request in the presenter's CompositeDisposable along with the presenter's
        // other subscriptions.
        consumer.presenter.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BizTokenVo bizTokenVo) {
        consumer.presenter.preDetect(bizTokenVo, consumer.loginVo);
    }

    @Override
    public void onError(Throwable e) {
        if (consumer.presenter.view == null) {
            return;
        }
        // The server's own message is preferred; a LogisApiException without a status or message,
        // or any other error, falls back to auth_start_failure.
        if (e instanceof LogisApiException) {
            LogisApiException exception = (LogisApiException) e;
            LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                consumer.presenter.view.showToast(logisStatusVo.getMsg());
            } else {
                consumer.presenter.view.showToast(R.string.auth_start_failure);
            }
        } else {
            consumer.presenter.view.showToast(R.string.auth_start_failure);
        }
        if (consumer.presenter.waitDialog != null) {
            consumer.presenter.waitDialog.cancelWaiteDialog();
        }
    }

    @Override
    public void onCompleted() {

    }
}
