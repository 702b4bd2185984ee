package com.weldadex.network.vo;

/**
 * What OCR read from a vehicle licence.
 */
public class VehicleLicenseVo {

    private String plateNo;
    private String registrationDate;
    private String issueDate;
    private String vehicleNature;
    private String ownerName;
    private String brandModel;
    private String issuingAuthority;
    private String vehicleType;

    public String getPlateNo() {
        return plateNo;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
