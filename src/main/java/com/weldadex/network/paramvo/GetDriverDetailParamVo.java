package com.weldadex.network.paramvo;

public class GetDriverDetailParamVo {

    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
