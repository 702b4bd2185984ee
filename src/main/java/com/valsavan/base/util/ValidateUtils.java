package com.valsavan.base.util;

import com.valsavan.base.utils.DisplayUtils;

/**
 * Input checks (DisplayUtils holds the mobile number rule).
 */
public class ValidateUtils extends DisplayUtils {
}
