package com.weldadex.network.paramvo;

import com.weldadex.network.api.DriverVehicleApi;

/**
 * Request of DriverVehicleApi.updateMainDriver.
 */
public class UpdateMainDriverParamVo {


}
