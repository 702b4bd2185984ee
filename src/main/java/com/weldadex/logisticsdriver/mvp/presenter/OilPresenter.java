package com.weldadex.logisticsdriver.mvp.presenter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.mvp.view.OilView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.OilListVo;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the oil-station list: loads a page of stations and binds a row, whose tap opens
 * the station's oil choice.
 */
public class OilPresenter extends BasePresenter<OilView, Activity> {

    public void getOilList(int pageNo) {
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(pageNo);
        paramVo.setPageSize(10);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(OilApi.class).getOilList(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<List<OilListVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.getOilListFailure();
                        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        } else {
                            view.showToast(R.string.oil_list_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<OilListVo> list) {
                        if (view == null) {
                            return;
                        }
                        view.getOilListSuccess(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    public void setList(ItemViewHolder holder, OilListVo vo, int position, List<Object> payloads) {
        holder.setText(R.id.tvName, vo.getGasName());
        holder.setText(R.id.tvAddress, vo.getGasAddress());
        holder.setText(R.id.tvPrice, String.format(context.getResources().getString(R.string.oil_price_unit), vo.getPrice()));
        holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/OilSelActivity")
                .withParcelable("oilListVo", vo)
                .navigation(activity));
    }
}
