/*
 * Shows the detail screen of one waybill. The routed waybillId is displayed and passed to the
 * presenter, which reports back through getOrderDetailSuccess. That callback writes status,
 * parties, addresses, vehicle, goods, remark and settlement amount into the bound views, hides
 * sections this screen does not use, and fills two photo grids, one for loading photos and one for
 * unloading photos. Each grid pairs an AdapterItems list with an ItemAdapter built in initView, so
 * items added in the callback appear once the adapter is notified. Tapping the agreement link
 * routes to the transport agreement screen with the same waybillId.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.WaybillDetailPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.WaybillDetailView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.AdapterItems;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.ys.logisticsdriverys.R;

import java.util.List;

@Route(path = "/logis_app/HaierOrderDetailActivity")
public class HaierOrderDetailActivity extends MBaseActivity<WaybillDetailPresenter> implements WaybillDetailView {
    /**
     * Filled by the generated injector from the intent extra of the same name. It is used as the
     * shown order id, the detail request key and the agreement route argument.
     */
    @Autowired(name = "waybillId") String waybillId;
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
    TextView tvPlateNum;//车牌号
    @BindView(R.id.tvDriver)
    TextView tvDriver;//送货车司机
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;//商品描述
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvRealCargo)
    TextView tvRealCargo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAcceptResult)
    TextView tvAcceptResult;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.rlRationalCargo)
    RelativeLayout rlRationalCargo;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.rlRealCargo)
    RelativeLayout rlRealCargo;
    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;
    @BindView(R.id.tvAreaStart)
    TextView tvAreaStart;
    @BindView(R.id.tvAreaEnd)
    TextView tvAreaEnd;
    @BindView(R.id.tvCityStart)
    TextView tvCityStart;
    @BindView(R.id.tvCityEnd)
    TextView tvCityEnd;
    @BindView(R.id.tvRationalDamage)
    TextView tvRationalDamage;//合理损耗
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;//装货重量
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;//卸货重量
    @BindView(R.id.tvLodingPriceTitle)
    TextView tvLodingPriceTitle;
    @BindView(R.id.tvUploadPriceTitle)
    TextView tvUploadPriceTitle;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvSettleNum)
    TextView tvSettleNum;
    /**
     * Adapters over loadingItems and unloadItems. They are created in initView, so
     * getOrderDetailSuccess depends on initView having run before the detail arrives.
     */
    private ItemAdapter loadingAdapter;
    private ItemAdapter unloadAdapter;
    /**
     * Lists shared between the callback, which appends photo beans, and the adapters, which render
     * them.
     */
    private AdapterItems loadingItems = new AdapterItems();
    private AdapterItems unloadItems = new AdapterItems();

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_order_detail;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view; that is how getOrderDetailSuccess gets
        // called back.
        mPresenter = new WaybillDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_list_detail_title);
        // Vertical scrolling is turned off so the grid itself never scrolls. With two spans, three
        // photos take two rows, for example.
        GridLayoutManager layoutManager = new GridLayoutManager(App.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(layoutManager);
        loadingAdapter = new ItemAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);

        // The unload grid needs its own manager, because a layout manager can be attached to only
        // one RecyclerView.
        GridLayoutManager layoutManager1 = new GridLayoutManager(App.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(layoutManager1);
        unloadAdapter = new ItemAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);
        // The address block is hidden, and the order id row is shown with the raw waybillId.
        llAddress.setVisibility(View.GONE);
        tvOrderId.setVisibility(View.VISIBLE);
        tvOrderId.setText(waybillId);
        // Starts the detail request. mPresenter must already exist, which initPresenter provides.
        mPresenter.getOrderDetail(waybillId);
    }

    @OnClick(R.id.tvAgreement)
    public void onAgreementClick(View v) {
        // Routes by path string, so the target screen opens only if it is registered under exactly
        // this path.
        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                .withString("waybillId", waybillId)
                .navigation();
    }

    @Override
    public void getOrderDetailSuccess(HaierOrderListDetailVo haierOrderListDetailVo) {
        tvAreaStart.setVisibility(View.GONE);
        tvAreaEnd.setVisibility(View.GONE);
        // Status codes 0 through 6 each pick one of seven strings: code n shows
        // order_list_status_(n+1), so code 3 shows order_list_status_4. Any other code leaves the
        // previous status text in place.
        switch (haierOrderListDetailVo.getStatus()) {
            case 0:
                tvStatus.setText(getString(R.string.order_list_status_1));
                break;
            case 1:
                tvStatus.setText(getString(R.string.order_list_status_2));
                break;
            case 2:
                tvStatus.setText(getString(R.string.order_list_status_3));
                break;
            case 3:
                tvStatus.setText(getString(R.string.order_list_status_4));
                break;
            case 4:
                tvStatus.setText(getString(R.string.order_list_status_5));
                break;
            case 5:
                tvStatus.setText(getString(R.string.order_list_status_6));
                break;
            case 6:
                tvStatus.setText(getString(R.string.order_list_status_7));
                break;
            default:
                break;
        }
        tvUpdateTime.setText(haierOrderListDetailVo.getCreateTime());
        // A null or empty consignor falls back to the placeholder string; the consignee below
        // follows the same rule.
        tvSendName.setText(TextUtils.isEmpty(haierOrderListDetailVo.getConsignor()) ? App.context.getString(R.string.placeholder) : haierOrderListDetailVo.getConsignor());
        tvSendPhone.setVisibility(View.GONE);
        // The address format takes two arguments. The second is always passed empty; the first is
        // the loading place, or the placeholder when that place is null or empty.
        String sendAdd = TextUtils.isEmpty(haierOrderListDetailVo.getPlaceOfLoading()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                String.format(getResources().getString(R.string.good_src_send_address), haierOrderListDetailVo.getPlaceOfLoading(), "");
        tvSendAddress.setText(sendAdd);

        tvRecName.setText(TextUtils.isEmpty(haierOrderListDetailVo.getConsignee()) ? App.context.getString(R.string.placeholder) : haierOrderListDetailVo.getConsignee());
        tvRecPhone.setVisibility(View.GONE);

        String recAdd = TextUtils.isEmpty(haierOrderListDetailVo.getGoodsReceiptPlace()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                String.format(getResources().getString(R.string.good_src_send_address), haierOrderListDetailVo.getGoodsReceiptPlace(), "");
        tvRecAddress.setText(recAdd);
        // Loading and unloading price rows are hidden, along with their titles and divider lines.
        tvLodingPriceTitle.setVisibility(View.GONE);
        tvLodingPrice.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvUploadPriceTitle.setVisibility(View.GONE);
        tvUploadPrice.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);

        // The null checks keep the layout's existing text when the vehicle number or driver name
        // is missing. An empty string would still be written.
        if (haierOrderListDetailVo.getVehicleNumber() != null) {
            tvPlateNum.setText(haierOrderListDetailVo.getVehicleNumber());
        }

        if (haierOrderListDetailVo.getDriverName() != null) {
            tvDriver.setText(haierOrderListDetailVo.getDriverName());
        }

        tvGoodsName.setText(haierOrderListDetailVo.getDescriptionOfGoods());
        rlRationalCargo.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlUpload.setVisibility(View.GONE);
        rlRealCargo.setVisibility(View.GONE);
        rlPrice.setVisibility(View.GONE);
        // Codes up to 2 show the third status string as the accept result, and higher codes show
        // the fourth. For example, status 1 gives order_list_status_3 and status 5 gives
        // order_list_status_4.
        if (haierOrderListDetailVo.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
        }
        tvRemark.setText(haierOrderListDetailVo.getRemark());

        // A bean with an empty path keeps the grid at one cell when the order has no loading
        // photos, whether the list is null or empty.
        HaierOrderListDetailVo.LoadingPhotosBean emptyBean = new HaierOrderListDetailVo.LoadingPhotosBean();
        emptyBean.setPath("");

        if (haierOrderListDetailVo.getLoadingPhotos() == null || haierOrderListDetailVo.getLoadingPhotos().size() == 0) {
            loadingItems.addItem(R.layout.logis_item_weight_pic, emptyBean);
        } else {
            loadingItems.addItems(R.layout.logis_item_weight_pic, haierOrderListDetailVo.getLoadingPhotos());
        }
        // The binder is keyed by the photo layout and casts every item to LoadingPhotosBean, so
        // only that bean type may be added to loadingItems under this layout.
        loadingItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder itemViewHolder, Object o, int i, List<Object> list) {
                HaierOrderListDetailVo.LoadingPhotosBean data = (HaierOrderListDetailVo.LoadingPhotosBean) o;
                // Loads the photo path into the cell image, passing no_pic_bg as the image
                // resource argument.
                PicLoader.load(data.getPath(), (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.no_pic_bg);
                itemViewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty paths, such as the placeholder bean's, open no photo popup.
                        if (!TextUtils.isEmpty(data.getPath())) {
                            PopupHelper popupHelper = new PopupHelper();
                            popupHelper.showPhotoPop(activity, data.getPath());
                        }
                    }
                });
                itemViewHolder.setText(R.id.tvHint, getResources().getString(R.string.order_list_detail_load_weight_msg_title));
                // The weight row inside each cell is hidden, leaving only the image and the hint.
                itemViewHolder.getChildView(R.id.llLoadWeight).setVisibility(View.GONE);
            }
        });
        // Redraws the loading grid now that its items and binder are set.
        loadingAdapter.notifyDataSetChanged();

        HaierOrderListDetailVo.UnloadPhotosBean emptyBean1 = new HaierOrderListDetailVo.UnloadPhotosBean();
        emptyBean1.setPath("");

        // Same rule as the loading grid: a null or empty unload list yields the single empty-path
        // bean.
        if (haierOrderListDetailVo.getUnloadPhotos() == null || haierOrderListDetailVo.getUnloadPhotos().size() == 0)
            unloadItems.addItem(R.layout.logis_item_weight_pic, emptyBean1);
        else
            unloadItems.addItems(R.layout.logis_item_weight_pic, haierOrderListDetailVo.getUnloadPhotos());
        unloadItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder itemViewHolder, Object o, int i, List<Object> list) {
                // Casts to UnloadPhotosBean; unloadItems receives only beans of that type, the
                // placeholder included.
                HaierOrderListDetailVo.UnloadPhotosBean data = (HaierOrderListDetailVo.UnloadPhotosBean) o;
                PicLoader.load(data.getPath(), (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.no_pic_bg);
                itemViewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(data.getPath())) {
                            PopupHelper popupHelper = new PopupHelper();
                            popupHelper.showPhotoPop(activity, data.getPath());
                        }
                    }
                });
                // The hint text differs from the loading grid so the two sets of cells can be told
                // apart.
                itemViewHolder.setText(R.id.tvHint, getResources().getString(R.string.order_list_detail_upload_weight_msg_title));
                itemViewHolder.getChildView(R.id.llLoadWeight).setVisibility(View.GONE);
            }
        });
        // Redraws the unload grid after its items and binder are set.
        unloadAdapter.notifyDataSetChanged();

        // A null amount shows the placeholder; otherwise FormatUtils.getPriceUnit formats the
        // amount for display.
        if (haierOrderListDetailVo.getTotalMonetaryAmount() != null) {
            tvSettleNum.setText(FormatUtils.getPriceUnit(haierOrderListDetailVo.getTotalMonetaryAmount()));
        } else {
            tvSettleNum.setText(App.context.getString(R.string.placeholder));
        }
    }
}
