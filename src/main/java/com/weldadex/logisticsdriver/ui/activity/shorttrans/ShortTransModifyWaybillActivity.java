/*
 * Screen for editing a short-transport waybill: it fetches the waybill detail through the
 * presenter, lists each transport leg, and then shows either per-leg photos or two shared photo
 * grids (loading and unloading), depending on the detail's photo type. A photo upload starts in
 * uploadPic, which records the target view, leg index and kind, and then opens a camera-or-album
 * popup. onActivityResult hands the picked file path back to the presenter, and uploadPicSuccess
 * writes the returned path onto a leg or appends it to a grid. Time picking works the same way:
 * the TextView is stored, a calendar screen opens, and its result is written back. Saving builds a
 * ModifyWayBillParamVo from the detail and the grids, and modifySuccess posts an event and closes
 * the screen.
 */
package com.weldadex.logisticsdriver.ui.activity.shorttrans;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.weldadex.logisticsdriver.presenter.WayBillPresenter;
import com.weldadex.logisticsdriver.view.WayBillFormView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.utils.DateUtils;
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

@Route(path = "/logis_app/ShortTransModifyWaybillActivity")
public class ShortTransModifyWaybillActivity extends MBaseActivity<WayBillPresenter> implements WayBillFormView {
    /**
     * Read from the Intent; used both to fetch the detail and as the waybill id in the save
     * request.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * Read from the Intent extra of the same name; stays false when that extra is absent.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;
    @BindView(R.id.rcViewPaper)
    EmptyRecyclerView rcViewPaper;
    @BindView(R.id.rcViewLoading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rcViewUnload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.rlSingleLoad)
    RelativeLayout rlSingleLoad;
    @BindView(R.id.rlSingleUpload)
    RelativeLayout rlSingleUpload;
    /**
     * Each adapter wraps the ItemList of the same kind below, so entries are added to the list and
     * the adapter is then notified.
     */
    private RecyclerItemAdapter paperAdapter;
    private RecyclerItemAdapter loadPicAdapter;
    private RecyclerItemAdapter unloadPicAdapter;
    /**
     * Grid entries are path strings; position 0 of each grid is the upload tile added in initView,
     * and since it has no delete button it stays first.
     */
    private ItemList paperItems = new ItemList();
    private ItemList loadPicItems = new ItemList();
    private ItemList unloadPicItems = new ItemList();
    /**
     * The leg list inside this detail is what per-leg uploads write into and what save sends.
     */
    private OrderListDetailVo waybillDetail;
    /**
     * Upload target remembered across the camera/album round trip: the progress view, the leg
     * index and the kind (0 leg loading photo, 1 leg unloading photo, 2 shared loading grid, 3
     * shared unloading grid), passed to the presenter from onActivityResult.
     */
    private ProgressImageView pendingPicView;
    private int uploadIndex;
    private int uploadKind;
    /**
     * Views of each grid's upload tile, captured whenever position 0 binds; they serve as the
     * progress target and as the busy check before a new upload.
     */
    private ProgressImageView loadPicView;
    private ProgressImageView unloadPicView;

    @Override
    public void initPresenter() {
        mPresenter = new WayBillPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_short_trans_modify_waybill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        reSizeContent();
        setTitle(R.string.waybill_modify_msg);

        // Both shared grid sections stay hidden until getWayBillDetailSuccess knows the photo
        // type.
        rlSingleLoad.setVisibility(View.GONE);
        rlSingleUpload.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rcViewPaper.setLayoutManager(layoutManager);
        paperAdapter = new RecyclerItemAdapter(activity, paperItems);
        rcViewPaper.setAdapter(paperAdapter);

        // Two tiles per row, with vertical scrolling turned off in the grid's own layout manager.
        GridLayoutManager loadLayoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(loadLayoutManager);
        loadPicAdapter = new RecyclerItemAdapter(activity, loadPicItems);
        rcViewLoading.setAdapter(loadPicAdapter);
        // Seeds position 0 as the upload tile before any real photo paths are appended.
        addLoadPic("");

        GridLayoutManager unloadLayoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(unloadLayoutManager);
        unloadPicAdapter = new RecyclerItemAdapter(activity, unloadPicItems);
        rcViewUnload.setAdapter(unloadPicAdapter);
        addUnloadPic("");

        // waybillDetail stays null until getWayBillDetailSuccess runs, so saving before then does
        // nothing, and an upload result before then would dereference null.
        mPresenter.getWayBillDetail(waybillId);
    }

    /**
     * Only the leg list is refreshed here; the grids are notified by addLoadPic, addUnloadPic and
     * their delete handlers.
     */
    @Override
    public void notifyView() {
        paperAdapter.notifyDataSetChanged();
    }

