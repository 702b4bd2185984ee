/*
 * Extends BaseView with a VehicleVo receiver and three further methods that take no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseView;

public interface VehicleManageView extends BaseView {
    void getVehicleSuccess(VehicleVo vehicleVo);

    void getVehicleFailure();

    void delSuccess();

    void relateSuccess();
}
