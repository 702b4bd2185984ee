/*
 * Extends BaseView with five no-return methods: two receive a HandCarDetailVo, one an UploadVo
 * list with an int type, one a VehicleLicenseVo, and addSuccess takes nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface HandCarView extends BaseView {

    void getDetailByTruckNoSuccess(HandCarDetailVo detailVo);

    void addSuccess();

    void getDetailSuccess(HandCarDetailVo detailVo);

    void uploadPicSuccess(List<UploadVo> list, int type);

    void ocrVehicleLicenseSuccess(VehicleLicenseVo list);
}