    @Override
    public void modifySuccess() {
        // Posts code 8195 with no payload on the default EventBus before closing, so subscribers
        // registered elsewhere are told of the change.
        EventBus.getDefault().post(new MessageEvent<>(8195, null));
        showToast(R.string.goods_src_modify_price_success);
        finish();
    }

    /**
     * TextView awaiting a calendar result; set by selectTime and written in onActivityResult, so
     * it must be set before REQUEST_CALENDAR returns OK.
     */
    private TextView timeView;

    @Override
    public void selectTime(TextView tv) {
        this.timeView = tv;
        ARouter.getInstance().build("/logis_app/CalendarActivity")
                .navigation(activity, RequestCodes.REQUEST_CALENDAR);
    }

    /**
     * Shows a bottom popup with take-photo and choose-photo labels; the tapped label is compared
     * with the take-photo string, and any other choice opens the album. Album picks come back
     * under albumRequestCode, and the camera route starts with cameraRequestCode and tempPath.
     */
    private void selectOrCamera(final int albumRequestCode, final int cameraRequestCode, String tempPath) {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.driver_auth_photo_take));
        items.add(getResources().getString(R.string.driver_auth_photo_sel));

        // First child of the content frame, that is the activity's own layout root, used as both
        // parent and anchor for the popup.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        new PopupHelper().showBottomPops(activity, items, "", rootView, rootView, null, item -> {
            if (getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
                // The camera route also gets a select listener that opens the same album setup, so
                // a pick made from there still returns under albumRequestCode.
                com.cjt2325.cameralibrary.c_2.createCamera(ShortTransModifyWaybillActivity.this).setOnSelectListener(() -> EasyPhotos.createAlbum(
                        ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequestCode)).start(cameraRequestCode, tempPath);
            } else {
                EasyPhotos.createAlbum(
                        ShortTransModifyWaybillActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequestCode);
            }
        });
    }

    /**
     * Called from bound rows and from the grids' upload tiles; it records the target before the
     * picker starts because the picked file only arrives later in onActivityResult. Camera
     * captures go to the weight-paper file path.
     */
    @Override
    public void uploadPic(ProgressImageView ivUploadStatus, int index, int kind) {
        this.pendingPicView = ivUploadStatus;
        this.uploadIndex = index;
        this.uploadKind = kind;
        selectOrCamera(RequestCodes.REQUEST_ALBUM,
                RequestCodes.REQUEST_CAMERA,
                FileUtil.getWeightPaperFile(App.instance).getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the saved file path comes from the savePath extra and is uploaded for the
        // recorded target; results that are not RESULT_OK, or that carry other request codes, are
        // ignored.
        if (requestCode == RequestCodes.REQUEST_CAMERA && resultCode == RESULT_OK) { // 拍照成功
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, pendingPicView, uploadIndex, uploadKind);
            }
        } else if (requestCode == RequestCodes.REQUEST_ALBUM && resultCode == RESULT_OK) { // 选择本地照片
            if (data != null) {
                // Album result: only the first picked photo is uploaded, and a missing or empty
                // list does nothing.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    String savePath = photo.path;
                    mPresenter.uploadPic(savePath, pendingPicView, uploadIndex, uploadKind);
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_CALENDAR && resultCode == RESULT_OK) { // 选择日期
            if (data != null) {
                Calendar calendarDay = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendarDay != null) {
                    Date time = calendarDay.getTime();
                    // A picked time later than now is refused with a toast and leaves timeView
                    // unchanged; otherwise it is written as yyyy-MM-dd HH:mm:ss.
                    if (time.getTime() > System.currentTimeMillis()) {
                        showToast(R.string.unload_time_later_curr_time);
                    } else {
                        timeView.setText(DateUtils.format(time, "yyyy-MM-dd HH:mm:ss"));
                    }
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> list, int index, int kind) {
        // Only the first returned UploadVo is used; a null or empty list changes nothing.
        if (list != null && list.size() > 0) {
            UploadVo uploadVo = list.get(0);
            // Needs waybillDetail loaded and a leg at index. This lookup runs for every kind, so
            // grid uploads (kinds 2 and 3, sent with index 0) still need at least one leg.
            OrderListDetailVo.WlWaybillShortTransportVosBean itemUploadBean = waybillDetail.getWlWaybillShortTransportVos().get(index);
            // Kinds 0 and 1 store the path on the leg, which save later sends; kinds 2 and 3
            // append a grid tile; any other kind only refreshes the rows.
            if (kind == 0) {
                itemUploadBean.setLoadingPhoto(uploadVo.getPath());
            } else if (kind == 1) {
                itemUploadBean.setUnloadPhoto(uploadVo.getPath());
            } else if (kind == 2) {
                addLoadPic(uploadVo.getPath());
            } else if (kind == 3) {
                addUnloadPic(uploadVo.getPath());
            }
            // Refreshes the leg rows so that kind 0 and 1 paths show; grid appends notify their
            // own adapters.
            paperAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // A save tapped before the detail has loaded is ignored.
        if (waybillDetail == null) {
            return;
        }
        ModifyWayBillParamVo paramVo = new ModifyWayBillParamVo();
        paramVo.setWaybillId(waybillId);
        // Sends the detail's leg list, which holds any photo paths set by uploadPicSuccess.
        paramVo.setWlWaybillShortTransportVos(waybillDetail.getWlWaybillShortTransportVos());
        // Shared grid photos are sent only for photo type 0; for other types only the legs carry
        // photo paths.
        if (waybillDetail.getShortTransportPhotoType() != null && waybillDetail.getShortTransportPhotoType() == 0) {
            // Copies each grid's items into a new list for the request.
            ArrayList loadPhotos = new ArrayList<>(loadPicItems.getItems());
            ArrayList unloadPhotos = new ArrayList<>(unloadPicItems.getItems());
            paramVo.setLoadPhotos(loadPhotos);
            paramVo.setUnloadPhotos(unloadPhotos);
        }
        mPresenter.modify(paramVo, waybillDetail.getStatus(), waybillDetail.getShortTransportPhotoType());
    }

    @Override
    public void getWayBillDetailSuccess(OrderListDetailVo wayBillDetail) {
        this.waybillDetail = wayBillDetail;
        // A detail without a leg list builds no rows but is still stored, so save still proceeds
        // with it.
        if (wayBillDetail.getWlWaybillShortTransportVos() != null) {
            // A null photo type falls into the per-leg branch along with every value other than 0.
            if (wayBillDetail.getShortTransportPhotoType() != null && wayBillDetail.getShortTransportPhotoType() == 0) { // 单一上传
                rlSingleLoad.setVisibility(View.VISIBLE);
                rlSingleUpload.setVisibility(View.VISIBLE);
                setupSingleItems(wayBillDetail);
            } else { // 多个运单上传
                rlSingleLoad.setVisibility(View.GONE);
                rlSingleUpload.setVisibility(View.GONE);
                setupMultipleItems(wayBillDetail);
            }
            paperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds every leg with the with-picture row layout; binding is handed to the presenter with the
     * row's position and the whole detail.
     */
    private void setupMultipleItems(OrderListDetailVo wayBillDetail) {
        paperItems.addItems(R.layout.logis_item_weight_paper_with_pic, wayBillDetail.getWlWaybillShortTransportVos())
                .addOnBind(R.layout.logis_item_weight_paper_with_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(final ItemViewHolder holder, Object obj, final int position, List<Object> payloads) {
                        // Rows are kept out of the recycling pool, so a holder bound for one leg
                        // is not reused for another.
                        holder.setIsRecyclable(false);
                        OrderListDetailVo.WlWaybillShortTransportVosBean bean = (OrderListDetailVo.WlWaybillShortTransportVosBean) obj;
                        mPresenter.multipleItem(holder, position, bean, wayBillDetail);
                    }
                });
    }

    /**
     * Adds legs with the plain row layout, then appends the detail's existing loading and
     * unloading photo paths behind each grid's upload tile; both photo lists must be non-null,
     * since iterating a null list throws.
     */
    private void setupSingleItems(OrderListDetailVo wayBillDetail) {
        paperItems.addItems(R.layout.logis_item_weight_paper_without_pic, wayBillDetail.getWlWaybillShortTransportVos())
                .addOnBind(R.layout.logis_item_weight_paper_without_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder holder, Object obj, int position, List<Object> payloads) {
                        holder.setIsRecyclable(false);
                        OrderListDetailVo.WlWaybillShortTransportVosBean itemNoPicBean = (OrderListDetailVo.WlWaybillShortTransportVosBean) obj;
                        mPresenter.singleItem(holder, itemNoPicBean, position, wayBillDetail);
                    }
                });

        List<OrderListDetailVo.LoadingPhoto> loadingPhotos = wayBillDetail.getLoadingPhotos();
        for (OrderListDetailVo.LoadingPhoto loadingPhoto : loadingPhotos) {
            addLoadPic(loadingPhoto.getPath());
        }

        List<OrderListDetailVo.UnloadPhoto> unloadPhotos = wayBillDetail.getUnloadPhotos();
        for (OrderListDetailVo.UnloadPhoto unloadPhoto : unloadPhotos) {
            addUnloadPic(unloadPhoto.getPath());
        }
    }

    /**
     * Appends one tile with the given path to the loading grid and registers its bind logic. Each
     * bind sizes the tile, shows delete on every tile except the first, and sends taps either to a
     * new upload (first tile) or to a full-size preview.
     */
    private void addLoadPic(final String path) {
        loadPicItems.addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(final ItemViewHolder holder, Object obj, final int position, List<Object> payloads) {
                        holder.setIsRecyclable(false);
                        // 重设宽高
                        View ivLoadWeight = holder.getChildView(R.id.ivLoadWeight);
                        double screenWidth = DisplayUtils.getWindowWidth(activity);
                        double padding = DisplayUtils.dp2px(44.0F);
                        ViewGroup.LayoutParams params = ivLoadWeight.getLayoutParams();
                        // Two tiles share the screen width minus 44dp. Example: a 1080px screen
                        // where 44dp converts to 132px gives width (1080 - 132) / 2 = 474px and
                        // height 474 * 43 / 69 ≈ 295px.
                        double cWidth = (screenWidth - padding) / 2.0;
                        params.width = (int) cWidth;
                        // 图片的宽是长69，高是43，根据长的一半 得到高度
                        params.height = (int) (cWidth * 43.0 / 69.0);
                        ivLoadWeight.setLayoutParams(params);

                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
                        // The upload tile cannot be deleted, which keeps it at position 0.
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
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                                            dialog1.dismiss();
                                            // Removes by the position captured at bind time; the
                                            // full refresh rebinds every tile, so the tiles after
                                            // it get their shifted positions.
                                            loadPicItems.remove(position);
                                            loadPicAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String imgPath = (String) obj;
                        // Refreshes the captured upload-tile view each time position 0 binds.
                        if (position == 0) {
                            loadPicView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                        }
                        PicLoader.load(imgPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) { // 上传图片
                                    // A tile still showing upload progress ignores taps, so no
                                    // second upload starts over a running one.
                                    if (loadPicView != null && loadPicView.getShowProgress()) {
                                        return;
                                    }
                                    // Index 0 with kind 2 makes uploadPicSuccess append the result
                                    // through addLoadPic.
                                    uploadPic(loadPicView, 0, 2);
                                } else {
                                    // Other tiles open a preview of their stored path.
                                    new PopupHelper().showPhotoPop(activity, imgPath);
                                }
                            }
                        });
                    }
                });
        loadPicAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of addLoadPic for the unloading grid: deletes act on unloadPicItems, and uploads from
     * the first tile use kind 3, so uploadPicSuccess appends to this grid.
     */
    private void addUnloadPic(final String path) {
        unloadPicItems.addItem(R.layout.logis_item_weight_pic, path)
                .addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(final ItemViewHolder holder, Object obj, final int position, List<Object> payloads) {
                        holder.setIsRecyclable(false);
                        // 重设宽高
                        View ivLoadWeight = holder.getChildView(R.id.ivLoadWeight);
                        double screenWidth = DisplayUtils.getWindowWidth(activity);
                        double padding = DisplayUtils.dp2px(44.0F);
                        ViewGroup.LayoutParams params = ivLoadWeight.getLayoutParams();
                        // Same sizing as the loading grid: (screen width - 44dp) / 2 wide, with
                        // the height at 43/69 of that.
                        double cWidth = (screenWidth - padding) / 2.0;
                        params.width = (int) cWidth;
                        // 图片的宽是长69，高是43，根据长的一半 得到高度
                        params.height = (int) (cWidth * 43.0 / 69.0);
                        ivLoadWeight.setLayoutParams(params);

                        ImageView ivDel = (ImageView) holder.getChildView(R.id.ivDel);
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
                                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                                        .setMessage(R.string.dialog_del_pic)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                                            dialog1.dismiss();
                                            // Removes from the unloading list only, using the
                                            // bind-time position.
                                            unloadPicItems.remove(position);
                                            unloadPicAdapter.notifyDataSetChanged();
                                        });
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.show();
                            }
                        });

                        String imgPath = (String) obj;
                        if (position == 0) {
                            unloadPicView = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
                        }
                        PicLoader.load(imgPath, (ImageView) holder.getChildView(R.id.ivLoadWeight), R.mipmap.re_upload);
                        holder.getChildView(R.id.ivLoadWeight).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (position == 0) { // 上传图片
                                    // Skips a new upload while the tile still shows progress.
                                    if (unloadPicView != null && unloadPicView.getShowProgress()) {
                                        return;
                                    }
                                    uploadPic(unloadPicView, 0, 3);
                                } else {
                                    new PopupHelper().showPhotoPop(activity, imgPath);
                                }
                            }
                        });
                    }
                });
        unloadPicAdapter.notifyDataSetChanged();
    }
}
