/*
 * Screen for adding, modifying or viewing a hand car (trailer) record, with the mode taken from
 * the "type" extra: "detail" is read-only, "modify" edits a loaded record, and anything else adds
 * a new one. All form state gathers in one AddHandCarParamVo, which the detail load, OCR results,
 * photo uploads, the colour picker and the save step each write into before it goes to the
 * presenter's addTrailer. A photo moves from a tap on one of five slots, through selectOrCamera to
 * the camera or album, then onActivityResult, uploadPic and finally uploadPicSuccess. That last
 * step stores the returned path in paramVo; for the front licence photo it also starts OCR, which
 * fills further fields. Typing a complete plate in add mode looks up an existing record and, if
 * one is found, turns the screen into detail mode.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cjt2325.cameralibrary.c_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.AddHandCarPresenter;
import com.weldadex.logisticsdriver.view.HandCarView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.utils.filter.InputCharFilter;
import com.weldadex.network.paramvo.AddHandCarParamVo;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/AddHandCarActivity")
public class AddHandCarActivity extends MBaseActivity<AddHandCarPresenter> implements HandCarView {

    /**
     * Each photo slot is passed to uploadPic as the view for its upload, and its getShowProgress
     * flag is checked so taps are ignored while it reports progress.
     */
    @BindView(R.id.ivDriveLicensePhoto)
    ProgressImageView ivDriveLicensePhoto;
    @BindView(R.id.ivDriveLicenseSecondPhoto)
    ProgressImageView ivDriveLicenseSecondPhoto;
    @BindView(R.id.ivDriveLicenseThirdPhoto)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.ivTransCertiPhoto)
    ProgressImageView ivTransCertiPhoto;
    @BindView(R.id.ivLicencePhoto)
    ProgressImageView ivLicencePhoto;
    @BindView(R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R.id.llPlateColor)
    LinearLayout llPlateColor;
    @BindView(R.id.tvPlateColor)
    TextView tvPlateColor;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Mode switch, read in several places: "detail", "modify", or anything else (including null)
     * for add. getDetailByTruckNoSuccess can change it to "detail" at run time.
     */
    @Autowired(name = "type")
    String carType;
    @Autowired(name = "trailerId")
    String trailerId;
    @Autowired(name = "driverId")
    String driverId;
    /**
     * Request body built up across the screen's lifetime; created in initData, so every callback
     * that writes into it relies on initData having run first.
     */
    private AddHandCarParamVo paramVo;
    /**
     * Last 7-character plate sent for lookup, so retyping the same full plate does not query
     * again.
     */
    private String lastPlateNo;
    /**
     * Loaded record, null until getDetailSuccess runs; in detail mode photo taps do nothing while
     * it is still null.
     */
    private HandCarDetailVo detailVo;

    @Override
    public void initPresenter() {
        mPresenter = new AddHandCarPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_hand_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.hint_add_hand_car));
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        new wang.relish.widget.vehicleedittext.b_2().bind(etPlateNum);
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText fires this watcher again, so it is detached around the rewrite to stop
                // endless recursion.
                etPlateNum.removeTextChangedListener(this);
                etPlateNum.setText(s.toString().toUpperCase());
                // Puts the cursor just after the inserted characters: typing one char at index 2
                // (start 2, count 1) leaves the cursor at 3.
                etPlateNum.setSelection(start + count);
                etPlateNum.addTextChangedListener(this);
                // Only a complete 7-character plate that differs from the last one looked up
                // triggers a query. For example, deleting the last char of a looked-up plate and
                // typing it again sends no second request.
                if (s.length() == 7 && !s.toString().equals(lastPlateNo)) {
                    // The lookup is for add mode only; detail and modify already load their record
                    // by trailerId.
                    if (!"detail".equals(carType) && !"modify".equals(carType)) {
                        mPresenter.getDetailByTruckNo(s.toString());
                        lastPlateNo = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Detail mode locks both plate and colour and hides Save, while modify locks only the
        // plate, so its colour can still be changed; both fetch the stored record.
        if (carType != null && carType.equals("detail")) {
            setTitle(R.string.me_detail_hand_car);
            tvSave.setVisibility(View.GONE);
            etPlateNum.setEnabled(false);
            llPlateColor.setEnabled(false);
            mPresenter.getDetail(trailerId);
        } else if (carType != null && carType.equals("modify")) {
            setTitle(R.string.me_modify_hand_car);
            mPresenter.getDetail(trailerId);
            etPlateNum.setEnabled(false);
        } else {
            setTitle(R.string.hint_add_hand_car);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every save and callback writes into this object, so it must exist before any presenter
        // result arrives.
        paramVo = new AddHandCarParamVo();
        // Default plate type, replaced by the stored value when getDetailSuccess runs.
        paramVo.setPlatenoType("1");
        paramVo.setTrailerId(trailerId);
    }

    @Override
    public void ocrVehicleLicenseSuccess(VehicleLicenseVo data) {
        // Only non-empty OCR fields overwrite, so a field the scan could not read keeps its
        // earlier value.
        if (!TextUtils.isEmpty(data.getPlateNo())) {
            // Writing the plate fires the text watcher, so a 7-character OCR plate can start the
            // existing-record lookup in add mode.
            etPlateNum.setText(data.getPlateNo());
        }
        if (!TextUtils.isEmpty(data.getRegistrationDate())) {
            paramVo.setRegistrationDate(data.getRegistrationDate());
        }
        if (!TextUtils.isEmpty(data.getIssueDate())) {
            paramVo.setIssueDate(data.getIssueDate());
        }
        if (!TextUtils.isEmpty(data.getVehicleNature())) {
            paramVo.setVehicleNature(data.getVehicleNature());
        }
        if (!TextUtils.isEmpty(data.getOwnerName())) {
            paramVo.setOwnerName(data.getOwnerName());
        }
        if (!TextUtils.isEmpty(data.getBrandModel())) {
            paramVo.setBrandModel(data.getBrandModel());
        }
        if (!TextUtils.isEmpty(data.getIssuingAuthority())) {
            paramVo.setIssuingAuthority(data.getIssuingAuthority());
        }

    }

    @OnClick({R.id.imgbtnBack, R.id.llPlateColor, R.id.tvSave, R.id.ivDriveLicensePhoto, R.id.ivTransCertiPhoto, R.id.ivLicencePhoto, R.id.ivDriveLicenseSecondPhoto, R.id.ivDriveLicenseThirdPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.ivDriveLicensePhoto:
                // Same guard in every photo case: a tap is dropped while the slot shows upload
                // progress.
                if (ivDriveLicensePhoto.getShowProgress()) {
                    return;
                }
                // In detail mode a tap shows the stored picture, once the detail has arrived. In
                // other modes it opens the take-or-pick menu, with the album and camera codes that
                // route the result back to this slot.
                if (carType != null && carType.equals("detail")) {
                    if (detailVo != null)
                        new PopupHelper().showPhotoPop(activity, detailVo.getDrivingLicenseFirstPic());
                } else {
                    selectOrCamera(RequestCodes.DRIVE_LICENSE_ALBUM, RequestCodes.DRIVE_LICENSE_CAMERA,
                            FileUtil.getSaveDriveLisenseFile(App.context).getAbsolutePath());
                }
                break;
            case R.id.ivDriveLicenseSecondPhoto:
                if (ivDriveLicenseSecondPhoto.getShowProgress()) {
                    return;
                }
                if (carType != null && carType.equals("detail")) {
                    if (detailVo != null)
                        new PopupHelper().showPhotoPop(activity, detailVo.getDrivingLicenseSecondPic());
                } else {
                    selectOrCamera(RequestCodes.DRIVE_LICENSE_SECOND_ALBUM, RequestCodes.DRIVE_LICENSE_SECOND_CAMERA,
                            FileUtil.getSaveDriveLisenseSecondFile(App.context).getAbsolutePath());
                }
                break;
            case R.id.ivDriveLicenseThirdPhoto:
                if (ivDriveLicenseThirdPhoto.getShowProgress()) {
                    return;
                }
                if (carType != null && carType.equals("detail")) {
                    if (detailVo != null)
                        new PopupHelper().showPhotoPop(activity, detailVo.getDrivingLicenseThirdPic());
                } else {
                    selectOrCamera(RequestCodes.DRIVE_LICENSE_THIRD_ALBUM, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA,
                            FileUtil.getSaveDriveLisenseThirdFile(App.context).getAbsolutePath());
                }
                break;
            case R.id.ivTransCertiPhoto:
                if (ivTransCertiPhoto.getShowProgress()) {
                    return;
                }
                if (carType != null && carType.equals("detail")) {
                    if (detailVo != null)
                        new PopupHelper().showPhotoPop(activity, detailVo.getTransportLicensePic());
                } else {
                    selectOrCamera(RequestCodes.TRANS_CERTI_ALBUM, RequestCodes.TRANS_CERTI_CAMERA,
                            FileUtil.getSaveTransCertiFile(App.context).getAbsolutePath());
                }
                break;
            case R.id.ivLicencePhoto:
                if (ivLicencePhoto.getShowProgress()) {
                    return;
                }
                if (carType != null && carType.equals("detail")) {
                    if (detailVo != null)
                        new PopupHelper().showPhotoPop(activity, detailVo.getLicenceNoPic());
                } else {
                    selectOrCamera(RequestCodes.LICENCE_NO_ALBUM, RequestCodes.LICENCE_NO_CAMERA,
                            FileUtil.getSaveLicenceNoFile(App.context).getAbsolutePath());
                }
                break;
            case R.id.llPlateColor:
                // Four fixed colour choices; the current label text is passed to the popup along
                // with them.
                List<String> plstes = new ArrayList<>();
                plstes.add(getResources().getString(R.string.me_vehicle_plate_color1));
                plstes.add(getResources().getString(R.string.me_vehicle_plate_color2));
                plstes.add(getResources().getString(R.string.me_vehicle_plate_color3));
                plstes.add(getResources().getString(R.string.me_vehicle_plate_color4));
                new PopupHelper().showBottomPops(activity, plstes, tvPlateColor.getText().toString().trim(), llContent, llContent, null, new PopupHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        // The pick goes to both the label and paramVo, though Save reads the label
                        // again anyway.
                        tvPlateColor.setText(title);
                        paramVo.setTrailerNoColor(title);
                    }
                });
                break;
            case R.id.tvSave:
                // Plate and colour are read from the views at save time, so they override whatever
                // OCR or the detail load put into paramVo earlier.
                String plateNo = etPlateNum.getText().toString().trim();
                String plateColor = tvPlateColor.getText().toString().trim();
                paramVo.setTrailerNo(plateNo);
                paramVo.setTrailerNoColor(plateColor);
                // carType goes along so the presenter can treat add and modify differently;
                // validation and the request happen there.
                mPresenter.addTrailer(paramVo, carType, 7);
                break;
        }
    }

    @Override
    public void addSuccess() {
        // Tells the caller a record was saved before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDetailSuccess(HandCarDetailVo data) {
        // A null result leaves the form as it is.
        if (data != null) {
            detailVo = data;
            // Status 3 shows the reject reason, using the placeholder string when the reason is
            // empty; any other status hides the line.
            if (data.getAuditStatus() == 3) {
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(String.format(getResources().getString(R.string.driver_auth_failure_reason_explain), TextUtils.isEmpty(data.getRejectReason()) ? getResources().getString(R.string.placeholder) : data.getRejectReason()));
            } else {
                tvRejectReason.setVisibility(View.GONE);
            }
            data.getDriverId();
            if (!TextUtils.isEmpty(data.getTrailerNo())) {
                // Replaces any earlier filters; the length cap equals the stored plate's length
                // (an 8-char plate allows 8), and it is set before setText so the stored text
                // fits.
                etPlateNum.setFilters(
                        new InputFilter[]{new EmojiFilter(), new InputCharFilter(), new InputFilter.LengthFilter(data.getTrailerNo().length())}
                );
                etPlateNum.setText(data.getTrailerNo());
            }
            // These values come only from the loaded record, not from the form views.
            paramVo.setPlatenoType(data.getPlatenoType());
            paramVo.setVehicleType(data.getVehicleType());
            tvPlateColor.setText(data.getTrailerNoColor());
            // Detail mode uses a placeholder image for missing pictures; other modes call the
            // loader without one.
            if (carType != null && carType.equals("detail")) {
                PicLoader.load(data.getDrivingLicenseFirstPic(), ivDriveLicensePhoto, R.mipmap.no_pic_bg);
                PicLoader.load(data.getTransportLicensePic(), ivTransCertiPhoto, R.mipmap.no_pic_bg);
                PicLoader.load(data.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto, R.mipmap.no_pic_bg);
                PicLoader.load(data.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto, R.mipmap.no_pic_bg);
                PicLoader.load(data.getLicenceNoPic(), ivLicencePhoto, R.mipmap.no_pic_bg);
            } else {
                PicLoader.load(data.getDrivingLicenseFirstPic(), ivDriveLicensePhoto);
                PicLoader.load(data.getTransportLicensePic(), ivTransCertiPhoto);
                PicLoader.load(data.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto);
                PicLoader.load(data.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto);
                PicLoader.load(data.getLicenceNoPic(), ivLicencePhoto);
            }

            // Copies every stored field into paramVo so a modify save resends the values the user
            // did not touch.
            paramVo.setTrailerPic(data.getTrailerPic());
            paramVo.setDrivingLicenseFirstPic(data.getDrivingLicenseFirstPic());
            paramVo.setTransportLicensePic(data.getTransportLicensePic());
            paramVo.setDrivingLicenseSecondPic(data.getDrivingLicenseSecondPic());
            paramVo.setDrivingLicenseThirdPic(data.getDrivingLicenseThirdPic());
            paramVo.setLicenceNoPic(data.getLicenceNoPic());
            paramVo.setTrailerLicensePic(data.getTrailerLicensePic());

            paramVo.setLicenceNo(data.getLicenceNo());
            paramVo.setTruckLength(String.valueOf(data.getTruckLength()));
            paramVo.setLicensePlateColor(data.getLicensePlateColor());
            paramVo.setOwnerName(data.getOwnerName());
            paramVo.setBrandModel(data.getBrandModel());
            paramVo.setTrailerNo(data.getTrailerNo());
            paramVo.setTrailerNoColor(data.getTrailerNoColor());
            paramVo.setVin(data.getVin());
            paramVo.setRegistrationDate(data.getRegistrationDate());
            paramVo.setIssueDate(data.getIssueDate());
            paramVo.setIssuingAuthority(data.getIssuingAuthority());
            paramVo.setVehicleNature(data.getVehicleNature());
            paramVo.setVehicleEnergyType(data.getVehicleEnergyType());
            paramVo.setTotalMass(data.getTotalMass());
            paramVo.setTrailerLicensePic(data.getTrailerLicensePic());
        }
    }

    @Override
    public void getDetailByTruckNoSuccess(HandCarDetailVo data) {
        // carType is set before the shared handler runs, so getDetailSuccess takes its detail
        // branch and later photo taps show pictures instead of opening the picker.
        carType = "detail";
        etPlateNum.setEnabled(false);
        llPlateColor.setEnabled(false);
        // Fills the form exactly as a load by trailerId would.
        getDetailSuccess(data);
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> data, int type) {
        // A null or empty upload result is ignored; only the first entry is used.
        if (data != null && data.size() > 0) {
            UploadVo bean = data.get(0);
            // type is the request code given to uploadPic, so the camera and album codes of one
            // document both map to the same slot.
            if (type == RequestCodes.DRIVE_LICENSE_CAMERA || type == RequestCodes.DRIVE_LICENSE_ALBUM) {//行驶证-正
                PicLoader.load(bean.getPath(), ivDriveLicensePhoto);
                // Only the front licence photo is sent for OCR, and ocrVehicleLicenseSuccess later
                // fills plate and registration fields from the result.
                mPresenter.ocrVehicleLicense(bean.getPath());
                paramVo.setDrivingLicenseFirstPic(bean.getPath());
            } else if (type == RequestCodes.TRANS_CERTI_CAMERA || type == RequestCodes.TRANS_CERTI_ALBUM) {//运输证
                PicLoader.load(bean.getPath(), ivTransCertiPhoto);
                paramVo.setTransportLicensePic(bean.getPath());
            } else if (type == RequestCodes.LICENCE_NO_CAMERA || type == RequestCodes.LICENCE_NO_ALBUM) {//牌照
                PicLoader.load(bean.getPath(), ivLicencePhoto);
                paramVo.setLicenceNoPic(bean.getPath());
            } else if (type == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA || type == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM) {//行驶证-副本
                PicLoader.load(bean.getPath(), ivDriveLicenseSecondPhoto);
                paramVo.setDrivingLicenseSecondPic(bean.getPath());
            } else if (type == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA || type == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM) {//行驶证-副页
                PicLoader.load(bean.getPath(), ivDriveLicenseThirdPhoto);
                paramVo.setDrivingLicenseThirdPic(bean.getPath());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results carry the file path under "savePath"; album results carry a Photo list
        // under "keyOfEasyPhotosResult", and only its first entry is used. Cancelled results and
        // null intents are ignored.
        if (requestCode == RequestCodes.DRIVE_LICENSE_CAMERA && resultCode == RESULT_OK) {//行驶证 - 正
            if (data != null) {
                String path = data.getStringExtra("savePath");
                // The request code is passed on as the upload type so uploadPicSuccess can pick
                // the slot.
                mPresenter.uploadPic(path, ivDriveLicensePhoto, RequestCodes.DRIVE_LICENSE_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicensePhoto, RequestCodes.DRIVE_LICENSE_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.TRANS_CERTI_CAMERA && resultCode == RESULT_OK) {//运输证
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivTransCertiPhoto, RequestCodes.TRANS_CERTI_CAMERA);
            }
        } else if (requestCode == RequestCodes.TRANS_CERTI_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivTransCertiPhoto, RequestCodes.TRANS_CERTI_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.LICENCE_NO_CAMERA && resultCode == RESULT_OK) {//牌照
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivLicencePhoto, RequestCodes.LICENCE_NO_CAMERA);
            }
        } else if (requestCode == RequestCodes.LICENCE_NO_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivLicencePhoto, RequestCodes.LICENCE_NO_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA && resultCode == RESULT_OK) {//行驶证 - 副本
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseSecondPhoto, RequestCodes.DRIVE_LICENSE_SECOND_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseSecondPhoto, RequestCodes.DRIVE_LICENSE_SECOND_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA && resultCode == RESULT_OK) {//行驶证 - 副页
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseThirdPhoto, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseThirdPhoto, RequestCodes.DRIVE_LICENSE_THIRD_ALBUM);
                }
            }
        }
    }

    /**
     * 选择或拍照
     *
     * @param ablumCode 相册requestcode
     * @param cameraCode 相机requestcode
     * @param photoPath 拍照保存的路径
     */
    private void selectOrCamera(int ablumCode, int cameraCode, String photoPath) {
        // Menu order is take-photo, then choose-from-album; onItemClick tells them apart by
        // comparing text with the same string resource.
        List<String> plstes = new ArrayList<>();
        plstes.add(getResources().getString(R.string.driver_auth_photo_take));
        plstes.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The first child of the content frame serves as the popup's anchor and parent.
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        ViewGroup contentView = (ViewGroup) decorView.getChildAt(0);

        View headView = null;
        // Picks the example layout shown above the menu for this document; when none matches,
        // headView stays null and the menu shows without one.
        if (ablumCode == RequestCodes.DRIVE_LICENSE_ALBUM || ablumCode == RequestCodes.DRIVE_LICENSE_CAMERA) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license,null);
        } else if (ablumCode == RequestCodes.TRANS_CERTI_ALBUM || ablumCode == RequestCodes.TRANS_CERTI_CAMERA) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_trans_certi,null);
        } else if (ablumCode == RequestCodes.LICENCE_NO_ALBUM || ablumCode == RequestCodes.LICENCE_NO_CAMERA) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_license_no,null);
        } else if (ablumCode == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM || ablumCode == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA) {
            headView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license_second,null);
        }
        if (headView != null) {
            ImageView ivImage = headView.findViewById(R.id.image);
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            // Image height keeps a 654:528 width-to-height ratio over the window width minus 48dp.
            // For example, with a 1080px width and 48dp = 144px, (1080 − 144) × 528 / 654 =
            // 755.67, truncated to 755.
            layoutParams.height = (int) (((double) DisplayUtils.getWindowWidth(activity) - (double) DisplayUtils.dp2px(48.0F)) * 528d / 654d);
            ivImage.setLayoutParams(layoutParams);
        }

        // Empty current selection, since neither option is preselected.
        new PopupHelper().showBottomPops(this.activity, plstes, "", contentView, contentView, headView, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                // Take-photo starts the camera with cameraCode and photoPath, so its result
                // returns through onActivityResult under that code.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(title)) {
                    // The listener attached here opens the album under ablumCode when its onSelect
                    // fires, so that result arrives under the album code instead.
                    c_2
                            .createCamera(AddHandCarActivity.this)
                            .setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                                @Override
                                public void onSelect() {
                                    EasyPhotos.createAlbum(AddHandCarActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(ablumCode);
                                }
                            }).start(cameraCode, photoPath);
                } else {
                    // Album choice: puzzle and clean menus are turned off, and the picked photo
                    // comes back to onActivityResult under ablumCode.
                    EasyPhotos.createAlbum(AddHandCarActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(ablumCode);
                }
            }
        });
    }

}
