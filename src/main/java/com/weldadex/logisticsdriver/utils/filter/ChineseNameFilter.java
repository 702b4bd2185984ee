package com.weldadex.logisticsdriver.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only what a Chinese personal name is written with: Chinese characters and the middle dot
 * of minority and transliterated names (·, and the full-width • and ・ that input methods give).
 * Everything else typed or pasted is dropped.
 */
public class ChineseNameFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 0x4E00 && c <= 0x9FA5) || c == '·' || c == '•' || c == '・') {
                kept.append(c);
            } else {
                dropped = true;
            }
        }
        return dropped ? kept.toString() : null;
    }
}
