package com.valsavan.base.rx.observer;

/**
 * A ResultCallback under the name some callers use.
 */
public interface ObserverOnNextListener<T> extends ResultCallback<T> {
}
