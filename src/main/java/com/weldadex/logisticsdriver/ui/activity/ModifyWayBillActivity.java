/*
 * Lets a driver edit a waybill's loading and unloading times, amounts and photos, then submit them
 * through WayBillModifyPresenter. initView asks the presenter for the waybill detail and seeds
 * each photo grid with an empty-path tile at position 0 that acts as the add button;
 * getWayBillDetailSuccess then fills the fields and appends the saved photos after it. Time labels
 * open a calendar screen and the add tiles open a camera or album choice; results come back
 * through onActivityResult, which checks times or hands the picked file to the presenter, and
 * uploadPicSuccess appends the uploaded path to the matching grid. When waitUpload is true the
 * unloading section is hidden and its adapter is never created. onSaveClick collects the current
 * values and needs the loaded detail before it calls modify.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.mvp.presenter.WayBillModifyPresenter;
import com.weldadex.logisticsdriver.view.WayBillModifyView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DateUtils;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.ToastUtil;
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

/**
 * Opened by this route path; the generated injector fills the two Autowired fields from intent
 * extras of the same names.
 */
@Route(path = "/logis_app/ModifyWayBillActivity")
public class ModifyWayBillActivity extends MBaseActivity<WayBillModifyPresenter> implements WayBillModifyView {
    @BindView(R.id.tvLoadUnit)
    TextView tvLoadUnit;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;
    @BindView(R.id.etLoadWeight)
    EditText etLoadWeight;
    @BindView(R.id.rcViewLoadPhotos)
    EmptyRecyclerView rcViewLoadPhotos;
    @BindView(R.id.tvUnLoadUnit)
    TextView tvUnLoadUnit;
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;
    @BindView(R.id.etUnLoadWeight)
    EditText etUnLoadWeight;
    @BindView(R.id.rcViewUnLoadPhotos)
    EmptyRecyclerView rcViewUnLoadPhotos;
    @BindView(R.id.llUnLoadMsg)
    LinearLayout llUnLoadMsg;

