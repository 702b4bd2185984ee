package com.valsavan.base.util;

import com.valsavan.base.utils.DisplayUtils;

/**
 * DisplayUtils under the name some callers use.
 */
public class DensityUtils extends DisplayUtils {
}
