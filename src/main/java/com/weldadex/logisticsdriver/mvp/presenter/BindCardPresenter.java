package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.mvp.view.BindCardView;
import com.weldadex.network.api.WalletApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.MsCityInfoBeanVo;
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
 * Presenter of binding the wallet's bank card: the holder's name and ID number, the card number,
 * its bank and the bank's city go to the server, which checks them.
 */
public class BindCardPresenter extends BasePresenter<BindCardView, BaseActivity> {

    public void bindCard(String name, String idNum, String cardNum, String bankCode, MsCityInfoBeanVo cityInfo) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("idCard", idNum);
        json.addProperty("bankCardNo", cardNum);
        json.addProperty("bankCode", bankCode);
        json.addProperty("bankCity", cityInfo == null ? null : cityInfo.getDivisionCode());
        ApiClient.createService(WalletApi.class).bindCard(Collections.singletonMap("json", json.toString()))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        WalletPresenter.showError(view, e, R.string.wallet_add_payee_bank_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String desc) {
                        if (view == null) {
                            return;
                        }
                        view.bindSuccess(desc);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).setCanceledOnTouchOutside(false));
    }
}
