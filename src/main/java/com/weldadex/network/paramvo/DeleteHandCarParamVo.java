package com.weldadex.network.paramvo;

import com.weldadex.network.service.HandCarService;

/**
 * Request of HandCarService.deleteHandCar: removes a trailer from the driver.
 */
public class DeleteHandCarParamVo {

    private String trailerId;
    private String relationDriverId;

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setRelationDriverId(String relationDriverId) {
        this.relationDriverId = relationDriverId;
    }
}
