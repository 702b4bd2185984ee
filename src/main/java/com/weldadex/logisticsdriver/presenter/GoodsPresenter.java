/*
 * Fetches pages of goods listings for a GoodListView and binds one listing into a list row.
 * getGoodsList fills a GoodsListParamVo and sends it as a Gson JSON string under "json" to one of
 * two OrderService endpoints, chosen by biddingFlag. It maps the response through LogisStatusFunc
 * on the io scheduler and hands the GoodVo, or a failure, to the view on the main thread. setList
 * is called per row with a holder and a GoodVo.ListBean; it only writes text and visibility and
 * makes no requests.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.GoodListView;
import com.weldadex.network.service.OrderService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GoodsListParamVo;
import com.weldadex.network.vo.GoodVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter<GoodListView, BaseActivity> {
    /**
     * vehicleLength is stored through setVehicleType. The page size is fixed at 10, while page is
     * passed through unchanged.
     */
    public void getGoodsList(String startCode, String endCode, String goodsName, String vehicleLength, int page, int biddingFlag) {
        Map<String, String> maps = new HashMap<>();
        GoodsListParamVo paramVo = new GoodsListParamVo();
        paramVo.setStartCode(startCode);
        paramVo.setEndCode(endCode);
        paramVo.setGoodsName(goodsName);
        paramVo.setVehicleType(vehicleLength);
        paramVo.setPageNo(page);
        paramVo.setPageSize(10);
        List<String> businessTypes = new ArrayList<>();
        // Only when biddingFlag is 0 are business types "01" and "03", order status 3 and the flag
        // itself added. For any other value the request carries only the start and end codes,
        // goods name, vehicle type and paging fields.
        if (biddingFlag == 0) {
            businessTypes.add("01");
            businessTypes.add("03");
            paramVo.setOrderStatus(3);
            paramVo.setBusinessTypes(businessTypes);
            paramVo.setBiddingFlag(biddingFlag);
        }
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        maps.put("json", json);

        Observable<LogisStatusVo<GoodVo>> obs = null;
        // The same flag picks the endpoint: 0 uses getGoodsList and every other value uses
        // getGoodsList2. For example, a flag of 1 sends the reduced parameter set to
        // getGoodsList2.
        if (biddingFlag == 0) {
            obs = ApiClient.createService(OrderService.class).getGoodsList(maps);
        } else {
            obs = ApiClient.createService(OrderService.class).getGoodsList2(maps);
        }
        obs.map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<GoodVo>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // getGoodFailure is reported for every error before the toast. The toast
                        // shows the server's message when a LogisApiException carries one, and
                        // good_list_get_failure otherwise.
                        view.getGoodFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException exception = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.good_list_get_failure);
                            }
                        } else {
                            view.showToast(R.string.good_list_get_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GoodVo goodVo) {
                        // Delivery is skipped when the view has been detached, so a late response
                        // after the screen is gone does nothing.
                        if (view != null)
                            view.getGoodListSuccess(goodVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 货源item
     */
    public void setList(ItemViewHolder holder, GoodVo.ListBean bean, int i, List<Object> payload) {
        // Rows with no bean or no goods return before any field is written, so the holder keeps
        // whatever it showed for its previous row.
        if (bean == null || bean.getGoods() == null) {
            return;
        }
        GoodVo.ListBean.GoodsBean item = bean.getGoods();

        holder.setText(R.id.tvDate, item.getPublishTime());
        // TextUtils.isEmpty treats null and "" alike, so the start line is hidden only when both
        // address and detail are empty. Otherwise the two are joined with no separator; for
        // example, "A" and "B" are shown as "AB".
        if (TextUtils.isEmpty(item.getStartAddress()) && TextUtils.isEmpty(item.getStartAddressDetail())) {
            holder.getChildView(R.id.tvAreaStart).setVisibility(View.GONE);
        } else {
            holder.getChildView(R.id.tvAreaStart).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvAreaStart, item.getStartAddress() + item.getStartAddressDetail());
        }
        // The end address follows the same rule. Setting VISIBLE explicitly restores a child that
        // was hidden while the holder showed an earlier row.
        if (TextUtils.isEmpty(item.getEndAddress()) && TextUtils.isEmpty(item.getEndAddressDetail())) {
            holder.getChildView(R.id.tvAreaEnd).setVisibility(View.GONE);
        } else {
            holder.getChildView(R.id.tvAreaEnd).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvAreaEnd, item.getEndAddress() + item.getEndAddressDetail());
        }
    }
}
