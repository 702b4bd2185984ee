package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.OrderSignView;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 运单详情: loads the waybill and the driver's signed transport agreement for the detail screen.
 */
public class WaybillDetailPresenter extends BasePresenter<OrderSignView, BaseActivity> {

    /**
     * 获取运单详情. The bidding flag only decides on the screen which prices are shown.
     */
    public void getOrderDetail(String waybillId, String biddingFlag) {
        ApiClient.createService(SettleService.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderListDetailVo>(new SubscriberCallback<OrderListDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(OrderListDetailVo vo) {
                        if (view != null) {
                            view.getOrderDetailSuccess(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                                return;
                            }
                        }
                        view.showToast(R.string.order_list_detail_get_failure);
                    }
                }, activity));
    }

    /**
     * 获取司机签署的运输协议; the screen shows the agreement row only when a pdf path comes back.
     */
    public void getDriverSignDetail() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiClient.createService(SettleService.class).getSignDetails(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<SignDetailVo>(new SubscriberCallback<SignDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SignDetailVo vo) {
                        if (view != null && vo != null && !TextUtils.isEmpty(vo.getPersonalPdfPath())) {
                            view.showSign(vo.getPersonalPdfPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not signed yet (or no record): the agreement row stays hidden.
                    }
                }, activity).showProgress(false));
    }
}
