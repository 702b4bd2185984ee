/*
 * Shows one waybill's details for a driver: the route path and the "waybillId" extra identify the
 * waybill, and the activity then renders the detail returned for it. initView builds two
 * non-scrolling single-column photo lists, one for loading and one for unloading, then asks the
 * presenter for the detail. The presenter answers through the getOrderDetailSuccess view callback,
 * which fills the text views, appends photo items and refreshes both adapters. The adapters must
 * already exist when that callback runs, which is why initView creates them before it sends the
 * request.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldadex.logisticsdriver.haier.ui.presenter.WaybillDetailPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.WaybillDetailView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.ys.logisticsdriverys.R;

import java.util.List;

/**
 * Other screens open this activity through this path string, so it must match the path they build.
 */
@Route(path = "/logis_app/HaierWaybillDetailActivity")
public class HaierWaybillDetailActivity extends MBaseActivity<WaybillDetailPresenter> implements WaybillDetailView {

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvTime)
    TextView tvTime;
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
    @BindView(R.id.tvLodingPriceTitle)
    TextView tvLodingPriceTitle;
    @BindView(R.id.tvLodingPrice)
    TextView tvLodingPrice;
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
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvLoadingTitle)
    TextView tvLoadingTitle;
    @BindView(R.id.tvUploadTitle)
    TextView tvUploadTitle;
    @BindView(R.id.tvRationalCargoTitle)
    TextView tvRationalCargoTitle;
    @BindView(R.id.tvRealCargoTitle)
    TextView tvRealCargoTitle;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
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
    /**
     * Filled from the "waybillId" intent extra by ARouter injection. It is used both as the shown
     * order number and as the key for the detail request.
     */
    @Autowired(name = "waybillId")
    String waybillId;

    @BindView(R.id.rlYs)
    RelativeLayout rlYs;
    @BindView(R.id.rlLD)
    RelativeLayout rlLD;
    @BindView(R.id.rlDZ_oil)
    RelativeLayout rlDZ_oil;

    /**
     * Created in initView and refreshed in getOrderDetailSuccess, so they are null until initView
     * has run.
     */
    private RecyclerItemAdapter loadingAdapter;
    private RecyclerItemAdapter unloadAdapter;


    /**
     * Backing data for the two adapters. They are filled only in getOrderDetailSuccess, by
     * appending to whatever the lists already hold.
     */
    private ItemList loadingItems = new ItemList();
    private ItemList unloadItems = new ItemList();


    /**
     * Fills the whole screen from one detail response. Text fields with empty values show the
     * placeholder string, and each photo list gets at least one item.
     */
    @Override
    public void getOrderDetailSuccess(final HaierOrderListDetailVo orderDetail) {
        // Maps status 0 to 6 onto order_list_status_1 to 7, one step up. Any other status keeps
        // the detail title set in initView.
        if (orderDetail.getStatus() == 0) {
            setTitle(R.string.order_list_status_1);
        } else if (orderDetail.getStatus() == 1) {
            setTitle(R.string.order_list_status_2);
        } else if (orderDetail.getStatus() == 2) {
            setTitle(R.string.order_list_status_3);
        } else if (orderDetail.getStatus() == 3) {
            setTitle(R.string.order_list_status_4);
        } else if (orderDetail.getStatus() == 4) {
            setTitle(R.string.order_list_status_5);
        } else if (orderDetail.getStatus() == 5) {
            setTitle(R.string.order_list_status_6);
        } else if (orderDetail.getStatus() == 6) {
            setTitle(R.string.order_list_status_7);
        }

        // The order number comes from the intent extra, not from the response.
        tvOrderId.setText(waybillId);
        tvTime.setText(orderDetail.getCreateTime());
        // Empty or null consignor names show the shared placeholder string instead of a blank
        // line.
        tvSendName.setText(TextUtils.isEmpty(orderDetail.getConsignor()) ? App.instance.getString(R.string.placeholder) : orderDetail.getConsignor());
        // Phone numbers are not part of this response, so both phone rows are hidden.
        tvSendPhone.setVisibility(View.GONE);
        // The address template is filled with the loading place, or with the placeholder when that
        // place is empty. An empty string goes in as the second argument.
        String send = TextUtils.isEmpty(orderDetail.getPlaceOfLoading()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), orderDetail.getPlaceOfLoading(), "");
        tvSendAddress.setText(send);
        tvRecName.setText(TextUtils.isEmpty(orderDetail.getConsignee()) ? App.instance.getString(R.string.placeholder) : orderDetail.getConsignee());
        tvRecPhone.setVisibility(View.GONE);
        String rec = TextUtils.isEmpty(orderDetail.getGoodsReceiptPlace()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), orderDetail.getGoodsReceiptPlace(), "");
        tvRecAddress.setText(rec);
        // Price rows and several section titles are hidden on this screen and only the values
        // below them are filled.
        tvLodingPriceTitle.setVisibility(View.GONE);
        tvLodingPrice.setVisibility(View.GONE);
        tvUploadPriceTitle.setVisibility(View.GONE);
        tvUploadPrice.setVisibility(View.GONE);
        // With a null plate number or driver name, the view keeps whatever text the layout gives
        // it.
        if (orderDetail.getVehicleNumber() != null) {
            tvPlateNum.setText(orderDetail.getVehicleNumber());
        }
        if (orderDetail.getDriverName() != null) {
            tvDriver.setText(orderDetail.getDriverName());
        }
        tvGoodsName.setText(orderDetail.getDescriptionOfGoods());
        tvRationalCargoTitle.setVisibility(View.GONE);
        tvLoadingTitle.setVisibility(View.GONE);
        tvUploadTitle.setVisibility(View.GONE);
        tvRealCargoTitle.setVisibility(View.GONE);
        tvPriceTitle.setVisibility(View.GONE);
        // Statuses 0 to 2, and any negative status, show the order_list_status_3 text. Every other
        // status shows order_list_status_4.
        if (orderDetail.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_3));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.order_list_status_4));
        }
        tvRemark.setText(orderDetail.getRemark());
        final HaierOrderListDetailVo.LoadingPhotosBean loanPic = new HaierOrderListDetailVo.LoadingPhotosBean();
        loanPic.setPath("");
        // Checks for null before size, so a missing photo list is handled the same way as an empty
        // one.
        if (orderDetail.getLoadingPhotos()==null||orderDetail.getLoadingPhotos().size()==0) {
            loadingItems.addItem(R.layout.logis_item_weight_pic, loanPic);
        } else {
            loadingItems.addItems(R.layout.logis_item_weight_pic, orderDetail.getLoadingPhotos());
        }
        // Runs for each photo row. It sizes the image, loads the photo and opens a full view when
        // the image is tapped.
        loadingItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {

            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payload) {
                final HaierOrderListDetailVo.LoadingPhotosBean photo = (HaierOrderListDetailVo.LoadingPhotosBean) data;
                View ivLoadWeight = holder.getChildView(R.id.ivLoadWeight);
                // Height is the window width minus 30dp, scaled by 43/69. For example, width 1080
                // px with 30dp = 90 px gives 990 * 43 / 69 = 616.96, which is cast down to 616.
                double width = DisplayUtils.getWindowWidth(activity);
                double height = width - DisplayUtils.dp2px(30f);
                height = height * 43 / 69;
                ViewGroup.LayoutParams layoutParams = ivLoadWeight.getLayoutParams();
                layoutParams.height = (int) height;
                ivLoadWeight.setLayoutParams(layoutParams);
                // load_default is passed to PicLoader as the fallback image, which is what shows
                // for the empty-path placeholder item.
                PicLoader.load(photo.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the placeholder item do nothing, because its path is empty.
                        if (!TextUtils.isEmpty(photo.getPath())) {
                            new PopupHelper().showPhotoPop(activity, photo.getPath());
                        }
                    }
                });
            }
        });
        // The adapter was built on loadingItems in initView, so notifying it is enough to show the
        // new items.
        loadingAdapter.notifyDataSetChanged();
        // Same fallback as for loading photos, but for the unloading list.
        final HaierOrderListDetailVo.UnloadPhotosBean unloanPic = new HaierOrderListDetailVo.UnloadPhotosBean();
        unloanPic.setPath("");
        if (orderDetail.getUnloadPhotos()==null||orderDetail.getUnloadPhotos().size()==0) {
            unloadItems.addItem(R.layout.logis_item_weight_pic, unloanPic);
        } else {
            unloadItems.addItems(R.layout.logis_item_weight_pic, orderDetail.getUnloadPhotos());
        }
        unloadItems.addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payload) {
                final HaierOrderListDetailVo.UnloadPhotosBean photo = (HaierOrderListDetailVo.UnloadPhotosBean) data;
                View ivLoadWeight = holder.getChildView(R.id.ivLoadWeight);
                double width = DisplayUtils.getWindowWidth(activity);
                double height = width - DisplayUtils.dp2px(30f);
                height = height * 43 / 69;
                ViewGroup.LayoutParams layoutParams = ivLoadWeight.getLayoutParams();
                layoutParams.height = (int) height;
                ivLoadWeight.setLayoutParams(layoutParams);
                // Unloading rows use upload_default as their fallback image, unlike the loading
                // rows.
                PicLoader.load(photo.getPath(), (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(photo.getPath())) {
                            new PopupHelper().showPhotoPop(activity, photo.getPath());
                        }
                    }
                });
            }
        });
        unloadAdapter.notifyDataSetChanged();
        // A null amount shows the placeholder. Otherwise FormatUtils.getPriceUnit formats the
        // amount for display.
        if (orderDetail.getTotalMonetaryAmount() !=null) {
            tvSettleNum.setText(FormatUtils.getPriceUnit(orderDetail.getTotalMonetaryAmount()));
        } else {
            tvSettleNum.setText(App.instance.getString(R.string.placeholder));
        }
    }


    /**
     * Attaches a fresh presenter to this activity, which serves as both context and view, before
     * initView uses mPresenter.
     */
    @Override
    public void initPresenter() {
        mPresenter = new WaybillDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_waybill_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The order of steps matters: adapters are created before the detail request is sent, so they
     * exist when the callback refreshes them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.order_list_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Turning off vertical scrolling makes the photo list lay out all of its rows inside the
        // outer page rather than scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(layoutManager);
        loadingAdapter = new RecyclerItemAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);

        GridLayoutManager wayBillListLayoutManager = new GridLayoutManager(App.instance, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(wayBillListLayoutManager);
        unloadAdapter = new RecyclerItemAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);
        // Of the three sections, rlYs and rlDZ_oil are shown and rlLD is hidden.
        rlYs.setVisibility(View.VISIBLE);
        rlLD.setVisibility(View.GONE);
        rlDZ_oil.setVisibility(View.VISIBLE);
        // Sends the request using the injected id. If the extra was missing, a null id is passed
        // here.
        mPresenter.getOrderDetail(waybillId);
    }


    /**
     * Opens the transport agreement screen and passes on the same waybillId extra.
     */
    @OnClick(R.id.tvTransAgreement)
    public void onAgreementClick(View view){
        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                .withString("waybillId", waybillId)
                .navigation();
    }
}
