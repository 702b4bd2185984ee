/*
 * Shared base for the driver verification screens. It reads the login data from the fragment
 * arguments, and it keeps an edit-enabled flag and an audit status that initView applies again
 * once the views exist. showUploadPicker opens a bottom popup with two choices, take a photo or
 * pick from the album, topped by a sample image for the chosen document type. Subclasses provide
 * setEnable and setDriverDetailVo. The DriverAuthView callbacks here do nothing, so subclasses
 * override the ones they need.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.c_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.e.b_2;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriver.view.DriverAuthView;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机认证基Fragment
 */

public abstract class BaseDriverAuthFragment extends BaseFragment<DriverAuthPresenter> implements DriverAuthView {

    /**
     * Read from the "loginVo" argument in initData. It stays null when there are no arguments, and
     * setAuditStatus writes the status into its driver.
     */
    protected LoginVo loginVo;
    /**
     * -1 means no status has been set yet, so initView skips reapplying it.
     */
    private int auditStatus = -1;

    /**
     * Passed to setEnable each time initView runs, and defaults to true.
     */
    boolean enabled = true;

    /**
     * 拍照或相册选择
     *
     * @param type        相册回调类型
     * @param cameraType  拍照照片类型
     * @param requestCode 拍照回调类型
     */
    void showUploadPicker(int type, int requestCode, String cameraType) {
        // The click handler matches the take-photo text, so any other item, here the album entry,
        // goes to the album.
        List<String> itemNames = new ArrayList<>();
        itemNames.add(getResources().getString(R.string.driver_auth_photo_take));//拍照
        itemNames.add(getResources().getString(R.string.driver_auth_photo_sel));//从相册选择
        // The first child of the activity's content frame is used as both anchor and parent for
        // the popup.
        ViewGroup contentLayout = activity.findViewById(android.R.id.content);
        ViewGroup rootView = (ViewGroup) contentLayout.getChildAt(0);
        View headerView = null;
        // Primary and secondary codes for the same document share one header layout. A type that
        // matches none leaves headerView null, and the popup shows without a header.
        if (type == RequestCodes.ID_CARD_FRONT_SECONDARY || type == RequestCodes.ID_CARD_FRONT) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_id_card_forground, null);
        } else if (type == RequestCodes.ID_CARD_BACK_SECONDARY || type == RequestCodes.ID_CARD_BACK) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_id_card_background, null);
        } else if (type == RequestCodes.DRIVER_CARD_FRONT_SECONDARY || type == RequestCodes.DRIVER_CARD_FRONT) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_driver_card_forground, null);
        } else if (type == RequestCodes.DRIVER_CARD_BACK_SECONDARY || type == RequestCodes.DRIVER_CARD_BACK) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_driver_card_background, null);
        } else if (type == RequestCodes.CERTIFICATION_SECONDARY || type == RequestCodes.CERTIFICATION) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.logis_view_upload_certification, null);
        }
        if (headerView != null) {
            ImageView uploadIv = headerView.findViewById(com.moor.imkf.R.id.image);
            ViewGroup.LayoutParams layoutParams = uploadIv.getLayoutParams();
            double windowWidth = DisplayUtils.getWindowWidth(activity);
            double margin = DisplayUtils.dp2px(48.0F);
            // Keeps the sample image at a 654:528 ratio of the window width minus 48dp. For
            // example, 1080 px wide at density 3 gives (1080 - 144) * 528 / 654 = 755.67, which
            // the cast truncates to 755 px.
            layoutParams.height = (int) ((windowWidth - margin) * 528.0 / 654.0);
            uploadIv.setLayoutParams(layoutParams);
        }
        // The popup is given an empty title.
        new PopupHelper().showBottomPops(activity, itemNames, "", rootView, rootView, headerView, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                // The choice is identified by its display text, not by its index.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(itemName)) {
                    //打开照相机
                    c_2.createCamera(activity).setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                        @Override
                        public void onSelect() {
                            // The camera screen's select action falls back to the album. Camera
                            // results come back under requestCode, and album results come back
                            // under type.
                            EasyPhotos.createAlbum(activity, false, b_2.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(type);
                        }
                    }).start(requestCode, cameraType);
                } else {
                    EasyPhotos.createAlbum(activity, false, b_2.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(type);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without arguments loginVo stays null, and setAuditStatus then only stores the value.
        if (getArguments() != null) {
            loginVo = getArguments().getParcelable("loginVo");
        }
    }

    @Override
    protected void initView() {
        // Reapplies state that may have been set before the views were created.
        setEnable(enabled);
        if (auditStatus != -1) {
            setAuditStatus(auditStatus);
        }
    }

    @Override
    public void getDriverDetailSuccess(DriverDetailVo vo) {

    }

    @Override
    public void submitSuccess(String message, DriverAuthParamVo paramVo) {
    }

    @Override
    public void getAvatarSuccess(String avatar) {
    }

    @Override
    public void vehicleIsNull() {
    }

    /**
     * Subclasses fill their fields from the server's driver details.
     */
    public abstract void setDriverDetailVo(DriverDetailVo detailVo);

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
        if (loginVo != null) {
            if (loginVo.getDriver() == null) {
                // Creates an empty driver so the status has somewhere to go when the login data
                // has none.
                loginVo.setDriver(new DriverBean());
            }
            loginVo.getDriver().setAuditStatus(auditStatus);
        }
    }

    /**
     * Subclasses switch their inputs between editable and read-only.
     */
    public abstract void setEnable(boolean enable);

}
