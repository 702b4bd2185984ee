package com.valsavan.base;

/**
 * A fragment shown as a page inside another fragment's pager.
 */
public abstract class BaseChildFragment<P extends BasePresenter> extends BaseFragment<P> {
}
