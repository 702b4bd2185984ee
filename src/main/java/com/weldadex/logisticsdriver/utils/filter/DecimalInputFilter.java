package com.weldadex.logisticsdriver.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Number input between min and max with at most the given count of decimals (0 allows no decimal
 * point). An edit is refused as a whole when the text it would make is not such a number: more
 * decimals than allowed, a value above max, or a value below min once no further decimal can be
 * typed (e.g. "0.00" with min 0.01). Shorter values below min stay allowed while typing, since
 * "0" may still become "0.05".
 */
public class DecimalInputFilter implements InputFilter {
    private final double min;
    private final double max;
    private final int digits;

    public DecimalInputFilter(double min, double max, int digits) {
        this.min = min;
        this.max = max;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String pattern = digits > 0 ? "\\d*(\\.\\d{0," + digits + "})?" : "\\d*";
        if (!result.matches(pattern) || result.equals(".")) {
            return "";
        }
        double value = Double.parseDouble(result);
        int point = result.indexOf('.');
        int decimals = point < 0 ? 0 : result.length() - point - 1;
        if (value > max || (value < min && digits > 0 && decimals == digits)) {
            return "";
        }
        return null;
    }
}
