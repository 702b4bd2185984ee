package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.PaymentView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.BalanceVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of paying for oil from the oil card: its balance, the amount (price times litres,
 * in yuan to the fen) and the payment, which the server refuses when the balance can't cover it.
 */
public class OilPayPresenter extends BasePresenter<PaymentView, BaseActivity> {

    public void getInfo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("json", "{}");
        ApiClient.createService(OilApi.class).getOilBalance(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<BalanceVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(e, R.string.oil_balance_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BalanceVo balanceVo) {
                        if (view == null) {
                            return;
                        }
                        view.getInfo(balanceVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    /**
     * The amount for the litres typed, "" while they are no positive number.
     */
    public void getPriceAmount(String price, String litres) {
        String amount = amount(price, litres);
        view.getPriceAomunt(amount == null ? "" : amount);
    }

    public void pay(OilOrderParamVo paramVo, String litres) {
        String amount = amount(paramVo.getPrice(), litres);
        if (amount == null) {
            view.showToast(R.string.oil_litres_null);
            return;
        }
        paramVo.setLitres(litres);
        paramVo.setAmount(amount);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(OilApi.class).oilPay(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(e, R.string.oil_pay_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        view.PaySuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).setCanceledOnTouchOutside(false));
    }

    private static String amount(String price, String litres) {
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(litres)) {
            return null;
        }
        try {
            BigDecimal l = new BigDecimal(litres);
            if (l.signum() <= 0) {
                return null;
            }
            return new BigDecimal(price).multiply(l).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showError(Throwable e, int fallback) {
        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
        if (statusVo != null && statusVo.getMsg() != null) {
            view.showToast(statusVo.getMsg());
        } else {
            view.showToast(fallback);
        }
    }
}
