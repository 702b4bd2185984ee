package com.weldadex.network.paramvo;

import com.weldadex.network.api.DriverVehicleApi;

/**
 * Request of DriverVehicleApi.getVehicleList: one page of the driver's vehicles.
 */
public class VehicleParamVo {

    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
