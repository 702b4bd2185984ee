/*
 * Receives the outcome of MegLiveManager.preDetect started by HomePresenter.preDetect, and holds
 * the presenter, biz token and login data the later steps need. On error code 1000 it starts
 * detection with a DetectResultCallback that reads these fields back. Otherwise it cancels the
 * wait dialog and opens the face result screen as a failure with an empty message.
 */
package com.weldadex.logisticsdriver.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.LoginVo;

class PreDetectCallback implements PreCallback {
    final HomePresenter presenter;
    final BizTokenVo bizToken;
    final LoginVo loginVo;

    @Override
    public void onPreStart() {
    }

    PreDetectCallback(HomePresenter presenter, BizTokenVo bizToken, LoginVo loginVo) {
        this.presenter = presenter;
        this.bizToken = bizToken;
        this.loginVo = loginVo;
    }

    @Override
    public void onPreFinish(String responseToken, int errorCode, String errorMessage) {
        if (errorCode == 1000) {
            // Uses the presenter's megLiveManager, which preDetect set just before handing this
            // callback over.
            presenter.megLiveManager.setVerticalDetectionType(0);
            presenter.megLiveManager.startDetect(new DetectResultCallback(this));
        } else {
            if (presenter.waitDialog != null) {
                presenter.waitDialog.cancelWaiteDialog();
            }
            ARouter.getInstance()
                    .build("/logis_app/FaceResultActivity")
                    .withBoolean("success", false)
                    .withBoolean("home", true)
                    .withString("result", "")
                    .navigation(presenter.activity, RequestCodes.FACE_RESULT);
        }
    }
}
