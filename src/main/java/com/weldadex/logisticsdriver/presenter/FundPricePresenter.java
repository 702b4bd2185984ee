/*
 * Drives the account detail screen: a paged list of income records for a month, that month's
 * income total, and the binding of one record into a list row. Both requests serialize a
 * PriceListParamVo to JSON under the json key, run on an IO thread and report to PriceView on the
 * main thread. Their error toasts prefer the server's msg. setList formats a record's waybill id,
 * time and cash amount into the row's text views.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.PriceView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.PriceListParamVo;
import com.weldadex.network.service.FundService;
import com.weldadex.network.vo.PriceListVo;
import com.weldadex.network.vo.PriceSumVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ Description: 账户明细 presenter
 */
public class FundPricePresenter extends BasePresenter<PriceView, BaseActivity> {
    /**
     * 获取账户明细列表
     *
     * @param pageNo 页码
     * @param month 月份
     */
    public void getPriceList(int pageNo, String month) {
        Map<String, String> params = new HashMap<>();
        PriceListParamVo priceListParamVo = new PriceListParamVo();
        // Pages are requested ten records at a time. pageNo is sent as a string exactly as given,
        // so the caller decides where numbering starts and when to stop paging.
        priceListParamVo.setPageNo(String.valueOf(pageNo));
        priceListParamVo.setPageSize("10");
        priceListParamVo.setMonth(month);

        params.put("json", new Gson().toJson(priceListParamVo));
        // Both requests use cancelable subscribers with the progress dialog and offline toast
        // turned off, so showing the loading state is left to the view.
        com.valsavan.base.api.network.ApiClient.createService(FundService.class)
                .priceList(params)
                .map(new LogisStatusFunc<PriceListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<PriceListVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // priceListFailure is called before any message is chosen, so the view
                        // learns of every failure, whether from the server or the network, even
                        // when only the generic text follows.
                        mView.priceListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo == null || logisStatusVo.getMsg() == null) {
                                FundPricePresenter.this.mView.showToast(R.string.me_fund_list_fail);
                            } else {
                                FundPricePresenter.this.mView.showToast(logisStatusVo.getMsg());
                            }
                        } else {
                            FundPricePresenter.this.mView.showToast(R.string.me_fund_list_fail);
                        }
                    }

                    @Override
                    public void onNext(PriceListVo priceListVo) {
                        if (mView != null) {
                            // If the view has detached, the page is dropped without notice.
                            mView.priceListSuccess(priceListVo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                }, mActivity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }

    /**
     * 根据月份查找账户收入总额
     *
     * @param month 月份
     */
    public void getPriceSum(String month) {
        Map<String, String> params = new HashMap<>();
        PriceListParamVo priceListParamVo = new PriceListParamVo();
        // Only the month is set; pageNo and pageSize stay null, and Gson omits null fields by
        // default, so the JSON carries the month alone.
        priceListParamVo.setMonth(month);

        params.put("json", new Gson().toJson(priceListParamVo));
        com.valsavan.base.api.network.ApiClient.createService(FundService.class)
                .priceSum(params)
                .map(new LogisStatusFunc<PriceSumVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<PriceSumVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Unlike getPriceList, a failed total only shows a toast, and PriceView
                        // gets no failure callback.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo == null || logisStatusVo.getMsg() == null) {
                                FundPricePresenter.this.mView.showToast(R.string.me_fund_sum_fail);
                            } else {
                                FundPricePresenter.this.mView.showToast(logisStatusVo.getMsg());
                            }
                        } else {
                            mView.showToast(R.string.me_fund_sum_fail);
                        }
                    }

                    @Override
                    public void onNext(PriceSumVo priceSumVo) {
                        if (mView != null) {
                            mView.priceSum(priceSumVo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                }, mActivity)
                        .cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }

    /**
     * 设置账户明细列表信息
     *
     * @param holder    视图控制器
     * @param data      数据实体
     * @param position  index
     * @param payloads  附加数据
     */
    public void setList(ItemViewHolder holder, PriceListVo.ListBean data, int position, List<Object> payloads) {
        holder.setText(R.id.tvOrderNo, "单号:" + data.getWaybillId());
        holder.setText(R.id.tvDate, data.getRealCreateTime());
        // The amount is rounded half-up to two decimals and prefixed with a plus sign, so 12.345
        // becomes +12.35 and 7 becomes +7.00. When the amount is null, tvMoney is not written, and
        // a recycled row keeps the text it had before.
        if (data.getRealDriverCashPrice() != null)
            holder.setText(R.id.tvMoney, "+" + data.getRealDriverCashPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }
}
