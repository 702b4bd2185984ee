package com.weldadex.logisticsdriver.mvp.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.mvp.view.OrderView;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older order list: current waybills (taken, loaded, unloaded) or, in history mode, the
 * settled and cancelled ones.
 */
public class OrderPresenter extends BasePresenter<OrderView, BaseActivity> {

    private static final String STATUS_CURRENT = "0,1,2";
    private static final String STATUS_HISTORY = "5,6";

    /**
     * history 1 asks for the history list, 0 for the current one; ten rows a page.
     */
    public void getOrderList(int pageNo, int history) {
        OrderListParamVo vo = new OrderListParamVo();
        vo.setPageNo(String.valueOf(pageNo));
        vo.setPageSize("10");
        vo.setPayType("0");
        vo.setStatus(history == 1 ? STATUS_HISTORY : STATUS_CURRENT);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("json", new Gson().toJson(vo));
        ApiClient.createService(SettleService.class).getOrderList(paramMap)
                .map(new LogisStatusFunc<OrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderListVo>(new SubscriberCallback<OrderListVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(OrderListVo listVo) {
                        if (view != null) {
                            view.getOrderListSuccess(listVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                                return;
                            }
                        }
                        view.showToast(R.string.order_list_get_failure);
                    }
                }, activity).showProgress(false));
    }

    /**
     * Binds one row; tapping it opens the waybill detail. The operation buttons belong to the
     * waybill tab, so they stay hidden here.
     */
    public void setList(ItemViewHolder holder, final OrderListVo.ListBean data, int position, List<Object> payloads, int history) {
        holder.setText(R.id.tvOrderId, data.getWaybillId());
        holder.setText(R.id.tvDate, data.getDispatchTime());
        holder.setText(R.id.tvCityStart, data.getStartCityName());
        holder.setText(R.id.tvCityEnd, data.getEndCityName());
        holder.setText(R.id.tvOwnerCompany, App.instance.getString(R.string.qlys));
        holder.setText(R.id.tvGoodsName, data.getGoodsName());
        holder.setText(R.id.tvTotalPrice, data.getRealTotalPrice() != null
                ? FormatUtils.getPriceUnit(data.getRealTotalPrice()) : App.instance.getString(R.string.placeholder));
        holder.setText(R.id.tvPrice, FormatUtils.getPriceUnit(data.getPrice()) + "/" + FormatUtils.getGoodsUnit(data.getGoodsUnit()));
        int[] statusTexts = {R.string.order_list_status_1, R.string.order_list_status_2, R.string.order_list_status_3,
                R.string.order_list_status_4, R.string.order_list_status_5, R.string.order_list_status_6,
                R.string.order_list_status_7, R.string.order_list_status_8, R.string.order_list_status_9};
        if (data.getStatus() >= 0 && data.getStatus() < statusTexts.length) {
            holder.setText(R.id.tvStatus, App.instance.getString(statusTexts[data.getStatus()]));
        }
        holder.getChildView(R.id.tvLoading).setVisibility(View.GONE);
        holder.getChildView(R.id.tvOperator).setVisibility(View.GONE);
        holder.getChildView(R.id.tvAutoWaybill).setVisibility(View.GONE);
        holder.getChildView(R.id.viewClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                        .withString("biddingFlag", data.getBiddingFlag())
                        .withString("waybillId", data.getWaybillId()).navigation();
            }
        });
    }
}
