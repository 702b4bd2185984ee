package com.valsavan.base.rx.subscriber;

import android.content.Context;

import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;

/**
 * A ProgressObserver under the name some callers use.
 */
public class ProgressSubscriber<T> extends ProgressObserver<T> {

    public ProgressSubscriber(ResultCallback<T> callback) {
        super(callback);
    }

    public ProgressSubscriber(ResultCallback<T> callback, Context context) {
        super(callback, context);
    }
}
