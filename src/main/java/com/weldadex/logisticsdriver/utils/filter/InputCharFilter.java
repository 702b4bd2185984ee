package com.weldadex.logisticsdriver.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Plate numbers: keeps Chinese characters (the province prefix and marks such as 挂), Latin
 * letters and digits, and drops every other character typed or pasted.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 0x4E00 && c <= 0x9FA5) || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                kept.append(c);
            } else {
                dropped = true;
            }
        }
        return dropped ? kept.toString() : null;
    }
}
