/*
 * Drives the driver's order list: getOrderList fetches one page of settlement records for the
 * logged-in driver, and setList binds one OrderListVo.ListBean to a list row. A row first shows
 * the waybill fields, then branches on whether a settlement id exists. Without one, it shows the
 * freight price and a waybill status; with one, it shows the settlement number, pay batch and
 * settlement status. Two click targets route through ARouter: the evaluate button opens the
 * evaluation screen with the whole row as a parcel, and the row itself opens order detail by
 * waybill id.
 */
package com.weldadex.logisticsdriver.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.liys.doubleclicklibrary.a_2;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.view.OrderListView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView, BaseActivity> {

    /**
     * Pages hold ten items and are numbered by the caller; page number and page size both travel
     * as strings inside the serialised "json" field.
     */
    public void getOrderList(int page, String businessType) {
        Map<String, String> paramMap = new HashMap<>();
        OrderListParamVo vo = new OrderListParamVo();
        vo.setPageNo(String.valueOf(page));
        vo.setPageSize("10");
        vo.setBusinessType(businessType);
        vo.setPayType("0");
        // The driver id comes from the login session and is set only when both the login record
        // and its driver are present; otherwise the request goes out without one.
        if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            vo.setDriverId(LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        paramMap.put("json", new Gson().toJson(vo));
        ApiClient.createService(SettleService.class).getSettleList(paramMap)
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<OrderListVo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With the view gone nothing is reported; otherwise the view learns of the
                        // failure before the toast text is chosen.
                        if (mView == null) return;
                        mView.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.order_list_get_failure);
                            }
                        } else {
                            mView.showToast(R.string.order_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable addSubscription) {
                        mCompositeDisposable.add(addSubscription);
                    }

                    @Override
                    public void onNext(OrderListVo vo) {
                        // Success is delivered only while a view is attached.
                        if (mView != null) {
                            mView.getOrderListSuccess(vo);
                        }
                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Sets the texts, visibilities and click listeners of a recycled row from data on each call;
     * position and payloads are not read.
     */
    public void setList(ItemViewHolder holder, OrderListVo.ListBean data, int position, List<Object> payloads) {
        holder.setText(R.id.tvOrderId, data.getWaybillId());//运单号
        holder.setText(R.id.tvDate, data.getDispatchTime());//日期
        holder.setText(R.id.tvCityStart, data.getStartCityName());//始发地
        holder.setText(R.id.tvCityEnd, data.getEndCityName());//目的地
        // The shipper field always shows the fixed qlys string, not a value from data.
        holder.setText(R.id.tvOwnerCompany, mContext.getString(R.string.qlys));//发货方
        holder.setText(R.id.tvGoodsName, data.getGoodsName());//货物种类
        // A null total price shows the placeholder string instead of a formatted amount.
        if (data.getRealTotalPrice() != null) {
            holder.setText(R.id.tvTotalPrice, FormatUtils.getPriceUnit(data.getRealTotalPrice()));//总运费
        } else {
            holder.setText(R.id.tvTotalPrice, App.instance.getString(R.string.placeholder));
        }

        //“评价”按钮
        View tvModify = holder.getChildView(R.id.tvModify);
        a_2.hookView(tvModify);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row object is passed as a Parcelable under "orderListVo" to the
                // evaluation screen.
                ARouter.getInstance().build("/logis_app/EvaluateActivity").withParcelable("orderListVo", data).navigation();
            }
        });

        LinearLayout rlSettleId = (LinearLayout) holder.getChildView(R.id.llSettleId);
        // A row without a settlement id is a plain waybill: price and status are shown, and the
        // settlement block and pay batch are hidden. A row with a settlement id gets the reverse.
        if (data.getSettlementId() == null) {
            holder.getChildView(R.id.tvPriceTitle).setVisibility(View.VISIBLE);//运费标题
            holder.getChildView(R.id.tvPrice).setVisibility(View.VISIBLE);//运费
            holder.getChildView(R.id.tvPayBatchTitle).setVisibility(View.GONE);//结算批次标题
            holder.getChildView(R.id.tvPayBatch).setVisibility(View.GONE);//结算批次
            rlSettleId.setVisibility(View.GONE);//结算单显示
            // The freight text is the formatted price, a slash, then the formatted goods unit.
            holder.setText(R.id.tvPrice, FormatUtils.getPriceUnit(data.getPrice())+"/"+ FormatUtils.getGoodsUnit(data.getGoodsUnit()));//运费
            //运单状态
            if (data.getStatus() == 0) {
                // Waybill status n maps to order_list_status_(n+1), so status 0 gives status_1 and
                // status 8 gives status_9; status 7 and any value outside 0 to 8 set no text and
                // leave tvStatus as it was.
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_1));
            } else if (data.getStatus() == 1) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_2));
            } else if (data.getStatus() == 2) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_3));
            } else if (data.getStatus() == 3) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_4));
            } else if (data.getStatus() == 4) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_5));
            } else if (data.getStatus() == 5) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_6));
            } else if (data.getStatus() == 6) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_7));
            } else if (data.getStatus() == 8) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_9));
            }
            //是否显示评价按钮
            if (data.getStatus() == 5 && data.getDriverEvaluateStatus() != null && data.getDriverEvaluateStatus() == 0) {
                // The evaluate button appears only for waybill status 5 with an evaluate status of
                // 0; the evaluate status is checked for null before unboxing, and a null value
                // hides the button.
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }
        } else {
            holder.getChildView(R.id.tvPriceTitle).setVisibility(View.GONE);//运费标题
            holder.getChildView(R.id.tvPrice).setVisibility(View.GONE);//运费
            holder.getChildView(R.id.tvPayBatchTitle).setVisibility(View.VISIBLE);//结算批次标题
            holder.getChildView(R.id.tvPayBatch).setVisibility(View.VISIBLE);//结算批次
            rlSettleId.setVisibility(View.VISIBLE);//结算单显示
            holder.setText(R.id.tvSettleId, data.getSettlementId());//结算单号

            // Pay batches 1 to 5 map to their own strings; any other value yields an empty string,
            // so tvPayBatch is cleared instead of keeping an older value.
            int payBatch = data.getPayBatch();
            String payBatchStr = "";
            switch (payBatch) {
                case 1:
                    payBatchStr = App.instance.getString(R.string.waybill_pay_batch1);
                    break;
                case 2:
                    payBatchStr = App.instance.getString(R.string.waybill_pay_batch2);
                    break;
                case 3:
                    payBatchStr = App.instance.getString(R.string.waybill_pay_batch3);
                    break;
                case 4:
                    payBatchStr = App.instance.getString(R.string.waybill_pay_batch4);
                    break;
                case 5:
                    payBatchStr = App.instance.getString(R.string.waybill_pay_batch5);
                    break;
                default:
                    break;
            }
            holder.setText(R.id.tvPayBatch, payBatchStr);
            //结算单状态
            if (data.getSettlementStatus() == 1) {
                // Settlement status 1 reuses the status_5 text and status 2 the status_6 text; any
                // other value leaves tvStatus unchanged.
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_5));
            } else if (data.getSettlementStatus() == 2) {
                holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_6));
            }

            //是否显示评价按钮
            if (data.getSettlementStatus() == 2 && data.getDriverEvaluateStatus() != null && data.getDriverEvaluateStatus() == 0) {
                // For settled rows the evaluate button depends on settlement status 2 instead of
                // the waybill status.
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }
        }

        // Tapping the row opens order detail with the waybill id and its bidding flag.
        View viewClick = holder.getChildView(R.id.viewClick);
        a_2.hookView(viewClick);
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                        .withString("biddingFlag", data.getBiddingFlag())
                        .withString("waybillId", data.getWaybillId()).navigation();//运单详情
            }
        });
    }
}
