/*
 * Screen where a driver records loading or unloading for one order (weight, time and
 * weighbridge-ticket photos) and submits them together with the phone's location. The injected
 * order and loadType drive initView, which sets labels, input limits and which buttons and lists
 * are visible. Photos go from the picker or camera through onActivityResult to the presenter's
 * uploadPic. The upload comes back in uploadPicSuccess and is added to photoItems. Each submit
 * button stores the weight, photos and an upload mode in fields. locateAndSubmit then gets a
 * location fix, reverse-geocodes when the fix has no address, and calls loadOrUnload. loadSuccess
 * hands the waybill to the location SDK and closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.LoadUnloadPresenter;
import com.weldadex.logisticsdriver.view.OrderUploadView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.logisticsdriver.utils.tracking.WaybillInfo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DateUtils;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.ProgressImageView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 上传过磅单
 */
@Route(path = "/logis_app/LoadingActivity")
public class LoadingActivity extends MBaseActivity<LoadUnloadPresenter> implements OrderUploadView, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Shows photoItems; position 0 is the weighbridge-ticket slot and, for business type "03", the
     * only item.
     */
    @BindView(R.id.rcViewPhotos)
    EmptyRecyclerView rcViewPhotos;

    /**
     * Order being handled; initView, addWeightPicItem, onActivityResult, loadOrUnload calls and
     * the bind listeners all read it.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListVo; //订单信息

    /**
     * Also passed to loadOrUnload; a non-zero value with a business type other than "03" turns on
     * the not-before-loading-time check in onActivityResult.
     */
    @Autowired(name = "type")
    int loadType; //0 装货 其他 卸货

    @BindView(R.id.rlPrice)
    RelativeLayout rlPrice;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etWeight)
    TextView etWeight;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llUploadSave)
    LinearLayout llUploadSave;

    @BindView(R.id.tvWeightTitle)
    TextView tvWeightTitle;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvWeightStar)
    TextView tvWeightStar;
    @BindView(R.id.tvTimeStar)
    TextView tvTimeStar;

    /**
     * Backing list for photoAdapter; each entry's data is a URL string, empty for the slot that
     * still has no picture.
     */
    private ItemList photoItems = new ItemList();
    private RecyclerItemAdapter photoAdapter;
    /**
     * View bound at position 0, passed to uploadPic so upload progress is drawn on it, and checked
     * so taps are ignored while that progress shows.
     */
    private ProgressImageView weightPicView;

    /**
     * Stay -1 until a successful fix; a non-positive value also makes locateAndSubmit skip reverse
     * geocoding.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String address = "";
    private String adCode;

    /**
     * Values stored by the submit click handlers, read later by the asynchronous location and
     * geocode callbacks when they call loadOrUnload.
     */
    private String weightText;
    private List<Object> selectedItems;
    /**
     * Null from tvSave, 0 from llUploadCarryOn, 1 from llUploadSave; passed unchanged to
     * loadOrUnload.
     */
    private Integer uploadType;

    /**
     * 选择拍照或者从相册
     */
    private void selectOrCamera(final int albumRequestCode, final int cameraRequestCode, final String savePath) {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.driver_auth_photo_take));
        items.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The popup is anchored to the first child of the content frame, the root of the inflated
        // layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
        new PopupHelper().showBottomPops(this.activity, items, "", root, root, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // The branch is chosen by comparing the tapped text with the take-photo string, so
                // any other item opens the album.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(text)) {
                    // The take-photo branch starts with cameraRequestCode and savePath; its
                    // onSelect listener opens the same single-photo album as the else branch, with
                    // albumRequestCode.
                    com.cjt2325.cameralibrary.c_2.createCamera(LoadingActivity.this)
                            .setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                                @Override
                                public void onSelect() {
                                    // Album and camera results both come back through
                                    // onActivityResult under the request codes given here.
                                    EasyPhotos.createAlbum(LoadingActivity.this, false,
                                            com.huantansheng.easyphotos.e.b_2.getInstance())
                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(albumRequestCode);
                                }
                            })
                            .start(cameraRequestCode, savePath);
                } else {
                    EasyPhotos.createAlbum(LoadingActivity.this, false,
                            com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            }

        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_loading;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoadUnloadPresenter();
        // The presenter is attached with this activity as its OrderUploadView, whose loadSuccess
        // and uploadPicSuccess are implemented below.
        mPresenter.attachView(this, this);
    }

    /**
     * Null when construction throws in initView; locateAndSubmit then sends no reverse-geocode
     * query.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Created in initView, given a new callback on each submit, and released in onDestroy.
     */
    private LocationTracker locationClient;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(this.activity, true);

        // A failed GeocodeSearch construction is only printed, so the screen still opens.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        locationClient = new LocationTracker();

        // Only loadType 0 uses the loading title and labels; any non-zero value uses the unloading
        // ones.
        if (loadType == 0) {
            setTitle(R.string.order_list_loading);
            tvWeightTitle.setText(getResources().getString(R.string.order_list_detail_loading_title));
            etWeight.setHint(getResources().getString(R.string.order_loading_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.order_loading_time_title));
        } else {
            setTitle(R.string.order_list_unload);
            tvWeightTitle.setText(getResources().getString(R.string.order_list_detail_upload_title));
            etWeight.setHint(getResources().getString(R.string.order_unload_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.order_unload_time_title));
        }

        // Without an order, none of the order-based texts, filters or visibilities are set and the
        // layout defaults remain.
        if (orderListVo != null) {
            tvUnit.setText(FormatUtils.getGoodsUnit(orderListVo.getGoodsUnit()));
            // Goods unit "03" fixes the quantity at 1 and disables editing; the two filters differ
            // only in their last argument, 0 here and 3 below.
            if (("03").equals(orderListVo.getGoodsUnit())) {
                etWeight.setText("1");
                etWeight.setEnabled(false);
                etWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0, 999.999, 0)});
            } else {
                etWeight.setEnabled(true);
                etWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0, 999.999, 3)});
            }
            tvName.setText(orderListVo.getDriverName());
            tvPlateNum.setText(orderListVo.getTruckNo());
            // When biddingFlag is "1" the price from getBindingPrice is shown, otherwise getPrice;
            // both print as the price text, "/", then the unit text.
            if ("1".equals(orderListVo.getBiddingFlag())) {
                tvPrice.setText(FormatUtils.getPriceUnit(orderListVo.getBindingPrice()) + "/"
                        + FormatUtils.getGoodsUnit(orderListVo.getGoodsUnit()));
            } else {
                tvPrice.setText(FormatUtils.getPriceUnit(orderListVo.getPrice()) + "/"
                        + FormatUtils.getGoodsUnit(orderListVo.getGoodsUnit()));
            }

            // Business type "03" shows tvSave for loading and the two-button bar for unloading;
            // every other business type always shows tvSave and the photo list.
            if ("03".equals(orderListVo.getBusinessType())) {
                //过磅单照片标识为0时隐藏照片列表
                if (orderListVo.getShortTransportPhotoType() != null && orderListVo.getShortTransportPhotoType() == 0) {
                    rcViewPhotos.setVisibility(View.GONE);
                } else {
                    rcViewPhotos.setVisibility(View.VISIBLE);
                }

                //短途页面
                if (loadType == 0) {
                    tvSave.setVisibility(View.VISIBLE);
                    llUploadSave.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.GONE);
                    llUploadSave.setVisibility(View.VISIBLE);
                }
            } else {
                //长运页面
                rcViewPhotos.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                llUploadSave.setVisibility(View.GONE);

                //上报重量/时间标志为空或等于1时，显示必填星号
                if (orderListVo.getTruckInfoFlag() != null && orderListVo.getTruckInfoFlag() != 1) {
                    tvWeightStar.setVisibility(View.GONE);
                    tvTimeStar.setVisibility(View.GONE);
                } else {
                    tvWeightStar.setVisibility(View.VISIBLE);
                    tvTimeStar.setVisibility(View.VISIBLE);
                }
            }
        }

        // Defaults the time to DateUtils.getDateStr(); a calendar result can replace it after the
        // checks in onActivityResult.
        tvTime.setText(DateUtils.getDateStr());

        // Vertical scrolling and nested scrolling are turned off so the list does not scroll by
        // itself inside the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(linearLayoutManager);
        rcViewPhotos.setNestedScrollingEnabled(false);
        photoAdapter = new RecyclerItemAdapter(this.activity, photoItems);
        rcViewPhotos.setAdapter(photoAdapter);

        // Seeds the empty ticket slot at position 0 that the user taps to pick or shoot a photo.
        addWeightPicItem("");
    }

    /**
     * 装卸货成功后，将运单信息交给定位SDK并通知刷新
     */
    @Override
    public void loadSuccess(int type, OrderListVo.ListBean vo) {
        // Called by the presenter after a successful submit; type is passed on to
        // LocationSdkManager.load together with the waybill built here.
        WaybillInfo loadInfo = new WaybillInfo();
        loadInfo.setWaybillId(vo.getWaybillId());
        //装卸货
        loadInfo.setStartCountyCode(vo.getStartCountyCode());
        loadInfo.setEndCountyCode(vo.getEndCountyCode());
        loadInfo.setStartLongitude(vo.getStartLongitude());
        loadInfo.setStartLatitude(vo.getStartLatitude());
        loadInfo.setEndLongitude(vo.getEndLongitude());
        loadInfo.setEndLatitude(vo.getEndLatitude());
        // When both start address parts are empty, the placeholder string fills the format's first
        // slot and the second is empty; otherwise address and detail fill the two slots.
        loadInfo.setStartLocationText(TextUtils.isEmpty(vo.getStartAddress()) && TextUtils.isEmpty(vo.getStartAddressDetail()) ?
                String.format(this.getResources().getString(R.string.good_src_send_address),
                        this.getResources().getString(R.string.placeholder), "") :
                String.format(this.getResources().getString(R.string.good_src_send_address),
                        vo.getStartAddress(), vo.getStartAddressDetail()));
        // Same rule as the start location, applied to the end address parts.
        loadInfo.setEndLocationText(TextUtils.isEmpty(vo.getEndAddress()) && TextUtils.isEmpty(vo.getEndAddressDetail()) ?
                String.format(this.getResources().getString(R.string.good_src_send_address),
                        this.getResources().getString(R.string.placeholder), "") :
                String.format(this.getResources().getString(R.string.good_src_send_address),
                        vo.getEndAddress(), vo.getEndAddressDetail()));
        //车辆相关
        loadInfo.setVehicleNumber(vo.getTruckNo());
        loadInfo.setDriverName(vo.getDriverName());
        LocationSdkManager.load(type, loadInfo);
        // Posts a MessageEvent with code 8199 and no payload before closing, so subscribers learn
        // of the change.
        EventBus.getDefault().post(new MessageEvent<>(8199, null));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled calendar, camera or album leaves the
        // screen unchanged.
        if (requestCode == RequestCodes.REQUEST_CODE_CALENDAR && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    Date date = calendar.getTime();

                    //长运卸货时，所选时间不能早于装货时间
                    if (!"03".equals(orderListVo.getBusinessType()) && loadType != 0) {
                        String loadingTime = orderListVo.getLoadingTime(); //装货时间
                        if (!TextUtils.isEmpty(loadingTime)) {
                            // A loading time that does not parse (null Date) skips this check.
                            Date loadDate = DateUtils.getDate(loadingTime, "yyyy-MM-dd HH:mm:ss");
                            if (loadDate != null && date.getTime() < loadDate.getTime()) {
                                showToast(R.string.unload_time_earlyer_load_time);
                                return;
                            }
                        }
                    }
                    // Future times are rejected for both loading and unloading and for every
                    // business type.
                    if (date.getTime() > System.currentTimeMillis()) {
                        showToast(R.string.unload_time_later_curr_time);
                        return;
                    }
                    // Written in the same pattern that is used to parse loadingTime, so later
                    // comparisons read it back.
                    tvTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {//单拍时结果
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // Progress shows on weightPicView; the uploaded path returns in uploadPicSuccess.
                mPresenter.uploadPic(savePath, weightPicView);
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {//单选相册返回
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first selected photo is uploaded, even if several come back.
                if (photos != null && photos.size() > 0) {
                    Photo ph = photos.get(0);
                    mPresenter.uploadPic(ph.path, weightPicView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the tracker created in initView before the base class teardown runs.
        if (locationClient != null) {
            locationClient.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The order is submitted whatever the result code; a failed or empty lookup keeps the
        // address set by the location callback.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
            }
        }
        // Uses the values stored at click time, so edits made after tapping submit are not
        // included.
        mPresenter.loadOrUnload(orderListVo, tvTime.getText().toString(),
                selectedItems, loadType, weightText, latitude, longitude, address, uploadType, adCode);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        weightText = etWeight.getText().toString().trim();
        // The copy keeps the photo list as it was at the click while the location request is in
        // progress.
        selectedItems = new ArrayList<>(photoItems.getItems());
        uploadType = null;

        locateAndSubmit();
    }

    @OnClick(R.id.tvTime)
    public void onTimeClick(View view) {
        // The calendar screen returns a Calendar under "calendarDay" to onActivityResult with
        // REQUEST_CODE_CALENDAR.
        ARouter.getInstance()
                .build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_CODE_CALENDAR);
    }

    @OnClick(R.id.llUploadCarryOn)
    public void onUploadCarryOnClick(View view) {
        weightText = etWeight.getText().toString().trim();
        selectedItems = new ArrayList<>(photoItems.getItems());
        uploadType = 0;

        locateAndSubmit();
    }

    @OnClick(R.id.llUploadSave)
    public void onUploadSaveClick(View view) {
        weightText = etWeight.getText().toString().trim();
        selectedItems = new ArrayList<>(photoItems.getItems());
        uploadType = 1;

        locateAndSubmit();
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> url) {
        // Only the first returned path is used; for "03" it replaces the list, otherwise it is
        // appended after the existing items.
        if (url != null && url.size() > 0) {
            addWeightPicItem(url.get(0).getPath());
        }
    }

    private void locateAndSubmit() {
        // A new callback is installed on every call before requestLoc, so each fix uses the newest
        // stored click values.
        locationClient.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                if (locationInfo != null && locationInfo.getErrorCode() == 0) {//定位成功回调信息
                    latitude = locationInfo.getLatitude();
                    longitude = locationInfo.getLongitude();
                    address = locationInfo.getAddress();
                    adCode = locationInfo.getAdCode();
                    // Reverse geocoding runs only when the fix has no address and both coordinates
                    // are positive; otherwise the order is submitted at once, with an empty
                    // address if a coordinate is zero or negative.
                    if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                        // Rounds to six decimals with Locale.US so the decimal point parses back,
                        // e.g. 30.12345678 becomes "30.123457" and then 30.123457.
                        latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                        longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                        // Search radius 200 with the AMap coordinate type; the reply arrives in
                        // onRegeocodeSearched, which performs the submit.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                                GeocodeSearch.AMAP);
                        if (geocodeSearch != null) { //逆地址编码
                            geocodeSearch.getFromLocationAsyn(query);
                        }
                    } else {
                        mPresenter.loadOrUnload(orderListVo, tvTime.getText().toString(),
                                selectedItems, loadType, weightText, latitude, longitude, address, uploadType, adCode);
                    }
                    LogUtil.d("address::" + address);
                } else {
                    // On a failed fix with location services off, a dialog offers the system
                    // location settings; with them on, a toast shows the error code and message.
                    // Neither case submits.
                    if (!MapNavigationUtils.isLocServiceEnable(App.context)) {
                        CommonDialog2.AlertDialogBuilder alertDialogBuilder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                        alertDialogBuilder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                .setMessage(R.string.dialog_open_loc_service)
                                .setLineShow(true)
                                .setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service),
                                        (di, i) -> {
                                            di.dismiss();
                                            //点击确定，跳转手机定位服务界面
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        });
                        Dialog cameraDialog = alertDialogBuilder.create();
                        cameraDialog.setCanceledOnTouchOutside(true);
                        cameraDialog.setCancelable(true);
                        cameraDialog.show();
                    } else {
                        showToast("定位失败,错误码:" + locationInfo.getErrorCode() + ",错误信息:" + locationInfo.getErrorMsg());
                    }
                }
            }
        });
        // Issued after init so the callback is in place before the request starts.
        locationClient.requestLoc(true);
    }

    private void addWeightPicItem(String url) {
        // For "03" the list is cleared first, so it holds one item: a new upload or the empty slot
        // replaces the old one.
        if ("03".equals(orderListVo.getBusinessType())) {
            //短途再次上传过磅单时，直接移除上传的集合
            photoItems.clear();
        }

        // Each entry's data is the URL string that the bind listener casts back to String.
        photoItems.addItem(R.layout.logis_item_weight_pic, url)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> list) {
                        View imgView = holder.getChildView(R.id.ivLoadWeight);
                        // Height keeps a 69:43 frame over the window width less 30dp; e.g. 1080 px
                        // wide with a 90 px margin gives 990 * 43 / 69 = 616.96, truncated to 616.
                        double parWidth = DisplayUtils.getWindowWidth(activity);
                        double subtractWidth = DisplayUtils.dp2px(30);
                        double perWidth = (parWidth - subtractWidth);
                        double height = perWidth * 43.0 / 69.0;
                        ViewGroup.LayoutParams params = imgView.getLayoutParams();
                        params.height = (int) height;
                        imgView.setLayoutParams(params);

                        ImageView delImage = (ImageView) holder.getChildView(R.id.ivDel);
                        String url = (String) data;
                        // The delete icon shows only on items with a URL, so the empty slot cannot
                        // be deleted.
                        if (TextUtils.isEmpty(url)) {
                            delImage.setVisibility(View.GONE);
                        } else {
                            delImage.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.a_2.hookView(delImage);
                        delImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final CommonDialog2.AlertDialogBuilder alertDialogBuilder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                alertDialogBuilder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm),
                                                (dialog, which) -> {
                                                    dialog.dismiss();
                                                    // In "03" a delete resets the list to the single
                                                    // empty slot; otherwise the tapped item is removed
                                                    // by its bound position.
                                                    if ("03".equals(orderListVo.getBusinessType())) {
                                                        //短途上传称重图片最多1张(即重新拍照)
                                                        addWeightPicItem(""); //再次传空
                                                    } else {
                                                        //长运
                                                        photoItems.remove(position);
                                                    }
                                                    photoAdapter.notifyDataSetChanged();
                                                });
                                Dialog cameraDialog = alertDialogBuilder.create();
                                cameraDialog.setCanceledOnTouchOutside(true);
                                cameraDialog.setCancelable(true);
                                cameraDialog.show();
                            }
                        });

                        //第一张为过磅单上传位
                        if (position == 0) {
                            // Set again on every bind of position 0, so upload progress is drawn
                            // on the view that currently shows that slot.
                            weightPicView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                            // The third argument is a drawable that depends on loadType: a ticket
                            // image at position 0 and a default image at other positions.
                            if (loadType == 0) {
                                PicLoader.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight),
                                        R.mipmap.load_weight_paper);
                            } else {
                                PicLoader.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight),
                                        R.mipmap.upload_weight_paper);
                            }
                        } else {
                            if (loadType == 0) {
                                PicLoader.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight),
                                        R.mipmap.load_default);
                            } else {
                                PicLoader.load(url, (ImageView) holder.getChildView(R.id.ivLoadWeight),
                                        R.mipmap.upload_default);
                            }
                        }

                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // Taps are ignored while an upload shows progress on the slot.
                                    if (weightPicView != null && weightPicView.getShowProgress()) {
                                        return;
                                    }
                                    // An empty slot opens the picker with the weight-paper file as
                                    // the camera save path; a filled slot or any later item opens
                                    // a photo preview.
                                    if (TextUtils.isEmpty(url)) {
                                        selectOrCamera(RequestCodes.REQUEST_CODE_ALBUM, RequestCodes.REQUEST_CODE_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                    } else {
                                        PopupHelper popupHelper = new PopupHelper();
                                        popupHelper.showPhotoPop(activity, url);
                                    }
                                } else {
                                    PopupHelper popupHelper = new PopupHelper();
                                    popupHelper.showPhotoPop(activity, url);
                                }
                            }
                        });
                    }
                });
        // Redraws after every add or reset; uploadPicSuccess and the delete dialog depend on this
        // to show the change.
        photoAdapter.notifyDataSetChanged();
    }
}
