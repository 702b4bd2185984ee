package com.weldadex.logisticsdriver.presenter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.WaybillDetailView;
import com.weldadex.network.api.ContractApi;
import com.weldadex.network.api.DictApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the Haier main shell: preloads the bank dictionary and asks whether the driver has
 * signed the entrustment-collection certificate.
 */
public class HaierMainPresenter extends BasePresenter<WaybillDetailView, BaseActivity> {

    /**
     * Keeps the bank dictionary in the preferences under "banks" (a JSON list of bankCode/bankName).
     */
    @SuppressLint("CheckResult")
    public void getBanks() {
        ApiClient.createService(DictApi.class).getBanks()
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<List<BankCodeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<BankCodeVo> banks) {
                        SharedPrefs.putStringValue("banks", new Gson().toJson(banks));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Asks for the signing of the entrustment-collection certificate when it is not signed yet.
     */
    @SuppressLint("CheckResult")
    public void checkStatus() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiClient.createService(ContractApi.class).checkStatus(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer status) {
                        if (mView != null && (status == null || status != 1)) {
                            mView.checkAgreementStatus();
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
