package com.weldadex.network.paramvo;

import com.weldadex.network.api.DriverVehicleApi;

/**
 * Request of DriverVehicleApi.getDriverList: one page of drivers found by name or mobile.
 */
public class DriverListParamVo {

    private String realNameOrMobile;
    private int pageSize;
    private int pageNo;

    public void setRealNameOrMobile(String realNameOrMobile) {
        this.realNameOrMobile = realNameOrMobile;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
