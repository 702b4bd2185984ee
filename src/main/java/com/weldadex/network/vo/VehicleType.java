package com.weldadex.network.vo;

public class VehicleType {

    private String type;

    public String getType() {
        return type;
    }
}
