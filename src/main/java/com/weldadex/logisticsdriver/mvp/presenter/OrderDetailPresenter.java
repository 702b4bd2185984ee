package com.weldadex.logisticsdriver.mvp.presenter;

import com.weldadex.logisticsdriver.mvp.view.OrderDetailView;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OrderListDetailVo;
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
 * 运单详情 for the older detail screen: loads the waybill.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView, BaseActivity> {

    /**
     * 获取运单详情
     */
    public void getOrderDetail(String waybillId) {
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
}
