package com.valsavan.base.rx.subscriber;

import com.valsavan.base.rx.observer.ResultCallback;

/**
 * A ResultCallback under the name some callers use.
 */
public interface SubscriberListener<T> extends ResultCallback<T> {
}
