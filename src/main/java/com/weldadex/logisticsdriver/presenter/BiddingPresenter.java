/*
 * Validates a driver's quote for a goods listing and submits it to the order service. bidding
 * checks the goods, the price fields for the listing's business type, the chosen vehicle and, when
 * required, the trailer. It stops at the first failure with a toast. It then fills a
 * QuotedPriceParamVo, serializes it to JSON under the json key and posts it with a progress
 * dialog. Success, including a NO_DATA response, shows a toast and closes the activity; other
 * failures show the server message or a generic failure text.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.StubView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.QuotedPriceParamVo;
import com.weldadex.network.service.OrderService;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ Description: 报价界面 presenter
 */
public class BiddingPresenter extends BasePresenter<StubView, BaseActivity> {

    /**
     * 校验并提交报价
     */
    public void bidding(GoodVo.ListBean.GoodsBean goodsBean, VehicleVo.ListBean carSourceVo,
                        String goodOfferDetailid, String priceStr,
                        String quotedMoneyFirst, String quotedMoneyBack, String quotedMoneyPod, boolean isAddTruck) {
        Map<String, String> params = new HashMap<>();

        if (goodsBean == null) {
            this.mView.showToast(R.string.order_detail_isnull);
            return;
        }

        QuotedPriceParamVo quotedPriceParamVo = new QuotedPriceParamVo();

        if (goodsBean != null) {
            quotedPriceParamVo.setGoodsId(goodsBean.getGoodsId());

            // Business type 01 takes a single total price, which must be present, must parse as a
            // double and must not exceed getPriceCap. For example, with a cap of 1000, "1200"
            // stops here with the cap toast while "950" is sent as entered.
            if ("01".equals(goodsBean.getBusinessType())) {
                if (TextUtils.isEmpty(priceStr)) {
                    this.mView.showToast(R.string.goods_price_name_hint);
                    return;
                }
                double price;
                try {
                    price = Double.valueOf(priceStr);
                } catch (NumberFormatException e) {
                    this.mView.showToast(R.string.goods_price_name_hint);
                    return;
                }
                if (price > goodsBean.getPriceCap()) {
                    this.mView.showToast(R.string.binding_price_max_hint);
                    return;
                }
                quotedPriceParamVo.setDriverOfferPrice(priceStr);
            } else if ("02".equals(goodsBean.getBusinessType())) {
                if (TextUtils.isEmpty(quotedMoneyBack)) {
                    this.mView.showToast(R.string.quoted_money_hint);
                    return;
                }
                double moneyBack;
                try {
                    moneyBack = Double.valueOf(quotedMoneyBack);
                } catch (NumberFormatException e) {
                    this.mView.showToast(R.string.quoted_money_hint);
                    return;
                }
                if (moneyBack > goodsBean.getPriceCap()) {
                    this.mView.showToast(R.string.binding_price_max_hint);
                    return;
                }
                quotedPriceParamVo.setDriverOfferFirstPayment(quotedMoneyFirst);
                quotedPriceParamVo.setDriverOfferArrivePayment(quotedMoneyBack);
                quotedPriceParamVo.setDriverOfferReceiptPayment(quotedMoneyPod);
            }

        }


        // The vehicle is checked only after the price fields, so a missing price is reported
        // before a missing vehicle.
        if (carSourceVo == null) {
            this.mView.showToast(R.string.order_vehicle_isnull);
            return;
        }
        // 需要挂车时检查是否已选择挂车
        if (isAddTruck && TextUtils.isEmpty(carSourceVo.getTrailerId())) {
            this.mView.showToast(R.string.add_hand_car_select_hint);
            return;
        }

        quotedPriceParamVo.setGoodOfferDetailId(goodOfferDetailid);
        quotedPriceParamVo.setTruckNo(carSourceVo.getTruckNo());
        quotedPriceParamVo.setTruckId(carSourceVo.getTruckId());
        quotedPriceParamVo.setTrailerId(carSourceVo.getTrailerId());
        // The driver id comes from the cached session, which may load from the database on first
        // access; without a stored driver the id is left unset.
        if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            quotedPriceParamVo.setDriverId(LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }

        params.put("json", new Gson().toJson(quotedPriceParamVo));

        com.valsavan.base.api.network.ApiClient
                .createService(OrderService.class)
                .bindPrice(params)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // A LogisApiException with code NO_DATA counts as a successful bid and
                        // gets the same toast and finish as onNext. Other codes show the server's
                        // msg when one is present.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                mView.showToast(R.string.good_src_bidding_success);
                                mActivity.finish();
                            } else {
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                if (logisStatusVo == null || logisStatusVo.getMsg() == null) {
                                    BiddingPresenter.this.mView.showToast(R.string.good_src_bidding_failure);
                                } else {
                                    BiddingPresenter.this.mView.showToast(logisStatusVo.getMsg());
                                }
                            }
                        } else {
                            mView.showToast(R.string.good_src_bidding_failure);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        mView.showToast(R.string.good_src_bidding_success);
                        mActivity.finish();

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked in mCompositeDisposable together with the presenter's other
                        // subscriptions.
                        mCompositeDisposable.add(disposable);
                    }
                }, mActivity).showProgress(true));

    }
}
