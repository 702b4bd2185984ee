/*
 * Extends BaseView; one method receives a VehicleVo, and the other takes no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseView;

public interface VehicleCheckView extends BaseView {

    void getVehicleSuccess(VehicleVo vehicleVo);

    void checkVehicleSuccess();
}
