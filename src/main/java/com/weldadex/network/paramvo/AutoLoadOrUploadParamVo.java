package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

/**
 * Request of SettleService.autoLoadOrUpload: an automatic load (type 0) or unload (type 1)
 * clock-in at the current position.
 */
public class AutoLoadOrUploadParamVo {

    private int type;
    private String address;
    private String longitude;
    private String latitude;
    private String loadingCountrySubdivisionCodeSystem;
    private String receiptCountrySubdivisionCodeSystem;
    private String waybillId;

    public void setType(int type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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
}
