package com.weldadex.network.paramvo;

import com.weldadex.network.service.HandCarService;

/**
 * Request of HandCarService.getHandCarList/getHandCarListByDriver: one page of trailers.
 */
public class HandCarListParamVo {

    private int pageNo;
    private int pageSize;
    private String driverId;
    private String truckNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }
}
