package com.weldadex.logisticsdriver.utils;

import android.text.TextUtils;

/**
 * Masks numbers for display. Both keep the text length, so callers can still group a masked card
 * number in fours.
 */
public class CardNoUtils {

    /**
     * Keeps the first 3 and last 4 digits of a phone number, e.g. 13812345678 becomes 138****5678.
     * Shorter or empty values are returned as they are.
     */
    public static String hidePhoneNo(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo) || phoneNo.length() < 8) {
            return phoneNo;
        }
        StringBuilder masked = new StringBuilder(phoneNo.substring(0, 3));
        for (int i = 3; i < phoneNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phoneNo.substring(phoneNo.length() - 4)).toString();
    }

    /**
     * Keeps the first and last 4 digits of a card number, e.g. 6222020012345678 becomes
     * 6222********5678. Values of 8 characters or fewer are returned as they are.
     */
    public static String hideCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 8) {
            return cardNo;
        }
        StringBuilder masked = new StringBuilder(cardNo.substring(0, 4));
        for (int i = 4; i < cardNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
