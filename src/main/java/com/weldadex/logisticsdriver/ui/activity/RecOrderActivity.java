/*
 * Shows an order's goods, sender, receiver, price and payment-period details so a driver can
 * accept it. The driver picks a vehicle and, for tractor-type vehicles, a trailer, and the order,
 * vehicle and auto-switch state then go to RecOrderPresenter. Vehicle and trailer choices come
 * back through onActivityResult and build up in selectedVehicle, which both the trailer picker and
 * the confirm call read. On recOrderSuccess the activity may restart AutoWaybillService, then
 * opens the success screen with the waybill id and closes itself.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.RecOrderPresenter;
import com.weldadex.logisticsdriver.view.OrderReceiveView;
import com.weldadex.logisticsdriver.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriver.utils.CardNoUtils;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.suke.widget.SwitchButton;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.ServiceUtils;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 接单
 */
@Route(path = "/logis_app/RecOrderActivity")
public class RecOrderActivity extends MBaseActivity<RecOrderPresenter> implements OrderReceiveView {
    /**
     * Logged-in driver from the session, null when there is no session; used only to pass driverId
     * to the trailer picker.
     */
    private DriverBean driver;
    /**
     * Order to show and accept, filled from the "orderDetailVo" intent extra; null if that extra
     * was absent.
     */
    @Autowired(name = "orderDetailVo")
    OrderDetailVo orderDetailVo;
    /**
     * True when opened from the goods source list; it only chooses the title.
     */
    @Autowired(name = "fromGoodsSrc")
    boolean fromGoodsSrc;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvCargo)
    TextView tvCargo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLoadPrice)
    TextView tvLoadPrice;
    @BindView(R.id.tvUnLoadPrice)
    TextView tvUnLoadPrice;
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
    @BindView(R.id.tvVehicle)
    TextView tvVehicle;
    @BindView(R.id.tvCargoTitle)
    TextView tvCargoTitle;
    @BindView(R.id.tvAccountPeriod)
    TextView tvAccountPeriod;
    @BindView(R.id.rlAuto)
    RelativeLayout rlAuto;
    @BindView(R.id.sbAuto)
    SwitchButton sbAuto;
    @BindView(R.id.rlShipment)
    RelativeLayout rlShipment;
    @BindView(R.id.tvHandCarNum)
    TextView tvHandCarNum;
    @BindView(R.id.rlHandCar)
    RelativeLayout rlHandCar;


    /**
     * Vehicle chosen in the vehicle picker, null until one is picked; the trailer picker result
     * writes its trailer id and number into this same object, so a vehicle has to be chosen before
     * a trailer.
     */
    private VehicleVo.ListBean selectedVehicle;


    @Override
    public void initPresenter() {
        mPresenter = new RecOrderPresenter();
        // The presenter has to exist before onConfirmClick calls recOrder on it.
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_rec_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a session, driver stays null and the trailer picker opens without a driverId.
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null) {
            driver = loginVo.getDriver();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        // The title depends only on the entry route: the goods-source title when fromGoodsSrc is
        // set, otherwise the scan title.
        if (fromGoodsSrc) {
            setTitle(R.string.rec_waybill);
        } else {
            setTitle(R.string.scan_qr_code);
        }
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Renders the order passed in through routing; this is the same method the view interface
        // exposes, so both paths share one rendering routine.
        getDetailSuccess(orderDetailVo);
    }

    /**
     * 显示详情
     */
    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        // Nothing is rendered when the order or its goods block is missing, so the layout keeps
        // its defaults.
        if (orderDetailVo != null && orderDetailVo.getGoods() != null) {
            OrderDetailVo.GoodsBean goodsBean = orderDetailVo.getGoods();
            // Business type "03" hides the whole auto row; any other type only makes the switch
            // visible. Both branches uncheck it, so the switch always starts off.
            if ("03".equals(goodsBean.getBusinessType())) {
                rlAuto.setVisibility(View.GONE);
                sbAuto.setChecked(false);
            } else {
                sbAuto.setVisibility(View.VISIBLE);
                sbAuto.setChecked(false);
            }
            // An empty name shows the placeholder text instead of a blank.
            tvSendName.setText(TextUtils.isEmpty(goodsBean.getDeliveryUser()) ? App.context.getString(R.string.placeholder) : goodsBean.getDeliveryUser());
            // The phone number is masked by CardNoUtils before display.
            tvSendPhone.setText(CardNoUtils.hidePhoneNo(goodsBean.getDeliveryMobile()));
            String sendAddress = "";
            // The placeholder is used only when both address parts are empty; if either has text,
            // both parts are passed to the format as they are.
            if (TextUtils.isEmpty(goodsBean.getStartAddress()) && TextUtils.isEmpty(goodsBean.getStartAddressDetail())) {
                sendAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
            } else {
                sendAddress = String.format(getResources().getString(R.string.good_src_send_address), goodsBean.getStartAddress(), goodsBean.getStartAddressDetail());
            }
            tvSendAddress.setText(sendAddress);
            tvRecName.setText(TextUtils.isEmpty(goodsBean.getReceiptUser()) ? App.context.getString(R.string.placeholder) : goodsBean.getReceiptUser());
            tvRecPhone.setText(CardNoUtils.hidePhoneNo(goodsBean.getReceiptMobile()));
            // The receiver address follows the same rule, using the end address parts and the same
            // format string.
            String recAddress = "";
            if (TextUtils.isEmpty(goodsBean.getEndAddress()) && TextUtils.isEmpty(goodsBean.getEndAddressDetail())) {
                recAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
            } else {
                recAddress = String.format(getResources().getString(R.string.good_src_send_address), goodsBean.getEndAddress(), goodsBean.getEndAddressDetail());
            }
            tvRecAddress.setText(recAddress);
            tvGoodName.setText(goodsBean.getGoodsName());
            String goodsUnit = goodsBean.getGoodsUnit();
            // The cargo row is hidden for any unit other than "01", but its text is still set
            // below.
            if (!"01".equals(goodsUnit)) {
                tvCargoTitle.setVisibility(View.GONE);
                tvCargo.setVisibility(View.GONE);
            }
            if (goodsBean.getCargo() != null) {
                // cargoUnit is parsed as an integer here, so it must hold a numeric string.
                tvCargo.setText(FormatUtils.getDamageUnit(goodsBean.getCargo(), goodsUnit, Integer.valueOf(goodsBean.getCargoUnit())));
            } else {
                tvCargo.setText(App.context.getString(R.string.placeholder));
            }
            // Shown as the formatted price, a slash, then the goods unit label.
            tvPrice.setText(FormatUtils.getPriceUnit(goodsBean.getPrice()) + "/" + FormatUtils.getGoodsUnit(goodsBean.getGoodsUnit()));
            tvLoadPrice.setText(FormatUtils.getPriceUnit(goodsBean.getLoadingPrice()));
            tvUnLoadPrice.setText(FormatUtils.getPriceUnit(goodsBean.getUnloadingPrice()));
            // The period row is left unchanged when the company or its freight cycle is missing.
            if (orderDetailVo.getPublishCompany() != null && orderDetailVo.getPublishCompany().getFreightCycle() != null) {
                // A cycle below 30 shows 30, otherwise the cycle plus 30: a cycle of 20 shows "30"
                // and a cycle of 45 shows "75".
                tvAccountPeriod.setText(orderDetailVo.getPublishCompany().getFreightCycle().intValue() < 30 ? String.format(App.context.getResources().getString(R.string.goods_account_period_less_than), "30") : String.format(App.context.getResources().getString(R.string.goods_account_period_less_than), String.valueOf(orderDetailVo.getPublishCompany().getFreightCycle().intValue() + 30)));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The vehicle picker result is read only when it is RESULT_OK and data is non-null.
        if (requestCode == RequestCodes.SELECT_VEHICLE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                VehicleVo.ListBean selListBean = data.getParcelableExtra("selListBean");
                // Vehicle types whose name contains 牵引车 show the trailer row with the vehicle's
                // current trailer number, or empty text; any other type hides the row.
                if (!TextUtils.isEmpty(selListBean.getVehicleTypeName()) && selListBean.getVehicleTypeName().contains("牵引车")) {
                    rlHandCar.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(selListBean.getTrailerNo())) {
                        tvHandCarNum.setText("");
                    } else {
                        tvHandCarNum.setText(selListBean.getTrailerNo());
                    }
                } else {
                    rlHandCar.setVisibility(View.GONE);
                }
                // Replaces the earlier pick, together with any trailer chosen for it.
                selectedVehicle = selListBean;
                tvVehicle.setText(selListBean.getTruckNo());
            }
        } else if (requestCode == RequestCodes.SELECT_HAND_CAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                HandCarVo.ListBean selectListBean = data.getParcelableExtra("selectListBean");
                selectedVehicle.setTrailerId(selectListBean.getTrailerId());
                selectedVehicle.setTrailerNo(selectListBean.getTrailerNo());
                tvHandCarNum.setText(selectedVehicle.getTrailerNo());
            }
        }
    }

    /**
     * 接单成功
     */
    @Override
    public void recOrderSuccess(OrderListDetailVo orderListDetailVo, boolean open) {
        // When open is true the service is stopped if it is running and then started again, so it
        // begins fresh.
        if (open) {
            Intent intent = new Intent(activity, AutoWaybillService.class);
            //重启服务
            if (ServiceUtils.isServiceRunning(activity, AutoWaybillService.class.getName())) {
                stopService(intent);
            }
            // From Android 8 (API 26) startForegroundService is used to start the service; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        // biddingFlag becomes its string form or null; the waybill id goes as "orderId", which the
        // success screen passes on as "waybillId".
        ARouter.getInstance().build("/logis_app/RecOrderSuccessActivity")
                .withString("biddingFlag", orderListDetailVo.getBiddingFlag() != null ? String.valueOf(orderListDetailVo.getBiddingFlag()) : null)
                .withString("orderId", orderListDetailVo.getWaybillId()).navigation(activity);
        // Finishing removes the receive screen, so back does not return to an order that has
        // already been accepted.
        finish();
    }

    /**
     * The confirm button and the trailer row share this handler, which tells them apart by view
     * id.
     */
    @OnClick({R.id.tvConfirm, R.id.rlHandCar})
    public void onConfirmClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // The presenter receives whatever selectedVehicle holds, null included if no
                // vehicle was picked.
                mPresenter.recOrder(orderDetailVo, selectedVehicle, sbAuto.isChecked());
                break;
            case R.id.rlHandCar:
                // The trailer picker gets driverId and truckNo only when they are known, plus
                // recOrder=true; its result comes back to onActivityResult as SELECT_HAND_CAR.
                Postcard build = ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity");
                if (driver != null) {
                    build.withString("driverId", driver.getDriverId());
                }
                if (selectedVehicle != null) {
                    build.withString("truckNo", selectedVehicle.getTruckNo());
                }
                build.withBoolean("recOrder", true);
                build.navigation(activity, RequestCodes.SELECT_HAND_CAR);
                break;
            default:
                break;
        }
    }

    /**
     * Both the vehicle title and its value open the vehicle picker.
     */
    @OnClick({R.id.tvVehicleTitle, R.id.tvVehicle})
    public void onVehicleClick(View v) {
        Postcard build = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");
        // The current plate text is sent only when non-empty, so the first pick sends none;
        // orderId is always sent, so orderDetailVo must be non-null here.
        String vehicle = tvVehicle.getText().toString().trim();
        if (!TextUtils.isEmpty(vehicle)) {
            build.withString("vehicle", vehicle);
        }
        build.withString("orderId", orderDetailVo.getOrderId());
        build.navigation(activity, RequestCodes.SELECT_VEHICLE);
    }
}
