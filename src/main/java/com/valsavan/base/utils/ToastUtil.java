package com.valsavan.base.utils;

import android.widget.Toast;

import com.valsavan.base.app.App;

/**
 * Short messages to the user.
 */
public class ToastUtil {

    public static void showShortlToast(String msg) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show();
    }
}
