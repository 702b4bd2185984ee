/*
 * Extends BaseView with seven no-return methods, delivering a DriverDetailVo, an IdCardVo, a
 * DriveLicenseVo, an UploadVo list tagged with an int type, an audit status string paired with a
 * DriverAuthParamVo, an avatar string, and one argument-free method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface DriverAuthView extends BaseView {

    void getDriverDetailSuccess(DriverDetailVo detailVo);

    void ocrIdcardSuccess(IdCardVo idCardVo);

    void ocrDrivingLicenseSuccess(DriveLicenseVo driveLicenseVo);

    void uploadPicSuccess(List<UploadVo> data, int type);

    void submitSuccess(String auditStatus, DriverAuthParamVo driverAuthParamVo);

    void getAvatarSuccess(String avatar);

    void vehicleIsNull();
}
