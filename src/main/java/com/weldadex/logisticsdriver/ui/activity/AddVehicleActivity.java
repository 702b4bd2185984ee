/*
 * Screen for adding, modifying or viewing a vehicle, with the mode chosen by the routed "type"
 * extra: "detail", "modify", or any other value for add. Every value to be saved is gathered into
 * one AddVehicleParamVo, from several sources: a fetched vehicle detail, uploaded license
 * pictures, OCR of the license front page, and the driver, trailer and plate-color pickers. The
 * plate text and color are read from the views only on save. Each photo slot goes through
 * selectOrCamera, then onActivityResult hands the chosen file to the presenter for upload, and
 * uploadPicSuccess stores the returned path in the slot's field. In add mode, typing a complete
 * plate looks it up; a hit switches the screen to detail mode and marks the vehicle as related.
 * The flags kept here (plate length, trailer needed, transport card needed, related) are passed to
 * the presenter together with the parameters on save.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lljjcoder.utils.utils;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.UpdateHandCarPresenter;
import com.weldadex.logisticsdriver.view.VehicleEditView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.filter.InputCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.SearchDriverVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.weldadex.network.vo.VehicleType;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/AddVehicleActivity")
public class AddVehicleActivity extends MBaseActivity<UpdateHandCarPresenter> implements VehicleEditView {
    /**
     * Id of the vehicle being viewed or modified. It is used for the detail request, copied into
     * the save parameters and passed to the driver picker.
     */
    @Autowired(name = "truckId")
    String truckId;
    /**
     * Screen mode: "detail" is read-only, "modify" loads the vehicle and locks the plate, and any
     * other value, including null, adds a vehicle. getDetailByTruckNoSuccess can change it to
     * "detail" at run time.
     */
    @Autowired(name = "type")
    String type;
    /**
     * Selected driver id. It is replaced by the fetched detail or by the driver picker's result,
     * and passed back to that picker.
     */
    @Autowired(name = "driverId")
    String driverId;
    @BindView(R.id.rbNew)
    RadioButton rbNew;
    @BindView(R.id.rbNormal)
    RadioButton rbNormal;
    @BindView(R.id.rgPlateNumType)
    RadioGroup rgPlateNumType;
    @BindView(R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R.id.tvPlateColor)
    TextView tvPlateColor;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.ivDriveLicensePhoto)
    ProgressImageView ivDriveLicensePhoto;
    @BindView(R.id.ivTransCertiPhoto)
    ProgressImageView ivTransCertiPhoto;
    @BindView(R.id.ivLicencePhoto)
    ProgressImageView ivLicencePhoto;
    @BindView(R.id.ivDriveLicenseSecondPhoto)
    ProgressImageView ivDriveLicenseSecondPhoto;
    @BindView(R.id.ivDriveLicenseThirdPhoto)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.llPlateColor)
    LinearLayout llPlateColor;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvPlateNumTypeTitle)
    TextView tvPlateNumTypeTitle;
    @BindView(R.id.tvPlateNumTitle)
    TextView tvPlateNumTitle;
    @BindView(R.id.tvPlateColorTitle)
    TextView tvPlateColorTitle;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    @BindView(R.id.llHandCarSelect)
    LinearLayout llHandCarSelect;
    @BindView(R.id.tvHandCarPlateNum)
    TextView tvHandCarPlateNum;
    /**
     * Last fetched detail. In detail mode the picture taps preview its stored pictures, so before
     * it is set those taps do nothing.
     */
    private VehicleDetailVo vehicleDetailVo;
    /**
     * Single object sent on save; each step of the screen writes into it as values are chosen,
     * instead of everything being read from the views at the end.
     */
    private AddVehicleParamVo addVehicleParamVo;
    /**
     * Becomes true once a plate lookup returns a vehicle, and is passed to addVehicle.
     */
    private boolean isRelation = false;//车辆是否已经被司机关联
    /**
     * Expected plate length: 7 for the normal plate type, 8 for the new type. It sets the length
     * filter and the lookup trigger, and is passed to addVehicle.
     */
    private int plateNumCount = 7;
    /**
     * A lookup is skipped when the complete plate equals this value, so re-entering the same plate
     * does not fetch again.
     */
    private String lastPlateNum;//最后获取信息的车牌号
    /**
     * Whether a trailer goes with the vehicle. It is true when the detail has a trailer id, or
     * when OCR finds the fixed substring in the vehicle type; it also toggles the trailer row.
     */
    boolean isContains = false;
    /**
     * Loaded from the vehicle_type.json asset in initData. An OCR vehicle type equal to one of
     * these marks the transport card as needed.
     */
    ArrayList<VehicleType> vehicleTypes;
    /**
     * Set only by OCR results; it chooses the transport-card placeholder background and is passed
     * to addVehicle.
     */
    private boolean isTransCardNessary = false;

    /**
     * Created in initData and bound to the plate field in initView, so initData has to run before
     * initView.
     */
    private wang.relish.widget.vehicleedittext.b_2 vehicleKeyboardHelper;//车牌号输入键盘

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_add_vehicle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The plate type starts as "1" until a fetched detail replaces it, and the routed truck id
        // is carried into the save request.
        addVehicleParamVo = new AddVehicleParamVo();
        addVehicleParamVo.setPlatenoType("1");
        addVehicleParamVo.setTruckId(truckId);
        vehicleKeyboardHelper = new wang.relish.widget.vehicleedittext.b_2();
        // The asset is read as a JSON string and parsed by Gson into a VehicleType list; the
        // anonymous TypeToken subclass keeps the generic element type for parsing.
        String json = utils.getJson(activity, "vehicle_type.json");
        Type listType = new TypeToken<ArrayList<VehicleType>>() {}.getType();
        Gson gson = new Gson();
        vehicleTypes = gson.fromJson(json, listType);
    }

    @Override
    public void initPresenter() {
        // The presenter is attached to this view, so its results come back through the
        // VehicleEditView callbacks below.
        mPresenter = new UpdateHandCarPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        vehicleKeyboardHelper.bind(etPlateNum);
        // Transparent button drawables hide the radio circles of both plate-type buttons.
        rbNormal.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbNew.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rgPlateNumType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each plate-type switch rebuilds the whole filter array with the new length
                // limit, keeping the emoji and character filters first.
                switch (checkedId) {
                    case R.id.rbNormal:
                        plateNumCount = 7;
                        etPlateNum.setFilters(new InputFilter[]{new EmojiFilter(), new InputCharFilter(), new InputFilter.LengthFilter(plateNumCount)});
                        // Replacing filters does not shorten text already entered. So when
                        // switching back to normal, an 8-character plate is cut to its first 7
                        // characters and the cursor is placed at 7.
                        if (etPlateNum.length() == 8) {
                            etPlateNum.setText(etPlateNum.getText().toString().substring(0, 7));
                            etPlateNum.setSelection(7);
                        }
                        break;
                    case R.id.rbNew:
                        // Switching to the new type only raises the limit; the characters already
                        // typed stay as they are.
                        plateNumCount = 8;
                        etPlateNum.setFilters(new InputFilter[]{new EmojiFilter(), new InputCharFilter(), new InputFilter.LengthFilter(plateNumCount)});
                        break;
                }
            }
        });
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置大写
                etPlateNum.removeTextChangedListener(this);
                etPlateNum.setText(s.toString().toUpperCase());
                etPlateNum.setSelection(start + count);
                etPlateNum.addTextChangedListener(this);
                // A lookup runs only when three things hold: the plate reaches the expected
                // length, it differs from the last looked-up plate, and the screen is not in
                // detail or modify mode. In those two modes the text is filled from fetched data
                // and must not trigger a lookup. Example: with plateNumCount 7, typing the 7th
                // character sends the plate once; deleting and retyping that character does not
                // send it again.
                if (s.length() == plateNumCount && !s.toString().equals(lastPlateNum) && !"detail".equals(type) && !"modify".equals(type)) {
                    mPresenter.getDetailByTruckNo(s.toString());
                    lastPlateNum = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Detail mode hides save, disables the plate, driver, color and trailer inputs, and strips
        // the title drawables, then requests the vehicle.
        if (type != null && type.equals("detail")) {//详情
            setTitle(R.string.me_detail_vehicle);
            tvSave.setVisibility(View.GONE);
            rgPlateNumType.setEnabled(false);
            rbNormal.setEnabled(false);
            rbNew.setEnabled(false);
            etPlateNum.setEnabled(false);
            llDriver.setEnabled(false);
            llPlateColor.setEnabled(false);
            llHandCarSelect.setEnabled(false);

            tvPlateNumTypeTitle.setCompoundDrawables(null, null, null, null);
            tvPlateNumTitle.setCompoundDrawables(null, null, null, null);
            tvPlateColorTitle.setCompoundDrawables(null, null, null, null);

            mPresenter.getDetail(truckId);
        } else if (type != null && type.equals("modify")) {//修改
            setTitle(R.string.me_modify_vehicle);
            mPresenter.getDetail(truckId);
            etPlateNum.setEnabled(false);
        } else {
            setTitle(R.string.me_add_vehicle);
            rgPlateNumType.check(R.id.rbNormal);
        }
    }

    /**
     * 获取车辆详情
     */
    @Override
    public void getDetailSuccess(VehicleDetailVo vehicleDetailVo) {
        // A null result leaves the screen unchanged.
        if (vehicleDetailVo != null) {
            this.vehicleDetailVo = vehicleDetailVo;
            // Audit status 3 shows the reject reason, falling back to the placeholder string when
            // the reason is empty.
            if (vehicleDetailVo.getAuditStatus() == 3) {//审核失败
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(String.format(getResources().getString(R.string.driver_auth_failure_reason_explain), TextUtils.isEmpty(vehicleDetailVo.getRejectReason()) ? getResources().getString(R.string.placeholder) : vehicleDetailVo.getRejectReason()));
            } else {
                tvRejectReason.setVisibility(View.GONE);
            }
            tvDriver.setText(vehicleDetailVo.getDriverName());
            driverId = vehicleDetailVo.getDriverId();
            // A non-empty trailer id shows the trailer row and sets isContains; an empty one hides
            // the row and clears it.
            if (TextUtils.isEmpty(vehicleDetailVo.getTrailerId())) {
                llHandCarSelect.setVisibility(View.GONE);
                isContains = false;
            } else {
                llHandCarSelect.setVisibility(View.VISIBLE);
                isContains = true;
            }
            if (!TextUtils.isEmpty(vehicleDetailVo.getTrailerNo())) {
                tvHandCarPlateNum.setText(vehicleDetailVo.getTrailerNo());
            }
            if (!TextUtils.isEmpty(vehicleDetailVo.getTruckNo())) {
                //限制车牌号的位数后再赋值
                etPlateNum.setFilters(new InputFilter[]{new EmojiFilter(), new InputCharFilter(), new InputFilter.LengthFilter(vehicleDetailVo.getTruckNo().length())});
                etPlateNum.setText(vehicleDetailVo.getTruckNo());
                // Checking a button fires the plate-type listener, which sets plateNumCount and
                // replaces the filter with the 7 or 8 limit. The other button is hidden so the
                // type cannot be switched. Any plate length other than 7 is treated as the new
                // type.
                if (vehicleDetailVo.getTruckNo().length() == 7) {
                    rgPlateNumType.check(R.id.rbNormal);
                    rbNew.setVisibility(View.GONE);
                    rbNormal.setVisibility(View.VISIBLE);
                } else {
                    rgPlateNumType.check(R.id.rbNew);
                    rbNew.setVisibility(View.VISIBLE);
                    rbNormal.setVisibility(View.GONE);
                }
            }
            // The fetched values are copied into the save parameters so that fields the user
            // leaves alone are sent back unchanged.
            addVehicleParamVo.setPlatenoType(vehicleDetailVo.getPlatenoType());
            addVehicleParamVo.setVehicleType(vehicleDetailVo.getVehicleType());
            tvPlateColor.setText(vehicleDetailVo.getLicensePlateColor());

            // Detail mode passes a no-picture placeholder for empty images; the other modes use
            // PicLoader's two-argument form.
            if (type != null && type.equals("detail")) {
                PicLoader.load(vehicleDetailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto, R.mipmap.no_pic_bg);//行驶证正页
                PicLoader.load(vehicleDetailVo.getTransportLicensePic(), ivTransCertiPhoto, R.mipmap.no_pic_bg);//运输证
                PicLoader.load(vehicleDetailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto, R.mipmap.no_pic_bg);//副页
                PicLoader.load(vehicleDetailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto, R.mipmap.no_pic_bg);//附页
                PicLoader.load(vehicleDetailVo.getLicenceNoPic(), ivLicencePhoto, R.mipmap.no_pic_bg);
            } else {
                PicLoader.load(vehicleDetailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto);//行驶证正页
                PicLoader.load(vehicleDetailVo.getTransportLicensePic(), ivTransCertiPhoto);//运输证
                PicLoader.load(vehicleDetailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto);//副页
                PicLoader.load(vehicleDetailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto);//附页
                PicLoader.load(vehicleDetailVo.getLicenceNoPic(), ivLicencePhoto);
            }

            // Picture paths are carried over as well, so saving without new uploads keeps the
            // stored pictures; the vehicle picture has no view on this screen.
            addVehicleParamVo.setVehiclePic(vehicleDetailVo.getVehiclePic());
            addVehicleParamVo.setDrivingLicenseFirstPic(vehicleDetailVo.getDrivingLicenseFirstPic());
            addVehicleParamVo.setTransportLicensePic(vehicleDetailVo.getTransportLicensePic());
            addVehicleParamVo.setDrivingLicenseSecondPic(vehicleDetailVo.getDrivingLicenseSecondPic());
            addVehicleParamVo.setDrivingLicenseThirdPic(vehicleDetailVo.getDrivingLicenseThirdPic());

            addVehicleParamVo.setLicenceNoPic(vehicleDetailVo.getLicenceNoPic());
            addVehicleParamVo.setLicenceNo(vehicleDetailVo.getLicenceNo());
            addVehicleParamVo.setTruckLength(vehicleDetailVo.getTruckLength());
            addVehicleParamVo.setLicensePlateColor(vehicleDetailVo.getLicensePlateColor());
            addVehicleParamVo.setOwnerName(vehicleDetailVo.getOwnerName());
            addVehicleParamVo.setBrandModel(vehicleDetailVo.getBrandModel());
            addVehicleParamVo.setTrailerId(vehicleDetailVo.getTrailerId());
            addVehicleParamVo.setTrailerNo(vehicleDetailVo.getTrailerNo());
            addVehicleParamVo.setVin(vehicleDetailVo.getVin());
            addVehicleParamVo.setRegistrationDate(vehicleDetailVo.getRegistrationDate());
            addVehicleParamVo.setIssueDate(vehicleDetailVo.getIssueDate());
            addVehicleParamVo.setIssuingAuthority(vehicleDetailVo.getIssuingAuthority());
            addVehicleParamVo.setVehicleNature(vehicleDetailVo.getVehicleNature());
            addVehicleParamVo.setVehicleEnergyType(vehicleDetailVo.getVehicleEnergyType());
            addVehicleParamVo.setTotalMass(vehicleDetailVo.getTotalMass());
        }
    }

    /**
     * 图片上传成功
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> resultBeanList, int requestCode) {
        // Only the first uploaded result is used; a null or empty list changes nothing.
        if (resultBeanList != null && resultBeanList.size() > 0) {
            UploadVo resultBean = resultBeanList.get(0);
            // The camera and album codes of a slot share one branch. The license front page is
            // also sent for OCR, whose result arrives in ocrVehicleLicenseSuccess.
            if (requestCode == RequestCodes.DRIVE_LICENSE_CAMERA || requestCode == RequestCodes.DRIVE_LICENSE_ALBUM) {//上传行驶证正页，识别
                mPresenter.ocrVehicleLicense(resultBean.getPath());
                PicLoader.load(resultBean.getPath(), ivDriveLicensePhoto);
                addVehicleParamVo.setDrivingLicenseFirstPic(resultBean.getPath());
            } else if (requestCode == RequestCodes.TRANS_CERTI_CAMERA || requestCode == RequestCodes.TRANS_CERTI_ALBUM) {//上传运输证
                PicLoader.load(resultBean.getPath(), ivTransCertiPhoto);
                addVehicleParamVo.setTransportLicensePic(resultBean.getPath());
            } else if (requestCode == RequestCodes.LICENCE_NO_CAMERA || requestCode == RequestCodes.LICENCE_NO_ALBUM) {//上传营运许可证
                PicLoader.load(resultBean.getPath(), ivLicencePhoto);
                addVehicleParamVo.setLicenceNoPic(resultBean.getPath());
            } else if (requestCode == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA || requestCode == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM) {
                PicLoader.load(resultBean.getPath(), ivDriveLicenseSecondPhoto);
                addVehicleParamVo.setDrivingLicenseSecondPic(resultBean.getPath());
            } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA || requestCode == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM) {
                PicLoader.load(resultBean.getPath(), ivDriveLicenseThirdPhoto);
                addVehicleParamVo.setDrivingLicenseThirdPic(resultBean.getPath());
            }
        }
    }

    /**
     * 行驶证识别成功
     */
    @Override
    public void ocrVehicleLicenseSuccess(VehicleLicenseVo resultBean) {
        // Each recognized field overwrites the parameter only when it is non-empty, so a field OCR
        // missed keeps the value from the detail or an earlier OCR. Setting the plate text fires
        // the watcher, which may start a plate lookup in add mode.
        if (!TextUtils.isEmpty(resultBean.getPlateNo())) {
            etPlateNum.setText(resultBean.getPlateNo());
        }
        if (!TextUtils.isEmpty(resultBean.getRegistrationDate())) {
            addVehicleParamVo.setRegistrationDate(resultBean.getRegistrationDate());
        }
        if (!TextUtils.isEmpty(resultBean.getIssueDate())) {
            addVehicleParamVo.setIssueDate(resultBean.getIssueDate());
        }
        if (!TextUtils.isEmpty(resultBean.getVehicleNature())) {
            addVehicleParamVo.setVehicleNature(resultBean.getVehicleNature());
        }
        if (!TextUtils.isEmpty(resultBean.getOwnerName())) {
            addVehicleParamVo.setOwnerName(resultBean.getOwnerName());
        }
        if (!TextUtils.isEmpty(resultBean.getBrandModel())) {
            addVehicleParamVo.setBrandModel(resultBean.getBrandModel());
        }
        if (!TextUtils.isEmpty(resultBean.getVehicleType())) {
            // A vehicle type containing the fixed substring checked here shows the trailer row and
            // sets isContains; any other non-empty type hides the row and clears it.
            if (resultBean.getVehicleType().contains("牵引车")) {
                isContains = true;
                llHandCarSelect.setVisibility(View.VISIBLE);
            } else {
                isContains = false;
                llHandCarSelect.setVisibility(View.GONE);
            }
            // The flag is reset before the search, so a later OCR result with an unlisted type
            // clears an earlier true. Matching is exact string equality with each VehicleType's
            // type.
            isTransCardNessary = false;
            for (VehicleType vehicleType : vehicleTypes) {
                if (resultBean.getVehicleType().equals(vehicleType.getType())) {
                    isTransCardNessary = true;
                    break;
                }
            }
            // The transport-certificate slot's background shows whether that card is needed for
            // the recognized type.
            if (isTransCardNessary) {
                ivTransCertiPhoto.setBackgroundResource(R.mipmap.trans_card);
            } else {
                ivTransCertiPhoto.setBackgroundResource(R.mipmap.trans_card_);
            }
        }
        if (!TextUtils.isEmpty(resultBean.getIssuingAuthority())) {
            addVehicleParamVo.setIssuingAuthority(resultBean.getIssuingAuthority());
        }
    }

    /**
     * Every caller passes the album request code as requestCode1 and the camera code as
     * requestCode2; saveFile is the path where the camera writes its picture.
     */
    private void selectOrCamera(final int requestCode1, final int requestCode2, final String saveFile) {
        List<String> orcList = new ArrayList<>();
        orcList.add(getResources().getString(R.string.driver_auth_photo_take));
        orcList.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The popup is anchored on the first child of the activity's content view.
        ViewGroup parentView = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        View customView = null;
        // The sample layout is chosen from requestCode1. The third-page codes match none of these
        // branches, so that slot's popup has no sample view.
        if (requestCode1 == RequestCodes.DRIVE_LICENSE_ALBUM || requestCode1 == RequestCodes.DRIVE_LICENSE_CAMERA) {
            customView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license, null);
        } else if (requestCode1 == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM || requestCode1 == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA) {
            customView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_drive_license_second, null);
        } else if (requestCode1 == RequestCodes.TRANS_CERTI_ALBUM || requestCode1 == RequestCodes.TRANS_CERTI_CAMERA) {
            customView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_trans_certi, null);
        } else if (requestCode1 == RequestCodes.LICENCE_NO_ALBUM || requestCode1 == RequestCodes.LICENCE_NO_CAMERA) {
            customView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_license_no, null);
        }

        if (customView != null) {
            ImageView imageView = customView.findViewById(com.moor.imkf.R.id.image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The sample image keeps a 654:528 width-to-height ratio across the window width minus
            // 48dp. For example, a 1080 px window with dp2px(48) of 144 gives (1080 - 144) * 528 /
            // 654 = 755 px after truncation to int.
            layoutParams.height = (int) (((double) DisplayUtils.getWindowWidth(activity) - (double) DisplayUtils.dp2px(48.0F)) * 528.0 / 654.0);
            imageView.setLayoutParams(layoutParams);
        }

        new PopupHelper().showBottomPops(activity, orcList, "", parentView, parentView, customView, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                // The choice is matched by its displayed text. Taking a photo opens the camera
                // with requestCode2 and saveFile, and the camera's select listener can still
                // switch to the album with requestCode1; any other item opens the album directly.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(data)) {
                    com.cjt2325.cameralibrary.c_2.createCamera(AddVehicleActivity.this)
                            .setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                                @Override
                                public void onSelect() {
                                    EasyPhotos.createAlbum(AddVehicleActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(requestCode1);
                                }
                            }).start(requestCode2, saveFile);
                } else {
                    EasyPhotos.createAlbum(AddVehicleActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(requestCode1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Camera results carry the file path in the "savePath" extra, while album results carry a
        // Photo list under "keyOfEasyPhotosResult", of which only the first photo is used. Each
        // path is uploaded with its slot's view and its own request code, which uploadPicSuccess
        // uses to pick the slot.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RequestCodes.DRIVE_LICENSE_CAMERA && resultCode == RESULT_OK) {
            if (intent != null) {
                String path = intent.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicensePhoto, RequestCodes.DRIVE_LICENSE_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_ALBUM && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicensePhoto, RequestCodes.DRIVE_LICENSE_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.TRANS_CERTI_CAMERA && resultCode == RESULT_OK) {
            if (intent != null) {
                String path = intent.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivTransCertiPhoto, RequestCodes.TRANS_CERTI_CAMERA);
            }
        } else if (requestCode == RequestCodes.TRANS_CERTI_ALBUM && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, ivTransCertiPhoto, RequestCodes.TRANS_CERTI_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.LICENCE_NO_CAMERA && resultCode == RESULT_OK) {
            if (intent != null) {
                String path = intent.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivLicencePhoto, RequestCodes.LICENCE_NO_CAMERA);
            }
        } else if (requestCode == RequestCodes.LICENCE_NO_ALBUM && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, ivLicencePhoto, RequestCodes.LICENCE_NO_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_SECOND_CAMERA && resultCode == RESULT_OK) {
            if (intent != null) {
                String path = intent.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseSecondPhoto, RequestCodes.DRIVE_LICENSE_SECOND_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_SECOND_ALBUM && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseSecondPhoto, RequestCodes.DRIVE_LICENSE_SECOND_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA && resultCode == RESULT_OK) {
            if (intent != null) {
                String path = intent.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseThirdPhoto, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseThirdPhoto, RequestCodes.DRIVE_LICENSE_THIRD_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.SELECT_DRIVER) {
            if (intent != null) {
                // The chosen driver's name is shown, and its id replaces driverId for the next
                // picker call.
                SearchDriverVo.ListBean driverBean = intent.getParcelableExtra("driverBean");
                tvDriver.setText(driverBean.getRealName());
                driverId = driverBean.getDriverId();
            }
        } else if (requestCode == RequestCodes.SELECT_HAND_CAR) {
            if (intent != null) {
                // The chosen trailer's id and plate go straight into the save parameters.
                HandCarVo.ListBean listBean = intent.getParcelableExtra("selectListBean");
                tvHandCarPlateNum.setText(listBean.getTrailerNo());
                addVehicleParamVo.setTrailerId(listBean.getTrailerId());
                addVehicleParamVo.setTrailerNo(listBean.getTrailerNo());
            }
        }
    }

    @OnClick(R.id.ivDriveLicensePhoto)
    public void onDriveLicensePhotoClick(View view) {
        // Taps are ignored while the image view reports upload progress, so a slot cannot start a
        // second pick during an upload.
        if (ivDriveLicensePhoto.getShowProgress())
            return;
        // In detail mode the tap previews the stored picture from vehicleDetailVo, which is only
        // set after a detail or lookup result arrives; until then the tap does nothing.
        if (type != null && type.equals("detail")) {
            if (vehicleDetailVo != null)
                new PopupHelper().showPhotoPop(activity, vehicleDetailVo.getDrivingLicenseFirstPic());
        } else {
            // Outside detail mode the pick popup opens with this slot's album and camera codes and
            // its save file.
            selectOrCamera(RequestCodes.DRIVE_LICENSE_ALBUM, RequestCodes.DRIVE_LICENSE_CAMERA, FileUtil.getSaveDriveLisenseFile(App.context).getAbsolutePath());
        }
    }

    /**
     * The second page, third page, transport certificate and licence slots below follow the same
     * pattern as the front page, each with its own codes, stored picture and save file.
     */
    @OnClick(R.id.ivDriveLicenseSecondPhoto)
    public void onDriveLicenseSecondPhotoClick(View view) {
        if (ivDriveLicenseSecondPhoto.getShowProgress())
            return;
        if (type != null && type.equals("detail")) {
            if (vehicleDetailVo != null)
                new PopupHelper().showPhotoPop(activity, vehicleDetailVo.getDrivingLicenseSecondPic());
        } else {
            selectOrCamera(RequestCodes.DRIVE_LICENSE_SECOND_ALBUM, RequestCodes.DRIVE_LICENSE_SECOND_CAMERA, FileUtil.getSaveDriveLisenseSecondFile(App.context).getAbsolutePath());
        }
    }

    @OnClick(R.id.ivDriveLicenseThirdPhoto)
    public void onDriveLicenseThirdPhotoClick(View view) {
        if (ivDriveLicenseThirdPhoto.getShowProgress())
            return;
        if (type != null && type.equals("detail")) {
            if (vehicleDetailVo != null)
                new PopupHelper().showPhotoPop(activity, vehicleDetailVo.getDrivingLicenseThirdPic());
        } else {
            selectOrCamera(RequestCodes.DRIVE_LICENSE_THIRD_ALBUM, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA, FileUtil.getSaveDriveLisenseThirdFile(App.context).getAbsolutePath());
        }
    }

    @OnClick(R.id.ivTransCertiPhoto)
    public void onTransCertiPhotoClick(View view) {
        if (ivTransCertiPhoto.getShowProgress())
            return;
        if (type != null && type.equals("detail")) {
            if (vehicleDetailVo != null)
                new PopupHelper().showPhotoPop(activity, vehicleDetailVo.getTransportLicensePic());
        } else {
            selectOrCamera(RequestCodes.TRANS_CERTI_ALBUM, RequestCodes.TRANS_CERTI_CAMERA, FileUtil.getSaveTransCertiFile(App.context).getAbsolutePath());
        }
    }

    @OnClick(R.id.ivLicencePhoto)
    public void onLicencePhotoClick(View view) {
        if (ivLicencePhoto.getShowProgress())
            return;
        if (type != null && type.equals("detail")) {
            if (vehicleDetailVo != null)
                new PopupHelper().showPhotoPop(activity, vehicleDetailVo.getLicenceNoPic());
        } else {
            selectOrCamera(RequestCodes.LICENCE_NO_ALBUM, RequestCodes.LICENCE_NO_CAMERA, FileUtil.getSaveLicenceNoFile(App.context).getAbsolutePath());
        }
    }

    @OnClick(R.id.llDriver)
    public void onDriverClick(View view) {
        // The current driver and truck ids go to the picker; its result comes back under
        // RequestCodes.SELECT_DRIVER.
        ARouter.getInstance().build("/logis_app/SelectOwnerDriverActivity")
                .withString("driverId", driverId)
                .withString("truckId", truckId)
                .navigation(activity, RequestCodes.SELECT_DRIVER);
    }

    @OnClick(R.id.llPlateColor)
    public void onPlateColorClick(View view) {
        // Four fixed color options. The current label text is passed as the popup's current value,
        // and picking an option updates both the label and the parameter.
        final List<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.me_vehicle_plate_color1));
        stringList.add(getResources().getString(R.string.me_vehicle_plate_color2));
        stringList.add(getResources().getString(R.string.me_vehicle_plate_color3));
        stringList.add(getResources().getString(R.string.me_vehicle_plate_color4));
        if (view.getId() == R.id.llPlateColor) {
            new PopupHelper().showBottomPops(activity, stringList, tvPlateColor.getText().toString().trim(), llContent, llContent, null, new PopupHelper.OnItemClickListener() {
                @Override
                public void onItemClick(String data) {
                    tvPlateColor.setText(data);
                    addVehicleParamVo.setLicensePlateColor(data);
                }
            });
        }
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Only the plate and color are read from the views here; every other value was stored in
        // addVehicleParamVo as it was chosen. The presenter receives the mode and the flags
        // gathered on this screen along with the parameters.
        String plateNum = etPlateNum.getText().toString().trim();
        String plateColor = tvPlateColor.getText().toString().trim();
        addVehicleParamVo.setTruckNo(plateNum);
        addVehicleParamVo.setLicensePlateColor(plateColor);
        mPresenter.addVehicle(addVehicleParamVo, type, isRelation, plateNumCount, isContains, isTransCardNessary);
    }

    @Override
    public void addSuccess() {
        // RESULT_OK tells the calling screen that a vehicle was saved, before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.llHandCarSelect)
    public void selectHandCar(View view) {
        // The current trailer plate is passed only when one is shown; isAddCar is always true from
        // this screen.
        Postcard postcard = ARouter.getInstance()
                .build("/logis_app/SelectHandCarActivity");
        String trim = tvHandCarPlateNum.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            postcard.withString("handCar", trim);
        }
        postcard.withBoolean("isAddCar", true)
                .navigation(activity, RequestCodes.SELECT_HAND_CAR);
    }

    @Override
    public void getDetailByTruckNoSuccess(VehicleDetailVo vehicleDetailVo) {
        // A found plate turns the screen into detail mode. Setting type first stops further
        // lookups, makes the photo taps preview, and makes getDetailSuccess load images with
        // placeholders; the plate and color inputs are then locked. Unlike the detail branch of
        // initView, save stays visible, so the found vehicle can still be submitted, now with
        // isRelation true.
        type = "detail";
        rgPlateNumType.setEnabled(false);
        rbNormal.setEnabled(false);
        rbNew.setEnabled(false);
        etPlateNum.setEnabled(false);
        llPlateColor.setEnabled(false);
        getDetailSuccess(vehicleDetailVo);
        isRelation = true;
    }

}
