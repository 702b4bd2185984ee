/*
 * Edits a truck's trailer record. It fetches the current detail, lets the user change the plate
 * number, plate color and license photo, and submits an UpdateTrailerParamVo through
 * UpdateHandCarPresenter. trailerParam is the shared state: initData seeds it with truckId,
 * getDetailSuccess fills it from the server, color picks and photo uploads update it, and save
 * overwrites plate and color from the screen. Album and camera results come back through request
 * codes, onActivityResult sends the chosen path for upload, and uploadPicSuccess stores the
 * returned server path. addSuccess returns RESULT_OK to the caller and closes.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.UpdateHandCarPresenter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.utils.filter.InputCharFilter;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.view.VehicleEditView;
import com.weldadex.network.paramvo.UpdateTrailerParamVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/UpdateHandCarActivity")
public class UpdateHandCarActivity extends MBaseActivity<UpdateHandCarPresenter> implements VehicleEditView {
  @BindView(R.id.ivHandCarDrivierLicense)
  ProgressImageView ivHandCarDrivierLicense;
  @BindView(R.id.tvHandCarPlateColor)
  TextView tvHandCarPlateColor;
  @Autowired(name = "truckId")
  String truckId;
  @Autowired(name = "type")
  String type;
  @BindView(R.id.llContent)
  RelativeLayout llContent;
  @BindView(R.id.ethandCarPlateNum)
  EditText ethandCarPlateNum;
  /**
   * Request body built up over the screen's life. initData must create it before any click or
   * presenter callback writes to it.
   */
  private UpdateTrailerParamVo trailerParam;
  /**
   * Created in initData and bound to the plate EditText in initView, so it must exist before
   * initView runs.
   */
  private wang.relish.widget.vehicleedittext.b_2 plateTextHelper;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setTitle("修改挂车");
    // The detail arrives later in getDetailSuccess, which fills the form and trailerParam.
    mPresenter.getDetail(truckId);
    reSizeContent();
    StatusBarUtil.setStatusBarDarkTheme(activity, true);
    plateTextHelper.bind(ethandCarPlateNum);
    // keep the plate number in upper case while typing
    ethandCarPlateNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher removes itself before setText so the upper-casing does not re-enter
        // onTextChanged endlessly, then adds itself back. The cursor goes to start + count, the
        // end of the inserted text. For example, typing "a" at offset 3 gives start 3 and count 1,
        // so "A" appears with the cursor at 4.
        ethandCarPlateNum.removeTextChangedListener(this);
        ethandCarPlateNum.setText(s.toString().toUpperCase());
        ethandCarPlateNum.setSelection(start + count);
        ethandCarPlateNum.addTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    trailerParam = new UpdateTrailerParamVo();
    trailerParam.setTruckId(truckId);
    plateTextHelper = new wang.relish.widget.vehicleedittext.b_2();
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_update_hand_car;
  }

  @Override
  public void initPresenter() {
    mPresenter = new UpdateHandCarPresenter();
    mPresenter.attachView(this, this);
  }

  @OnClick({com.m7.imkfsdk.R.id.imgbtnBack, R.id.ivHandCarDrivierLicense, R.id.llHandCarPlateColor, R.id.tvSave})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case com.m7.imkfsdk.R.id.imgbtnBack:
        finish();
        break;
      case R.id.ivHandCarDrivierLicense:
        // Taps are ignored while the image view reports upload progress, so a new pick cannot
        // start over a running upload.
        if (ivHandCarDrivierLicense.getShowProgress()) return;
        // The album result comes back under the first code and the camera result under the second.
        // The camera saves to the file FileUtil names.
        selectOrCamera(RequestCodes.DRIVE_LICENSE_THIRD_ALBUM, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA, FileUtil.getSaveDriveLisenseThirdFile(App.context).getAbsolutePath());
        break;
      case R.id.llHandCarPlateColor:
        List<String> itemList = new ArrayList<>();
        itemList.add(getResources().getString(R.string.me_vehicle_plate_color1));
        itemList.add(getResources().getString(R.string.me_vehicle_plate_color2));
        itemList.add(getResources().getString(R.string.me_vehicle_plate_color3));
        itemList.add(getResources().getString(R.string.me_vehicle_plate_color4));
        PopupHelper popupHelper = new PopupHelper();
        // The currently shown color is passed as the current choice. A pick updates both the label
        // and trailerParam at once.
        popupHelper.showBottomPops(activity, itemList, tvHandCarPlateColor.getText().toString().trim(), llContent, llContent, null,
            new PopupHelper.OnItemClickListener() {
              @Override
              public void onItemClick(String title) {
                tvHandCarPlateColor.setText(title);
                trailerParam.setTrailerNoColor(title);
              }
            });
        break;
      case R.id.tvSave:
        // Save reads plate and color back from the screen, so the visible values win over earlier
        // trailerParam writes. The license picture keeps the last loaded or uploaded path.
        trailerParam.setTrailerNoColor(tvHandCarPlateColor.getText().toString());
        trailerParam.setTrailerNo(ethandCarPlateNum.getText().toString());
        mPresenter.updateTrailer(trailerParam);
        break;
    }
  }

  /**
   * Shows a take/select popup anchored on the first child of the content view. The take-photo
   * choice starts the camera flow with fileRequest and savePath, and its onSelect callback opens
   * the album with photoRequest. Any other choice opens the album directly with photoRequest.
   */
  private void selectOrCamera(int photoRequest, int fileRequest, String savePath) {
    List<String> itemList = new ArrayList<>();
    itemList.add(getResources().getString(R.string.driver_auth_photo_take));
    itemList.add(getResources().getString(R.string.driver_auth_photo_sel));
    ViewGroup contentView = (ViewGroup) ((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0);
    new PopupHelper().showBottomPops(activity, itemList, "", contentView, contentView, null,
        new PopupHelper.OnItemClickListener() {
          @Override
          public void onItemClick(String title) {
            if (getResources().getString(R.string.driver_auth_photo_take).equals(title)) {
              com.cjt2325.cameralibrary.c_2.createCamera(UpdateHandCarActivity.this).setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                @Override
                public void onSelect() {
                  EasyPhotos.createAlbum(UpdateHandCarActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                      .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                      .setPuzzleMenu(false).setCleanMenu(false).start(photoRequest);
                }
              }).start(fileRequest, savePath);
            } else {//选择照片
              EasyPhotos.createAlbum(UpdateHandCarActivity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance())
                  .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                  .setPuzzleMenu(false).setCleanMenu(false).start(photoRequest);
            }
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, so canceled picks are ignored. Only the first photo of an album
    // result is uploaded.
    if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM && resultCode == -1) {
      if (data != null) {
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (photos != null && photos.size() > 0) {
          Photo photo = photos.get(0);
          mPresenter.uploadPic(photo.path, ivHandCarDrivierLicense, RequestCodes.DRIVE_LICENSE_THIRD_ALBUM);
        }
      }
    } else if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA && resultCode == -1) {
      if (data != null) {
        // The camera path comes from the "savePath" extra and is passed on as is.
        String file = data.getStringExtra("savePath");
        mPresenter.uploadPic(file, ivHandCarDrivierLicense, RequestCodes.DRIVE_LICENSE_THIRD_CAMERA);
      }
    }
  }

  @Override
  public void ocrVehicleLicenseSuccess(VehicleLicenseVo vo) {

  }

  @Override
  public void getDetailByTruckNoSuccess(VehicleDetailVo vo) {

  }

  @Override
  public void getDetailSuccess(VehicleDetailVo vo) {
    if (vo != null) {
      if (!TextUtils.isEmpty(vo.getTrailerNo())) {
        // The filters drop emoji and disallowed characters and cap the length at the truck
        // number's length; for example, a 7-character truck number allows at most 7 characters.
        // They are set before setText, so the loaded trailer number is filtered too. That setText
        // also passes through the upper-case watcher.
        ethandCarPlateNum.setFilters(new InputFilter[]{new EmojiFilter(), new InputCharFilter(), new InputFilter.LengthFilter(vo.getTruckNo().length())});
        ethandCarPlateNum.setText(vo.getTrailerNo());
      }
      tvHandCarPlateColor.setText(vo.getTrailerNoColor());
      if (TextUtils.isEmpty(vo.getTrailerLicensePic())) {
        // An empty license URL shows the no_pic_bg placeholder.
        PicLoader.load(null, ivHandCarDrivierLicense, R.mipmap.no_pic_bg);
      } else {
        PicLoader.load(vo.getTrailerLicensePic(), ivHandCarDrivierLicense);
      }
      // Loaded values are copied into trailerParam, so a save without edits sends them back
      // unchanged.
      trailerParam.setTrailerLicensePic(vo.getTrailerLicensePic());
      trailerParam.setTrailerNo(vo.getTrailerNo());
      trailerParam.setTrailerNoColor(vo.getTrailerNoColor());
    }
  }

  @Override
  public void uploadPicSuccess(List<UploadVo> data, int requestCode) {
    if (data != null && data.size() > 0) {
      UploadVo vo = data.get(0);
      // Only the two license request codes update the image and trailerParam, each with the path
      // of the first uploaded item.
      if (requestCode == RequestCodes.DRIVE_LICENSE_THIRD_CAMERA || requestCode == RequestCodes.DRIVE_LICENSE_THIRD_ALBUM) {
        PicLoader.load(vo.getPath(), ivHandCarDrivierLicense);
        trailerParam.setTrailerLicensePic(vo.getPath());
      }
    }
  }

  @Override
  public void addSuccess() {
    // RESULT_OK tells the opening screen that the trailer was saved.
    setResult(RESULT_OK);
    finish();
  }
}
