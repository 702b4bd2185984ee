package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.haier.ui.view.HaierMeView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the Haier "me" tab: reads the driver's details for the licence end date.
 */
public class HaierMePresenter extends BasePresenter<HaierMeView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void getDriverLicenseTime() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(loginVo.getDriver().getDriverId());
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(AccountApi.class).getDriverDetail(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        if (mView != null) {
                            mView.getDriverLicenseTimeSuccess(driverDetailVo.getDrivingLimit());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).showProgress(false).showUnConnectedToast(false));
    }
}
