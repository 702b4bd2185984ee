package com.weldadex.logisticsdriver.mvp.presenter;

import com.weldadex.logisticsdriver.mvp.view.WalletView;
import com.weldadex.network.api.WalletApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.BaseView;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.util.Collections;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the wallet: the bank card bound to it, unbinding that card and the pay account's
 * balance. The server knows the driver from the token, so each call sends an empty json.
 */
public class WalletPresenter extends BasePresenter<WalletView, BaseActivity> {

    static Map<String, String> empty() {
        return Collections.singletonMap("json", "{}");
    }

    public void getBankCard() {
        ApiClient.createService(WalletApi.class).getBankCard(empty())
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<BankCardVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(view, e, R.string.wallet_bank_card_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BankCardVo bankCardVo) {
                        if (view == null) {
                            return;
                        }
                        view.getBankCardSuccess(bankCardVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    public void unbandCard() {
        ApiClient.createService(WalletApi.class).unbindCard(empty())
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(view, e, R.string.payee_remove_payee_bank_card_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (view == null) {
                            return;
                        }
                        view.unBankCardSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }

    public void getBalance() {
        ApiClient.createService(WalletApi.class).getPayAccountInfo(empty())
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<PayAccountInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(view, e, R.string.wallet_balance_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PayAccountInfo payAccountInfo) {
                        if (view == null) {
                            return;
                        }
                        view.getPayInfoSuccess(payAccountInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    /**
     * The server's message when it gave one, otherwise the fallback text.
     */
    static void showError(BaseView view, Throwable e, int fallback) {
        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
        if (statusVo != null && statusVo.getMsg() != null) {
            view.showToast(statusVo.getMsg());
        } else {
            view.showToast(fallback);
        }
    }
}
