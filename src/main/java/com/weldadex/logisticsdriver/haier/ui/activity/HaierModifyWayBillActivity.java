/*
 * Lets a driver edit a waybill's loading and unloading times and photos, then submit them.
 * initView asks the presenter for the waybill detail and builds two two-column grids, each
 * starting with an empty-URL tile that opens a camera or album picker. The detail callback fills
 * in the times and appends existing photo paths. A picked image goes to the presenter's uploadPic
 * with type 0 (load) or 1 (unload), and uploadPicSuccess appends the returned path to the matching
 * grid. Save sends both times and both path lists through the presenter, and modifySuccess
 * finishes the screen. When waitUpload is true, the unload section is hidden and its grid is never
 * built.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldadex.logisticsdriver.haier.ui.presenter.HaierModifyWayBillPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.HaierModifyWayBillView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.utils.DateUtil;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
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
 *修改运单装卸货时间及照片
 */
@Route(path = "/logis_app/HaierModifyWayBillActivity")
public class HaierModifyWayBillActivity extends MBaseActivity<HaierModifyWayBillPresenter> implements HaierModifyWayBillView {

    /**
     * Backing lists for the two grids; position 0 of each is the picker tile added with an empty
     * URL, and photo paths follow it.
     */
    private ItemList loadPhotoItems = new ItemList();
    private ItemList unloadPhotoItems = new ItemList();
    /**
     * unloadPhotoAdapter stays null when waitUpload is true, since initView creates it only in the
     * other branch.
     */
    private RecyclerItemAdapter loadPhotoAdapter;
    private RecyclerItemAdapter unloadPhotoAdapter;

    @BindView(R.id.rcViewUnLoadPhotos)
    EmptyRecyclerView rcViewUnLoadPhotos;
    @BindView(R.id.rcViewLoadPhotos)
    EmptyRecyclerView rcViewLoadPhotos;

    /**
     * Filled from the intent extra by the ARouter injector before use; it is sent with both the
     * detail request and the save.
     */
    @Autowired(name = "waybillId")
    String waybillId;

