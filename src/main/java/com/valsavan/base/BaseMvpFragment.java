package com.valsavan.base;

/**
 * A child page with its own presenter.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseChildFragment<P> {
}
