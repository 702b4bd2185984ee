package com.weldadex.network.vo;

/**
 * Detail of a vehicle; auditStatus 3 = rejected.
 */
public class VehicleDetailVo {

    private String trailerNo;
    private String truckNo;
    private String trailerNoColor;
    private String trailerLicensePic;
    private int auditStatus;
    private String rejectReason;
    private String driverName;
    private String driverId;
    private String trailerId;
    private String platenoType;
    private String vehicleType;
    private String licensePlateColor;
    private String drivingLicenseFirstPic;
    private String transportLicensePic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String licenceNoPic;
    private String vehiclePic;
    private String licenceNo;
    private String truckLength;
    private String ownerName;
    private String brandModel;
    private String vin;
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    private String totalMass;

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getTrailerLicensePic() {
        return trailerLicensePic;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getPlatenoType() {
        return platenoType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public String getDrivingLicenseThirdPic() {
        return drivingLicenseThirdPic;
    }

    public String getLicenceNoPic() {
        return licenceNoPic;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public String getTruckLength() {
        return truckLength;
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
