/*
 * Receives the result of the detection run started by PreDetectCallback. Error code 1000 sends the
 * detect token to the server through HomePresenter.faceVerify2; any other code cancels the wait
 * dialog and opens the face result screen as a failure.
 */
package com.weldadex.logisticsdriver.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.ys.logisticsdriverys.R;

class DetectResultCallback implements DetectCallback {
    final PreDetectCallback preDetectCallback;

    DetectResultCallback(PreDetectCallback preDetectCallback) {
        this.preDetectCallback = preDetectCallback;
    }

    @Override
    public void onDetectFinish(String responseToken, int errorCode, String errorMessage, String detectToken) {
        if (errorCode == 1000) {
            // The detectToken argument, not responseToken, is the one verified, together with the
            // biz token and login data kept by the PreDetectCallback.
            preDetectCallback.presenter.faceVerify2(preDetectCallback.bizToken, preDetectCallback.loginVo, detectToken);
        } else {
            if (preDetectCallback.presenter.waitDialog != null) {
                preDetectCallback.presenter.waitDialog.cancelWaiteDialog();
            }
            // Only code 6000 gets a message (auth_interrupt); every other failure code opens the
            // result screen with an empty text.
            String errorMsg = errorCode == 6000 ? App.instance.getResources().getString(R.string.auth_interrupt) : "";
            ARouter.getInstance()
                    .build("/logis_app/FaceResultActivity")
                    .withBoolean("success", false)
                    .withBoolean("home", true)
                    .withString("result", errorMsg)
                    .navigation(preDetectCallback.presenter.activity, RequestCodes.FACE_RESULT);
        }
    }
}
