package com.valsavan.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valsavan.base.app.App;
import com.valsavan.base.util.ValidateUtils;
import com.valsavan.base.util.VersionUtils;

/**
 * Screen sizes and small device helpers.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return (int) (dp * App.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isMobile(String text) {
        return ValidateUtils.isMobile(text);
    }

    public static void callPhone(String phone, Context context) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static int getVerCode() {
        return VersionUtils.getVerCode();
    }
}
