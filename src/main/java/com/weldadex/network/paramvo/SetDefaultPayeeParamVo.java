package com.weldadex.network.paramvo;

public class SetDefaultPayeeParamVo {

    private String payeeId;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
