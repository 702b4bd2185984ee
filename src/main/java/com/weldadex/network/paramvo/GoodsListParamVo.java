package com.weldadex.network.paramvo;

import com.weldadex.network.service.OrderService;

import java.util.List;

/**
 * Request of OrderService.getGoodsList/getGoodsList2: one page of goods listings by route,
 * goods name and vehicle type.
 */
public class GoodsListParamVo {

    private String startCode;
    private String endCode;
    private String goodsName;
    private String vehicleType;
    private int pageNo;
    private int pageSize;
    private int orderStatus;
    private List<String> businessTypes;
    private int biddingFlag;

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setBusinessTypes(List<String> businessTypes) {
        this.businessTypes = businessTypes;
    }

    public void setBiddingFlag(int biddingFlag) {
        this.biddingFlag = biddingFlag;
    }
}
