package com.valsavan.base.rx.observer;

import io.reactivex.disposables.Disposable;

/**
 * What a request's caller hears: the subscription (to dispose it with the presenter), the reply,
 * the error (a com.weldadex.network.func.LogisApiException carries the server's code and message)
 * and the end.
 */
public interface ResultCallback<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
