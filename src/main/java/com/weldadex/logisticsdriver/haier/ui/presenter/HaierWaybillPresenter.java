package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.haier.ui.view.HaierWaybillView;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the Haier waybill list: loads the pages, binds the rows and leads each row to its
 * detail, loading/unloading (with the electric-fence check before loading) and modification.
 * Status: 0 waiting to load, 1 waiting to unload, 2 unloaded.
 */
public class HaierWaybillPresenter extends BasePresenter<HaierWaybillView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void getOrderList(int pageNo, String keyword) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("pageNo", String.valueOf(pageNo));
        vo.put("pageSize", "10");
        vo.put("keyword", keyword);
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("json", new Gson().toJson(vo));

        ApiClient.createService(HaierApi.class).getOrderList(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<HaierOrderListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListVo orderListVo) {
                        if (mView != null) {
                            mView.getOrderListSuccess(orderListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.getOrderListFailure();
                        showError(e, R.string.order_list_get_failure);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Sends the driver's position to the server, which answers whether it lies inside the electric
     * fence of the loading place; only inside it the loading screen opens.
     */
    @SuppressLint("CheckResult")
    public void getCenterInfo(final HaierOrderListVo.ListBean bean, double lat, double lng) {
        Map<String, String> parmMap = new HashMap<>();
        Map<String, Object> vo = new HashMap<>();
        vo.put("waybillId", bean.getWaybillId());
        vo.put("latitude", String.valueOf(lat));
        vo.put("longitude", String.valueOf(lng));
        parmMap.put("json", new Gson().toJson(vo));

        ApiClient.createService(HaierApi.class).getCenterInfo(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            toLoading(bean, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        showError(e, R.string.load_unload_failure);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).showProgress(true));
    }

    /**
     * Binds one row: number, dispatch time, addresses, status and the actions the status allows.
     */
    public void setList(ItemViewHolder holder, HaierOrderListVo.ListBean bean, int position, List<Object> payloads) {
        holder.setText(R.id.tvOrderId, bean.getWaybillId());
        holder.setText(R.id.tvDate, bean.getDespatchActualDateTime());
        holder.setText(R.id.tvCityStart, bean.getStartAddress());
        holder.setText(R.id.tvCityEnd, bean.getEndAddress());
        holder.setText(R.id.tvPlateNum, bean.getVehicleNumber());
        View tvLoading = holder.getChildView(R.id.tvLoading);
        View tvOperator = holder.getChildView(R.id.tvOperator);
        tvLoading.setVisibility(View.GONE);
        tvOperator.setVisibility(View.GONE);
        if (bean.getStatus() == 0) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_1));
            tvLoading.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, mContext.getString(R.string.order_list_loading));
        } else if (bean.getStatus() == 1) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_2));
            tvLoading.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, mContext.getString(R.string.order_list_unload));
            tvOperator.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 2) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_3));
            tvOperator.setVisibility(View.VISIBLE);
        }
        holder.getChildView(R.id.viewClick).setOnClickListener(v -> ARouter.getInstance()
                .build("/logis_app/HaierWaybillDetailActivity").withString("waybillId", bean.getWaybillId()).navigation());
        tvLoading.setOnClickListener(v -> {
            // Loading a waybill with an electric fence waits for the driver's position first.
            if (bean.getStatus() == 0 && bean.getElectricFenceFlag() == 1) {
                mView.checkFence(bean);
            } else {
                toLoading(bean, bean.getStatus() == 0 ? 0 : 1);
            }
        });
        // before unloading only the loading part can be modified
        tvOperator.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/HaierModifyWayBillActivity")
                .withString("waybillId", bean.getWaybillId()).withBoolean("waitUpload", bean.getStatus() == 1).navigation());
    }

    private void toLoading(HaierOrderListVo.ListBean bean, int type) {
        ARouter.getInstance().build("/logis_app/HaierLoadingActivity").withParcelable("orderListVo", bean).withInt("type", type).navigation();
    }

    private void showError(Throwable e, int defaultMsg) {
        if (e instanceof LogisApiException) {
            LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
            if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                mView.showToast(logisStatusVO.getMsg());
                return;
            }
        }
        mView.showToast(defaultMsg);
    }
}
