package com.weldadex.network.vo;

public class LocationVo {

    private String latitude;
    private String longitude;
    private String speed;
    private String bearing;
    private String time;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public String getBearing() {
        return bearing;
    }

    public String getTime() {
        return time;
    }
}
