/*
 * Lets a driver supply three photos on one step of driver authentication: the driving license
 * front, the license back and a qualification certificate. A tap on a photo opens a picker with an
 * album request code and a camera request code. onActivityResult passes the chosen path to the
 * presenter's uploadPic with that code, and uploadPicSuccess uses the same code to decide which
 * field and view the uploaded path belongs to. Every accepted value is written into the static
 * DriverAuthActivity.driverAuthParam, which is shared with the hosting activity and not held here.
 * Existing driver data can arrive before or after the views are bound, so driverDetail keeps it
 * until initView can show it.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import java.util.List;

public class DriverAuthFragment2 extends BaseDriverAuthFragment {


    /**
     * Last detail given to setDriverDetailVo, kept so initView can draw it when it arrived before
     * the views were bound.
     */
    private DriverDetailVo driverDetail;
    @BindView(R.id.ivCertificationCardForground)
    ProgressImageView ivCertificationCardForground;
    @BindView(R.id.ivDriveCardForground)
    ProgressImageView ivDriveCardForground;
    @BindView(R.id.ivDriveCardBackground)
    ProgressImageView ivDriveCardBackground;
    @BindView(R.id.llDriveCardTitle1)
    LinearLayout llDriveCardTitle1;
    @BindView(R.id.llDriveCardTitle2)
    LinearLayout llDriveCardTitle2;


    /**
     * Arguments are set only for a non-null bundle, so getArguments() stays null when null is
     * passed.
     */
    public static DriverAuthFragment2 newInstance(Bundle bundle) {
        DriverAuthFragment2 driverAuthFragment = new DriverAuthFragment2();
        if (bundle != null) {
            driverAuthFragment.setArguments(bundle);
        }
        return driverAuthFragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_driver_auth2, container, false);
    }

    @Override
    protected void initView() {

        // All three photo views get the same size: the window width less 30dp of margin, with a
        // height of 43/69 of that width. For a 1080px window where dp2px(30) gives 90, the width
        // is 990 and the height is 990*43/69 = 616.96, which the int cast cuts to 616.
        double width = DisplayUtils.getWindowWidth(activity)-DisplayUtils.dp2px(30.0F);
        ViewGroup.LayoutParams foregroundLayoutParams = ivDriveCardForground.getLayoutParams();
        foregroundLayoutParams.width= (int) width;
        foregroundLayoutParams.height = (int) (width*43/69);
        ivDriveCardForground.setLayoutParams(foregroundLayoutParams);
        ViewGroup.LayoutParams backgroundLayoutParams = ivDriveCardBackground.getLayoutParams();
        backgroundLayoutParams.width= (int) width;
        backgroundLayoutParams.height= (int) (width*43/69);
        ivDriveCardBackground.setLayoutParams(backgroundLayoutParams);
        ViewGroup.LayoutParams certificationLayoutParams = ivCertificationCardForground.getLayoutParams();
        certificationLayoutParams.width= (int) width;
        certificationLayoutParams.height= (int) (width*43/69);
        ivCertificationCardForground.setLayoutParams(certificationLayoutParams);
        // Sizes are set first so that pending driver data is drawn into the resized views.
        // setDriverDetailVo skips drawing while the views are unbound, and this is where that
        // stored data gets shown.
        if (driverDetail != null) {
            showDriverDetail(driverDetail);
        }
        super.initView();
    }

    @Override
    public void initPresenter() {
        presenter = new DriverAuthPresenter();
        presenter.attachView(this, activity);
    }

    /**
     * Copies recognized license fields into the shared param and skips any that are null or empty,
     * so a partial reading never wipes a value already there. The end date of the reading is
     * stored with setDrivingLimit, the same setter that showDriverDetail fills from
     * getDrivingLimit.
     */
    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo vo) {
        if (vo != null) {
            if (!TextUtils.isEmpty(vo.getQuasiDriving())) {
                DriverAuthActivity.driverAuthParam.setQuasiDriving(vo.getQuasiDriving());
            }
            if (!TextUtils.isEmpty(vo.getDrivingLimitStart())) {
                DriverAuthActivity.driverAuthParam.setDrivingLimitStart(vo.getDrivingLimitStart());
            }
            if (!TextUtils.isEmpty(vo.getDrivingLimitEnd())) {
                DriverAuthActivity.driverAuthParam.setDrivingLimit(vo.getDrivingLimitEnd());
            }
            if (!TextUtils.isEmpty(vo.getIssuingAuthority())) {
                DriverAuthActivity.driverAuthParam.setIssuingAuthority(vo.getIssuingAuthority());
            }

        }
    }

    @Override
    public void ocrIdcardSuccess(IdCardVo vo) {

    }

    /**
     * Camera results carry the file path in the savePath extra. Album results carry a Photo list
     * under keyOfEasyPhotosResult, and only its first entry is uploaded. A resultCode of -1 is
     * Activity.RESULT_OK, so a cancelled pick, null data or an empty list uploads nothing. The
     * request code goes along to uploadPic so that uploadPicSuccess can tell which of the six
     * picks finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.DRIVE_CARD_FORGROUND_CAMERA && resultCode == -1) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                presenter.uploadPic(savePath, ivDriveCardForground, RequestCodes.DRIVE_CARD_FORGROUND_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_CARD_FORGROUND_ALBUM && resultCode == -1) {
            if (data != null) {
                List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    presenter.uploadPic(photo.path, ivDriveCardForground, RequestCodes.DRIVE_CARD_FORGROUND_ALBUM);
                }
            }
        }else if (requestCode == RequestCodes.DRIVE_CARD_BACKGROUND_CAMERA && resultCode == -1) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                presenter.uploadPic(savePath, ivDriveCardBackground, RequestCodes.DRIVE_CARD_BACKGROUND_CAMERA);
            }
        } else if (requestCode == RequestCodes.DRIVE_CARD_BACKGROUND_ALBUM && resultCode == -1) {
            if (data != null) {
                List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    presenter.uploadPic(photo.path, ivDriveCardBackground, RequestCodes.DRIVE_CARD_BACKGROUND_ALBUM);
                }
            }
        }else if (requestCode == RequestCodes.CERTIFICATION_CARD_CAMERA && resultCode == -1) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                presenter.uploadPic(savePath, ivCertificationCardForground, RequestCodes.CERTIFICATION_CARD_CAMERA);
            }
        } else if (requestCode == RequestCodes.CERTIFICATION_CARD_ALBUM && resultCode == -1) {
            if (data != null) {
                List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    presenter.uploadPic(photo.path, ivCertificationCardForground, RequestCodes.CERTIFICATION_CARD_ALBUM);
                }
            }
        }
    }

    /**
     * A tap is ignored while this view shows upload progress, so a second upload cannot start for
     * the same photo. The two codes handed to showUploadPicker are the ones onActivityResult
     * matches for the certificate.
     */
    @OnClick(R.id.ivCertificationCardForground)
    public void onCertificationCardForgroundClick(View view) {
        if (ivCertificationCardForground.getShowProgress()) {
            return;
        }
        showUploadPicker(RequestCodes.CERTIFICATION_CARD_ALBUM,RequestCodes.CERTIFICATION_CARD_CAMERA, FileUtil.getSaveCertificationCardForgroundFile(App.instance).getAbsolutePath());
    }


    /**
     * Same guard and flow as the certificate tap, using the license-back album and camera codes.
     */
    @OnClick(R.id.ivDriveCardBackground)
    public void onDriveCardBackgroundClick(View view) {
        if (ivDriveCardBackground.getShowProgress()) {
            return;
        }
        showUploadPicker(RequestCodes.DRIVE_CARD_BACKGROUND_ALBUM,RequestCodes.DRIVE_CARD_BACKGROUND_CAMERA, FileUtil.getSaveDriveCardBackgroundFile(App.instance).getAbsolutePath());
    }

    /**
     * Same guard and flow, using the license-front codes, whose upload also triggers recognition.
     */
    @OnClick(R.id.ivDriveCardForground)
    public void onDriveCardForgroundClick(View view) {
        if (ivDriveCardForground.getShowProgress()) {
            return;
        }
        showUploadPicker(RequestCodes.DRIVE_CARD_FORGROUND_ALBUM,RequestCodes.DRIVE_CARD_FORGROUND_CAMERA, FileUtil.getSaveDriveCardForgroundFile(App.instance).getAbsolutePath());
    }

    /**
     * Always stores the detail for initView, but draws it now only if the views are bound.
     * ivDriveCardForground serves as the sign of binding, since it is null before binding and
     * again after unbind clears it.
     */
    @Override
    public void setDriverDetailVo(DriverDetailVo vo) {
        driverDetail = vo;
        if (ivDriveCardForground != null) {
            showDriverDetail(vo);
        }
    }

    /**
     * The enabled flag is always stored, but the two title rows are toggled only while they are
     * bound. Enabled shows llDriveCardTitle1 and hides llDriveCardTitle2; disabled does the
     * reverse.
     */
    @Override
    public void setEnable(boolean enable) {
        enabled = enable;
        if (llDriveCardTitle1!= null&&llDriveCardTitle2!=null){
            if (enable){
                llDriveCardTitle1.setVisibility(View.VISIBLE);
                llDriveCardTitle2.setVisibility(View.GONE);
            }else {
                llDriveCardTitle1.setVisibility(View.GONE);
                llDriveCardTitle2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the first uploaded entry is used, and a null or empty list changes nothing. Either
     * license-front code also sends the path to ocrDrivingLicense before storing it. The back and
     * certificate paths are only stored in the shared param and loaded into their view with their
     * own mipmap resource.
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> list, int requestCode) {
        if (list != null&&list.size()>0) {
            UploadVo up = list.get(0);
            if (requestCode == RequestCodes.DRIVE_CARD_FORGROUND_CAMERA || requestCode == RequestCodes.DRIVE_CARD_FORGROUND_ALBUM ){
                presenter.ocrDrivingLicense(up.getPath());
                DriverAuthActivity.driverAuthParam.setDriverLicenseOriginalPic(up.getPath());
                PicLoader.load(up.getPath(),ivDriveCardForground,R.mipmap.driver_card_forground);
            }else if (requestCode == RequestCodes.DRIVE_CARD_BACKGROUND_CAMERA || requestCode == RequestCodes.DRIVE_CARD_BACKGROUND_ALBUM ){
                DriverAuthActivity.driverAuthParam.setDriverLicenseSecondaryPic(up.getPath());
                PicLoader.load(up.getPath(),ivDriveCardBackground,R.mipmap.drive_card_background);
            }else if (requestCode == RequestCodes.CERTIFICATION_CARD_CAMERA || requestCode == RequestCodes.CERTIFICATION_CARD_ALBUM ){
                DriverAuthActivity.driverAuthParam.setQualificationPic(up.getPath());
                PicLoader.load(up.getPath(),ivCertificationCardForground,R.mipmap.certification_card_forground);
            }
        }
    }

    /**
     * Photo paths are written to the shared param and loaded even when empty, replacing whatever
     * was there. The four text fields are copied only when non-empty, so blank detail values keep
     * earlier ones, such as values set by recognition.
     */
    private void showDriverDetail(DriverDetailVo vo) {
        DriverAuthActivity.driverAuthParam.setDriverLicenseOriginalPic(vo.getDriverLicenseOriginalPic());
        PicLoader.load(vo.getDriverLicenseOriginalPic(),ivDriveCardForground,R.mipmap.driver_card_forground);

        DriverAuthActivity.driverAuthParam.setDriverLicenseSecondaryPic(vo.getDriverLicenseSecondaryPic());
        PicLoader.load(vo.getDriverLicenseSecondaryPic(),ivDriveCardBackground,R.mipmap.driver_card_background);

        DriverAuthActivity.driverAuthParam.setQualificationPic(vo.getQualificationPic());
        PicLoader.load(vo.getQualificationPic(),ivCertificationCardForground,R.mipmap.certification_card_forground);

        if (!TextUtils.isEmpty(vo.getQuasiDriving())){
            DriverAuthActivity.driverAuthParam.setQuasiDriving(vo.getQuasiDriving());
        }
        if (!TextUtils.isEmpty(vo.getIssuingAuthority())){
            DriverAuthActivity.driverAuthParam.setIssuingAuthority(vo.getIssuingAuthority());
        }
        if (!TextUtils.isEmpty(vo.getDrivingLimitStart())){
            DriverAuthActivity.driverAuthParam.setDrivingLimitStart(vo.getDrivingLimitStart());
        }
        if (!TextUtils.isEmpty(vo.getDrivingLimit())){
            DriverAuthActivity.driverAuthParam.setDrivingLimit(vo.getDrivingLimit());
        }
    }
}
