/*
 * Shows the detail of one waybill whose id arrives as the "waybillId" extra. initView builds two
 * non-scrolling two-column photo grids, shows the id and asks the presenter for the detail. The
 * presenter answers through getOrderDetailSuccess, which fills every text view from the
 * OrderListDetailVo, adds the loading and unloading photos to loadingItems and unloadItems, and
 * then tells each adapter to refresh. initView calls mPresenter, so initPresenter has to run
 * first, and getOrderDetailSuccess uses both adapters, so initView must come before it. Tapping
 * tvTransAgreeMent opens the agreement screen for the same waybill.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.OrderDetailPresenter;
import com.weldadex.logisticsdriver.mvp.view.OrderDetailView;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.AdapterItems;
import com.valsavan.base.widget.recycler.OnBindViewListener;
import com.valsavan.base.widget.recycler.RecyclerAdapter;
import com.valsavan.base.widget.recycler.RecyclerViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.List;

/**
 * Reached through this router path; the matching injector class copies the caller's "waybillId"
 * string extra into waybillId.
 */
@Route(path = "/logis_app/OrderDetailActivity")
public class OrderDetailActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetailView {
    /**
     * OrderDetailActivity_ViewBinding assigns every view field below from the layout and its
     * unbind sets them back to null, so they are usable only between those two calls.
     */
    @BindView(R.id.tvCityStart)
    TextView tvCityStart;
    @BindView(R.id.tvAreaStart)
    TextView tvAreaStart;
    @BindView(R.id.tvCityEnd)
    TextView tvCityEnd;
    @BindView(R.id.tvAreaEnd)
    TextView tvAreaEnd;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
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
    @BindView(R.id.tvUploadPrice)
    TextView tvUploadPrice;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvRationalDamage)
    TextView tvRationalDamage;
    @BindView(R.id.tvRealCargo)
    TextView tvRealCargo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAcceptResult)
    TextView tvAcceptResult;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvSettleNum)
    TextView tvSettleNum;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    /**
     * Row stays visible only when the goods unit is "01"; getOrderDetailSuccess hides it
     * otherwise.
     */
    @BindView(R.id.rlRationalCargo)
    RelativeLayout rlRationalCargo;

    /**
     * Null when the launching Intent carries no "waybillId" extra. The same value is shown in
     * tvOrderId, sent to the presenter and forwarded to the agreement screen.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * Item lists behind the two photo grids; getOrderDetailSuccess adds to them and then notifies
     * the matching adapter.
     */
    private AdapterItems loadingItems = new AdapterItems();
    private AdapterItems unloadItems = new AdapterItems();
    /**
     * Created in initView and null before it runs.
     */
    private RecyclerAdapter loadingAdapter;
    private RecyclerAdapter unloadAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_order_detail;
    }

    /**
     * Attaches this activity to the presenter, passing it in both argument positions, so the
     * presenter's result can come back through getOrderDetailSuccess.
     */
    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_list_detail_title);

        // Two columns per row. Returning false from canScrollVertically stops the grid from
        // scrolling vertically on its own.
        final GridLayoutManager ggm = new GridLayoutManager(App.instance, 2) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(ggm);
        // Bound to loadingItems; the adapter picks up later changes to that list only after
        // notifyDataSetChanged.
        loadingAdapter = new RecyclerAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);

        // A second manager is needed because a RecyclerView rejects a layout manager that is
        // already attached to another RecyclerView.
        final GridLayoutManager ggm1 = new GridLayoutManager(App.instance, 2) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(ggm1);
        unloadAdapter = new RecyclerAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);

        // Shown straight from the extra, before any detail arrives; a null id shows as empty text.
        tvOrderId.setVisibility(View.VISIBLE);
        tvOrderId.setText(waybillId);

        // A successful result comes back through getOrderDetailSuccess.
        mPresenter.getOrderDetail(waybillId);
    }


    /**
     * Opens "/logis_app/TransAgreementActivity" with the same waybillId. The debounced click
     * wiring lives in OrderDetailActivity_ViewBinding.
     */
    @OnClick(R.id.tvTransAgreeMent)
    public void onAgreementClick(View view) {
        ARouter.getInstance()
                .build("/logis_app/TransAgreementActivity")
                .withString("waybillId", waybillId)
                .navigation();
    }


    /**
     * Expects a non-null detail, since it is dereferenced at once. Fields that are null or empty
     * mostly fall back to the placeholder string, as traced below.
     */
    @Override
    public void getOrderDetailSuccess(OrderListDetailVo orderListDetailVo) {

        tvCityStart.setText(orderListDetailVo.getStartCityName());
        // Only city names are shown; both area views are hidden whatever the detail holds.
        tvAreaStart.setVisibility(View.GONE);
        tvCityEnd.setText(orderListDetailVo.getEndCityName());
        tvAreaEnd.setVisibility(View.GONE);

        // Status codes 0 to 6 map to order_list_status_1 to order_list_status_7, one higher than
        // the code: status 3 shows order_list_status_4. Any other code leaves tvStatus unchanged.
        if (orderListDetailVo.getStatus() == 0) {
            tvStatus.setText(getString(R.string.order_list_status_1));
        } else if (orderListDetailVo.getStatus() == 1) {
            tvStatus.setText(getString(R.string.order_list_status_2));
        } else if (orderListDetailVo.getStatus() == 2) {
            tvStatus.setText(getString(R.string.order_list_status_3));
        } else if (orderListDetailVo.getStatus() == 3) {
            tvStatus.setText(getString(R.string.order_list_status_4));
        } else if (orderListDetailVo.getStatus() == 4) {
            tvStatus.setText(getString(R.string.order_list_status_5));
        } else if (orderListDetailVo.getStatus() == 5) {
            tvStatus.setText(getString(R.string.order_list_status_6));
        } else if (orderListDetailVo.getStatus() == 6) {
            tvStatus.setText(getString(R.string.order_list_status_7));
        }

        // The time view shows the creation time from the detail.
        tvUpdateTime.setText(orderListDetailVo.getCreateTime());

        //发货人
        tvSendName.setText(TextUtils.isEmpty(orderListDetailVo.getDeliveryUser()) ?
                App.instance.getString(R.string.placeholder) : orderListDetailVo.getDeliveryUser());
        // Phone numbers are set as received, with no placeholder, unlike the names around them.
        tvSendPhone.setText(orderListDetailVo.getDeliveryMobile());
        String sendAddress;
        // The placeholder is used only when both address parts are empty; if just one is empty,
        // both are still passed to the format unchanged.
        if (TextUtils.isEmpty(orderListDetailVo.getStartAddress()) && TextUtils.isEmpty(orderListDetailVo.getStartAddressDetail())) {
            // The format gets the placeholder as its first argument and "" as its second. The
            // receiver address below uses the same format string and the same rule.
            sendAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            sendAddress = String.format(getResources().getString(R.string.good_src_send_address), orderListDetailVo.getStartAddress(), orderListDetailVo.getStartAddressDetail());
        }
        tvSendAddress.setText(sendAddress);

        tvRecName.setText(TextUtils.isEmpty(orderListDetailVo.getReceiptUser()) ?
                App.instance.getString(R.string.placeholder) : orderListDetailVo.getReceiptUser());
        tvRecPhone.setText(orderListDetailVo.getReceiptMobile());
        String receiveAddress;
        if (TextUtils.isEmpty(orderListDetailVo.getEndAddress()) && TextUtils.isEmpty(orderListDetailVo.getEndAddressDetail())) {
            receiveAddress = String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "");
        } else {
            receiveAddress = String.format(getResources().getString(R.string.good_src_send_address), orderListDetailVo.getEndAddress(), orderListDetailVo.getEndAddressDetail());
        }
        tvRecAddress.setText(receiveAddress);

        tvLodingPrice.setText(FormatUtils.getPriceUnit(orderListDetailVo.getLoadingPrice()));
        tvUploadPrice.setText(FormatUtils.getPriceUnit(orderListDetailVo.getUnloadingPrice()));

        // The plate number is written only when a truck object is present; otherwise tvPlateNum
        // keeps whatever text it had.
        if (orderListDetailVo.getTruck() != null) {
            tvPlateNum.setText(orderListDetailVo.getTruckNo());
        }
        // Likewise, the driver name is written only when a driver object is present.
        if (orderListDetailVo.getDriver() != null) {
            tvDriver.setText(orderListDetailVo.getDriver().getRealName());
        }
        tvGoodsName.setText(orderListDetailVo.getGoodsName());
        String goodsUnit = orderListDetailVo.getGoodsUnit();
        // "01".equals is null-safe, so a null unit also hides the row; any unit other than "01"
        // hides it.
        if (!"01".equals(goodsUnit)) {
            rlRationalCargo.setVisibility(View.GONE);
        }
        // Amounts are formatted with the goods unit; a null amount shows the placeholder.
        if (orderListDetailVo.getLoadingAmount() != null) {
            tvLoading.setText(FormatUtils.getGoodsWithUnit(orderListDetailVo.getLoadingAmount(), goodsUnit));
        } else {
            tvLoading.setText(App.instance.getString(R.string.placeholder));
        }
        if (orderListDetailVo.getUnloadAmount() != null) {
            tvUpload.setText(FormatUtils.getGoodsWithUnit(orderListDetailVo.getUnloadAmount(), goodsUnit));
        } else {
            tvUpload.setText(App.instance.getString(R.string.placeholder));
        }

        if (orderListDetailVo.getCargo() != null) {
            // The allowed damage passes the cargo unit through Integer.valueOf as the third
            // argument, while the real damage below passes null there.
            tvRationalDamage.setText(FormatUtils.getDamageUnit(orderListDetailVo.getCargo(), goodsUnit, Integer.valueOf(orderListDetailVo.getCargoUnit())));
        } else {
            tvRationalDamage.setText(App.instance.getString(R.string.placeholder));
        }

        if (orderListDetailVo.getRealCargo() != null) {
            tvRealCargo.setText(FormatUtils.getDamageUnit(orderListDetailVo.getRealCargo(), goodsUnit, null));
        } else {
            tvRealCargo.setText(App.instance.getString(R.string.placeholder));
        }

        // Shows the price, then "/", then the goods unit, each produced by FormatUtils.
        tvPrice.setText(FormatUtils.getPriceUnit(orderListDetailVo.getPrice()) + "/" + FormatUtils.getGoodsUnit(goodsUnit));

        // Status 2 or lower, including negative codes, shows the order_list_status_3 text, and
        // anything higher shows the order_list_status_4 text. For example, status 0 gives
        // order_list_status_3 and status 5 gives order_list_status_4.
        if (orderListDetailVo.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
        }
        tvRemark.setText(orderListDetailVo.getDeliveryRemark());


        OrderListDetailVo.LoadingPhoto tempPhotoVo = new OrderListDetailVo.LoadingPhoto();
        // This single item with an empty path is added when the detail has no loading photos (a
        // null or empty list), so the grid still shows one tile. Tapping it does nothing because
        // its path is empty.
        tempPhotoVo.setPath("");

        (orderListDetailVo.getLoadingPhotos() == null || orderListDetailVo.getLoadingPhotos().size() == 0
                ? loadingItems.addItem(R.layout.logis_item_weight_pic, tempPhotoVo)
                : loadingItems.addItems(R.layout.logis_item_weight_pic, orderListDetailVo.getLoadingPhotos()))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindViewListener() {
            @Override
            public void onBindChildViewData(RecyclerViewHolder holder, final Object o, int i, List<Object> list) {

                // Every item added under logis_item_weight_pic in loadingItems is a LoadingPhoto,
                // which makes this cast hold.
                OrderListDetailVo.LoadingPhoto loadingPhoto = (OrderListDetailVo.LoadingPhoto) o;
                PicLoader.load(loadingPhoto.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.no_pic_bg);

                // The listener is set on each bind so that a reused holder opens the photo of the
                // item now bound; an empty path opens nothing.
                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(loadingPhoto.getPath())) {
                            new PopupHelper().showPhotoPop(activity, loadingPhoto.getPath());
                        }
                    }
                });

                // The hint text and the hidden llLoadWeight are reset on every bind because
                // holders are reused.
                holder.setText(R.id.tvHint, getResources().getString(R.string.order_list_detail_load_weight_msg_title));
                holder.getChildView(R.id.llLoadWeight).setVisibility(View.GONE);
            }
        });
        // Needed after changing loadingItems so the grid redraws with the new tiles.
        loadingAdapter.notifyDataSetChanged();


        // Same scheme as the loading grid, but for unloading photos of type UnloadPhoto.
        OrderListDetailVo.UnloadPhoto unloadPhoto = new OrderListDetailVo.UnloadPhoto();
        unloadPhoto.setPath("");

        (orderListDetailVo.getUnloadPhotos() == null || orderListDetailVo.getUnloadPhotos().size() == 0
                ? unloadItems.addItem(R.layout.logis_item_weight_pic, unloadPhoto)
                : unloadItems.addItems(R.layout.logis_item_weight_pic, orderListDetailVo.getUnloadPhotos()))
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindViewListener() {
            @Override
            public void onBindChildViewData(RecyclerViewHolder holder, final Object o, int i, List<Object> list) {

                // Items in unloadItems under this layout are UnloadPhoto instances, so this cast
                // holds.
                OrderListDetailVo.UnloadPhoto loadingPhoto = (OrderListDetailVo.UnloadPhoto) o;
                PicLoader.load(loadingPhoto.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.no_pic_bg);

                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(loadingPhoto.getPath())) {
                            new PopupHelper().showPhotoPop(activity, loadingPhoto.getPath());
                        }
                    }
                });

                // Only this hint text differs from the loading grid's binding.
                holder.setText(R.id.tvHint, getResources().getString(R.string.order_list_detail_upload_weight_msg_title));
                holder.getChildView(R.id.llLoadWeight).setVisibility(View.GONE);
            }
        });
        unloadAdapter.notifyDataSetChanged();

        // The settlement shows the formatted real total price, or the placeholder when that price
        // is null.
        if (orderListDetailVo.getRealTotalPrice() != null) {
            tvSettleNum.setText(FormatUtils.getPriceUnit(orderListDetailVo.getRealTotalPrice()));
        } else {
            tvSettleNum.setText(App.instance.getString(R.string.placeholder));
        }
    }


}
