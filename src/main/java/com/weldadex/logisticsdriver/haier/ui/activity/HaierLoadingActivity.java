/*
 * Screen where a driver records the loading or unloading of a waybill. It shows the driver name,
 * the plate, a chosen time and a list of weight-slip photos, and on save it takes a location fix
 * and hands everything to HaierLoadingPresenter. Photos come back from the camera or album through
 * onActivityResult and go to uploadPic; its success appends the returned path to photoList. Saving
 * runs from the fix through either the electric-fence check, reverse geocoding or a direct
 * loadOrUnload. The presenter answers through loadSuccess, which starts waybill tracking and,
 * after unloading, checks the WeChat mini program before the screen finishes. loadType picks the
 * texts and placeholder images throughout.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.haier.ui.view.HaierLoadingView;
import com.weldadex.logisticsdriver.haier.ui.presenter.HaierLoadingPresenter;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.WeixinUtils;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.logisticsdriver.utils.tracking.WaybillInfo;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.WxUrlVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DateUtil;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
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

@Route(path = "/logis_app/HaierLoadingActivity")
public class HaierLoadingActivity extends MBaseActivity<HaierLoadingPresenter>
        implements HaierLoadingView, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Set from the "orderListVo" extra by the injector and may be null. initView only fills the
     * name and plate when it is set.
     */
    @Autowired(name = "orderListVo")
    HaierOrderListVo.ListBean orderListBean;

    /**
     * 0 selects loading, and any other value is treated as unloading in texts, images and the
     * calendar check. loadSuccess asks about the mini program only when the value it receives is
     * exactly 1.
     */
    @Autowired(name = "type")
    int loadType;

    @BindView(R.id.etWeight)
    TextView etWeight;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;

    @BindView(R.id.tvWeightTitle)
    TextView tvWeightTitle;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPlateNum)
    TextView tvPlateNum;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvUnit)
    TextView tvUnit;

    @BindView(R.id.rcViewPhotos)
    EmptyRecyclerView rcViewPhotos;

    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;

    @BindView(R.id.llWeight)
    LinearLayout llWeight;

    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.line3)
    View line3;

    /**
     * Created in initView over photoList, so addPhotoItem relies on initView having run first.
     */
    private RecyclerItemAdapter photoAdapter;

    /**
     * Entry 0 is the "" add-photo tile added in initView; later entries hold server paths returned
     * by uploads.
     */
    private ItemList photoList = new ItemList();

    /**
     * Stays at -1 until a successful fix; onSaveClick overwrites both coordinates before anything
     * is sent.
     */
    private double latitude = -1;

    private double longitude = -1;

    /**
     * Comes from the fix and is replaced by the reverse-geocoded text when the fix gave none.
     */
    private String address = "";

    /**
     * A new tracker is made on each save tap, and onDestroy releases the one held last.
     */
    private LocationTracker locationHelper;

    private LoginVo loginVo;

    private String adCode;

    /**
     * Stays null when the constructor throws AMapException, and the reverse-geocoding step then
     * skips its query.
     */
    private GeocodeSearch geocodeSearch;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_loading;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read once here; loadSuccess uses this copy, while the mini-program dialog reads the
        // session again.
        loginVo = LoginSessionManager.getInstance().getLoginVo();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HaierLoadingPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        try {
            // The GeocodeSearch constructor can throw AMapException; the exception is only printed
            // and the field stays null.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        etWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0, 999999.999, 3)});

        // 0 sets the loading title, weight title, hint and time title, and every other value sets
        // the unloading ones.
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
        // Price, both dividing lines and the weight row are hidden in both modes, leaving name,
        // plate, time and photos.
        tvPriceTitle.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        llWeight.setVisibility(View.GONE);
        if (orderListBean != null) {
            tvName.setText(orderListBean.getDriverName());
            tvPlateNum.setText(orderListBean.getVehicleNumber());
        }

        // The time starts as DateUtil.getDateStr() and afterwards changes only through the
        // calendar result.
        tvTime.setText(DateUtil.getDateStr());

        // Vertical scrolling is turned off, and nested scrolling is disabled below, so the photo
        // list lays out all rows without scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(App.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(manager);
        rcViewPhotos.setNestedScrollingEnabled(false);
        photoAdapter = new RecyclerItemAdapter(activity, photoList);
        rcViewPhotos.setAdapter(photoAdapter);

        // This "" entry becomes the add-photo tile at position 0.
        addPhotoItem("");
    }

    /**
     * Called by the presenter after the load or unload request. It copies the waybill id, county
     * codes, coordinates, truck number and driver name into a WaybillInfo and passes it with
     * loadType to LocationSdkManager.load.
     */
    @Override
    public void loadSuccess(int loadType, HaierOrderListVo.ListBean listBean) {

        WaybillInfo waybillInfo = new WaybillInfo();
        waybillInfo.setWaybillId(listBean.getWaybillId());
        waybillInfo.setStartCountyCode(listBean.getStartCountyCode());
        waybillInfo.setEndCountyCode(listBean.getEndCountyCode());
        waybillInfo.setStartLongitude(listBean.getStartLongitude());
        waybillInfo.setStartLatitude(listBean.getStartLatitude());
        waybillInfo.setEndLongitude(listBean.getEndLongitude());
        waybillInfo.setEndLatitude(listBean.getEndLatitude());
        // Each label fills the good_src_send_address format with the address and its detail, and a
        // null part becomes "". Only when both parts are empty does it use the placeholder string
        // with an empty second argument.
        waybillInfo.setStartLocationText(TextUtils.isEmpty(listBean.getStartAddress()) && TextUtils.isEmpty(listBean.getStartAddressDetail()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                String.format(getResources().getString(R.string.good_src_send_address), listBean.getStartAddress() == null ? "" : listBean.getStartAddress(), listBean.getStartAddressDetail() == null ? "" : listBean.getStartAddressDetail()));
        waybillInfo.setEndLocationText(TextUtils.isEmpty(listBean.getEndAddress()) && TextUtils.isEmpty(listBean.getEndAddressDetail()) ?
                String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") :
                String.format(getResources().getString(R.string.good_src_send_address), listBean.getEndAddress() == null ? "" : listBean.getEndAddress(), listBean.getEndAddressDetail() != null ? listBean.getEndAddressDetail() : ""));
        waybillInfo.setVehicleNumber(listBean.getTruckNo());
        waybillInfo.setDriverName(listBean.getDriverName());
        LocationSdkManager.load(loadType, waybillInfo);
        // Posts event code 8199 with no payload on the default bus for any subscriber.
        EventBus.getDefault().post(new MessageEvent<>(8199, null));

        // Only an unload (1) by a logged-in driver triggers the mini-program check, whose
        // callbacks later finish the screen; every other case finishes here.
        if (loginVo != null && loginVo.getDriver() != null && loadType == 1) {
            mPresenter.toMinProgramCheck(loginVo.getDriver().getDriverId());
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The calendar screen returns the chosen moment as a Calendar under "calendarDay"; a
        // missing intent or value leaves the time unchanged.
        if (requestCode == RequestCodes.REQUEST_CODE_CALENDAR && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    // For unloading, a time earlier than the order's despatchActualDateTime is
                    // rejected with a toast and the shown time stays. If that server date does not
                    // parse, any time is accepted.
                    if (loadType != 0) {
                        Date serverDate = DateUtil.getDate(orderListBean.getDespatchActualDateTime(), "yyyy-MM-dd HH:mm:ss");
                        if (serverDate != null && calendar.getTime().getTime() < serverDate.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    }
                    tvTime.setText(DateUtil.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera returns its file under "savePath", and the upload shows its progress
                // on currentProgressImage, the position-0 tile.
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, currentProgressImage);
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first selected album photo is uploaded; an empty or missing list does
            // nothing.
            if (resultPhotos != null && resultPhotos.size() > 0) {
                Photo photo = resultPhotos.get(0);
                mPresenter.uploadPic(photo.path, currentProgressImage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The last tracker is released before super.onDestroy so location updates stop with the
        // screen.
        if (locationHelper != null) {
            locationHelper.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tvTime)
    public void onTimeClick(View view) {
        // The picked time comes back in onActivityResult under REQUEST_CODE_CALENDAR.
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, RequestCodes.REQUEST_CODE_CALENDAR);
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        etWeight.getText().toString().trim();
        // Snapshot of the photo list at tap time, including the "" tile at index 0; photos added
        // while waiting for the fix are not sent.
        List<Object> items = new ArrayList<>(photoList.getItems());

        locationHelper = new LocationTracker();
        locationHelper.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo location) {
                // A null fix or a non-zero error code sends nothing. If location services are off,
                // a dialog offers the system location settings; otherwise a failure toast is
                // shown.
                if (location == null || location.getErrorCode() != 0) {
                    if (!MapNavigationUtils.isLocServiceEnable(App.context)) {
                        // The dialog is built on whatever activity is in the foreground when the
                        // callback runs.
                        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                        builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                .setMessage(R.string.dialog_open_loc_service)
                                .setLineShow(true)
                                .setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog2, which) -> {
                                    dialog2.dismiss();

                                    // 转到手机设置界面，用户设置GPS
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                });
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    } else {
                        showToast(R.string.login_location_service_failed);
                    }
                } else {
                    latitude = location.getLatitude() ;
                    longitude = location.getLongitude() ;
                    address = location.getAddress();
                    adCode = location.getAdCode();
                    // Only loading with electric fence flag 1 goes through getCenterInfo, which
                    // receives the same arguments as loadOrUnload.
                    if (loadType == 0 && orderListBean.getElectricFenceFlag() == 1) { // 装货------要检测电子围栏
                        mPresenter.getCenterInfo(orderListBean, tvTime.getText().toString(),items,loadType,latitude,longitude,address,adCode);
                    } else {
                        //没有电子围栏------直接上传
                        if (TextUtils.isEmpty(address) && latitude > 0 && longitude > 0) {
                            //经纬度保留6位小数
                            latitude = Double.valueOf(String.format(Locale.US, "%.6f", latitude));
                            // Locale.US makes String.format use a dot, so Double.valueOf can parse
                            // the text back. For example, 36.0671234567 becomes 36.067123.
                            longitude = Double.valueOf(String.format(Locale.US, "%.6f", longitude));
                            // This branch is reached only when the fix has no address and both
                            // coordinates are above zero. A zero or negative coordinate goes
                            // straight to loadOrUnload with the empty address.
                            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                            // The query uses radius 200 and AMap coordinates. Its answer arrives
                            // asynchronously in onRegeocodeSearched, which then sends the data.
                            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                            // Without a GeocodeSearch this branch sends nothing for this tap.
                            if (geocodeSearch != null) {
                                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                            }
                        } else {
                            // Sends the time text, photo snapshot, coordinates, address and adCode
                            // for the load or unload.
                            mPresenter.loadOrUnload(orderListBean, tvTime.getText().toString(), items, loadType, latitude, longitude,address,adCode);
                        }
                    }
                }
            }
        });
        // Starts the request; the result arrives in the callback above.
        locationHelper.requestLoc(true);
    }

    /**
     * Only reverse geocoding is ever requested here, so the forward-geocoding callback has no
     * work.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * On success with a formatted address, that text replaces address. On any other outcome the
     * data is still sent with the address from the fix. The photo snapshot here is taken when the
     * result arrives, not at tap time.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        List<Object> items = new ArrayList<>(photoList.getItems());
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
            }
        }
        mPresenter.loadOrUnload(orderListBean, tvTime.getText().toString(), items, loadType, latitude, longitude,address,adCode);
    }

    @Override
    public void toWXMinProgramCheckFail(LogisStatusVo status) {
        // Status code 10001 opens a dialog. Its positive button re-reads the session and, when a
        // driver is present, requests the mini-program link; its negative button finishes the
        // screen. A null status or any other code finishes at once.
        if(status!=null && 10001d==status.getCode()){
            new CommonDialog2.AlertDialogBuilder(activity)
                    .setTitle(R.string.dialog_title_ticket)
                    .setMessage(R.string.dialog_tip_unload_qyb)
                    .setPositive(R.string.dialog_tip_tofinish, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
                            if (loginVo != null && loginVo.getDriver() != null) {
                                mPresenter.toMinProgram(loginVo.getDriver().getDriverId());
                            }
                        }
                    }).setNegative(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
        }else{
            finish();
        }
    }

    @Override
    public void toWXMinProgramFail() {
        finish();
    }

    @Override
    public void toWXMinProgram(WxUrlVo wxUrlVo) {
        // Without WeChat installed the screen shows a toast and stays open. Otherwise it opens
        // ToWxMinProgramActivity with the open link when one was returned, then finishes.
        if (!WeixinUtils.isWeixinAvilible(activity)) {
            showToast("请先安装微信");
            return;
        }
        if (wxUrlVo != null) {
            String url = wxUrlVo.getOpenLink();
            ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity")
                    .withString("url", url).navigation();
        }
        finish();
    }

    @Override
    public void toWXMinProgramCheckSuccess() {
        finish();
    }

    /**
     * The image view of the position-0 tile, set during binding. Uploads show their progress on
     * it, and taps on the tile are ignored while that progress shows.
     */
    private ProgressImageView currentProgressImage;

    @Override
    public void uploadPicSuccess(List<UploadVo> data) {
        if (data != null && data.size() > 0) {
            addPhotoItem(data.get(0).getPath());
        }
    }

    /**
     * Shows a bottom popup with take-photo and choose-from-album entries. It matches the tapped
     * label against the take-photo string, so any other label goes to the album.
     */
    private void selectOrCamera(final int albumRequestCode, final int cameraRequestCode, final String savePath) {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.driver_auth_photo_take));
        items.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The popup is anchored on the first child of the window's content view.
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PopupHelper popupHelper = new PopupHelper();
        popupHelper.showBottomPops(activity, items, "", parent, parent, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                if (getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
                    //拍照
                    com.cjt2325.cameralibrary.c_2.createCamera(HaierLoadingActivity.this)
                            .setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                        // The camera's select callback opens the album picker instead, so that
                        // result comes back under albumRequestCode.
                        @Override
                        public void onSelect() {
                            EasyPhotos.createAlbum(HaierLoadingActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, savePath);
                } else {
                    //从相册选择
                    EasyPhotos.createAlbum(HaierLoadingActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            }
        });
    }

    /**
     * Appends the path to photoList, registers the row binder for the weight-pic layout and
     * rebinds the whole list. The binder sizes each image, wires delete and tap, and loads the
     * picture with a placeholder chosen by position and loadType.
     */
    private void addPhotoItem(final String path) {
        //附件信息
        photoList.addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder itemViewHolder, Object obj, final int position, List<Object> data) {
                        View pic = itemViewHolder.getChildView(R.id.ivLoadWeight);
                        double width = DisplayUtils.getWindowWidth(activity);
                        double padding = DisplayUtils.dp2px(30);
                        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
                        // The height follows a 43:69 ratio of the width less 30dp. For example, a
                        // width of 1080 with dp2px returning 90 gives (990 × 43) / 69 ≈ 616.96,
                        // truncated to 616.
                        layoutParams.height = (int) (((width - padding) * 43d) / 69d);
                        pic.setLayoutParams(layoutParams);

                        ImageView del = (ImageView) itemViewHolder.getChildView(R.id.ivDel);
                        // The add tile at position 0 cannot be deleted.
                        if (position == 0) {
                            del.setVisibility(View.GONE);
                        } else {
                            del.setVisibility(View.VISIBLE);
                        }

                        com.liys.doubleclicklibrary.a_2.hookView(del);
                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            dialog.dismiss();
                                            // Removes the entry at the position captured when the
                                            // row was bound; notifyDataSetChanged then rebinds
                                            // every row so positions are refreshed.
                                            photoList.remove(position);
                                            photoAdapter.notifyDataSetChanged();
                                        });
                                Dialog dl = builder.create();
                                dl.setCanceledOnTouchOutside(true);
                                dl.setCancelable(true);
                                dl.show();
                            }
                        });

                        String picPath = (String) obj;
                        // Position 0 shows a weight-slip placeholder and the other rows a default
                        // placeholder, each chosen by loadType.
                        if (position == 0) {
                            currentProgressImage = (ProgressImageView) itemViewHolder.getChildView(R.id.ivLoadWeight);
                            if (loadType == 0) {
                                PicLoader.load(picPath, (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.load_weight_paper);
                            } else {
                                PicLoader.load(picPath, (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_weight_paper);
                            }
                        } else {
                            if (loadType == 0) {
                                PicLoader.load(picPath, (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.load_default);
                            } else {
                                PicLoader.load(picPath, (ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.upload_default);
                            }
                        }

                        itemViewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the add tile opens the photo picker unless an upload is
                                // still showing progress. Tapping any other row previews its
                                // picture.
                                if (position == 0) {
                                    if (currentProgressImage != null && currentProgressImage.getShowProgress()) {
                                        return;
                                    }
                                    // The camera writes to the weight-paper file path from
                                    // FileUtil.
                                    selectOrCamera(RequestCodes.REQUEST_CODE_ALBUM, RequestCodes.REQUEST_CODE_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                } else {
                                    PopupHelper popupHelper = new PopupHelper();
                                    popupHelper.showPhotoPop(activity, picPath);
                                }
                            }
                        });
                    }
                });
        photoAdapter.notifyDataSetChanged();
    }
}
