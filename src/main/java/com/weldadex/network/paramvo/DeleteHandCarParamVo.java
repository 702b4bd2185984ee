package com.weldadex.network.paramvo;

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
