package com.valsavan.base.rx.observer;

/**
 * A ResultCallback under the name some callers use.
 */
public interface ObserverListener<T> extends ResultCallback<T> {
}
