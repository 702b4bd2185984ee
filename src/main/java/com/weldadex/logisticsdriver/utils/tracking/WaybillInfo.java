/*
 * Mutable holder for one waybill's tracking data: waybill id, vehicle, driver, start and end city
 * and county codes, coordinates and location text. Each field has a getter and a setter, and there
 * is no validation. LocationSdkManager.toNoteInfo copies it field by field into a
 * ShippingNoteInfo. startOrStop also reads the id, vehicle number and driver name directly for
 * recording and the SDK start call.
 */
package com.weldadex.logisticsdriver.utils.tracking;

public class WaybillInfo {
    /**
     * Becomes the shipping note number. filterWaybills compares it with equals to leave this
     * waybill out of the notes stopped by load.
     */
    private String waybillId;

    /**
     * The vehicle number and driver name are also passed to LocationOpenApi as separate arguments
     * alongside the note.
     */
    private String vehicleNumber;

    private String driverName;

    /**
     * City and county codes are kept separately. toNoteInfo fills the note's subdivision codes
     * from the county codes.
     */
    private String endCityCode;

    private String endCountyCode;

    /**
     * Coordinates are boxed Doubles, so an unset value is null rather than 0.0.
     */
    private Double endLatitude;

    private String endLocationText;

    private Double endLongitude;

    private String startCityCode;

    private String startCountyCode;

    private Double startLatitude;

    private String startLocationText;

    private Double startLongitude;

    public String getDriverName() {
        return driverName;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getEndCountyCode() {
        return endCountyCode;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getStartCountyCode() {
        return startCountyCode;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public void setEndCountyCode(String endCountyCode) {
        this.endCountyCode = endCountyCode;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public void setStartCountyCode(String startCountyCode) {
        this.startCountyCode = startCountyCode;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
