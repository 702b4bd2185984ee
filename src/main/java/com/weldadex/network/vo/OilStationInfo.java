package com.weldadex.network.vo;

import java.util.List;

/**
 * Detail of an oil station: one oil it sells, its price (yuan a litre) and the guns that give it.
 */
public class OilStationInfo {

    private String oilType;
    private String oilTypeName;
    private String oilNo;
    private String price;
    private List<String> guns;

    public String getOilType() {
        return oilType;
    }

    public String getOilTypeName() {
        return oilTypeName;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getGuns() {
        return guns;
    }
}
