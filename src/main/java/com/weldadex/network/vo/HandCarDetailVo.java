package com.weldadex.network.vo;

/**
 * Detail of a trailer; auditStatus 3 = rejected.
 */
public class HandCarDetailVo {

    private String drivingLicenseFirstPic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String transportLicensePic;
    private String licenceNoPic;
    private int auditStatus;
    private String rejectReason;
    private String driverId;
    private String trailerNo;
    private String platenoType;
    private String vehicleType;
    private String trailerNoColor;
    private String trailerPic;
    private String trailerLicensePic;
    private String licenceNo;
    private String truckLength;
    private String licensePlateColor;
    private String ownerName;
    private String brandModel;
    private String vin;
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    private String totalMass;

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public String getDrivingLicenseThirdPic() {
        return drivingLicenseThirdPic;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getTrailerPic() {
        return trailerPic;
    }

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getVin() {
        return vin;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getTotalMass() {
        return totalMass;
    }
}
