package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.addPayee and getPayeeList: a payee of the driver.
 */
public class AddPayeeParamVo {

    private String payeeName;
    private String mobile;
    private String idCard;
    private String driverId;
    private String defaultType;

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }
}
