package com.weldadex.network.vo;

public class DriverBean {

    private String driverId;
    private String source;
    private String mobile;
    private int auditStatus;
    private String realName;
    private String identityCard;
    private String drivingCard;
    private String sex;
    private String rejectReason;

    public String getDriverId() {
        return driverId;
    }

    public String getSource() {
        return source;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
