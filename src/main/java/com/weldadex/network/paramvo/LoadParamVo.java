package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

import java.util.List;

/**
 * Request of SettleService.loadOrUnload/loadOrUnloadSt: confirms loading (type 0) or unloading
 * (type 1) of a waybill with weight, time, weigh-bill photos and position.
 */
public class LoadParamVo {

    private String latitude;
    private String longitude;
    private String loadingCountrySubdivisionCodeSystem;
    private String receiptCountrySubdivisionCodeSystem;
    private String waybillId;
    private String time;
    private List<Object> photos;
    private int type;
    private double amount;
    private String address;
    private Integer continueTransportMark;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLoadingCountrySubdivisionCodeSystem(String loadingCountrySubdivisionCodeSystem) {
        this.loadingCountrySubdivisionCodeSystem = loadingCountrySubdivisionCodeSystem;
    }

    public void setReceiptCountrySubdivisionCodeSystem(String receiptCountrySubdivisionCodeSystem) {
        this.receiptCountrySubdivisionCodeSystem = receiptCountrySubdivisionCodeSystem;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhotos(List<Object> photos) {
        this.photos = photos;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContinueTransportMark(Integer continueTransportMark) {
        this.continueTransportMark = continueTransportMark;
    }
}
