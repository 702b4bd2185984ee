package com.weldadex.network.paramvo;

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
