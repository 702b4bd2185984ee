package com.valsavan.base.utils;

/**
 * ServiceUtils under the name some callers use.
 */
public class ServiceUtil extends ServiceUtils {
}
