package com.weldadex.network.vo;

/**
 * An oil grade, with its price (yuan a litre) at the station.
 */
public class OilNumVo {

    private String oilNo;
    private String price;

    public OilNumVo(String oilNo, String price) {
        this.oilNo = oilNo;
        this.price = price;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getPrice() {
        return price;
    }
}
