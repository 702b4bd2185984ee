package com.valsavan.base.utils;

/**
 * RsaUtils under the name some callers use.
 */
public class EncryptUtils extends RsaUtils {
}
