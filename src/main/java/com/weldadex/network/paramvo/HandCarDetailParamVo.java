package com.weldadex.network.paramvo;

/**
 * Request for the detail of a trailer.
 */
public class HandCarDetailParamVo {

    private String truckId;
    private String trailerNo;
    private String trailerId;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }
}
