package com.valsavan.base.util;

import com.valsavan.base.utils.DisplayUtils;

/**
 * The app's version (DisplayUtils.getVerCode).
 */
public class VersionUtils extends DisplayUtils {
}
