package com.weldadex.network.paramvo;

/**
 * Request to change the trailer of a vehicle.
 */
public class UpdateTrailerParamVo {

    private String truckId;
    private String trailerNoColor;
    private String trailerNo;
    private String trailerLicensePic;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTrailerNoColor(String trailerNoColor) {
        this.trailerNoColor = trailerNoColor;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerLicensePic(String trailerLicensePic) {
        this.trailerLicensePic = trailerLicensePic;
    }
}
