package com.valsavan.base.utils;

/**
 * ToastUtil under the name some callers use.
 */
public class ToastUtils extends ToastUtil {
}
