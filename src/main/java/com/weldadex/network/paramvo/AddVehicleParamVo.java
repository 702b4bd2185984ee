package com.weldadex.network.paramvo;

/**
 * Request to add or modify a vehicle, with its licence data and photos.
 */
public class AddVehicleParamVo {

    private String platenoType;
    private String truckId;
    private String licensePlateColor;
    private String truckNo;
    private String vehicleType;
    private String vehiclePic;
    private String drivingLicenseFirstPic;
    private String transportLicensePic;
    private String drivingLicenseSecondPic;
    private String drivingLicenseThirdPic;
    private String licenceNoPic;
    private String licenceNo;
    private String truckLength;
    private String ownerName;
    private String brandModel;
    private String trailerId;
    private String trailerNo;
    private String vin;
    private String registrationDate;
    private String issueDate;
    private String issuingAuthority;
    private String vehicleNature;
    private String vehicleEnergyType;
    private String totalMass;

    public void setPlatenoType(String platenoType) {
        this.platenoType = platenoType;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setLicensePlateColor(String licensePlateColor) {
        this.licensePlateColor = licensePlateColor;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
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

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerNo(String trailerNo) {
        this.trailerNo = trailerNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setTotalMass(String totalMass) {
        this.totalMass = totalMass;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public String getLicensePlateColor() {
        return licensePlateColor;
    }

    public String getDrivingLicenseFirstPic() {
        return drivingLicenseFirstPic;
    }

    public String getDrivingLicenseSecondPic() {
        return drivingLicenseSecondPic;
    }

    public String getTransportLicensePic() {
        return transportLicensePic;
    }
}
