package com.weldadex.network.vo;

/**
 * What OCR read from a driving licence.
 */
public class DriveLicenseVo {

    private String quasiDriving;
    private String drivingLimitStart;
    private String drivingLimitEnd;
    private String issuingAuthority;

    public String getQuasiDriving() {
        return quasiDriving;
    }

    public String getDrivingLimitStart() {
        return drivingLimitStart;
    }

    public String getDrivingLimitEnd() {
        return drivingLimitEnd;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }
}
