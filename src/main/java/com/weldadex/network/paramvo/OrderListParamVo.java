package com.weldadex.network.paramvo;

/**
 * Request of the paged lists (waybills, settlements, news).
 */
public class OrderListParamVo {

    private String pageNo;
    private String pageSize;
    private String businessType;
    private String payType;
    private String truckStatus;
    private String status;
    private String driverId;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTruckStatus(String truckStatus) {
        this.truckStatus = truckStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
