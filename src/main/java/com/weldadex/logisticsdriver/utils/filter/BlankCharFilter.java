package com.weldadex.logisticsdriver.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops every whitespace character (spaces, tabs, line breaks, full-width spaces) from the typed or
 * pasted text; the rest of the input is kept.
 */
public class BlankCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return dropped ? kept.toString() : null;
    }
}
