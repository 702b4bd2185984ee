package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.delPayee: removes a payee of the driver.
 */
public class DelPayeeParamVo {

    private String payeeId;
    private String idCard;
    private String driverId;

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
