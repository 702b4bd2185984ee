package com.weldadex.network.paramvo;

import com.weldadex.network.service.OrderService;

/**
 * Request of OrderService.bindPrice: the driver's bid on a goods listing.
 */
public class QuotedPriceParamVo {

    private String driverOfferPrice;
    private String driverOfferFirstPayment;
    private String driverOfferArrivePayment;
    private String driverOfferReceiptPayment;
    private String goodOfferDetailId;
    private String driverId;
    private String goodsId;
    private String truckNo;
    private String truckId;
    private String trailerId;

    public void setDriverOfferPrice(String driverOfferPrice) {
        this.driverOfferPrice = driverOfferPrice;
    }

    public void setDriverOfferFirstPayment(String driverOfferFirstPayment) {
        this.driverOfferFirstPayment = driverOfferFirstPayment;
    }

    public void setDriverOfferArrivePayment(String driverOfferArrivePayment) {
        this.driverOfferArrivePayment = driverOfferArrivePayment;
    }

    public void setDriverOfferReceiptPayment(String driverOfferReceiptPayment) {
        this.driverOfferReceiptPayment = driverOfferReceiptPayment;
    }

    public void setGoodOfferDetailId(String goodOfferDetailId) {
        this.goodOfferDetailId = goodOfferDetailId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }
}
