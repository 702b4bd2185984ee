package com.valsavan.base.rx.observer;

/**
 * A ResultCallback under the name some callers use.
 */
public interface ObserverCallback<T> extends ResultCallback<T> {
}
