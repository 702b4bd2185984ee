package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.MainMineView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.service.EvaluateService;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the "me" tab: the driving licence's expiry date, the driver's rating, the oil card's
 * balance and the newest version of the app.
 */
public class MinePresenter extends BasePresenter<MainMineView, BaseActivity> {

    /**
     * Reads the driver's detail and hands its driving licence's end date to the view.
     */
    public void getDriverLicenseTime(String driverId) {
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(AccountApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo detailVo) {
                        if (view != null) {
                            view.getDriverLicenseTimeSuccess(detailVo.getDrivingLimit());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Loads the driver's rating; a failure shows the server's message and calls evaluateFail.
     */
    public void evaluateGet(String driverId) {
        Map<String, String> params = new HashMap<>();
        params.put("driverId", driverId);
        ApiClient.createService(EvaluateService.class).evaluateGet(params)
                .map(new LogisStatusFunc<EvaluateVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<EvaluateVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EvaluateVo evaluateVo) {
                        if (view != null) {
                            view.evaluateGetSuccess(evaluateVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        } else {
                            view.showToast(R.string.evaluate_get_fail);
                        }
                        view.evaluateFail();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Reads the oil card's balance and hands it to the view.
     */
    public void getOilBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("json", "{}");
        ApiClient.createService(OilApi.class).getOilBalance(map)
                .map(new LogisStatusFunc<BalanceVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<BalanceVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalanceVo balanceVo) {
                        if (view != null) {
                            view.getOilBalanceSuccess(balanceVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    /**
     * Asks the server for the newest version of the app and hands it to the view.
     */
    public void getVersion() {
        ApiClient.createService(AccountApi.class)
                .getNewVersion("1")
                .map(new LogisStatusFunc<VersionVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<VersionVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VersionVo versionVo) {
                        if (view != null) {
                            view.getVersionSuccess(versionVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }
}
