package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.setDefaultPayee.
 */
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
