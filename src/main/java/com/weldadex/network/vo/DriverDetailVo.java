package com.weldadex.network.vo;

/**
 * The driver's certification detail; auditStatus 2 = certified, 3 = rejected.
 */
public class DriverDetailVo {

    private int auditStatus;
    private String realName;
    private String mobile;
    private String identityCard;
    private String idcardFrontPic;
    private String idcardObversePic;
    private String driverLicenseOriginalPic;
    private String driverLicenseSecondaryPic;
    private String qualificationPic;
    private String quasiDriving;
    private String issuingAuthority;
    private String drivingLimitStart;
    private String drivingLimit;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardObversePic() {
        return idcardObversePic;
    }

    public String getDriverLicenseOriginalPic() {
        return driverLicenseOriginalPic;
    }

    public String getDriverLicenseSecondaryPic() {
        return driverLicenseSecondaryPic;
    }

    public String getQualificationPic() {
        return qualificationPic;
    }

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getDrivingLimitStart() {
        return drivingLimitStart;
    }

    public String getDrivingLimit() {
        return drivingLimit;
    }
}
