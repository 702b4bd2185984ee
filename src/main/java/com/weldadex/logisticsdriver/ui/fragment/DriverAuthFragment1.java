/*
 * Drives the first step of a driver-verification form: an avatar, the two sides of an identity
 * card, and name and ID-number fields, prefilled from the session's login data or from a driver
 * detail record. Taps on the images open a picker through showUploadPicker, and onActivityResult
 * routes each returned photo by request code, either straight to presenter.uploadPic (card sides)
 * or through a square crop and then uploadAvatar (avatar). Upload callbacks store the returned
 * server path in the static DriverAuthActivity.driverAuthParam, shared with the activity, and a
 * front-side upload also starts OCR, whose result overwrites the name and ID fields.
 * setDriverDetailVo may arrive before the views are bound, so the record is kept and applied in
 * initViews.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.ChineseNameFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DriverAuthFragment1 extends BaseDriverAuthFragment {

    //司机头像
    @BindView(R.id.ivDriverAvatar)
    ProgressImageView ivDriverAvatar;
    //身份证正面照
    @BindView(R.id.ivIdCardForground)
    ProgressImageView ivIdCardForground;
    //身份证反面照
    @BindView(R.id.ivIdCardBackground)
    ProgressImageView ivIdCardBackground;
    //姓名
    @BindView(R.id.etName)
    EditText etName;
    //身份证号码
    @BindView(R.id.etIdCode)
    EditText etIdCode;
    //标题提示1
    @BindView(R.id.llIdCardTitle1)
    LinearLayout llIdCardTitle1;
    //标题提示2
    @BindView(R.id.llIdCardTitle2)
    LinearLayout llIdCardTitle2;

    /**
     * Last ID number sent for the remote check, so the same 18-character value is not checked
     * twice in a row.
     */
    private String lastCheckedIdCode;
    /**
     * Detail record held until the views exist; see setDriverDetailVo and the end of initViews.
     */
    private DriverDetailVo driverDetailVo;
    /**
     * Starts at 1 and nothing in this class assigns it afterwards; getSex returns it unchanged.
     */
    private int sex = 1;

    /**
     * Arguments are attached only when a bundle is given; a null bundle yields a fragment with no
     * arguments.
     */
    public static DriverAuthFragment1 newInstance(Bundle bundle) {
        DriverAuthFragment1 fragment = new DriverAuthFragment1();
      if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
  }

    @Override
    protected View createView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_driver_auth1, container, false);
    }

    @Override
    protected void initViews() {
        // Card images span the window width minus 30dp, at a 69:43 width-to-height ratio; e.g. a
        // 1080px window at 3x density gives w = 1080 - 90 = 990 and h = 990 * 43 / 69 ≈ 616.96,
        // cast down to 616.
        double w = DisplayUtils.getWindowWidth(activity) - DisplayUtils.dp2px(30.0F);
        double h = w * 43.0 / 69.0;

        int width = (int) w;
        int height = (int) h;
        ViewGroup.LayoutParams lp = ivIdCardForground.getLayoutParams();
        lp.width = width;
        lp.height = height;
        ivIdCardForground.setLayoutParams(lp);

        lp = ivIdCardBackground.getLayoutParams();
        lp.width = width;
        lp.height = height;
        ivIdCardBackground.setLayoutParams(lp);

        // The 18-character cap on the ID field matches the length the watcher below waits for
        // before starting a check.
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        etIdCode.setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(18)});

        // Prefill from session login data; fillDriverDetail may later overwrite these values.
        if (loginVo != null) {
            if (loginVo.getAccount() != null) {
                PicLoader.loadCircle(loginVo.getAccount().getUserLogo(), ivDriverAvatar, R.mipmap.avatar_bg);
            }

            if (loginVo.getDriver() != null) {
                if (!TextUtils.isEmpty(loginVo.getDriver().getRealName())) {
                    etName.setText(loginVo.getDriver().getRealName());
                }

                if (!TextUtils.isEmpty(loginVo.getDriver().getIdentityCard())) {
                    etIdCode.setText(loginVo.getDriver().getIdentityCard());
                }
            }
        }

        // Forces the ID text to upper case (a typed x becomes X) and starts the remote check once
        // the number looks complete.
        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself before setText so its own edit does not re-enter
                // onTextChanged, then puts the cursor back at start + count because setText moves
                // it.
                etIdCode.removeTextChangedListener(this);
                final String text = s.toString().toUpperCase();
                etIdCode.setText(text);
                etIdCode.setSelection(start + count);
                etIdCode.addTextChangedListener(this);

                // Checks only when a driver record exists, the text is exactly 18 characters, and
                // it differs both from the last checked value and from the ID already on file;
                // e.g. restoring the stored ID sends nothing, while changing one digit of it sends
                // one check.
                if (loginVo != null && loginVo.getDriver() != null && s.length() == 18
                        && !s.toString().equals(lastCheckedIdCode) // 只在身份证不同、长度为18时校验，避免重复校验
                        && !s.toString().equals(loginVo.getDriver().getIdentityCard()) // 避免和原始值相同时校验
                ) {
                    presenter.getCheckIdCard(s.toString());
                    lastCheckedIdCode = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Applies a detail record that setDriverDetailVo received before the views were bound.
        if (driverDetailVo != null) {
            fillDriverDetail(driverDetailVo);
        }

        super.initViews();
    }

    @Override
    public void initPresenter() {
        // Attaches this fragment as the presenter's view, so upload, OCR and check results come
        // back through the callbacks below.
        presenter = new DriverAuthPresenter();
        presenter.attachView(this, activity);
    }

    /**
     * 更换司机头像
     */
    @OnClick(R.id.llAvatar)
    public void onDriverAvatarClick(View view) {
        // A tap is ignored while this image shows upload progress, so a new pick cannot start
        // during an upload.
        if (ivDriverAvatar.getShowProgress()) {
            return;
        }

        // Separate album and camera request codes let onActivityResult tell both the source and
        // the target image apart; the third argument is the avatar's save-file path.
        showUploadPicker(RequestCodes.AVATAR_ALBUM, RequestCodes.AVATAR_CAMERA,
                FileUtil.getSaveAvatarFile(App.appContext).getAbsolutePath());
    }

    /**
     * Does nothing when the session has no account, since the upload needs its account ID.
     */
    private void uploadAvatarFile(String filePath) {
        if (loginVo != null && loginVo.getAccount() != null) {
            presenter.uploadAvatar(filePath, ivDriverAvatar, loginVo.getAccount().getAccountId());
        }
    }

    /**
     * 拍摄身份证正面照
     */
    @OnClick(R.id.ivIdCardForground)
    public void onIdCardForgroundClick(View view) {
        if (ivIdCardForground.getShowProgress()) {
            return;
        }

        showUploadPicker(RequestCodes.ID_CARD_FRONT_ALBUM, RequestCodes.ID_CARD_FRONT_CAMERA,
                FileUtil.getSaveIdCardForgroundFile(App.appContext).getAbsolutePath());
    }

    /**
     * 拍摄身份证反面照
     */
    @OnClick(R.id.ivIdCardBackground)
    public void onIdCardBackgroundClick(View view) {
        if (ivIdCardBackground.getShowProgress()) {
            return;
        }

        showUploadPicker(RequestCodes.ID_CARD_BACK_ALBUM, RequestCodes.ID_CARD_BACK_CAMERA,
                FileUtil.getSaveIdCardBackgroundFile(App.appContext).getAbsolutePath());
    }

    public int getSex(){
      return sex;
  }

    public String getIdCode() {
        // Trimmed, so surrounding spaces never reach the caller.
        return etIdCode.getText().toString().trim();
    }

    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results carry the file path in the "savePath" extra; album results carry an
        // EasyPhotos list under "keyOfEasyPhotosResult", of which only the first photo is used.
        // The request code is passed on so uploadPicSuccess knows which card side it was.
        if (requestCode == RequestCodes.ID_CARD_FRONT_CAMERA && resultCode == Activity.RESULT_OK) { // 拍照身份证图片
            if (data != null) {
                final String path = data.getStringExtra("savePath");
                presenter.uploadPic(path, ivIdCardForground, RequestCodes.ID_CARD_FRONT_CAMERA);
            }
        } else if (requestCode == RequestCodes.ID_CARD_FRONT_ALBUM && resultCode == Activity.RESULT_OK) { // 从相册中选择来的身份证正面照
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    presenter.uploadPic(photo.path, ivIdCardForground, RequestCodes.ID_CARD_FRONT_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.ID_CARD_BACK_ALBUM && resultCode == Activity.RESULT_OK) { // 从相册中选择来的身份证反面照
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    presenter.uploadPic(photo.path, ivIdCardBackground, RequestCodes.ID_CARD_BACK_ALBUM);
                }
            }
        } else if (requestCode == RequestCodes.ID_CARD_BACK_CAMERA && resultCode == Activity.RESULT_OK) { // 拍照身份证反面照
            if (data != null) {
                final String path = data.getStringExtra("savePath");
                presenter.uploadPic(path, ivIdCardBackground, RequestCodes.ID_CARD_BACK_CAMERA);
            }
        } else if (requestCode == RequestCodes.AVATAR_ALBUM && resultCode == Activity.RESULT_OK) { // 从相册中选择来的司机头像
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    startCrop(photo.uri, RequestCodes.CROP_IMAGE);
                }
            }
        } else if (requestCode == RequestCodes.AVATAR_CAMERA && resultCode == Activity.RESULT_OK) { // 拍照头像
            if (data != null) {
                final String path = data.getStringExtra("savePath");
                // The cropper takes a Uri, so the camera's file path is converted first.
                Uri uri = FileUtil.getUri(path);
                startCrop(uri, RequestCodes.CROP_IMAGE);
            }
        } else if (requestCode == RequestCodes.CROP_IMAGE && resultCode == Activity.RESULT_OK) { // 裁剪后的头像
            // The cropped image's local file path becomes the new avatar upload.
            uploadAvatarFile(CropImage.getActivityResult(data).getUri().getPath());
        }
    }

    /**
     * Square 1:1 rectangle crop with guidelines off and single-touch only, started from the host
     * activity so the result returns under the given request code.
     */
    private void startCrop(Uri uri, int requestCode) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(1, 1);
        builder.start(activity, requestCode);
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> picPathList, int requestCode) {
        // A null or empty list ends here; only the first entry is used.
        if (picPathList == null || picPathList.size() <= 0) {
            return;
        }

        final UploadVo uploadVo = picPathList.get(0);
        // The front side stores its server path in the shared param, shows it, and starts OCR
        // whose result arrives in ocrIdcardSuccess; the back side only stores and shows.
        if (requestCode == RequestCodes.ID_CARD_FRONT_CAMERA || requestCode == RequestCodes.ID_CARD_FRONT_ALBUM) {
            presenter.ocrIdCard(uploadVo.getPath());
            DriverAuthActivity.driverAuthParam.setIDcardFrontPic(uploadVo.getPath());
            PicLoader.load(uploadVo.getPath(), ivIdCardForground, R.mipmap.id_card_forground);
        } else if (requestCode == RequestCodes.ID_CARD_BACK_ALBUM || requestCode == RequestCodes.ID_CARD_BACK_CAMERA) {
            DriverAuthActivity.driverAuthParam.setIDcardObversePic(uploadVo.getPath());
            PicLoader.load(uploadVo.getPath(), ivIdCardBackground, R.mipmap.id_card_background);
        }
    }

    /**
     * Left empty: this step runs no driving-licence OCR.
     */
    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo vo) {

    }

    @Override
    public void ocrIdcardSuccess(IdCardVo vo) {
        // Only non-empty OCR values replace the fields; setting the ID text fires the watcher,
        // which may start the remote check.
        if (vo != null) {
            String realName = null;
            String idCode = null;
            if (vo.getName() != null) {
                realName = vo.getName();
            }

            if (vo.getIdentityCard() != null) {
                idCode = vo.getIdentityCard();
            }

            if(!TextUtils.isEmpty(realName)){
                etName.setText(realName);
            }

            if(!TextUtils.isEmpty(idCode)){
                etIdCode.setText(idCode);
            }
        }
    }


    @Override
    public void getAvatarSuccess(String logoPath) {
        // Also writes the new logo into the session's login data and posts a MessageEvent with
        // code 8194 and no payload on the default EventBus for any subscribers.
        PicLoader.loadCircle(logoPath, ivDriverAvatar, R.mipmap.avatar_bg);

        // 更新本地头像
        if (LoginSessionManager.getInstance().getLoginVo() != null
                && LoginSessionManager.getInstance().getLoginVo().getAccount() != null) {
            LoginSessionManager.getInstance().getLoginVo().getAccount().setUserLogo(logoPath);
        }

        EventBus.getDefault().post(new MessageEvent<>(8194, null));
    }

    @Override
    public void setDriverDetailVo(DriverDetailVo driverDetailVo) {
        // A null etName means the views are not bound yet; the stored record is then applied by
        // initViews.
        this.driverDetailVo = driverDetailVo;
        if (etName != null) {
            fillDriverDetail(driverDetailVo);
        }
    }

    @Override
    public void setEnable(boolean enabled) {
        // Null checks let this run before binding. Title hint 1 is shown while the form is
        // editable and hint 2 while it is read-only.
        this.enabled = enabled;

        if (etName != null) {
            etName.setEnabled(enabled);
        }

        if (etIdCode != null) {
            etIdCode.setEnabled(enabled);
        }

        if (llIdCardTitle1 != null && llIdCardTitle2 != null) {
            if (enabled) {
                llIdCardTitle1.setVisibility(View.VISIBLE);
                llIdCardTitle2.setVisibility(View.GONE);
            } else {
                llIdCardTitle1.setVisibility(View.GONE);
                llIdCardTitle2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Non-empty name and ID replace the fields, and the name is also written back to the session
     * driver. Both picture paths are copied into driverAuthParam with no emptiness check, so a
     * missing path here replaces any earlier one.
     */
    private void fillDriverDetail(DriverDetailVo vo) {
        if (!TextUtils.isEmpty(vo.getRealName())) {
            etName.setText(vo.getRealName());

            LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
            if (loginVo != null && loginVo.getDriver() != null) {
                loginVo.getDriver().setRealName(vo.getRealName());
            }
        }

        if (!TextUtils.isEmpty(vo.getIdentityCard())) {
            etIdCode.setText(vo.getIdentityCard());
        }

        DriverAuthActivity.driverAuthParam.setIDcardFrontPic(vo.getIdcardFrontPic());
        PicLoader.load(vo.getIdcardFrontPic(), ivIdCardForground, R.mipmap.id_card_forground);

        DriverAuthActivity.driverAuthParam.setIDcardObversePic(vo.getIdcardObversePic());
        PicLoader.load(vo.getIdcardObversePic(), ivIdCardBackground, R.mipmap.id_card_background);
    }
  }
