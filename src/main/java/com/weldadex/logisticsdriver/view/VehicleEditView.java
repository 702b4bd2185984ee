/*
 * Has the same method names and shapes as HandCarView, but both detail methods receive a
 * VehicleDetailVo; uploads arrive as an UploadVo list with an int type, and license results arrive
 * as a VehicleLicenseVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface VehicleEditView extends BaseView {

    void getDetailByTruckNoSuccess(VehicleDetailVo detailVo);

    void addSuccess();

    void getDetailSuccess(VehicleDetailVo detailVo);

    void uploadPicSuccess(List<UploadVo> list, int type);

    void ocrVehicleLicenseSuccess(VehicleLicenseVo list);
}
