package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

import java.util.List;

/**
 * Request of SettleService.checkCondition: may these drivers take the order.
 */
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
