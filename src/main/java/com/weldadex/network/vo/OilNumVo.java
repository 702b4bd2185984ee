package com.weldadex.network.vo;

/**
 * An oil grade.
 */
public class OilNumVo {

    private String oilNo;

    public String getOilNo() {
        return oilNo;
    }
}
