package com.weldadex.network.paramvo;

/**
 * Driver certification data: ID card, driving licence and qualification certificate, with photos.
 */
public class DriverAuthParamVo {

    private String identityCard;
    private String realName;
    private String drivingCard;
    private String sex;
    private String iDcardFrontPic;
    private String iDcardObversePic;
    private String quasiDriving;
    private String drivingLimitStart;
    private String drivingLimit;
    private String issuingAuthority;
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String qualificationPic;

    public String getIdentityCard() {
        return identityCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getDrivingCard() {
        return drivingCard;
    }

    public String getSex() {
        return sex;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setDrivingCard(String drivingCard) {
        this.drivingCard = drivingCard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIDcardFrontPic(String iDcardFrontPic) {
        this.iDcardFrontPic = iDcardFrontPic;
    }

    public void setIDcardObversePic(String iDcardObversePic) {
        this.iDcardObversePic = iDcardObversePic;
    }

    public void setQuasiDriving(String quasiDriving) {
        this.quasiDriving = quasiDriving;
    }

    public void setDrivingLimitStart(String drivingLimitStart) {
        this.drivingLimitStart = drivingLimitStart;
    }

    public void setDrivingLimit(String drivingLimit) {
        this.drivingLimit = drivingLimit;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setDriverLicenseOriginalPic(String driverLicenseOriginalPic) {
        this.driverLicenseOriginalPic = driverLicenseOriginalPic;
    }

    public void setDriverLicenseSecondaryPic(String driverLicenseSecondaryPic) {
        this.driverLicenseSecondaryPic = driverLicenseSecondaryPic;
    }

    public void setQualificationPic(String qualificationPic) {
        this.qualificationPic = qualificationPic;
    }
}
