package com.valsavan.base.utils;

/**
 * DateUtils under the name some callers use.
 */
public class DateUtil extends DateUtils {
}
