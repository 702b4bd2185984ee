package com.valsavan.base.util;

import com.valsavan.base.utils.LogUtil;

/**
 * LogUtil under the name some callers use.
 */
public class Logger extends LogUtil {
}
