package com.weldadex.network.paramvo;


/**
 * Request of DriverVehicleApi.updateMainDriver: the vehicle and its new main driver.
 */
public class UpdateMainDriverParamVo {

    private String truckId;
    private String driverId;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
