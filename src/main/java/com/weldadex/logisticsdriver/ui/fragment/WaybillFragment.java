/*
 * Shows one status's waybill list as pages fetched by OrderListPresenter2, with pull-to-refresh
 * starting again from page 1 and load-more asking for the next page. Results come back through
 * getOrderListSuccess and getOrderListFailure, which update the list, the refresh controls and the
 * parent tab's count. A load or unload action first takes a device fix through LocationTracker.
 * When the fix has no address, it reverse-geocodes the point, and only then passes coordinates and
 * address to presenter.loadOrUnloadSt. The success callbacks start or stop tracking for that
 * waybill through LocationSdkManager and reload the list. EventBus messages can trigger a reload
 * or a location request.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.presenter.OrderListPresenter2;
import com.weldadex.logisticsdriver.view.OrderCancelView;
import com.weldadex.logisticsdriver.utils.CommonDialog2.AlertDialogBuilder;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.logisticsdriver.utils.tracking.WaybillInfo;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillFragment extends BaseMvpFragment<OrderListPresenter2> implements OrderCancelView, OnRefreshListener, OnLoadMoreListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;


    /**
     * Backing data of the adapter; a first-page response replaces it and later pages append to it.
     */
    private ItemList items;
    private RecyclerItemAdapter adapter;
    /**
     * One-based page number, shared by onRefresh, onLoadMore and the failure rollback.
     */
    private int page = 1;
    private String status;
    private int position;
    private LocationTracker locationHelper;
    private GeocodeSearch geocodeSearch;
    private double latitude;
    private double longitude;
    private String address;
    private String adCode;
    /**
     * Order and position kept across the asynchronous reverse-geocode, so onRegeocodeSearched can
     * still submit them.
     */
    private OrderListVo.ListBean selectedOrder;
    private int selectedPosition;
    /**
     * Set through setSelect; only a fragment with this true reacts to message 8210.
     */
    private boolean selected = false;

    public WaybillFragment() {
        this.items = new ItemList();
    }

    public static WaybillFragment newInstance(Bundle bundle) {
        WaybillFragment fragment = new WaybillFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_waybill, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderListPresenter2();
        presenter.attachView(this, context);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            status = getArguments().getString("status");
            position = getArguments().getInt("pos");
        }
        try {
            // The constructor can throw AMapException, and geocodeSearch then stays null. The null
            // check before the reverse query relies on that.
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        LinearLayoutManager manager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(manager);
        adapter = new RecyclerItemAdapter(context, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts the header animation and calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
        locationHelper = new LocationTracker();
    }

    public void setSelect(boolean isSelect) {
        this.selected = isSelect;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent receive) {
        if (receive instanceof MessageEvent) {
            MessageEvent daojuEvent = (MessageEvent) receive;
            switch (daojuEvent.getMessageType()) {
                // Any of these three message codes reloads the list from page 1.
                case 8195:
                case 8199:
                case 8209:
                    refreshLayout.autoRefresh();
                    break;
                case 8210:
                    if (selected) {
                        // The event's data must be an OrderListVo.ListBean, or this cast throws;
                        // the location request is made with position 0.
                        OrderListVo.ListBean listBean = (OrderListVo.ListBean) daojuEvent.getData();
                        locationSt(listBean, 0);
                    }
                    break;
            }
        }
    }

    @Override
    public void getOrderListSuccess(OrderListVo vo) {
        // The empty view is attached on the first response, not at setup, so it does not show
        // before any data has arrived.
        rcView.setEmptyView(llEmpty);
        if (page == 1)
            items.clear();
        if (vo != null)
            ((WaybillTabFragment) getParentFragment()).setTitle(position, String.valueOf(vo.getTotal()));
        if (vo != null && vo.getList() != null && vo.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Rows are bound by presenter.setList, which receives the row holder, its order and
            // its index.
            items.addItems(R.layout.logis_item_waybill_list, vo.getList()).addOnBind(R.layout.logis_item_waybill_list, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder holder, Object data, int pos, List<Object> payloads) {
                    presenter.setList(holder, (OrderListVo.ListBean) data, pos, payloads);
                }
            });
        } else {
            refreshLayout.finishRefresh(true);
            if (page == 1)
                items.clear();
            // An empty reply after rows already exist means the end was reached. An empty first
            // page instead turns load-more off, which onRefresh turns back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailure() {
        rcView.setEmptyView(llEmpty);
        // Only a failed load-more goes back a page; a failed unload check also ends up here.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void cancleSuccess(OrderListVo.ListBean listBean) {
        // Only an order whose status is 1 stops location tracking for its waybill; any status
        // still reloads the list.
        if (listBean.getStatus() == 1) {
            WaybillInfo waybillInfo = new WaybillInfo();
            waybillInfo.setWaybillId(listBean.getWaybillId());
            waybillInfo.setStartCountyCode(listBean.getStartCountyCode());
            waybillInfo.setEndCountyCode(listBean.getEndCountyCode());
            waybillInfo.setStartLongitude(listBean.getStartLongitude());
            waybillInfo.setStartLatitude(listBean.getStartLatitude());
            waybillInfo.setEndLongitude(listBean.getEndLongitude());
            waybillInfo.setEndLatitude(listBean.getEndLatitude());
            // When both the address and its detail are empty, the placeholder string fills the
            // first slot and "" the second. Otherwise the address and detail fill the two slots of
            // the same format.
            waybillInfo.setStartLocationText(TextUtils.isEmpty(listBean.getStartAddress()) && TextUtils.isEmpty(listBean.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), listBean.getStartAddress(), listBean.getStartAddressDetail()));
            waybillInfo.setEndLocationText(TextUtils.isEmpty(listBean.getEndAddress()) && TextUtils.isEmpty(listBean.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), listBean.getEndAddress(), listBean.getEndAddressDetail()));
            waybillInfo.setVehicleNumber(listBean.getTruckNo());
            waybillInfo.setDriverName(listBean.getDriverName());
            LocationSdkManager.stop(waybillInfo);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadSuccess(int position, OrderListVo.ListBean listBean) {
        WaybillInfo waybillInfo = new WaybillInfo();
        waybillInfo.setWaybillId(listBean.getWaybillId());
        waybillInfo.setStartCountyCode(listBean.getStartCountyCode());
        waybillInfo.setEndCountyCode(listBean.getEndCountyCode());
        waybillInfo.setStartLongitude(listBean.getStartLongitude());
        waybillInfo.setStartLatitude(listBean.getStartLatitude());
        waybillInfo.setEndLongitude(listBean.getEndLongitude());
        waybillInfo.setEndLatitude(listBean.getEndLatitude());
        waybillInfo.setStartLocationText(TextUtils.isEmpty(listBean.getStartAddress()) && TextUtils.isEmpty(listBean.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), listBean.getStartAddress(), listBean.getStartAddressDetail()));
        waybillInfo.setEndLocationText(TextUtils.isEmpty(listBean.getEndAddress()) && TextUtils.isEmpty(listBean.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), listBean.getEndAddress(), listBean.getEndAddressDetail()));
        waybillInfo.setVehicleNumber(listBean.getTruckNo());
        waybillInfo.setDriverName(listBean.getDriverName());
        // Tracking starts for the waybill with the position from the callback, and the list
        // reloads to show the new state.
        LocationSdkManager.load(position, waybillInfo);
        refreshLayout.autoRefresh();
    }

    @Override
    public void locationSt(OrderListVo.ListBean listBean, int position) {
        selectedOrder = listBean;
        selectedPosition = position;
        // The callback is installed before requestLoc, so the fix it produces is handled here.
        locationHelper.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                // An error code of 0 is treated as a usable fix; anything else, or a null result,
                // goes to the failure branch.
                if (locationInfo != null && locationInfo.getErrorCode() == 0) {
                    latitude = locationInfo.getLatitude();
                    longitude = locationInfo.getLongitude();
                    address = locationInfo.getAddress();
                    adCode = locationInfo.getAdCode();
                    // Reverse geocoding runs only when the fix has no address and both coordinates
                    // are positive. The coordinates are first cut to 6 decimals, with Locale.US so
                    // the decimal point parses: 31.23041612 becomes 31.230416.
                    if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                        latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                        longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                        // The query searches 200 metres around the point, with the coordinates
                        // given in the AMAP system.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        if (null != geocodeSearch)
                            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                    } else {
                        // Here either an address came with the fix or a coordinate is not
                        // positive, so the order is submitted without a geocode and the address
                        // may be empty.
                        presenter.loadOrUnloadSt(listBean, position, latitude, longitude, address, adCode);
                    }
                } else {
                    // With location services off, a dialog offers to open the system location
                    // settings; otherwise the error code and message are shown in a toast.
                    if (!MapNavigationUtils.isLocServiceEnable(App.context)) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                        builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                .setMessage(R.string.dialog_open_loc_service)
                                .setLineShow(true)
                                .setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        }
                                );
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    } else
                        showToast(new StringBuilder().append("定位失败,错误码:").append(locationInfo.getErrorCode()).append(",错误信息:").append(locationInfo.getErrorMsg()).toString());
                }
            }
        });
        locationHelper.requestLoc(true);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The address is replaced only on success with a formatted address. Otherwise it stays as
        // the fix gave it, and the order is still submitted.
        if (rCode == AMapException.CODE_AMAP_SUCCESS)
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null)
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        presenter.loadOrUnloadSt(selectedOrder, selectedPosition, latitude, longitude, address, adCode);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state and turns load-more back on, since an empty first page may
        // have disabled it. The empty view is hidden until the reply decides again.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.getOrderList(page, status);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request and rolled back in getOrderListFailure if it fails,
        // so the next load asks for the same page again.
        page++;
        presenter.getOrderList(page, status);
    }

    @Override
    public void onDestroy() {
        // Releases the location tracker when the fragment is destroyed.
        if (locationHelper != null) {
            locationHelper.release();
        }
        super.onDestroy();
    }

    public void refresh() {
        // The null check lets callers invoke this before views are bound, which then does nothing.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }
}
