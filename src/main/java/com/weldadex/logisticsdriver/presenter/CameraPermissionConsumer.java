/*
 * Handles the camera-permission answer that starts face verification. When the permission is
 * granted it shows the presenter's wait dialog and requests a biz token for the logged-in driver,
 * and BizTokenObserver receives the result. When it is refused it opens the face result screen
 * with a failure message. It reads and writes the presenter's package-private fields directly and
 * creates the shared wait dialog on first use.
 */
package com.weldadex.logisticsdriver.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.network.api.AuthApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.WaitDialog;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class CameraPermissionConsumer implements Consumer<Boolean> {

    final HomePresenter presenter;
    final LoginVo loginVo;

    CameraPermissionConsumer(HomePresenter presenter, LoginVo loginVo) {
        this.presenter = presenter;
        this.loginVo = loginVo;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            // The wait dialog is created once and kept on the presenter; later steps of the flow
            // cancel it on failure, which is why they all null-check it.
            if (presenter.waitDialog == null) {
                presenter.waitDialog = new WaitDialog(presenter.activity);
            }
            // Showing is skipped when the dialog is already up, so a repeated grant does not stack
            // dialogs; it is set cancelable, but not by an outside touch.
            if (!presenter.waitDialog.isShow()) {
                presenter.waitDialog.setCanceledOnTouchOutside(false);
                presenter.waitDialog.setCancelable(true);
                presenter.waitDialog.showWaiteDialog();
            }
            String driverName = "";
            String driverIdCard = "";
            String driverId = "";
            // Without a login or driver the request is still sent, with all three values as empty
            // strings.
            if (loginVo != null && loginVo.getDriver() != null) {
                driverName = this.loginVo.getDriver().getRealName();
                driverIdCard = this.loginVo.getDriver().getIdentityCard();
                driverId = this.loginVo.getDriver().getDriverId();
            }

            ApiClient.createService(AuthApi.class).getBizToken(driverName, driverIdCard, driverId)
                    .map(new LogisStatusFunc<BizTokenVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ProgressObserver<>(new BizTokenObserver(this), presenter.activity)
                                    .setCanceledOnTouchOutside(false)
                                    .showProgress(false));
        } else {
            // The failure screen is started for a result with FACE_RESULT on the presenter's
            // activity, flagged as reached from home.
            ARouter.getInstance()
                    .build("/logis_app/FaceResultActivity")
                    .withBoolean("success", false)
                    .withBoolean("home", true)
                    .withString("result", App.instance.getResources().getString(R.string.login_camera_permission_failed))
                    .navigation(presenter.activity, RequestCodes.FACE_RESULT);
        }
    }
}