    /**
     * Sent to the presenter both for the detail request and as the id in the modify parameter.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * When true the unloading section is hidden, unloadPhotoAdapter stays null and saved unload
     * photos are not shown; the flag is also passed on to modify.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;
    @BindView(R.id.tvUnLoadTitle)
    TextView tvUnLoadTitle;

    /**
     * Backing lists of the two grids; index 0 of each is the empty-path add tile from initView,
     * and every later entry is a photo path from the server or an upload.
     */
    private ItemList loadPhotoItems = new ItemList();
    private ItemList unloadPhotoItems = new ItemList();
    private RecyclerItemAdapter loadPhotoAdapter;
    private RecyclerItemAdapter unloadPhotoAdapter;
    /**
     * The add tile's image view of each grid, recorded when position 0 is bound; it is passed to
     * uploadPic with the file path, and its getShowProgress state blocks opening the picker again.
     */
    private ProgressImageView loadProgressImage;
    private ProgressImageView unloadProgressImage;
    /**
     * Detail from the last successful load; null until then, and onSaveClick refuses to submit
     * while it is null.
     */
    private OrderListDetailVo orderDetail;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.waybill_modify_msg);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The detail comes back through getWayBillDetailSuccess, whose photo appends rely on the
        // adapters and placeholder tiles set up below.
        mPresenter.getWayBillDetail(waybillId);

        // Two-column grid with vertical scrolling turned off, so the grid itself does not scroll
        // inside the page.
        GridLayoutManager loadManager = new GridLayoutManager(App.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoadPhotos.setLayoutManager(loadManager);
        loadPhotoAdapter = new RecyclerItemAdapter(activity, loadPhotoItems);
        rcViewLoadPhotos.setAdapter(loadPhotoAdapter);
        // The empty path makes this the add tile at position 0: no delete icon, and a tap opens
        // the camera/album choice instead of a preview.
        addLoadPhoto("");

        // The unload adapter is created only in the else branch, so every later addUnloadPhoto
        // call must also be skipped when waitUpload is true.
        if (waitUpload) {
            tvUnLoadTitle.setVisibility(View.GONE);
            llUnLoadMsg.setVisibility(View.GONE);
        } else {
            tvUnLoadTitle.setVisibility(View.VISIBLE);
            llUnLoadMsg.setVisibility(View.VISIBLE);
            GridLayoutManager unloadManager = new GridLayoutManager(App.context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcViewUnLoadPhotos.setLayoutManager(unloadManager);
            unloadPhotoAdapter = new RecyclerItemAdapter(activity, unloadPhotoItems);
            rcViewUnLoadPhotos.setAdapter(unloadPhotoAdapter);
            addUnloadPhoto("");
        }
    }

    @Override
    public void getWayBillDetailSuccess(OrderListDetailVo orderListDetailVo) {
        // A null result leaves every field as initView left it.
        if (orderListDetailVo != null) {
            orderDetail = orderListDetailVo;
            // The goods unit code picks label and filter: "01" and "02" enable both amount fields
            // with DecimalInputFilter(0, 999.999, 3), "03" disables them with 0 as the last
            // argument, and any other code leaves labels, filters and enabled state unchanged.
            if ("01".equals(orderListDetailVo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.me_vehicle_weight_unit));
                tvUnLoadUnit.setText(getResources().getString(R.string.me_vehicle_weight_unit));
                etLoadWeight.setEnabled(true);
                etUnLoadWeight.setEnabled(true);
                etLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 3)});
                etUnLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 3)});
            } else if ("02".equals(orderListDetailVo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.order_list_unit_cubic_metre));
                tvUnLoadUnit.setText(getResources().getString(R.string.order_list_unit_cubic_metre));
                etLoadWeight.setEnabled(true);
                etUnLoadWeight.setEnabled(true);
                etLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 3)});
                etUnLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 3)});
            } else if ("03".equals(orderListDetailVo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.order_list_unit_car));
                tvUnLoadUnit.setText(getResources().getString(R.string.order_list_unit_car));
                etLoadWeight.setEnabled(false);
                etUnLoadWeight.setEnabled(false);
                etLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 0)});
                etUnLoadWeight.setFilters(new InputFilter[]{new DecimalInputFilter(0d, 999.999d, 0)});
            }

            // Times are shown as received; onActivityResult later parses this text with the
            // pattern yyyy-MM-dd HH:mm:ss when checking a new pick.
            tvLoadTime.setText(orderListDetailVo.getLoadingTime());
            tvUnLoadTime.setText(orderListDetailVo.getUnloadTime());
            // Amounts pass through FormatUtils before landing in the editable fields; onSaveClick
            // later sends whatever text is there.
            etLoadWeight.setText(FormatUtils.getWeightFormat(orderListDetailVo.getLoadingAmount()));
            etUnLoadWeight.setText(FormatUtils.getWeightFormat(orderListDetailVo.getUnloadAmount()));
            List<OrderListDetailVo.LoadingPhoto> loadPhotos = orderListDetailVo.getLoadingPhotos();
            // Entries with empty paths are skipped, so only the placeholder tile has an empty
            // path.
            for (OrderListDetailVo.LoadingPhoto lo : loadPhotos) {
                if (!TextUtils.isEmpty(lo.getPath())) {
                    addLoadPhoto(lo.getPath());
                }
            }
            List<OrderListDetailVo.UnloadPhoto> unloadPhotos = orderListDetailVo.getUnloadPhotos();
            for (OrderListDetailVo.UnloadPhoto un : unloadPhotos) {
                // waitUpload is tested for each entry because unloadPhotoAdapter is null in that
                // mode and addUnloadPhoto would use it.
                if (!waitUpload && !TextUtils.isEmpty(un.getPath())) {
                    addUnloadPhoto(un.getPath());
                }
            }
        }
    }

    @OnClick(R.id.tvLoadTime)
    public void onLoadTimeClick(View view) {
        // The pick returns to onActivityResult under REQUEST_LOAD_TIME as a Calendar in the
        // calendarDay extra.
        ARouter.getInstance().build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_LOAD_TIME);
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Amounts are sent as trimmed text with no check here; an empty field sends an empty
        // string.
        String loadWeight = etLoadWeight.getText().toString().trim();
        String unloadWeight = etUnLoadWeight.getText().toString().trim();
        // New lists are built so the parameter holds its own copies rather than the lists behind
        // the grids.
        ArrayList loadPic = new ArrayList<>(loadPhotoItems.getItems());
        ArrayList unloadPic = new ArrayList<>(unloadPhotoItems.getItems());
        ModifyWayBillParamVo param = new ModifyWayBillParamVo();
        param.setWaybillId(waybillId);
        // Times come from the labels, so they are the server values unless a calendar pick passed
        // the checks in onActivityResult.
        param.setLoadingTime(tvLoadTime.getText().toString());
        param.setUnloadTime(tvUnLoadTime.getText().toString());
        param.setLoadingAmount(loadWeight);
        param.setUnloadAmount(unloadWeight);
        param.setLoadPhotos(loadPic);
        param.setUnloadPhotos(unloadPic);
        // autoGenerateWeightNote is only known from the loaded detail, so without it the save is
        // refused with a toast and no request is made.
        if (orderDetail != null) {
            mPresenter.modify(param, waitUpload, orderDetail.getAutoGenerateWeightNote());
        } else {
            ToastUtil.showShortlToast(getResources().getString(R.string.order_list_detail_get_failure));
        }
    }

    @OnClick(R.id.tvUnLoadTime)
    public void onUnLoadTimeClick(View view) {
        // The pick returns to onActivityResult under REQUEST_UNLOAD_TIME as a Calendar in the
        // calendarDay extra.
        ARouter.getInstance().build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_UNLOAD_TIME);
    }

    @Override
    public void modifySuccess() {
        // Event code 8195 with a null payload is posted on the default bus before this screen
        // closes.
        EventBus.getDefault().post(new MessageEvent<>(8195, null));
        showToast(R.string.goods_src_modify_price_success);
        finish();
    }

    @Override
    public void initPresenter() {
        // mPresenter must be set and attached here before initView calls getWayBillDetail on it.
        mPresenter = new WayBillModifyPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also requires RESULT_OK, so a cancelled pick changes nothing.
        if (requestCode == RequestCodes.REQUEST_LOAD_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    // A new load time is rejected if it is after the shown unload time or after
                    // now; for example, a pick one hour later than the unload label shows
                    // load_time_later_unload_time and keeps the old label. Both checks run only
                    // when the unload label has text.
                    String unload = tvUnLoadTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(unload)) {
                        // If this yields null the order check is skipped, but the check against
                        // the current time still runs.
                        Date unLoadDate = DateUtils.getDate(unload, "yyyy-MM-dd HH:mm:ss");
                        Date loadDate = calendar.getTime();
                        if (unLoadDate != null && loadDate.getTime() > unLoadDate.getTime()) {
                            showToast(R.string.load_time_later_unload_time);
                            return;
                        }
                        if (loadDate.getTime() > System.currentTimeMillis()) {
                            showToast(R.string.unload_time_later_curr_time);
                            return;
                        }
                    }
                    // Written in the same pattern the checks parse, so a later pick of the other
                    // time can compare against it.
                    tvLoadTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_UNLOAD_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    // A new unload time is rejected if it is earlier than the load label or later
                    // than now; both checks run only when the load label has text.
                    String load = tvLoadTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(load)) {
                        Date loadDate = DateUtils.getDate(load, "yyyy-MM-dd HH:mm:ss");
                        Date unLoadDate = calendar.getTime();
                        if (loadDate != null && unLoadDate.getTime() < loadDate.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                        if (unLoadDate.getTime() > System.currentTimeMillis()) {
                            showToast(R.string.unload_time_later_curr_time);
                            return;
                        }
                    }
                    tvUnLoadTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_LOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera result carries one file path in savePath; type 0 makes
                // uploadPicSuccess add the uploaded path to the load grid.
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, loadProgressImage, 0);
            }
        } else if (requestCode == RequestCodes.REQUEST_LOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first selected album photo is uploaded; an empty or missing list does
                // nothing.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    com.huantansheng.easyphotos.models.album.entity.Photo p = resultPhotos.get(0);
                    String path = p.path;
                    mPresenter.uploadPic(path, loadProgressImage,0);
                }
            }
        }else if (requestCode == RequestCodes.REQUEST_UNLOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                // Type 1 makes uploadPicSuccess add the uploaded path to the unload grid.
                mPresenter.uploadPic(path, unloadProgressImage, 1);
            }
        } else if (requestCode == RequestCodes.REQUEST_UNLOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    com.huantansheng.easyphotos.models.album.entity.Photo p = resultPhotos.get(0);
                    String path = p.path;
                    mPresenter.uploadPic(path, unloadProgressImage,1);
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> paths, int type) {
        // Only the first returned UploadVo is used; a null or empty list adds nothing, and a type
        // other than 0 or 1 is ignored.
        if (paths != null && paths.size() > 0) {
            UploadVo uploadVo = paths.get(0);
            if (type == 0) {
                // Appended after the placeholder and any existing photos, so it binds at the last
                // position.
                addLoadPhoto(uploadVo.getPath());
            } else if (type == 1) {
                addUnloadPhoto(uploadVo.getPath());
            }
        }
    }

    /**
     * Appends one path to the unload list, registers the bind callback for the shared item layout
     * and refreshes the whole grid; the callback derives tile size, delete icon and tap action
     * from the bound position.
     */
    private void addUnloadPhoto(String path) {
        unloadPhotoItems
                .addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder viewHolder, Object data, final int position, List payloads) {
                        // This holder is never recycled, so its view is not reused for another
                        // item along with the listeners set below.
                        viewHolder.setIsRecyclable(false);
                        View imageView = viewHolder.getChildView(R.id.ivLoadWeight);
                        // Tile width is half of the window width minus 44 dp, and height keeps a
                        // 43:69 ratio; for example, a 1080 px window with 44 dp as 132 px gives
                        // (1080 − 132) / 2 = 474 px wide and 474 × 43 / 69 ≈ 295 px high after the
                        // int casts.
                        double itemWidth = DisplayUtils.getWindowWidth(activity);
                        double padding = DisplayUtils.dp2px(44.0F);
                        double x = (itemWidth - padding) / 2.0d;
                        double height = x * 43.0d / 69.0d;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = (int) x;
                        params.height = (int) height;
                        imageView.setLayoutParams(params);
                        ImageView ivDel = (ImageView) viewHolder.getChildView(R.id.ivDel);
                        // The add tile at position 0 never shows a delete icon, so the placeholder
                        // cannot be removed.
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.a_2.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built on the current foreground activity; only its
                                // confirm button removes anything, while an outside touch or back
                                // just dismisses it.
                                CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                Dialog dialog = builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (d, which) -> {
                                            d.dismiss();
                                            // Removes by the position captured at bind time, then
                                            // rebinds every tile so later tiles pick up their
                                            // shifted positions.
                                            unloadPhotoItems.remove(position);
                                            unloadPhotoAdapter.notifyDataSetChanged();
                                        }).create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });
                        String photo = (String) data;
                        if (position == 0) {
                            // Only the position-0 bind records the add tile, the view later passed
                            // to uploadPic for this grid.
                            unloadProgressImage = (ProgressImageView) viewHolder.getChildView(R.id.ivLoadWeight);
                        }
                        PicLoader.load(photo, (ImageView) viewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // While the add tile shows progress, taps are ignored so a
                                    // second pick cannot start.
                                    if (unloadProgressImage != null && unloadProgressImage.getShowProgress()) {
                                        return;
                                    }
                                    // The unload request codes route the picked file back to the
                                    // unload branches of onActivityResult; getWeightPaperFile
                                    // supplies the camera output path.
                                    selectOrCamera(RequestCodes.REQUEST_UNLOAD_ALBUM, RequestCodes.REQUEST_UNLOAD_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                } else {
                                    // Any other tile opens a preview of its own path.
                                    new PopupHelper().showPhotoPop(activity, photo);
                                }
                            }
                        });
                    }
                });
        unloadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors addUnloadPhoto for the load list, adapter, progress view and load request codes; a
     * change to one of the two methods must be made in both.
     */
    private void addLoadPhoto(String path) {
        loadPhotoItems
                .addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder viewHolder, Object data, final int position, List payloads) {
                        viewHolder.setIsRecyclable(false);
                        View imageView = viewHolder.getChildView(R.id.ivLoadWeight);
                        double itemWidth = DisplayUtils.getWindowWidth(activity);
                        double padding = DisplayUtils.dp2px(44.0F);
                        double x = (itemWidth - padding) / 2.0d;
                        double height = x * 43.0d / 69.0d;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.width = (int) x;
                        params.height = (int) height;
                        imageView.setLayoutParams(params);
                        ImageView ivDel = (ImageView) viewHolder.getChildView(R.id.ivDel);
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.a_2.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                Dialog dialog = builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (d, which) -> {
                                            d.dismiss();
                                            // Removes by the position captured at bind time, then
                                            // rebinds every tile so later tiles pick up their
                                            // shifted positions.
                                            loadPhotoItems.remove(position);
                                            loadPhotoAdapter.notifyDataSetChanged();
                                        }).create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });
                        String photo = (String) data;
                        if (position == 0) {
                            // Only the position-0 bind records the add tile, the view later passed
                            // to uploadPic with type 0.
                            loadProgressImage = (ProgressImageView) viewHolder.getChildView(R.id.ivLoadWeight);
                        }
                        PicLoader.load(photo, (ImageView) viewHolder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        viewHolder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) {
                                    // While the add tile shows progress, taps are ignored so a
                                    // second pick cannot start.
                                    if (loadProgressImage != null && loadProgressImage.getShowProgress()) {
                                        return;
                                    }
                                    selectOrCamera(RequestCodes.REQUEST_LOAD_ALBUM, RequestCodes.REQUEST_LOAD_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                } else {
                                    new PopupHelper().showPhotoPop(activity, photo);
                                }
                            }
                        });
                    }
                });
        loadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * 图片的来源,选择相册/实时拍摄
     */
    private void selectOrCamera(int albumRequestCode, int cameraRequestCode, String reCameraPath) {
        // onItemClick compares the clicked text with the take-photo string, so any other item
        // opens the album.
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.driver_auth_photo_take));
        items.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The first child of the content frame is passed as both view arguments of showBottomPops.
        ViewGroup content = ((ViewGroup) activity.findViewById(android.R.id.content));
        ViewGroup content1 = (ViewGroup) content.getChildAt(0);
        new PopupHelper().showBottomPops(activity, items, "", content1, content1, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                if (getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
                    // The object from createCamera is started with cameraRequestCode and
                    // reCameraPath, and its select callback opens the album with albumRequestCode,
                    // so either route returns to onActivityResult under this grid's codes.
                    com.cjt2325.cameralibrary.c_2.createCamera(ModifyWayBillActivity.this).setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                        @Override
                        public void onSelect() {
                            // Results are read in onActivityResult from keyOfEasyPhotosResult, and
                            // only the first photo is used.
                            EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, reCameraPath);
                } else {
                    // Same album builder as the select callback above; the two must stay in step
                    // so both routes behave alike.
                    EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            }
        });
    }
}
