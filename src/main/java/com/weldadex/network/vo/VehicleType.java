package com.weldadex.network.vo;

/**
 * A vehicle type.
 */
public class VehicleType {

    private String type;

    public String getType() {
        return type;
    }
}
