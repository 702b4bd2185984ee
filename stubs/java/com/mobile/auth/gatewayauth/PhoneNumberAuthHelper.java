// Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper):
// there is no carrier network to give a number token, so every token request fails (code 600008,
// on the main thread) and the app's own failure path runs.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final Reporter reporter = new Reporter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void checkEnvAvailable() {
    }

    public void getLoginToken(Context context, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
                }
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
