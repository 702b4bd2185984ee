package com.weldadex.network.paramvo;

import java.util.List;

public class CheckConditionParamVo {

    private List<String> driverIds;
    private String orderId;

    public void setDriverIds(List<String> driverIds) {
        this.driverIds = driverIds;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