    /**
     * Decides whether the unload section is shown and built; it is also passed to the presenter on
     * save.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;

    @BindView(R.id.llUnLoadMsg)
    LinearLayout llUnLoadMsg;
    @BindView(R.id.tvLoadTime)
    TextView tvLoadTime;//装货日期
    @BindView(R.id.tvUnLoadTime)
    TextView tvUnLoadTime;//卸货日期
    @BindView(R.id.tvUnLoadTitle)
    TextView tvUnLoadTitle;

    @Override
    public void initPresenter() {
        // The presenter must be attached before initView, which calls mPresenter.getWayBillDetail.
        mPresenter = new HaierModifyWayBillPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_haier_modify_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.waybill_modify_msg);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The detail arrives through getWayBillDetailSuccess, which appends photos to the grids
        // set up below.
        mPresenter.getWayBillDetail(waybillId);

        // Vertical scrolling is turned off and nested scrolling disabled so the grid lays out in
        // full and the outer page does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(App.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoadPhotos.setLayoutManager(layoutManager);
        rcViewLoadPhotos.setNestedScrollingEnabled(false);
        loadPhotoAdapter = new RecyclerItemAdapter(activity, loadPhotoItems);
        rcViewLoadPhotos.setAdapter(loadPhotoAdapter);
        // This empty URL becomes position 0, the tile that opens the picker rather than previewing
        // a photo.
        addLoadPhoto("");

        // When waitUpload is true, the unload title and block are hidden and the unload list and
        // adapter are left unbuilt.
        if (waitUpload) {
            tvUnLoadTitle.setVisibility(View.GONE);
            llUnLoadMsg.setVisibility(View.GONE);
        } else {
            tvUnLoadTitle.setVisibility(View.VISIBLE);
            llUnLoadMsg.setVisibility(View.VISIBLE);
            GridLayoutManager unloadlayoutManager = new GridLayoutManager(App.context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcViewUnLoadPhotos.setLayoutManager(unloadlayoutManager);
            rcViewUnLoadPhotos.setNestedScrollingEnabled(false);
            unloadPhotoAdapter = new RecyclerItemAdapter(activity, unloadPhotoItems);
            rcViewUnLoadPhotos.setAdapter(unloadPhotoAdapter);
            addUnloadPhoto("");
        }
    }

    @Override
    public void getWayBillDetailSuccess(HaierOrderListDetailVo vo) {
        // The server strings are shown as-is; the unload-time check later parses tvLoadTime as
        // yyyy-MM-dd HH:mm:ss.
        tvLoadTime.setText(vo.getDespatchActualDateTime());
        tvUnLoadTime.setText(vo.getGoodsReceiptDateTime());
        for (HaierOrderListDetailVo.LoadingPhotosBean photosBean : vo.getLoadingPhotos()) {
            addLoadPhoto(photosBean.getPath());
        }
        // Skipped when waitUpload left unloadPhotoAdapter null.
        if (!waitUpload) {
            for (HaierOrderListDetailVo.UnloadPhotosBean photosBean : vo.getUnloadPhotos()) {
                addUnloadPhoto(photosBean.getPath());
            }
        }
    }

    @Override
    public void modifySuccess() {
        // Posts a MessageEvent with code 8195 and no payload for other subscribers, then toasts
        // and closes the screen.
        EventBus.getDefault().post(new MessageEvent<>(8195, null));
        showToast(R.string.goods_src_modify_price_success);
        finish();
    }

    /**
     * 选择相册或拍照
     *
     * @param albumRequestCode  相册返回码
     * @param cameraRequestCode 拍照返回码
     * @param photoPath         拍照照片存储路径
     */
    private void selectOrCamera(int albumRequestCode, int cameraRequestCode, String photoPath) {
        // The two labels offered: take a photo, or pick from the album.
        List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.driver_auth_photo_take));
        strings.add(getResources().getString(R.string.driver_auth_photo_sel));
        // The first child of the content root serves as the anchor and parent view for the bottom
        // popup.
        ViewGroup takePhotoView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PopupHelper helper = new PopupHelper();
        helper.showBottomPops(activity, strings, "", takePhotoView, takePhotoView, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // The chosen label is matched against the take-photo string, and any other label
                // opens the album.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(s)) {
                    com.cjt2325.cameralibrary.c_2.createCamera(HaierModifyWayBillActivity.this).setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                        @Override
                        public void onSelect() {
                            // From the camera screen's select callback, the album opens with the
                            // same album request code, so its result is handled as an album pick.
                            EasyPhotos.createAlbum(HaierModifyWayBillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, photoPath);
                } else {
                    EasyPhotos.createAlbum(HaierModifyWayBillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK; a cancelled picker or calendar changes nothing.
        if (requestCode == RequestCodes.REQUEST_LOAD_TIME && resultCode == RESULT_OK) {
            //装货时间
            if (data != null) {
                // CalendarActivity returns the chosen moment as a serialized Calendar under
                // calendarDay.
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    tvLoadTime.setText(DateUtil.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_UNLOAD_TIME && resultCode == RESULT_OK) {
            //卸货时间
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    try {
                        // Rejects an unload time earlier than the shown load time; for example, a
                        // load time of 10:00 and a pick of 09:30 the same day shows a toast and
                        // keeps the old unload time.
                        String loadTime = tvLoadTime.getText().toString().trim();
                        Date loadDate = DateUtil.getDate(loadTime, "yyyy-MM-dd HH:mm:ss");
                        Date unloadDate = calendar.getTime();
                        if (unloadDate.getTime() < loadDate.getTime()) {
                            showToast(R.string.unload_time_earlyer_load_time);
                            return;
                        }
                    } catch (Exception e) {
                        // If the load time text cannot be parsed, the exception is only logged and
                        // the new unload time is still accepted below.
                        e.printStackTrace();
                    }
                }

                // Reached when the ordering check passes or when parsing failed.
                tvUnLoadTime.setText(DateUtil.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        } else if (requestCode == RequestCodes.REQUEST_LOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // Passes the picker tile's view, captured when position 0 was bound, and type 0,
                // which uploadPicSuccess uses to choose the load grid.
                mPresenter.uploadPic(savePath, loadPhotoImage, 0);
            }
        } else if (requestCode == RequestCodes.REQUEST_LOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                // Reads the photo list under the key used here for the album result; only the
                // first photo is uploaded.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, loadPhotoImage, 0);
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_UNLOAD_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // Same as the load case, but with the unload tile's view and type 1.
                mPresenter.uploadPic(savePath, unloadPhotoImage, 1);
            }
        } else if (requestCode == RequestCodes.REQUEST_UNLOAD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, unloadPhotoImage, 1);
                }
            }
        }
    }

    @OnClick(R.id.tvLoadTime)
    public void onLoadTimeClick(View v) {
        // The chosen date comes back through onActivityResult under REQUEST_LOAD_TIME.
        ARouter.getInstance()
                .build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_LOAD_TIME);
    }

    @OnClick(R.id.tvUnLoadTime)
    public void onUnLoadTimeClick(View v) {
        // Same calendar screen; its result is routed by REQUEST_UNLOAD_TIME instead.
        ARouter.getInstance()
                .build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_UNLOAD_TIME);
    }

    /**
     * Set each time position 0 of the matching grid is bound; while its getShowProgress() is true,
     * taps on that tile do not open the picker.
     */
    private ProgressImageView loadPhotoImage;
    private ProgressImageView unloadPhotoImage;

    @Override
    public void uploadPicSuccess(List<UploadVo> content, int photoType) {
        // A null or empty result adds nothing, only the first entry is used, and a photoType other
        // than 0 or 1 is ignored.
        if (content != null && content.size() > 0) {
            UploadVo uploadVo = content.get(0);
            if (photoType == 0) {
                addLoadPhoto(uploadVo.getPath());
            } else if (photoType == 1) {
                addUnloadPhoto(uploadVo.getPath());
            }
        }
    }

    /**
     * Appends one URL to the unload list along with its own bind listener, then refreshes the
     * grid; it needs unloadPhotoAdapter, which exists only when waitUpload is false.
     */
    private void addUnloadPhoto(final String photoUrl) {
        unloadPhotoItems.addItem(R.layout.logis_item_weight_pic, photoUrl)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder itemViewHolder, Object object, int position, List<Object> items) {
                        View pickLayout = itemViewHolder.getChildView(R.id.ivLoadWeight);
                        // Splits the window width minus 44dp between two columns and keeps a 69:43
                        // aspect; for example, a 1080px window at density 3 gives (1080 - 132) / 2
                        // = 474px wide and 474 × 43 / 69 ≈ 295px high.
                        double width = (DisplayUtils.getWindowWidth(activity) - DisplayUtils.dp2px(44)) / 2D;
                        double height = width * 43D / 69D;
                        ViewGroup.LayoutParams lp = pickLayout.getLayoutParams();
                        lp.width = (int) width;
                        lp.height = (int) height;
                        pickLayout.setLayoutParams(lp);

                        ImageView ivDel = (ImageView) itemViewHolder.getChildView(R.id.ivDel);
                        // The picker tile at position 0 cannot be deleted; every later photo shows
                        // a delete icon.
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }

                        com.liys.doubleclicklibrary.a_2.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm dialog is built on the foreground activity, and
                                // confirming removes the item at the position captured when this
                                // view was bound.
                                CommonDialog2.AlertDialogBuilder alertDialogBuilder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                alertDialogBuilder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            dialog.dismiss();
                                            unloadPhotoItems.remove(position);
                                            unloadPhotoAdapter.notifyDataSetChanged();
                                        });
                                final Dialog dialog = alertDialogBuilder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        // Position 0 uses upload_weight_paper as its fallback image and stores its
                        // view in unloadPhotoImage; other positions fall back to upload_default.
                        String url = (String) object;
                        if (position == 0) {
                            unloadPhotoImage = (ProgressImageView) itemViewHolder.getChildView(R.id.ivLoadWeight);
                            PicLoader.load(url, ((ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight)), R.mipmap.upload_weight_paper);
                        } else {
                            PicLoader.load(url, ((ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight)), R.mipmap.upload_default);
                        }
                        itemViewHolder.getChildView(R.id.ivLoadWeight)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping position 0 opens the picker with the unload
                                        // request codes and the weight-paper file as the camera
                                        // path; tapping any other tile previews that photo's URL.
                                        if (position == 0) {
                                            if (unloadPhotoImage == null || !unloadPhotoImage.getShowProgress()) {
                                                selectOrCamera(RequestCodes.REQUEST_UNLOAD_ALBUM, RequestCodes.REQUEST_UNLOAD_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                            }
                                        } else {
                                            new PopupHelper().showPhotoPop(activity, url);
                                        }
                                    }
                                });
                    }
                });
        unloadPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors addUnloadPhoto for the load grid, using load request codes and images;
     * loadPhotoAdapter is created in initView before the first call.
     */
    private void addLoadPhoto(String photoUrl) {
        loadPhotoItems.addItem(R.layout.logis_item_weight_pic, photoUrl)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder itemViewHolder, Object object, int position, List<Object> items) {
                        View pickLayout = itemViewHolder.getChildView(R.id.ivLoadWeight);
                        // Same two-column, 69:43 sizing as the unload grid.
                        double width = (DisplayUtils.getWindowWidth(activity) - DisplayUtils.dp2px(44)) / 2D;
                        double height = width * 43D / 69D;
                        ViewGroup.LayoutParams lp = pickLayout.getLayoutParams();
                        lp.width = (int) width;
                        lp.height = (int) height;
                        pickLayout.setLayoutParams(lp);

                        ImageView ivDel = (ImageView) itemViewHolder.getChildView(R.id.ivDel);
                        if (position == 0) {
                            ivDel.setVisibility(View.GONE);
                        } else {
                            ivDel.setVisibility(View.VISIBLE);
                        }
                        com.liys.doubleclicklibrary.a_2.hookView(ivDel);
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialog2.AlertDialogBuilder alertDialogBuilder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                alertDialogBuilder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            dialog.dismiss();
                                            // Removes the load item at the position captured at
                                            // bind time, then redraws the whole grid.
                                            loadPhotoItems.remove(position);
                                            loadPhotoAdapter.notifyDataSetChanged();
                                        });
                                final Dialog dialog = alertDialogBuilder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String url = (String) object;
                        if (position == 0) {
                            // Keeps the tile's view so camera and album results can pass it to
                            // uploadPic.
                            loadPhotoImage = (ProgressImageView) itemViewHolder.getChildView(R.id.ivLoadWeight);
                            PicLoader.load(url, ((ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight)), R.mipmap.load_weight_paper);
                        } else {
                            PicLoader.load(url, ((ImageView) itemViewHolder.getChildView(R.id.ivLoadWeight)), R.mipmap.load_default);
                        }

                        itemViewHolder.getChildView(R.id.ivLoadWeight)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (position == 0) {
                                            if (loadPhotoImage == null || !loadPhotoImage.getShowProgress()) {
                                                // Reuses the same weight-paper file path as the
                                                // unload picker, with the load request codes.
                                                selectOrCamera(RequestCodes.REQUEST_LOAD_ALBUM, RequestCodes.REQUEST_LOAD_CAMERA, FileUtil.getWeightPaperFile(App.context).getAbsolutePath());
                                            }
                                        } else {
                                            new PopupHelper().showPhotoPop(activity, url);
                                        }
                                    }
                                });
                    }
                });
        loadPhotoAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View v) {
        // Copies each list's items as strings; the copies include the empty-URL entry at position
        // 0 as well.
        List<String> loadedPhotos = new ArrayList(loadPhotoItems.getItems());
        List<String> unLoadedPhotos = new ArrayList(unloadPhotoItems.getItems());
        ModifyWayBillParamVo modifyWayBillParamVo = new ModifyWayBillParamVo();
        modifyWayBillParamVo.setWaybillId(waybillId);
        modifyWayBillParamVo.setLoadingTime(tvLoadTime.getText().toString());
        // The unload time text is sent even when the unload section is hidden.
        modifyWayBillParamVo.setUnloadTime(tvUnLoadTime.getText().toString());
        modifyWayBillParamVo.setLoadPhotos(loadedPhotos);
        modifyWayBillParamVo.setUnloadPhotos(unLoadedPhotos);
        // The result arrives through modifySuccess, which posts the event and finishes the screen.
        mPresenter.modify(modifyWayBillParamVo, waitUpload);
    }
}
