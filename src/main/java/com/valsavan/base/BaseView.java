package com.valsavan.base;

/**
 * What every screen offers its presenter: a short message to the user.
 */
public interface BaseView {

    void showToast(String msg);

    void showToast(int resId);
}
