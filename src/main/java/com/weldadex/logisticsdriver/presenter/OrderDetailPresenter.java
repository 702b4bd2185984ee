/*
 * Loads a waybill's details and a single goods item for a GoodsDetailView. Both methods call
 * OrderService with a bare id, map the reply through LogisStatusFunc and deliver it on the main
 * thread to getDetailSuccess or getGoodsSuccess. They differ on failure: a waybill failure shows a
 * toast, a goods failure shows nothing.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.GoodsDetailView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.service.OrderService;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.ys.logisticsdriverys.R;

public class OrderDetailPresenter extends BasePresenter<GoodsDetailView, BaseActivity> {

    /**
     * Uses ProgressObserver with its default options, unlike getGoodsDetail, which sets it
     * cancellable, hides progress and turns off the not-connected toast.
     */
    public void getDetail(String waybillId) {
        ApiClient.createService(OrderService.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<OrderDetailVo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast is shown once the view has gone.
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            // The server message comes first, and the generic order-detail failure
                            // string is used otherwise, including for errors that are not
                            // LogisApiException.
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.order_detail_get_failure);
                            }
                        } else {
                            mView.showToast(R.string.order_detail_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable addSubscription) {
                        mCompositeDisposable.add(addSubscription);
                    }

                    @Override
                    public void onNext(OrderDetailVo orderDetailVo) {
                        // The mapped OrderDetailVo goes straight to the view.
                        mView.getDetailSuccess(orderDetailVo);
                    }
                }, mActivity));
    }

    /**
     * Fetches one goods record by goodsId; a success reaches getGoodsSuccess as a GoodVo.ListBean.
     */
    public void getGoodsDetail(String goodsId) {
        ApiClient.createService(OrderService.class).getGoodsDetail(goodsId)
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<GoodVo.ListBean>() {

                    @Override
                    public void onNext(GoodVo.ListBean listBean) {
                        mView.getGoodsSuccess(listBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A failure calls no view method and shows no toast, so the screen keeps what
                    // it already shows.
                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null) {
                                logisStatusVo.getMsg();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Kept in the presenter's composite disposable, like the other requests.
                        mCompositeDisposable.add(disposable);
                    }

                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
