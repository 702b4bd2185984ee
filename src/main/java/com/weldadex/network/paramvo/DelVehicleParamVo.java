package com.weldadex.network.paramvo;

/**
 * Request of DriverVehicleApi.delVehicle: the vehicle and the driver it is removed from.
 */
public class DelVehicleParamVo {

    private String truckId;
    private String driverId;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
