/*
 * Shows a goods listing with the driver's current offer, and lets the driver pick a vehicle and a
 * trailer and then submit a bid. Route extras fill goodList, goodsBean and orderStatus. initView
 * installs the amount filters and then calls setData, which copies offer fields into
 * selectedVehicle, orderId, offerId and hasTrailer and fills the read-only labels. Clicking the
 * vehicle row or the trailer row opens a picker screen with a request code, and onActivityResult
 * writes the pick back into that same shared state. The confirm click passes this state and the
 * two typed amounts to BiddingPresenter.bidding.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.BiddingPresenter;
import com.weldadex.logisticsdriver.view.StubView;
import com.weldadex.logisticsdriver.utils.CardNoUtils;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.logisticsdriver.widget.AutoTextView;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/QuotedPriceActivity")
public class QuotedPriceActivity extends MBaseActivity<BiddingPresenter> implements StubView {
    @BindView(R.id.tvQuotedState)
    TextView tvQuotedState;
    @BindView(R.id.tvQuotedTime)
    TextView tvQuotedTime;
    @BindView(R.id.tvSendCar)
    TextView tvSendCar;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tvRecCar)
    TextView tvRecCar;
    @BindView(R.id.tvRecName)
    TextView tvRecName;
    @BindView(R.id.tvRecPhone)
    TextView tvRecPhone;
    @BindView(R.id.tvRecAddress)
    TextView tvRecAddress;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvSendGoodsUnit)
    TextView tvSendGoodsUnit;
    @BindView(R.id.tvCargo)
    TextView tvCargo;
    @BindView(R.id.tvGoodsUnitPrice)
    TextView tvGoodsUnitPrice;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvCarLength)
    TextView tvCarLength;
    @BindView(R.id.tvLoadPreTime)
    AutoTextView tvLoadPreTime;
    @BindView(R.id.tvQuotedMax)
    TextView tvQuotedMax;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvHandCar)
    TextView tvHandCar;
    @BindView(R.id.etTransUnitPrice)
    EditText etTransUnitPrice;
    @BindView(R.id.tvTransUnitPriceTitle)
    TextView tvTransUnitPriceTitle;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etArrivePayment)
    EditText etArrivePayment;
    @BindView(R.id.rlLDPayment)
    RelativeLayout rlLDPayment;
    @BindView(R.id.rlHandCar)
    RelativeLayout rlHandCar;
    @BindView(R.id.tvTransUnit)
    TextView tvTransUnit;
    @BindView(R.id.llTransUnitPrice)
    LinearLayout llTransUnitPrice;

    /**
     * The route injector fills these three fields from intent extras. The order status uses the
     * key "orderStatusBean", which differs from its field name. Any of the three can be null, and
     * setData checks each before use.
     */
    @Autowired(name = "goodList")
    GoodVo.ListBean goodList;
    @Autowired(name = "good")
    GoodVo.ListBean.GoodsBean goodsBean;
    @Autowired(name = "orderStatusBean")
    GoodVo.ListBean.OrderStatusBean orderStatus;
    /**
     * The vehicle submitted with the bid. setData seeds it from the existing offer; a vehicle pick
     * replaces the whole object, and a trailer pick only overwrites its trailer id and number.
     */
    private VehicleVo.ListBean selectedVehicle ;//获取选中运单车辆

    GoodVo.ListBean.GoodsOfferDetailBean goodsOfferDetail;
    /**
     * Both are set only in setData and stay null when the listing has no offer detail or no order
     * status. In that case null is forwarded to the vehicle picker and to bidding.
     */
    private String orderId, offerId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_quoted_price;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BiddingPresenter();
        mPresenter.attachView(this, this);
    }


    /**
     * Handles four ids. Back closes the screen, the two rows open pickers whose results come back
     * through onActivityResult, and confirm submits the bid.
     */
    @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.rlCar, R.id.rlHandCar, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.m7.imkfsdk.R.id.imgbtnBack:
                finish();
                break;
            case R.id.rlCar:
                Postcard postcard = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");

                // The plate currently shown, from the offer or an earlier pick, is forwarded only
                // when it is non-blank after trimming, so the picker gets no "vehicle" extra on a
                // first pick with no offer.
                String vehicle = tvCar.getText().toString().trim();
                if (!TextUtils.isEmpty(vehicle)) {//如果车牌信息不为空就把它上送
                    postcard.withString("vehicle",vehicle);
                }

                postcard.withString("orderId", orderId)
                        .navigation(activity, RequestCodes.REQUEST_SELECT_VEHICLE);
                break;
            case R.id.rlHandCar:
                Postcard trailerPostcard = ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity");

                // The driver id is added only when both the login session and its driver are
                // present; otherwise the trailer picker opens without a driver filter.
                if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
                    trailerPostcard.withString("driverId", LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                }
                // The truck number of the current vehicle is passed so the trailer list can relate
                // to it. It is left out when no vehicle has been seeded or picked.
                if(selectedVehicle != null){
                    trailerPostcard.withString("truckNo", selectedVehicle.getTruckNo());
                }
                trailerPostcard.withBoolean("recOrder",false).navigation(activity,RequestCodes.REQUEST_SELECT_HAND_CAR);
                break;
            case R.id.tvConfirm:
                // The amounts are passed exactly as typed, which may be an empty string, and no
                // check is made here. offerId is null when the listing had no offer, and
                // hasTrailer reflects the most recent offer or vehicle pick.
                mPresenter.bidding(goodsBean, selectedVehicle, offerId,
                        etTransUnitPrice.getText().toString(),
                        "0",
                        etArrivePayment.getText().toString(),
                        "0", hasTrailer);
                break;
        }
    }

    /**
     * Whether the chosen vehicle is a tractor unit. It is set by setData from the offer and reset
     * on every vehicle pick, and it controls the trailer row and the last bidding argument.
     */
    boolean hasTrailer = false;//车辆是否有挂车；

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so it changes nothing.
        if (requestCode == RequestCodes.REQUEST_SELECT_VEHICLE && resultCode == Activity.RESULT_OK) {
            //车辆选择界面返回
            if(data!=null){
                VehicleVo.ListBean selListBean = data.getParcelableExtra("selListBean");
                // A vehicle whose type name contains "牵引车" shows the trailer row and preselects
                // that vehicle's own trailer number, or blank if it has none. Any other type hides
                // the row and clears hasTrailer.
                if (!TextUtils.isEmpty(selListBean.getVehicleTypeName()) && selListBean.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    hasTrailer = true;
                    if (TextUtils.isEmpty(selListBean.getTrailerNo())) {
                        tvHandCar.setText("");
                    } else {
                        tvHandCar.setText(selListBean.getTrailerNo());
                    }

                } else {
                    hasTrailer = false;
                    rlHandCar.setVisibility(View.GONE);
                }
                // The picked object replaces the previous selection outright, so a trailer id
                // copied from the offer in setData is dropped. The trailer that counts from now on
                // is the one carried by the picked vehicle.
                selectedVehicle = selListBean;
                tvCar.setText(selListBean.getTruckNo());
            }

        } else if (requestCode == RequestCodes.REQUEST_SELECT_HAND_CAR && resultCode == Activity.RESULT_OK){
            //挂车选择界面返回
            if(data!=null){
                // The trailer id and number are written into the current selectedVehicle, so this
                // branch needs a vehicle already seeded by setData or picked earlier.
                HandCarVo.ListBean vehicleBean =data.getParcelableExtra("selectListBean");
                selectedVehicle.setTrailerId(vehicleBean.getTrailerId());
                selectedVehicle.setTrailerNo(vehicleBean.getTrailerNo());
                tvHandCar.setText(selectedVehicle.getTrailerNo());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, and every @BindView field is null until
        // then.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.quoted_title));
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        reSizeContent();
        //金额输入最大长度为两位小数
        etTransUnitPrice.setFilters(new InputFilter[]{new DecimalInputFilter(0.01,99999.99,2)});
        etArrivePayment.setFilters(new InputFilter[]{new DecimalInputFilter(0.01,99999.99,2)});

        // setData runs after the filters are set, so the offer amounts it writes into the two
        // EditTexts also go through those filters.
        setData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Fills offer-dependent state first, then the read-only goods labels. Each half is skipped
     * when its source is null, which leaves the layout's defaults in place.
     */
    private void setData() {
        if (goodList != null) {
            // Without an offer detail, selectedVehicle, offerId and hasTrailer keep their initial
            // values.
            goodsOfferDetail = goodList.getGoodsOfferDetail();
            if (orderStatus != null) orderId = orderStatus.getOrderId();
            if (goodsOfferDetail != null) {
                offerId = goodsOfferDetail.getId();
                tvCar.setText(goodsOfferDetail.getTruckNo());

                // Seeding a vehicle from the offer lets confirm and the trailer picker work even
                // when the driver never opens the vehicle picker. Only the truck id and number are
                // copied.
                if(selectedVehicle == null){
                    selectedVehicle = new VehicleVo.ListBean();
                    selectedVehicle.setTruckId(goodsOfferDetail.getTruckId());
                    selectedVehicle.setTruckNo(goodsOfferDetail.getTruckNo());
                }

                etArrivePayment.setText(goodsOfferDetail.getDriverOfferArrivePayment());//到付司机款
                etTransUnitPrice.setText(goodsOfferDetail.getDriverOfferPrice());//司机结算金额

                // Uses the same tractor test as onActivityResult, applied here to the offer's
                // vehicle type. When it matches, the offer's trailer number is shown and its
                // trailer id goes into the seeded vehicle.
                if (!TextUtils.isEmpty(goodsOfferDetail.getVehicleTypeName()) && goodsOfferDetail.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    hasTrailer = true;
                    tvHandCar.setText(goodsOfferDetail.getTrailerNo());
                    if(selectedVehicle != null){
                        selectedVehicle.setTrailerId(goodsOfferDetail.getTrailerId());
                    }
                } else {
                    rlHandCar.setVisibility(View.GONE);
                    hasTrailer = false;
                }
            }

        }
        // Business type "01" shows the unit price input and its title and hides the arrival
        // payment row, "02" does the reverse, and any other value leaves all three as the layout
        // set them.
        if (goodsBean != null) {

            //商品业务类型
            if("01".equals(goodsBean.getBusinessType())){
                //托运业务
                llTransUnitPrice.setVisibility(View.VISIBLE);//托运单价可输
                tvTransUnitPriceTitle.setVisibility(View.VISIBLE);//托运单价头显示
                rlLDPayment.setVisibility(View.GONE);
            }else if("02".equals(goodsBean.getBusinessType())){
                //甩挂业务
                rlLDPayment.setVisibility(View.VISIBLE);
                tvTransUnitPriceTitle.setVisibility(View.GONE);
                llTransUnitPrice.setVisibility(View.GONE);
            }

            //发布时间
            tvQuotedTime.setText(TextUtils.isEmpty(goodsBean.getPublishTime())?getResources().getString(R.string.placeholder) : goodsBean.getPublishTime());

            //发货人
            tvSendName.setText(TextUtils.isEmpty(goodsBean.getDeliveryUser()) ? App.instance.getString(R.string.placeholder) : goodsBean.getDeliveryUser());
            //发货人电话
            tvSendPhone.setText(CardNoUtils.hidePhoneNo(goodsBean.getDeliveryMobile()));
            //发货人地址
            String str = "";
            // The address is formatted when at least one of the two parts is non-empty. When both
            // are empty, the placeholder fills the first slot and an empty string the second.
            if (!TextUtils.isEmpty(goodsBean.getStartAddress()) || !TextUtils.isEmpty(goodsBean.getStartAddressDetail())) {
                str = String.format(getResources().getString(R.string.good_src_send_address),
                        goodsBean.getStartAddress(), goodsBean.getStartAddressDetail());
            } else {
                str = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
            }
            tvSendAddress.setText(str);

            //收货人
            tvRecName.setText(TextUtils.isEmpty(goodsBean.getReceiptUser())?App.instance.getString(R.string.placeholder) :goodsBean.getReceiptUser());

            // Both phone numbers go straight to CardNoUtils.hidePhoneNo with no empty check,
            // unlike the name fields, which fall back to the placeholder.
            tvRecPhone.setText(CardNoUtils.hidePhoneNo(goodsBean.getReceiptMobile()));

            //收货人地址
            if (!TextUtils.isEmpty(goodsBean.getEndAddress()) || !TextUtils.isEmpty(goodsBean.getEndAddressDetail())) {
                // The receiving address reuses the sending-address format resource, with the same
                // rule for empty parts.
                str = String.format(getResources().getString(R.string.good_src_send_address), goodsBean.getEndAddress(),
                        goodsBean.getEndAddressDetail());
            } else {
                str = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
            }
            tvRecAddress.setText(str);

            //货物名称
            tvGoodName.setText(goodsBean.getGoodsName());
            //货物单位
            String goodsUnit = goodsBean.getGoodsUnit();
            //货物单价
            if (goodsBean.getGoodsUnitPrice() != null) {
                // The price is formatted and then joined to the formatted goods unit with "/". A
                // null price shows only the placeholder.
                tvGoodsUnitPrice.setText(FormatUtils.getPriceUnit(goodsBean.getGoodsUnitPrice())
                        + "/" + FormatUtils.getGoodsUnit(goodsUnit));
            } else {
                tvGoodsUnitPrice.setText(App.instance.getString(R.string.placeholder));
            }
            // Unlike tvSendGoodsUnit below, this label has no empty-unit fallback; the unit is
            // always formatted after the fixed "元/" prefix.
            tvTransUnit.setText("元/" + FormatUtils.getGoodsUnit(goodsUnit));

            if (!TextUtils.isEmpty(goodsUnit)) {
                tvSendGoodsUnit.setText(FormatUtils.getGoodsUnit(goodsUnit));
            } else {
                tvSendGoodsUnit.setText(App.instance.getString(R.string.placeholder));
            }

            //货损
            if (goodsBean.getCargo() != null) {
                // Cargo loss is formatted from three values: the cargo figure, the goods unit and
                // the cargo unit. A null cargo value shows the placeholder.
                tvCargo.setText(FormatUtils.getDamageUnit(goodsBean.getCargo(), goodsUnit, goodsBean.getCargoUnit()));
            } else {
                tvCargo.setText(App.instance.getString(R.string.placeholder));
            }

            //货物品名
            if (!TextUtils.isEmpty(goodsBean.getCargoName())) {
                // An empty cargo name falls back to the placeholder.
                tvGoodsType.setText(goodsBean.getCargoName());
            } else {
                tvGoodsType.setText(App.instance.getString(R.string.placeholder));
            }

            //用车车型
            tvCarType.setText(TextUtils.isEmpty(goodsBean.getVehicleTypeName()) ? App.instance.getResources().getString(R.string.placeholder)
                    : goodsBean.getVehicleTypeName());

            //用车车长
            tvCarLength.setText(TextUtils.isEmpty(goodsBean.getVehicleLengthName()) ? App.instance.getResources().getString(R.string.placeholder)
                    : goodsBean.getVehicleLengthName());

            //装货时间
            tvLoadPreTime.setText(TextUtils.isEmpty(goodsBean.getLoadTimeStart()) ? "" : goodsBean.getLoadTimeStart() + "-"
                    + (TextUtils.isEmpty(goodsBean.getLoadTimeEnd()) ? "" : goodsBean.getLoadTimeEnd()));

            //竞价状态
            tvQuotedState.setText( FormatUtils.getBindingPriceState(goodsBean.getBiddingGoodsStatus()));

            //报价上限
            tvQuotedMax.setText(goodsBean.getPriceCap()+"元");
        }
    }
}
