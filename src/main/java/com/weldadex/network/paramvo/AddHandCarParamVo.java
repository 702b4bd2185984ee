package com.weldadex.network.paramvo;

/**
 * Request to add or modify a trailer, with its licence data and photos.
 */
public class AddHandCarParamVo {

    private String platenoType;
    private String trailerId;
    private String trailerNoColor;
    private String trailerNo;
    private String registrationDate;
    private String issueDate;
    private String vehicleNature;
    private String ownerName;
    private String brandModel;
    private String issuingAuthority;
    private String vehicleType;
    private String trailerPic;
    private String drivingLicenseFirstPic;
    private String transportLicensePic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String licenceNoPic;
    private String trailerLicensePic;
    private String licenceNo;
    private String truckLength;
    private String licensePlateColor;
    private String vin;
    private String vehicleEnergyType;
    private String totalMass;

    public void setPlatenoType(String platenoType) {
        this.platenoType = platenoType;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerNoColor(String trailerNoColor) {
        this.trailerNoColor = trailerNoColor;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setTrailerPic(String trailerPic) {
        this.trailerPic = trailerPic;
    }

    public void setDrivingLicenseFirstPic(String drivingLicenseFirstPic) {
        this.drivingLicenseFirstPic = drivingLicenseFirstPic;
    }

    public void setTransportLicensePic(String transportLicensePic) {
        this.transportLicensePic = transportLicensePic;
    }

    public void setDrivingLicenseSecondPic(String drivingLicenseSecondPic) {
        this.drivingLicenseSecondPic = drivingLicenseSecondPic;
    }

    public void setDrivingLicenseThirdPic(String drivingLicenseThirdPic) {
        this.drivingLicenseThirdPic = drivingLicenseThirdPic;
    }

    public void setLicenceNoPic(String licenceNoPic) {
        this.licenceNoPic = licenceNoPic;
    }

    public void setTrailerLicensePic(String trailerLicensePic) {
        this.trailerLicensePic = trailerLicensePic;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getTrailerNo() {
        return trailerNo;
    }

    public String getTrailerNoColor() {
        return trailerNoColor;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }
}
