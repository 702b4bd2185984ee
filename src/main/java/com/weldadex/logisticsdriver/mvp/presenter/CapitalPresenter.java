package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.mvp.view.BillView;
import com.weldadex.network.api.WalletApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.BillVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the fund flow: one page (10 rows) of the wallet's bills between two dates
 * (yyyy-MM-dd, both included).
 */
public class CapitalPresenter extends BasePresenter<BillView, BaseActivity> {

    public void queryBills(String startDate, String endDate, int page) {
        JsonObject json = new JsonObject();
        json.addProperty("startDate", startDate);
        json.addProperty("endDate", endDate);
        json.addProperty("pageNum", page);
        json.addProperty("pageSize", 10);
        ApiClient.createService(WalletApi.class).queryBills(Collections.singletonMap("json", json.toString()))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<BillVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.queryFailure();
                        WalletPresenter.showError(view, e, R.string.wallet_bills_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BillVo bills) {
                        if (view == null) {
                            return;
                        }
                        view.querySuccess(bills);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }
}
