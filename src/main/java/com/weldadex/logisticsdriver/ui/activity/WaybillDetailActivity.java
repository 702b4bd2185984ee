/*
 * Shows a driver's waybill detail and lets the driver open the agreement, the track map, the
 * weight papers or turn-by-turn navigation. initView hides the optional sections and asks the
 * presenter for the detail keyed by the intent's waybillId and biddingFlag. The presenter answers
 * through getOrderDetailSuccess, which stores orderDetail and shows sections by business type,
 * status and bidding, and through showSign, which reveals the agreement row. onNaviClick and the
 * asynchronous AMap geocode and POI callbacks share the start and end coordinate fields, and a
 * route is launched only once all four coordinates are positive.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.weldadex.locationrecord.NaviCallbackAdapter;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.WaybillDetailPresenter;
import com.weldadex.logisticsdriver.view.OrderSignView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens reach this activity through ARouter by this path string, not by the class name, so
 * callers must use exactly this value.
 */
@Route(path = "/logis_app/OrderDetailActivity")
public class WaybillDetailActivity extends MBaseActivity<WaybillDetailPresenter> implements OrderSignView {

    /**
     * Filled from the "waybillId" intent extra by the generated injector in the same package,
     * which writes the field directly, so it must not become private; it is both the request key
     * for the detail and the text shown as the order number.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * Kept as the raw intent string; only the exact value "1" switches the freight section of type
     * "01"/"03" orders to the single total-price row, independently of the bidding flag carried by
     * the loaded detail.
     */
    @Autowired(name = "biddingFlag")
    String biddingFlag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tvRecName)
    TextView tvRecName;
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;
    @BindView(R.id.tvLodingPrice)
    TextView tvLodingPrice;
    @BindView(R.id.tvLodingPriceTitle)
    TextView tvLodingPriceTitle;
    @BindView(R.id.tvUploadPriceTitle)
    TextView tvUploadPriceTitle;
    @BindView(R.id.tvUploadPrice)
    TextView tvUploadPrice;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvRationalDamage)
    TextView tvRationalDamage;
    @BindView(R.id.tvAcceptResult)
    TextView tvAcceptResult;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvRealCargo)
    TextView tvRealCargo;
    @BindView(R.id.tvAllPrie)
    TextView tvAllPrie;
    @BindView(R.id.tvSettleNum)
    TextView tvSettleNum;
    @BindView(R.id.tvRealPayDriver)
    TextView tvRealPayDriver;
    @BindView(R.id.tvRealOilPay)
    TextView tvRealOilPay;
    @BindView(R.id.tvRealGasPay)
    TextView tvRealGasPay;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.rlYs)
    RelativeLayout rlYs;
    @BindView(R.id.rlLD)
    RelativeLayout rlLD;
    @BindView(R.id.rlDZ_oil)
    RelativeLayout rlDZ_oil;
    @BindView(R.id.tvFirstPayment)
    TextView tvFirstPayment;
    @BindView(R.id.tvFirstPaymentStatus)
    TextView tvFirstPaymentStatus;
    @BindView(R.id.tvArrivePayment)
    TextView tvArrivePayment;
    @BindView(R.id.tvArrivePaymentStatus)
    TextView tvArrivePaymentStatus;
    @BindView(R.id.tvReceiptPayment)
    TextView tvReceiptPayment;
    @BindView(R.id.tvReceiptPaymentStatus)
    TextView tvReceiptPaymentStatus;
    @BindView(R.id.tvRealOilPay2)
    TextView tvRealOilPay2;
    @BindView(R.id.tvRealGasPay2)
    TextView tvRealGasPay2;
    @BindView(R.id.tvRealOilPay2Status)
    TextView tvRealOilPay2Status;
    @BindView(R.id.tvRealGasPay2Status)
    TextView tvRealGasPay2Status;
    @BindView(R.id.rlTransAgreement)
    RelativeLayout rlTransAgreement;
    /**
     * Backing list for the loading-photo list; getOrderDetailSuccess adds items to it and then
     * notifies loadingAdapter, which was built on this same instance in initView.
     */
    private ItemList loadingPhotoItems = new ItemList();
    private RecyclerItemAdapter loadingAdapter;
    /**
     * Backing list for the unloading-photo list, shared with unloadAdapter in the same way as the
     * loading pair.
     */
    private ItemList unloadPhotoItems = new ItemList();
    private RecyclerItemAdapter unloadAdapter;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    @BindView(R.id.tvInsuranceTitle)
    TextView tvInsuranceTitle;
    @BindView(R.id.rlAllPrice)
    RelativeLayout rlAllPrice;
    @BindView(R.id.tvAccountPeriod)
    TextView tvAccountPeriod;
    @BindView(R.id.tvRationalCargoTitle)
    TextView tvRationalCargoTitle;
    @BindView(R.id.tvNavi)
    TextView tvNavi;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.inLoad)
    RelativeLayout inLoad;
    @BindView(R.id.inUpload)
    RelativeLayout inUpload;
    @BindView(R.id.llWeightPaperDetail)
    LinearLayout llWeightPaperDetail;
    /**
     * Null until the presenter's first successful answer; the navigation, location and
     * weight-paper handlers read it.
     */
    private OrderListDetailVo orderDetail;
    /**
     * Route endpoints shared between onNaviClick and the asynchronous search callbacks; -1 or any
     * other non-positive value means not yet known, and navigation starts only once all four are
     * positive.
     */
    double startLatitude;
    double startLongitude;
    double endLatitude;
    double endLongitude;
    /**
     * Names handed to the navigator for start and end, taken from the same source as the matching
     * coordinates: map address, detail address or coarse address.
     */
    String startPoiName;
    String endPoiName;
    /**
     * PDF address received by showSign; stays null until a non-empty one arrives, which is also
     * when the agreement row becomes visible.
     */
    private String signUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout; any use of
        // those fields before this call would find them null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_waybill_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        // The presenter is attached to this activity as its view, so its results come back through
        // getOrderDetailSuccess and showSign.
        mPresenter = new WaybillDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleColor(com.m7.imkfsdk.R.color.color_f2f3f4);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Vertical scrolling is turned off so the photo list lays out all rows inside the page
        // instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(linearLayoutManager);
        // The adapter holds loadingPhotoItems itself, so items added later appear after
        // notifyDataSetChanged without a new adapter.
        loadingAdapter = new RecyclerItemAdapter(activity, loadingPhotoItems);
        rcViewLoading.setAdapter(loadingAdapter);

        // A one-column grid lays out like a vertical list; scrolling is turned off for the same
        // reason as the loading list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(gridLayoutManager);
        unloadAdapter = new RecyclerItemAdapter(activity, unloadPhotoItems);
        rcViewUnload.setAdapter(unloadAdapter);

        // Freight rows and the agreement row start hidden; getOrderDetailSuccess shows the freight
        // rows that fit the business type, and showSign shows the agreement row.
        rlYs.setVisibility(View.GONE);
        rlLD.setVisibility(View.GONE);
        rlDZ_oil.setVisibility(View.GONE);
        rlTransAgreement.setVisibility(View.GONE);

        // Relies on waybillId and biddingFlag already holding the intent extras; the answer
        // arrives through getOrderDetailSuccess.
        mPresenter.getOrderDetail(waybillId, biddingFlag);

        // The signed agreement is requested only when this app-wide switch is on; otherwise
        // nothing here triggers showSign and the agreement row stays hidden.
        if (com.weldadex.logisticsdriver.app.App.driverSignEnabled) {
            mPresenter.getDriverSignDetail();
        }

        // These stay hidden until the business type of the loaded detail decides whether the
        // load/unload sections or the weight-paper entry is shown.
        inLoad.setVisibility(View.GONE);
        inUpload.setVisibility(View.GONE);
        llWeightPaperDetail.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlTransAgreement)
    public void onAgreementClick(View view) {
        // The row is only visible after showSign stored a non-empty address, so signUrl is set
        // whenever this click can happen.
        ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("pdfUrl", signUrl).navigation();
    }

    @OnClick(R.id.rlLocation)
    public void onLocationClick(View view) {
        // Ignores taps before the detail has loaded; the map screen receives the waybill id plus
        // the loading and unloading times from the detail.
        if (orderDetail != null) {
            ARouter.getInstance().build("/logis_location/MapActivity")
                    .withString("waybillId", waybillId)
                    .withString("loadTime", orderDetail.getLoadingTime())
                    .withString("uploadTime", orderDetail.getUnloadTime()).navigation();
        }

    }

    @OnClick(R.id.tvNavi)
    public void onNaviClick(View view) {
        // Reset to -1 so coordinates from an earlier tap cannot mix with this one; -1 fails every
        // "> 0" check that follows.
        startLatitude = -1;
        endLatitude = -1;
        startLongitude = -1;
        endLongitude = -1;
        startPoiName = "";
        endPoiName = "";
        // 优先获取出发和到达经纬度，如果没有则通过地址查询经纬度
        if (orderDetail.getStartAddressLatitude() > 0 && orderDetail.getStartAddressLongitude() > 0) {
            startLatitude = orderDetail.getStartAddressLatitude();
            startLongitude = orderDetail.getStartAddressLongitude();
            startPoiName = orderDetail.getMapStartAddress();
        } else {
            // Without stored coordinates, a non-empty detail address is run as a POI keyword
            // search; only an empty one falls back to geocoding the coarse address, passing the
            // start county code as the query's city argument. Both lookups are asynchronous, so
            // the start fields are still -1 when this method goes on.
            if (TextUtils.isEmpty(orderDetail.getStartAddressDetail())) {
                geocodeAddress(orderDetail.getStartAddress(), orderDetail.getStartCountyCode(), 0);
                startPoiName = orderDetail.getStartAddress();
            } else {
                searchPoiAddress(orderDetail.getStartAddressDetail(), 0);
                startPoiName = orderDetail.getStartAddressDetail();
            }
        }

        // The destination follows the same three-way preference, with type 1 so that lookup
        // results land in the end fields.
        if (orderDetail.getEndAddressLatitude() > 0 && orderDetail.getEndAddressLongitude() > 0) {
            endLatitude = orderDetail.getEndAddressLatitude();
            endLongitude = orderDetail.getEndAddressLongitude();
            endPoiName = orderDetail.getMapEndAddress();
        } else {
            if (TextUtils.isEmpty(orderDetail.getEndAddressDetail())) {
                geocodeAddress(orderDetail.getEndAddress(), orderDetail.getEndCountyCode(), 1);
                endPoiName = orderDetail.getEndAddress();
            } else {
                searchPoiAddress(orderDetail.getEndAddressDetail(), 1);
                endPoiName = orderDetail.getEndAddressDetail();
            }
        }

        // Above API 23 the built-in AMap route page is used; on 23 and below the user picks an
        // installed map app. If a lookup is still running, startAmapNavi returns without acting
        // here, and the search callback starts the route once all four coordinates are known.
        if (Build.VERSION.SDK_INT > 23) {
            startAmapNavi();
        } else {
            showNaviChooser();
        }
    }

    private void startAmapNavi() {
        // Returns silently unless all four coordinates are positive; for example, with the start
        // geocode still pending, startLatitude is -1 and nothing opens.
        if (this.startLatitude > 0 && this.startLongitude > 0 && this.endLatitude > 0 && this.endLongitude > 0) {
            LatLng startLatLng = new LatLng(this.startLatitude, this.startLongitude);
            LatLng endLatLng = new LatLng(this.endLatitude, this.endLongitude);
            Poi start = new Poi(startPoiName, startLatLng, "");
            Poi end = new Poi(endPoiName, endLatLng, "");
            // No waypoint (the null middle argument), driving mode, and the SDK's built-in voice
            // guidance; navigation events go to the callback adapter.
            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
            params.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, new NaviCallbackAdapter());
        }
    }

    @OnClick(R.id.llWeightPaperDetail)
    public void onWeightPaperDetailClick(View view) {
        // Opens the weight-paper screen only when the detail carries short-transport records; a
        // null or empty list shows a toast instead.
        if (orderDetail.getWlWaybillShortTransportVos() != null && orderDetail.getWlWaybillShortTransportVos().size() != 0) {
            // A null shortTransportPhotoType is sent as 0, because withInt takes a primitive and
            // unboxing null would throw.
            ARouter.getInstance().build("/logis_app/WeightPaperDetailActivity")
                    .withInt("status", orderDetail.getStatus())
                    .withParcelableArrayList("loadingPhotos", orderDetail.getLoadingPhotos())
                    .withParcelableArrayList("unloadPhotos", orderDetail.getUnloadPhotos())
                    .withInt("shortTransportPhotoType", orderDetail.getShortTransportPhotoType() == null ? 0 : orderDetail.getShortTransportPhotoType())
                    .withString("goodsUnit", orderDetail.getGoodsUnit())
                    .withParcelableArrayList("waybillShortTransportVos", orderDetail.getWlWaybillShortTransportVos())
                    .navigation();
        } else {
            showToast(R.string.waybill_weight_paper_detail_isnull);
        }
    }


    @Override
    public void getOrderDetailSuccess(OrderListDetailVo orderListVo) {
        // Navigation is offered only once a detail exists, since onNaviClick reads orderDetail.
        tvNavi.setVisibility(View.VISIBLE);
        orderDetail = orderListVo;
        // 判断是老物流or过磅支线
        if ("03".equals(orderListVo.getBusinessType())) {
            // Business type "03" swaps the load/unload sections for the weight-paper entry; any
            // other value, including null, shows the sections.
            inLoad.setVisibility(View.GONE);
            inUpload.setVisibility(View.GONE);
            llWeightPaperDetail.setVisibility(View.VISIBLE);
        } else {
            inLoad.setVisibility(View.VISIBLE);
            inUpload.setVisibility(View.VISIBLE);
            llWeightPaperDetail.setVisibility(View.GONE);
        }

        // The period shown is 30 plus the freight cycle, with a floor of 30: a cycle of 10 shows
        // "30" and a cycle of 45 shows "75". A null cycle sets nothing, so the view keeps its
        // layout text.
        if (orderListVo.getFreightCycle() != null) {
            if (orderListVo.getFreightCycle() < 30) {
                tvAccountPeriod.setText(String.format(App.instance.getResources().getString(R.string.goods_account_period_less_than), "30"));
            } else {
                tvAccountPeriod.setText(String.format(App.instance.getResources().getString(R.string.goods_account_period_less_than), String.valueOf((30 + orderListVo.getFreightCycle()))));
            }
        }
        // 判断是否是竞价订单 竞价订单，卸货价，装货价不显示
        if (orderListVo.getBiddingFlag() != null && orderListVo.getBiddingFlag() == 1) {
            tvLodingPriceTitle.setVisibility(View.GONE);
            tvLodingPrice.setVisibility(View.GONE);
            tvUploadPriceTitle.setVisibility(View.GONE);
            tvUploadPrice.setVisibility(View.GONE);
        } else {
            // A null flag or any value other than 1 counts as a normal order, so both price rows
            // are shown.
            tvLodingPriceTitle.setVisibility(View.VISIBLE);
            tvLodingPrice.setVisibility(View.VISIBLE);
            tvUploadPriceTitle.setVisibility(View.VISIBLE);
            tvUploadPrice.setVisibility(View.VISIBLE);
        }
        // The location row is shown by default and hidden again for status 0, 6 and 8; a status
        // not listed below, such as 7, keeps the current title.
        rlLocation.setVisibility(View.VISIBLE);
        if (orderListVo.getStatus() == 0) {
            setTitle(R.string.order_list_status_1);
            rlLocation.setVisibility(View.GONE);
        } else if (orderListVo.getStatus() == 1) {
            setTitle(R.string.order_list_status_2);
        } else if (orderListVo.getStatus() == 2) {
            setTitle(R.string.order_list_status_3);
        } else if (orderListVo.getStatus() == 3) {
            setTitle(R.string.order_list_status_4);
        } else if (orderListVo.getStatus() == 4) {
            setTitle(R.string.order_list_status_5);
        } else if (orderListVo.getStatus() == 5) {
            setTitle(R.string.order_list_status_6);
        } else if (orderListVo.getStatus() == 6) {
            setTitle(R.string.order_list_status_7);
            rlLocation.setVisibility(View.GONE);
        } else if (orderListVo.getStatus() == 8) {
            setTitle(R.string.order_list_status_9);
            rlLocation.setVisibility(View.GONE);
        }
        // The policy number is shown and made clickable only when insuranceBuy is exactly 1; the
        // click opens the policy voucher PDF.
        if (orderListVo.getInsuranceBuy() == 1) {
            tvInsuranceTitle.setVisibility(View.VISIBLE);
            tvInsurance.setVisibility(View.VISIBLE);
            tvInsurance.setText(orderListVo.getPolicyNo());
            tvInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/logis_app/ShowInsuranceActivity").withString("pdfUrl", orderListVo.getPolicyVoucherUrl()).navigation();
                }
            });
        } else {
            tvInsuranceTitle.setVisibility(View.GONE);
            tvInsurance.setVisibility(View.GONE);
        }


        // The order number shown is the id from the intent, not a field of the detail.
        tvOrderId.setText(waybillId);

        tvTime.setText(orderListVo.getCreateTime());

        // An empty sender name falls back to the placeholder string, while the phone number is
        // shown as received.
        tvSendName.setText(TextUtils.isEmpty(orderListVo.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : orderListVo.getDeliveryUser());
        tvSendPhone.setText(orderListVo.getDeliveryMobile());
        String strSendAddr = "";
        // The placeholder replaces the address only when both parts are empty; if either part has
        // text, both parts go into the format as they are.
        if (TextUtils.isEmpty(orderListVo.getStartAddress()) && TextUtils.isEmpty(orderListVo.getStartAddressDetail())) {
            strSendAddr = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            strSendAddr = String.format(getResources().getString(R.string.good_src_send_address), orderListVo.getStartAddress(), orderListVo.getStartAddressDetail());
        }
        tvSendAddress.setText(strSendAddr);

        tvRecName.setText(TextUtils.isEmpty(orderListVo.getReceiptUser()) ? App.instance.getString(R.string.placeholder) : orderListVo.getReceiptUser());
        tvRecPhone.setText(orderListVo.getReceiptMobile());
        String strRecAddr = "";
        // The receiver address follows the same rule with the end fields and the same format
        // string.
        if (TextUtils.isEmpty(orderListVo.getEndAddress()) && TextUtils.isEmpty(orderListVo.getEndAddressDetail())) {
            strRecAddr = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            strRecAddr = String.format(getResources().getString(R.string.good_src_send_address), orderListVo.getEndAddress(), orderListVo.getEndAddressDetail());
        }
        tvRecAddress.setText(strRecAddr);
        // Both prices are filled even for bidding orders, where their views were just hidden.
        tvLodingPrice.setText(FormatUtils.getPriceUnit(orderListVo.getLoadingPrice()));
        tvUploadPrice.setText(FormatUtils.getPriceUnit(orderListVo.getUnloadingPrice()));
        // The plate text comes from getTruckNo but is set only when a truck object is attached;
        // otherwise the view keeps its layout text.
        if (orderListVo.getTruck() != null) {
            tvPlateNum.setText(orderListVo.getTruckNo());
        }
        // The driver's real name is set only when a driver object is present.
        if (orderListVo.getDriver() != null) {
            tvDriver.setText(orderListVo.getDriver().getRealName());
        }
        tvGoodsName.setText(orderListVo.getGoodsName());

        // 判断货物类型
        String bizGoodsUnit = orderListVo.getGoodsUnit();
        // Only goods unit "01" shows the theoretical-loss row; any other unit, including null,
        // hides both its title and its value.
        if (!"01".equals(bizGoodsUnit)) {
            tvRationalCargoTitle.setVisibility(View.GONE);
            tvRationalDamage.setVisibility(View.GONE);
        }
        // Amounts are formatted together with the goods unit; a null amount shows the placeholder.
        if (orderListVo.getLoadingAmount() != null) {
            tvLoading.setText(FormatUtils.getGoodsWithUnit(orderListVo.getLoadingAmount(), bizGoodsUnit));
        } else {
            tvLoading.setText(App.instance.getString(R.string.placeholder));
        }
        if (orderListVo.getUnloadAmount() != null) {
            tvUpload.setText(FormatUtils.getGoodsWithUnit(orderListVo.getUnloadAmount(), bizGoodsUnit));
        } else {
            tvUpload.setText(App.instance.getString(R.string.placeholder));
        }
        // Needs cargoUnit to be a numeric string whenever cargo is set, because Integer.valueOf
        // parses it; the actual loss below is formatted with a null cargo unit instead.
        if (orderListVo.getCargo() != null) {
            // 理论损耗
            tvRationalDamage.setText(FormatUtils.getDamageUnit(orderListVo.getCargo(), bizGoodsUnit, Integer.valueOf(orderListVo.getCargoUnit())));
        } else {
            tvRationalDamage.setText(App.instance.getString(R.string.placeholder));
        }
        if (orderListVo.getRealCargo() != null) {
            // 实际损耗
            tvRealCargo.setText(FormatUtils.getDamageUnit(orderListVo.getRealCargo(), bizGoodsUnit, null));
        } else {
            tvRealCargo.setText(App.instance.getString(R.string.placeholder));
        }
        // 报价
        if (orderListVo.getBiddingFlag() != null && orderListVo.getBiddingFlag() == 1) {
            // Bidding orders show bindingPrice and others show price, both written as a price per
            // goods unit ("<price>/<unit>"); an empty value shows the placeholder instead.
            tvPrice.setText(TextUtils.isEmpty(orderListVo.getBindingPrice()) ? App.instance.getResources().getString(R.string.placeholder) : FormatUtils.getPriceUnit(orderListVo.getBindingPrice()) + "/" + FormatUtils.getGoodsUnit(bizGoodsUnit));
        } else {
            tvPrice.setText(TextUtils.isEmpty(orderListVo.getPrice()) ? App.instance.getResources().getString(R.string.placeholder) : FormatUtils.getPriceUnit(orderListVo.getPrice()) + "/" + FormatUtils.getGoodsUnit(bizGoodsUnit));
        }
        // Status 6 shows the placeholder, statuses up to 2 reuse the title text for status 2, and
        // every other status uses the title text for status 3.
        if (orderListVo.getStatus() == 6) {
            // 处理结果
            tvAcceptResult.setText(App.instance.getString(R.string.placeholder));
        } else if (orderListVo.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
        }
        tvRemark.setText(orderListVo.getDeliveryRemark());

        OrderListDetailVo.LoadingPhoto loadingPhoto = new OrderListDetailVo.LoadingPhoto();
        loadingPhoto.setPath("");

        // 装货清单图片
        (orderListVo.getLoadingPhotos() != null && orderListVo.getLoadingPhotos().size() != 0
                ? loadingPhotoItems.addItems(R.layout.logis_item_weight_pic, orderListVo.getLoadingPhotos())
                : loadingPhotoItems.addItem(R.layout.logis_item_weight_pic, loadingPhoto))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    // Whichever branch of the condition runs, this bind listener is registered for
                    // the same item layout.
                    @Override
                    public void onBindChildViewData(ItemViewHolder vhItem, Object item, int position, List<Object> payloads) {
                        final OrderListDetailVo.LoadingPhoto _photo = (OrderListDetailVo.LoadingPhoto) item;
                        ViewGroup.LayoutParams p = vhItem.getChildView(R.id.ivLoadWeight).getLayoutParams();
                        // Keeps the image at a 69:43 width-to-height ratio over the window width
                        // minus 30dp; with a 1080px window and 30dp equal to 90px, (1080 - 90) *
                        // 43 / 69 gives 616 after truncation.
                        p.height = (int) (((double) DisplayUtils.getWindowWidth(activity) - DisplayUtils.dp2px(30.0F)) * 43.0 / 69.0);
                        vhItem.getChildView(R.id.ivLoadWeight).setLayoutParams(p);
                        PicLoader.load(_photo.getPath(), (ImageView) vhItem.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                        vhItem.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(_photo.getPath())) {
                                    new PopupHelper().showPhotoPop(activity, _photo.getPath());
                                }
                            }
                        });
                    }
                });

        // Needed because items were added to the list the adapter already holds.
        loadingAdapter.notifyDataSetChanged();

        OrderListDetailVo.UnloadPhoto unloadPhoto = new OrderListDetailVo.UnloadPhoto();
        unloadPhoto.setPath("");

        (orderListVo.getUnloadPhotos() != null && orderListVo.getUnloadPhotos().size() != 0
                ? unloadPhotoItems.addItems(R.layout.logis_item_weight_pic, orderListVo.getUnloadPhotos())
                : unloadPhotoItems.addItem(R.layout.logis_item_weight_pic, unloadPhoto))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder vhItem, Object item, int position, List<Object> payloads) {
                        // Mirrors the loading binding and differs only in the item type and the
                        // upload_default image.
                        final OrderListDetailVo.UnloadPhoto _photo = (OrderListDetailVo.UnloadPhoto) item;
                        ViewGroup.LayoutParams p = vhItem.getChildView(R.id.ivLoadWeight).getLayoutParams();
                        p.height = (int) (((double) DisplayUtils.getWindowWidth(activity) - DisplayUtils.dp2px(30.0F)) * 43.0 / 69.0);
                        vhItem.getChildView(R.id.ivLoadWeight).setLayoutParams(p);
                        PicLoader.load(_photo.getPath(), (ImageView) vhItem.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                        vhItem.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(_photo.getPath())) {
                                    new PopupHelper().showPhotoPop(activity, _photo.getPath());
                                }
                            }
                        });
                    }
                });
        // Refreshes the unloading list after its items were added.
        unloadAdapter.notifyDataSetChanged();

        // The freight section depends on business type: "01" and "03" show settlement amounts,
        // "02" shows staged payments, and any other type leaves all three rows hidden as initView
        // set them.
        if ("01".equals(orderListVo.getBusinessType()) || "03".equals(orderListVo.getBusinessType())) {
            // Compares the intent's biddingFlag, not the detail's: "1" shows only the driver
            // total; any other value shows the rlYs and oil rows.
            if ("1".equals(biddingFlag)) {
                rlAllPrice.setVisibility(View.VISIBLE);
                rlYs.setVisibility(View.GONE);
                rlDZ_oil.setVisibility(View.GONE);
                rlLD.setVisibility(View.GONE);
                tvAllPrie.setText(TextUtils.isEmpty(orderListVo.getDriverTotalPrice()) ? App.instance.getString(R.string.placeholder) : FormatUtils.getPriceUnit(orderListVo.getDriverTotalPrice()));
            } else {
                rlYs.setVisibility(View.VISIBLE);
                rlDZ_oil.setVisibility(View.VISIBLE);
                rlLD.setVisibility(View.GONE);
            }

            // Each settlement amount below falls back to the placeholder when null.
            if (orderListVo.getRealTotalPrice() != null) {
                // 结算总额
                tvSettleNum.setText(FormatUtils.getPriceUnit(orderListVo.getRealTotalPrice()));
            } else {
                tvSettleNum.setText(App.instance.getString(R.string.placeholder));
            }
            if (orderListVo.getRealDriverCashPrice() != null) {
                // 司机实收
                tvRealPayDriver.setText(FormatUtils.getPriceUnit(orderListVo.getRealDriverCashPrice()));
            } else {
                tvRealPayDriver.setText(App.instance.getString(R.string.placeholder));
            }
            if (orderListVo.getRealDriverOilPrice() != null) {
                // 实际燃油费
                tvRealOilPay.setText(FormatUtils.getPriceUnit(orderListVo.getRealDriverOilPrice()));
            } else {
                tvRealOilPay.setText(App.instance.getString(R.string.placeholder));
            }
            if (orderListVo.getRealDriverLNGPrice() != null) {
                // 实际气费
                tvRealGasPay.setText(FormatUtils.getPriceUnit(orderListVo.getRealDriverLNGPrice()));
            } else {
                tvRealGasPay.setText(App.instance.getString(R.string.placeholder));
            }
        } else if ("02".equals(orderListVo.getBusinessType())) {
            // Type "02" shows only the staged-payment row.
            rlYs.setVisibility(View.GONE);
            rlDZ_oil.setVisibility(View.GONE);
            rlLD.setVisibility(View.VISIBLE);
            // Oil and gas amounts are converted with toString before formatting; when null, these
            // views keep their layout text rather than the placeholder.
            if (orderListVo.getOilPayment() != null) {
                tvRealOilPay2.setText(FormatUtils.getPriceUnit(orderListVo.getOilPayment().toString()));
            }
            if (orderListVo.getLngPayment() != null) {
                tvRealGasPay2.setText(FormatUtils.getPriceUnit(orderListVo.getLngPayment().toString()));
            }
            // Payment status 2 shows the text of title 6 and any other status the text of title 8;
            // the same rule applies to every status below.
            tvRealOilPay2Status.setText(orderListVo.getOilPaymentStatus() == 2 ? App.instance.getString(R.string.order_list_status_6) : App.instance.getString(R.string.order_list_status_8));
            tvRealGasPay2Status.setText(orderListVo.getLngPaymentStatus() == 2 ? App.instance.getString(R.string.order_list_status_6) : App.instance.getString(R.string.order_list_status_8));

            // Staged amounts fall back to the placeholder when null.
            if (orderListVo.getFirstPayment() != null) {
                tvFirstPayment.setText(FormatUtils.getPriceUnit(orderListVo.getFirstPayment()));
            } else {
                tvFirstPayment.setText(App.instance.getString(R.string.placeholder));
            }
            if (orderListVo.getArrivePayment() != null) {
                tvArrivePayment.setText(FormatUtils.getPriceUnit(orderListVo.getArrivePayment()));
            } else {
                tvArrivePayment.setText(App.instance.getString(R.string.placeholder));
            }
            if (orderListVo.getReceiptPayment() != null) {
                tvReceiptPayment.setText(FormatUtils.getPriceUnit(orderListVo.getReceiptPayment()));
            } else {
                tvReceiptPayment.setText(App.instance.getString(R.string.placeholder));
            }

            tvFirstPaymentStatus.setText(orderListVo.getFirstPaymentStatus() == 2 ? App.instance.getString(R.string.order_list_status_6) : App.instance.getString(R.string.order_list_status_8));

            tvArrivePaymentStatus.setText(orderListVo.getArrivePaymentStatus() == 2 ? App.instance.getString(R.string.order_list_status_6) : App.instance.getString(R.string.order_list_status_8));

            tvReceiptPaymentStatus.setText(orderListVo.getReceiptPaymentStatus() == 2 ? App.instance.getString(R.string.order_list_status_6) : App.instance.getString(R.string.order_list_status_8));
        }
    }

    @Override
    public void showSign(String pdfUrl) {
        // A null or empty URL is ignored, leaving the row hidden and signUrl unchanged.
        if (!TextUtils.isEmpty(pdfUrl)) {
            signUrl = pdfUrl;
            rlTransAgreement.setVisibility(View.VISIBLE);
        }
    }

    private void showNaviChooser() {
        // Lists only installed map apps, in fixed order: Baidu, AMap, Tencent.
        List<String> list = new ArrayList<>();
        if (MapNavigationUtils.isBaiduMapInstalled()) {
            list.add(getResources().getString(R.string.oil_navi_baidu));
        }
        if (MapNavigationUtils.isGdMapInstalled()) {
            list.add(getResources().getString(R.string.oil_navi_amap));
        }
        if (MapNavigationUtils.isTencentMapInstalled()) {
            list.add(getResources().getString(R.string.oil_navi_tencent));
        }
        // With no map app installed, a single "none" entry is shown; it matches no title below, so
        // choosing it does nothing.
        if (list.size() == 0) {
            list.add(getResources().getString(R.string.oil_navi_null));
        }

        new PopupHelper().showBottomPops(activity, list, null,
                activity.findViewById(android.R.id.content),
                (ViewGroup) activity.findViewById(android.R.id.content),
                null,
                new PopupHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        try {
                            // The chosen entry is recognized by its title against the same strings
                            // used to build the list; coordinates are read at click time, so they
                            // hold whatever the lookups have stored by then.
                            if (title != null && title.equals(getResources().getString(R.string.oil_navi_baidu))) {
                                MapNavigationUtils.openBaiDuNavi(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            } else if (title != null && title.equals(getResources().getString(R.string.oil_navi_amap))) {
                                MapNavigationUtils.openGaoDeNavi(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            } else if (title != null && title.equals(getResources().getString(R.string.oil_navi_tencent))) {
                                MapNavigationUtils.openTencentMap(activity, startLatitude, startLongitude, startPoiName, endLatitude, endLongitude, endPoiName);
                            }
                        } catch (Exception e) {
                            // A failure to launch the chosen app is printed and the popup takes no
                            // further action.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Type 0 writes the start fields and any other value the end fields; onNaviClick passes a
     * county code as the cityName argument.
     */
    private void geocodeAddress(String address, String cityName, final int type) {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // Only the first match is used; a null or empty result leaves the fields
                    // untouched, so this callback cannot complete the route.
                    if (geocodeResult != null) {
                        List<GeocodeAddress> geocodeList = geocodeResult.getGeocodeAddressList();
                        if (geocodeList != null && geocodeList.size() > 0) {
                            GeocodeAddress firstAddress = geocodeList.get(0);
                            if (type == 0) {
                                startLatitude = firstAddress.getLatLonPoint().getLatitude();
                                startLongitude = firstAddress.getLatLonPoint().getLongitude();
                            } else {
                                endLatitude = firstAddress.getLatLonPoint().getLatitude();
                                endLongitude = firstAddress.getLatLonPoint().getLongitude();
                            }
                        }

                    }
                    // Every callback rechecks all four coordinates; when the other end came from
                    // stored coordinates, this callback alone launches the route, using the same
                    // API-level split as onNaviClick.
                    if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
                        if (Build.VERSION.SDK_INT > 23) {
                            startAmapNavi();
                        } else {
                            showNaviChooser();
                        }
                    }
                }
            });
            // Sent asynchronously; the answer arrives in onGeocodeSearched above.
            GeocodeQuery geocodeQuery = new GeocodeQuery(address, cityName);
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        } catch (AMapException e) {
            // If the search cannot be created or started, the error is printed and no lookup runs,
            // so this end stays -1 and the route does not start from here.
            e.printStackTrace();
        }
    }

    /**
     * The start county code serves as search area for type 0 and the end one for type 1; a null
     * code leaves the area empty.
     */
    private void searchPoiAddress(String address, final int type) {
        String cityCode = "";
        if (type == 0 && orderDetail.getStartCountyCode() != null) {
            cityCode = orderDetail.getStartCountyCode();
        } else if (type == 1 && orderDetail.getEndCountyCode() != null) {
            cityCode = orderDetail.getEndCountyCode();
        }
        PoiSearch.Query query;
        // An empty keyword builds a query with empty keyword, type and area; otherwise the keyword
        // is searched within the county code, with no type filter.
        if (TextUtils.isEmpty(address)) {
            query = new PoiSearch.Query("", "", "");
        } else {
            query = new PoiSearch.Query(address, "", cityCode);
        }

        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //cityCode表示POI搜索区域
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        // Declared outside the try because the constructor can throw AMapException, which the
        // catch below handles.
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int resultCode) {
                    if (result != null) {
                        if (result.getPois().size() > 0) {
                            LogUtil.d("poiResult:" + result.getPois());
                            // With page size 1 only the top-ranked POI is requested, and it alone
                            // sets this end's coordinates.
                            PoiItem poiItem = result.getPois().get(0);
                            if (type == 0) {
                                startLatitude = poiItem.getLatLonPoint().getLatitude();
                                startLongitude = poiItem.getLatLonPoint().getLongitude();
                            } else {
                                endLatitude = poiItem.getLatLonPoint().getLatitude();
                                endLongitude = poiItem.getLatLonPoint().getLongitude();
                            }
                        }
                    }
                    // Same completeness check as the geocode callback, so whichever lookup
                    // finishes with all four coordinates known starts the route.
                    if (startLatitude > 0 && startLongitude > 0 && endLatitude > 0 && endLongitude > 0) {
                        if (Build.VERSION.SDK_INT > 23) {
                            startAmapNavi();
                        } else {
                            showNaviChooser();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
            // Runs asynchronously; the answer arrives in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failed search setup is printed and this end keeps -1, so no route starts from this
            // lookup.
            e.printStackTrace();
        }
    }
}
